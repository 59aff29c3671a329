/*
 * Builds the extended settings screen: a back button, a reset-progress button, a tall framed panel
 * holding nine titled check buttons stacked top to bottom, an import-progress button just under
 * the panel and a small corner button for the debug tests menu. The check rows are laid out with a
 * layout cursor kept in fields, then filled from the SettingsManager singleton. The music toggle
 * and the import button both save the extra settings through saveMoreSettings, and import then
 * opens the progress sync scene.
 */
package yio.tro.achikaps_bug.menu.scenes.options;

import yio.tro.achikaps_bug.SettingsManager;
import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.elements.CheckButtonYio;
import yio.tro.achikaps_bug.menu.scenes.SceneYio;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.GraphicsYio;

public class SceneMoreSettings extends SceneYio{

    public CheckButtonYio chkFullScreen, chkShowTimer, chkProblemNotifications, chkWorkgroupsPanelPause,
            chkShowSpeedControls, chkMusic, chkStartPaused, chkAutoEndMatch, chkConfirmDeletion;
    /**
     * Built together with rbImportProgress on the first create call; initReactions tests only this
     * field to skip rebuilding both.
     */
    private Reaction rbMusic = null;
    private double checkButtonSize;
    /**
     * Layout cursor for the check rows: initChecks resets chkX and chkY, and chkY moves down after
     * every row, so each create call starts again from the top.
     */
    private double chkX;
    private double chkY;
    private double hSize;
    private double offset;
    private ButtonYio checksLabel;
    private double lHeight;
    private ButtonYio resetProgressButton;
    private Reaction rbImportProgress;
    public ButtonYio importProgressButton;


    @Override
    public void create() {
        beginMenuCreation();

        yioGdxGame.beginBackgroundChange(2);

        // The steps depend on each other: createChecksLabel sets lHeight, which
        // createImportProgressButton reads. initReactions must run before initChecks and
        // createImportProgressButton, which hand out its reactions. loadValuesFromSettings needs
        // the check fields that initChecks assigns.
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
        // Placed just under the panel: with lHeight 0.68 the panel's bottom is 0.85 - 0.68 = 0.17,
        // so this 0.05-high button spans 0.12 to 0.17.
        importProgressButton = buttonFactory.getButton(
                generateRectangle(
                        0.05,
                        0.85 - lHeight - 0.05,
                        0.6,
                        0.05
                ),
                414,
                languagesManager.getString("progress_import")
        );
        importProgressButton.setAnimation(7);
        importProgressButton.setSolidOnTouch(true);
        importProgressButton.setReaction(rbImportProgress);
    }


    private void initReactions() {
        // Both reactions are created in the same call, so testing rbMusic alone is enough.
        if (rbMusic != null) return;

        rbMusic = new Reaction() {
            @Override
            protected void reaction() {
                SettingsManager.getInstance().saveMoreSettings();
            }
        };

        rbImportProgress = new Reaction() {
            @Override
            protected void reaction() {
                // The extra settings are saved before the progress sync scene is opened.
                SettingsManager.getInstance().saveMoreSettings();
                Scenes.progressSync.create();
            }
        };
    }


    private void createResetProgressButton() {
        resetProgressButton = buttonFactory.getButton(
                generateRectangle(
                        0.55,
                        0.9,
                        0.4,
                        0.07
                ),
                413,
                languagesManager.getString("reset_progress")
        );
        resetProgressButton.setReaction(Reaction.rbAskToResetProgress);
        resetProgressButton.setAnimation(1);
    }


    private void createChecksLabel() {
        // Kept in a field because the import button is positioned from the panel's height.
        lHeight = 0.68;
        checksLabel = buttonFactory.getButton(
                generateRectangle(0.05, 0.85 - lHeight, 0.9, lHeight),
                411,
                " "
        );
        checksLabel.setTouchable(false);
        checksLabel.setAnimation(7);
    }


    private void createDebugTestsButton() {
        // The square is placed at x 0.95, with y set to 1 minus 0.05 converted to height, and uses
        // the empty_pixel texture with no shadow or border.
        ButtonYio secretButton = buttonFactory.getButton(generateSquare(0.95, 1 - GraphicsYio.convertToHeight(0.05), 0.05), 412, null);
        loadButtonOnce(secretButton, "pixels/empty_pixel.png");
        secretButton.setReaction(Reaction.rbDebugTestsMenu);
        secretButton.setShadow(false);
        secretButton.setBorder(false);
    }


    private void initChecks() {
        hSize = 0.025;
        // hSize is treated as a height and converted to width for the box's side; chkX then leaves
        // the box's right edge at 0.88.
        checkButtonSize = GraphicsYio.convertToWidth(hSize);
        chkX = 0.88 - checkButtonSize;
        // Each row steps down by hSize + offset = 0.0675, so the nine rows sit at 0.793, 0.7255,
        // and so on down to 0.793 - 8 * 0.0675 = 0.253, inside the panel that spans 0.17 to 0.85.
        chkY = 0.793;
        offset = 0.0425;

        // Call order sets the on-screen order, because each call moves chkY down one row.
        chkFullScreen = createInternalCheckButton(1, "full_screen_mode");
        chkShowTimer = createInternalCheckButton(3, "show_timer");
        chkProblemNotifications = createInternalCheckButton(31287, "problem_notifications");
        chkWorkgroupsPanelPause = createInternalCheckButton(31831, "workgroups_panel_pause");
        chkShowSpeedControls = createInternalCheckButton(31832, "show_speed_controls");
        // Only the music row gets a reaction, so toggling it saves the extra settings at once; the
        // two-argument overload passes null for the rest.
        chkMusic = createInternalCheckButton(31833, "music", rbMusic);
        chkStartPaused = createInternalCheckButton(31834, "start_paused");
        chkAutoEndMatch = createInternalCheckButton(31835, "auto_end_match");
        chkConfirmDeletion = createInternalCheckButton(31836, "confirm_deletion");
    }


    private CheckButtonYio createInternalCheckButton(int id, String name){
        return createInternalCheckButton(id, name, null);
    }


    private CheckButtonYio createInternalCheckButton(int id, String name, Reaction reaction) {
        // The box is centred vertically on chkY by starting it hSize/2 below the row line.
        CheckButtonYio chkButton = CheckButtonYio.getCheckButton(
                menuControllerYio,
                generateSquare(chkX, chkY - hSize/2, checkButtonSize),
                id
        );
        // The touch area is a band from 0.05 to 0.95 across, three hSize tall and centred on chkY,
        // so it covers the whole row, title included.
        chkButton.setTouchPosition(generateRectangle(
                0.05,
                chkY - hSize * 1.5,
                0.9,
                hSize * 3
        ));
        chkButton.setTitle(name);
        chkButton.setAnimation(7);
        if (reaction != null) chkButton.setReaction(reaction);

        // Advances the shared cursor, so the next call lays its row 0.0675 lower.
        chkY -= hSize + offset;
        return chkButton;
    }


    private void loadValuesFromSettings() {
        SettingsManager instance = SettingsManager.getInstance();

        // Copies the SettingsManager fields into the boxes; note that the workgroups row reads
        // pauseInUnitsPanel.
        chkFullScreen.setChecked(instance.fullScreenMode);
        chkShowTimer.setChecked(instance.showTimer);
        chkProblemNotifications.setChecked(instance.problemNotifications);
        chkWorkgroupsPanelPause.setChecked(instance.pauseInUnitsPanel);
        chkShowSpeedControls.setChecked(instance.showSpeedControls);
        chkMusic.setChecked(instance.musicEnabled);
        chkStartPaused.setChecked(instance.startPaused);
        chkAutoEndMatch.setChecked(instance.autoEndMatch);
        chkConfirmDeletion.setChecked(instance.confirmDeletion);
    }

    
}
