/*
 * Builds the extended settings screen: a label panel holding nine check buttons, an
 * import-progress button, a reset-progress button and a hidden debug button. The steps in create
 * depend on order: createChecksLabel sets lHeight for the import button, and initReactions must
 * come before initChecks and createImportProgressButton, which hand its reactions on.
 * loadValuesFromSettings runs last, so every check shows the stored SettingsManager value. The
 * reactions are built once and then reused, while the check buttons are laid out again on each
 * create.
 */
package yio.tro.achikaps.menu.scenes.options;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.CheckButtonYio;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneMoreSettings extends SceneYio {

    /**
     * Doubles as the marker for whether initReactions has already built the reactions.
     */
    private Reaction rbMusic;

    private ButtonYio resetProgressButton;
    /**
     * Vertical gap added between rows of check buttons, on top of hSize.
     */
    private double offset;
    private ButtonYio checksLabel;
    private double lHeight;
    public CheckButtonYio chkFullScreen;
    public CheckButtonYio chkProblemNotifications;
    private double chkX;
    private double chkY;
    private double hSize;
    private double checkButtonSize;
    public CheckButtonYio chkShowTimer;
    public ButtonYio importProgressButton;
    private Reaction rbImportProgress;
    public CheckButtonYio chkWorkgroupsPanelPause;
    public CheckButtonYio chkShowSpeedControls;
    public CheckButtonYio chkMusic;
    public CheckButtonYio chkStartPaused;
    public CheckButtonYio chkAutoEndMatch;
    public CheckButtonYio chkConfirmDeletion;


    public SceneMoreSettings() {
        // Left null so the first initReactions call builds the reactions.
        rbMusic = null;
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(2);

        spawnBackButton(410, Reaction.rbExitMoreSettings);

        createResetProgressButton();
        createChecksLabel();
        initReactions();
        initChecks();
        createImportProgressButton();
        loadValuesFromSettings();

        createDebugTestsButton();


        endMenuCreation();
    }


    private void createImportProgressButton() {
        double height = 0.05;
        // With lHeight 0.68 this gives y = 0.85 - 0.68 - 0.05 = 0.12, so the 0.05-high button ends
        // right at the label's bottom edge of 0.17.
        RectangleYio position = generateRectangle(0.05, 0.85 - lHeight - 0.05, 0.6, height);
        importProgressButton = buttonFactory.getButton(position, 414, languagesManager.getString("progress_import"));
        importProgressButton.setAnimation(7);
        importProgressButton.setSolidOnTouch(true);
        importProgressButton.setReaction(rbImportProgress);
    }


    private void initReactions() {
        // Later calls keep the first reaction objects, so buttons made on later visits get the
        // same instances.
        if (rbMusic != null) return;

        rbMusic = new Reaction() {
            @Override
            protected void reaction() {
                // Only the music check has a reaction, so toggling it saves all more-settings at
                // once.
                SettingsManager.getInstance().saveMoreSettings();
            }
        };

        rbImportProgress = new Reaction() {
            @Override
            protected void reaction() {
                // Saves first so that check changes made on this screen persist before the
                // progress-sync screen replaces it.
                SettingsManager.getInstance().saveMoreSettings();
                Scenes.progressSync.create();
            }
        };
    }


    private void createResetProgressButton() {
        String title = languagesManager.getString("reset_progress");
        RectangleYio position = generateRectangle(0.55, 0.9, 0.4, 0.07);
        resetProgressButton = buttonFactory.getButton(position, 413, title);
        resetProgressButton.setReaction(Reaction.rbAskToResetProgress);
        resetProgressButton.setAnimation(1);
    }


    private void createChecksLabel() {
        lHeight = 0.68;
        // Label spans y 0.17 to 0.85; the text " " leaves it blank as a backdrop for the checks.
        checksLabel = buttonFactory.getButton(generateRectangle(0.05, 0.85 - lHeight, 0.9, lHeight), 411, " ");
        checksLabel.setTouchable(false);
        checksLabel.setAnimation(7);
    }


    private void createDebugTestsButton() {
        // A 0.05-wide square in the top-right corner, drawn with an empty pixel and no shadow or
        // border, so it does not show.
        RectangleYio position = generateSquare(0.95, 1 - GraphicsYio.convertToHeight(0.05), 0.05);
        ButtonYio button = buttonFactory.getButton(position, 412, null);
        loadButtonOnce(button, "pixels/empty_pixel.png");
        button.setReaction(Reaction.rbDebugTestsMenu);
        button.setShadow(false);
        button.setBorder(false);
    }


    private void initChecks() {
        hSize = 0.025;
        // The square's side, given as a height of 0.025, converted to a width fraction so the
        // button stays square.
        checkButtonSize = GraphicsYio.convertToWidth(hSize);
        // Right edge of each check square lands at 0.88, inside the label that ends at 0.95.
        chkX = 0.88 - checkButtonSize;
        // Reset on every call, since createInternalCheckButton moves chkY down; without this,
        // repeated creates would drift the rows off screen.
        chkY = 0.793;
        offset = 0.0425;

        chkFullScreen = createInternalCheckButton(415, "full_screen_mode");
        chkShowTimer = createInternalCheckButton(416, "show_timer");

        chkProblemNotifications = createInternalCheckButton(31287, "problem_notifications");

        chkWorkgroupsPanelPause = createInternalCheckButton(31831, "workgroups_panel_pause");

        chkShowSpeedControls = createInternalCheckButton(31832, "show_speed_controls");

        chkMusic = createInternalCheckButton(31833, "music", rbMusic);

        chkStartPaused = createInternalCheckButton(31834, "start_paused");

        chkAutoEndMatch = createInternalCheckButton(31835, "auto_end_match");

        chkConfirmDeletion = createInternalCheckButton(31836, "confirm_deletion");
    }


    private CheckButtonYio createInternalCheckButton(int i, String key) {
        return createInternalCheckButton(i, key, null);
    }


    private CheckButtonYio createInternalCheckButton(int i, String key, Reaction reaction) {
        // Square centred on the current row: its bottom is chkY - hSize / 2 and its height is
        // hSize.
        CheckButtonYio chk = CheckButtonYio.getCheckButton(menuControllerYio, generateSquare(chkX, chkY - hSize / 2, checkButtonSize), i);
        // Touch area is the full label width and three times the square's height, so tapping the
        // title text also toggles the check.
        chk.setTouchPosition(generateRectangle(0.05, chkY - 1.5 * hSize, 0.9, 3 * hSize));
        chk.setTitle(key);
        chk.setAnimation(7);
        if (reaction != null) chk.setReaction(reaction);
        // Each row steps down 0.025 + 0.0425 = 0.0675: the rows sit at 0.793, 0.7255, 0.658 and so
        // on, and the ninth is at 0.253.
        chkY -= hSize + offset;
        return chk;
    }


    private void loadValuesFromSettings() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        chkFullScreen.setChecked(settingsManager.fullScreenMode);
        chkShowTimer.setChecked(settingsManager.showTimer);
        chkProblemNotifications.setChecked(settingsManager.problemNotifications);
        chkWorkgroupsPanelPause.setChecked(settingsManager.pauseInUnitsPanel);
        chkShowSpeedControls.setChecked(settingsManager.showSpeedControls);
        chkMusic.setChecked(settingsManager.musicEnabled);
        chkStartPaused.setChecked(settingsManager.startPaused);
        chkAutoEndMatch.setChecked(settingsManager.autoEndMatch);
        chkConfirmDeletion.setChecked(settingsManager.confirmDeletion);
    }

}
