/*
 * Builds the main settings screen: a back button, an info button leading to the about page
 * (skipped on iOS), a framed graphics panel with a quality slider and a statistics button, and a
 * lower framed panel with four check buttons, with the more-settings and language buttons beneath
 * it. create builds the widgets, then fills the slider and checks from the SettingsManager
 * singleton. Only the sound check saves on change, through saveMainSettings. The slider list is
 * built and added to the scene once, then reused on later creates.
 */
package yio.tro.achikaps_bug.menu.scenes.options;

import java.util.ArrayList;

import yio.tro.achikaps_bug.PlatformType;
import yio.tro.achikaps_bug.SettingsManager;
import yio.tro.achikaps_bug.YioGdxGame;
import yio.tro.achikaps_bug.menu.behaviors.Reaction;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.elements.CheckButtonYio;
import yio.tro.achikaps_bug.menu.elements.slider.SbGraphics;
import yio.tro.achikaps_bug.menu.elements.slider.SliderYio;
import yio.tro.achikaps_bug.menu.scenes.SceneYio;
import yio.tro.achikaps_bug.stuff.GraphicsYio;

public class SceneSettingsMenu extends SceneYio {

    public CheckButtonYio chkSound;
    public CheckButtonYio chkAutoButton;
    public CheckButtonYio chkDoubleTap;
    public CheckButtonYio chkAutoSave;
    ButtonYio checksLabel;
    private double checksLabelY;
    ButtonYio graphicsLabel;
    private double graphicsLabelY;
    private SliderYio graphicsSlider;
    ArrayList<SliderYio> sliders;
    private ButtonYio globalStatisticsButton;
    private ButtonYio moreSettingsButton;
    private ButtonYio langButton;


    private void initSliders() {
        // The slider list is built and added to the scene only on the first create.
        if (sliders != null) return;

        sliders = new ArrayList<>();

        // The loop runs once, giving a single slider; getGraphicsSlider relies on it being at
        // index 0.
        for (int i = 0; i < 1; i++) {
            sliders.add(new SliderYio(menuControllerYio, 129381293 + i));
        }

        graphicsSlider = sliders.get(0);
        graphicsSlider.setValues(0.5, 0, 2, 1);
        // Laid across the graphics panel, which spans 0.7 to 0.85 vertically.
        graphicsSlider.setPos(0.1, 0.78, 0.8, 0);
        // Extends the vertical touch reach by 0.04 of the screen height in pixels.
        graphicsSlider.setVerticalTouchOffset(0.04f * GraphicsYio.height);
        graphicsSlider.setBehavior(new SbGraphics());
        graphicsSlider.setTitle("graphics");


        // add
        for (SliderYio slider : sliders) {
            // Added inside the guard, so each slider joins the scene exactly once.
            menuControllerYio.addElementToScene(slider);
        }
    }


    @Override
    public void create() {
        beginMenuCreation();

        yioGdxGame.beginBackgroundChange(2);

        // Order matters: graphicsLabel must exist before createSliders links the slider to it, and
        // initChecks must run before loadValuesFromSettings reads the check fields.
        spawnBackButton(190, Reaction.rbExitSettings);
        createInfoButton();
        createGraphicsLabelButtons();
        createSliders();
        createLowerButtons();
        initChecks();
        loadValuesFromSettings();

        endMenuCreation();
    }


    private void createSliders() {
        initSliders();

        for (SliderYio slider : sliders) {
            // appear runs on every create, while construction happens only once.
            slider.appear();
        }

        linkSlidersToButtons();
    }


    private void createInfoButton() {
        // No info button on iOS, so the about page cannot be reached from this screen on that
        // platform.
        if (YioGdxGame.platformType == PlatformType.ios) return;
        double infoWidth = GraphicsYio.convertToWidth(0.07);
        // infoWidth is 0.07 converted to width, and x = 0.95 - infoWidth puts the square's right
        // edge at 0.95.
        ButtonYio infoButton = buttonFactory.getButton(generateSquare(0.95 - infoWidth, 0.9, infoWidth), 191, null);
        loadButtonOnce(infoButton, "menu/info_icon.png");
        infoButton.setAnimation(1);
        infoButton.setReaction(Reaction.rbAboutGame);
    }


    private void createGraphicsLabelButtons() {
        graphicsLabelY = 0.7;
        graphicsLabel = buttonFactory.getButton(generateRectangle(0.05, graphicsLabelY, 0.9, 0.15), 192, " ");
        graphicsLabel.setTouchable(false);
        graphicsLabel.setAnimation(7);

        // Sits just under the graphics panel: y is 0.7 - 0.05 = 0.65 with height 0.05, and it
        // spans 0.45 to 0.95 across.
        globalStatisticsButton = buttonFactory.getButton(generateRectangle(0.45, graphicsLabelY - 0.05, 0.5, 0.05), 196, languagesManager.getString("statistics"));
        globalStatisticsButton.setReaction(Reaction.rbGlobalStatistics);
        globalStatisticsButton.setAnimation(7);
    }


    private void createLowerButtons() {
        checksLabelY = 0.18;
        // The panel spans 0.18 to 0.6 and frames the four check rows.
        checksLabel = buttonFactory.getButton(generateRectangle(0.05, checksLabelY, 0.9, 0.42), 193, " ");
        checksLabel.setTouchable(false);
        checksLabel.setAnimation(7);

        // The more and language buttons share the strip from 0.13 to 0.18 under the panel, more on
        // the right and language on the left.
        moreSettingsButton = buttonFactory.getButton(generateRectangle(0.65, checksLabelY - 0.05, 0.3, 0.05), 194, languagesManager.getString("more"));
        moreSettingsButton.setReaction(Reaction.rbMoreSettings);
        moreSettingsButton.setAnimation(7);

        langButton = buttonFactory.getButton(generateRectangle(0.05, checksLabelY - 0.05, 0.4, 0.05), 195, languagesManager.getString("lang"));
        langButton.setAnimation(7);
        langButton.setReaction(Reaction.rbLanguageMenu);
    }


    private void initChecks() {

        double checkButtonSize = 0.04;
        // Here the side is given in width units and converted to height, the reverse of the
        // more-settings screen.
        double hSize = GraphicsYio.convertToHeight(checkButtonSize);
        double chkX = 0.88 - checkButtonSize;
        // Rows are 0.091 apart, at 0.53, 0.439, 0.348 and 0.257, and each touch band is three
        // hSize tall around its row.
        double chkY = 0.53;

        // 1
        chkSound = CheckButtonYio.getCheckButton(menuControllerYio, generateSquare(chkX, chkY - hSize/2, checkButtonSize), 1);
        chkSound.setTouchPosition(generateRectangle(0.05, chkY - hSize * 1.5, 0.9, hSize * 3));
        chkSound.setAnimation(7);
        chkSound.setTitle("sound");
        // Only the sound check saves immediately; the other three checks get no reaction here.
        chkSound.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                SettingsManager.getInstance().saveMainSettings();
            }
        });
        chkY -= 0.091;

        // 2
        chkAutoButton = CheckButtonYio.getCheckButton(menuControllerYio, generateSquare(chkX, chkY - hSize/2, checkButtonSize), 2);
        chkAutoButton.setTouchPosition(generateRectangle(0.05, chkY - hSize * 1.5, 0.9, hSize * 3));
        chkAutoButton.setTitle("auto_button");
        chkAutoButton.setAnimation(7);
        chkY -= 0.091;

        // 3
        chkDoubleTap = CheckButtonYio.getCheckButton(menuControllerYio, generateSquare(chkX, chkY - hSize/2, checkButtonSize), 3);
        chkDoubleTap.setTouchPosition(generateRectangle(0.05, chkY - hSize * 1.5, 0.9, hSize * 3));
        chkDoubleTap.setTitle("double_tap");
        chkDoubleTap.setAnimation(7);
        chkY -= 0.091;

        // 4
        chkAutoSave = CheckButtonYio.getCheckButton(menuControllerYio, generateSquare(chkX, chkY - hSize/2, checkButtonSize), 4);
        chkAutoSave.setTouchPosition(generateRectangle(0.05, chkY - hSize * 1.5, 0.9, hSize * 3));
        chkAutoSave.setTitle("autosave");
        chkAutoSave.setAnimation(7);
    }


    private void loadValuesFromSettings() {
        // graphicsQuality is used directly as the slider's value index.
        getGraphicsSlider().setValueIndex(SettingsManager.getInstance().graphicsQuality);
        chkSound.setChecked(SettingsManager.getInstance().soundEnabled);
        chkAutoButton.setChecked(SettingsManager.getInstance().autoButtonEnabled);
        chkDoubleTap.setChecked(SettingsManager.getInstance().doubleTapEnabled);
        chkAutoSave.setChecked(SettingsManager.getInstance().autoSaveEnabled);
    }


    private void linkSlidersToButtons() {
        getGraphicsSlider().setLinkedButton(graphicsLabel, 0.25);
    }


    /**
     * Precondition: create has run at least once, since sliders stays null until initSliders
     * builds it.
     */
    public SliderYio getGraphicsSlider() {
        return sliders.get(0);
    }


}
