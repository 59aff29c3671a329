/*
 * Builds the settings screen: an info button, a graphics panel holding a quality slider and a
 * statistics button, a lower panel with four check boxes plus language and "more" buttons, and an
 * optional community button. create() calls the builders in a fixed order and then copies the
 * current SettingsManager values into the slider and the check boxes. The slider list is built and
 * registered with the menu controller only once, so later calls to create() just make the same
 * slider appear again. The check boxes and panel buttons are recreated on every call through the
 * factories.
 */
package yio.tro.achikaps.menu.scenes.options;

import java.util.ArrayList;

import yio.tro.achikaps.PlatformType;
import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.MenuControllerYio;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.CheckButtonYio;
import yio.tro.achikaps.menu.elements.slider.SbGraphics;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneSettingsMenu extends SceneYio {

    public CheckButtonYio chkSound;
    public CheckButtonYio chkAutoButton;
    ButtonYio checksLabel;
    /**
     * Bottom edge of the lower panel; the language and "more" buttons are placed 0.05 below it.
     */
    private double checksLabelY;
    ButtonYio graphicsLabel;
    /**
     * Bottom edge of the graphics panel; the statistics button sits 0.05 below it.
     */
    private double graphicsLabelY;
    private ButtonYio langButton;
    private ButtonYio moreSettingsButton;
    private ButtonYio globalStatisticsButton;
    private SliderYio graphicsSlider;
    /**
     * Stays null until the first create(), so getGraphicsSlider() fails before then.
     */
    ArrayList<SliderYio> sliders;
    public CheckButtonYio chkDoubleTap;
    public CheckButtonYio chkAutoSave;


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(2);
        spawnBackButton(190, Reaction.rbExitSettings);
        createInfoButton();
        // Must run before createSliders(), because linking the slider reads graphicsLabel, which
        // would still be unset on the first build.
        createGraphicsLabelButtons();
        createSliders();
        createLowerButtons();
        createCheckButtons();
        createCommunityButton();
        // Runs after the slider and all check boxes exist, since it writes into each of them.
        loadValuesFromSettings();
        endMenuCreation();
    }


    private void createCommunityButton() {
        // The button is skipped entirely when the language check fails, so the screen can have no
        // community button.
        if (!LanguagesManager.isXmlExtensionValid()) return;
        double width = GraphicsYio.convertToWidth(0.08) * 2;
        // Horizontally centred, because x = 0.5 - width / 2, and resting on the bottom edge at y =
        // 0 with a height of 0.08.
        RectangleYio position = generateRectangle(
                0.5 - width / 2,
                0,
                width,
                0.08
        );
        ButtonYio button = buttonFactory.getButton(position, 198237281, null);
        loadButtonOnce(button, "menu/external/mm_links.png");
        button.setBorder(false);
        button.setShadow(false);
        button.setReaction(getCommunityReaction());
        button.setAnimation(2);
    }


    private Reaction getCommunityReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                // Opens the community scene in place of this one.
                Scenes.community.create();
            }
        };
    }


    private void initSliders() {
        // Guard that keeps the slider from being rebuilt or added to the scene a second time when
        // the menu is opened again.
        if (sliders != null) return;
        sliders = new ArrayList<>();

        for (int i = 0; i < 1; i++) {
            sliders.add(new SliderYio(menuControllerYio, 129381293 + i));
        }

        graphicsSlider = sliders.get(0);
        graphicsSlider.setValues(0.5, 0, 2, 1);
        graphicsSlider.setPos(0.1, 0.78, 0.8, 0);
        // Widens the vertical touch area by 4% of the screen height, so it is easier to grab.
        graphicsSlider.setVerticalTouchOffset(GraphicsYio.height * 0.04f);
        graphicsSlider.setBehavior(new SbGraphics());
        graphicsSlider.setTitle("graphics");

        // Registration happens only here, inside the one-time block, so each slider is added to
        // the scene exactly once.
        for (SliderYio slider : sliders) {
            menuControllerYio.addElementToScene(slider);
        }
    }


    private void createSliders() {
        initSliders();
        // Runs on every create(), so the reused slider is shown again each time the menu opens.
        for (SliderYio slider : sliders) {
            slider.appear();
        }

        linkSlidersToButtons();
    }


    private void createInfoButton() {
        // On iOS the method returns early and no info button is created.
        if (YioGdxGame.platformType == PlatformType.ios) return; // don't show info button on ios
        double size = GraphicsYio.convertToWidth(0.07);
        // Square placed so its right edge sits at 0.95 of the width, near the top at y = 0.9.
        RectangleYio position = generateSquare(
                0.95 - size,
                0.9,
                size
        );
        ButtonYio button = buttonFactory.getButton(position, 191, null);
        loadButtonOnce(button, "menu/info_icon.png");
        button.setAnimation(1);
        button.setReaction(Reaction.rbAboutGame);
    }


    private void createGraphicsLabelButtons() {
        graphicsLabelY = 0.7;

        // Non-touchable background panel from y 0.7 to 0.85; the slider at y 0.78 lies inside it.
        graphicsLabel = buttonFactory.getButton(generateRectangle(0.05, graphicsLabelY, 0.9, 0.15), 192, " ");
        graphicsLabel.setTouchable(false);
        graphicsLabel.setAnimation(7);

        // Right half of the row just under the graphics panel, from x 0.45 to 0.95.
        globalStatisticsButton =  buttonFactory.getButton(generateRectangle(0.45, graphicsLabelY - 0.05, 0.5, 0.05), 196, languagesManager.getString("statistics"));
        globalStatisticsButton.setReaction(Reaction.rbGlobalStatistics);
        globalStatisticsButton.setAnimation(7);
    }


    private void createLowerButtons() {
        checksLabelY = 0.18;

        // Background panel spanning y 0.18 to 0.60 that holds the four check-box rows.
        checksLabel = buttonFactory.getButton(generateRectangle(0.05, checksLabelY, 0.9, 0.42), 193, " ");
        checksLabel.setTouchable(false);
        checksLabel.setAnimation(7);

        // The "more" and language buttons share the row under the panel: language covers x
        // 0.05–0.45 and "more" covers x 0.65–0.95.
        moreSettingsButton = buttonFactory.getButton(generateRectangle(0.65, checksLabelY - 0.05, 0.3, 0.05), 194, languagesManager.getString("more"));
        moreSettingsButton.setReaction(Reaction.rbMoreSettings);
        moreSettingsButton.setAnimation(7);

        langButton = buttonFactory.getButton(generateRectangle(0.05, checksLabelY - 0.05, 0.4, 0.05), 195, languagesManager.getString("lang"));
        langButton.setAnimation(7);
        langButton.setReaction(Reaction.rbLanguageMenu);
    }


    private void createCheckButtons() {
        // One check-box height, used to size each square and its touch strip.
        double chSize = GraphicsYio.convertToHeight(0.04);

        // sound
        chkSound = CheckButtonYio.getCheckButton(menuControllerYio, generateSquare(0.84, 0.53 - chSize / 2, 0.04), 1);
        // The touch strip runs across 0.05–0.95 and is three check heights tall, centred on the
        // row at 0.53, so a tap anywhere on the row hits the box.
        chkSound.setTouchPosition(generateRectangle(0.05, 0.53 - 1.5 * chSize, 0.9, 3 * chSize));
        chkSound.setAnimation(7);
        chkSound.setTitle("sound");
        // Only the sound box gets a reaction here; when it fires, the main settings are saved.
        chkSound.setReaction(getChkSoundReaction());

        // auto-button
        chkAutoButton = CheckButtonYio.getCheckButton(menuControllerYio, generateSquare(0.84, 0.43900000000000006 - chSize / 2, 0.04), 2);
        chkAutoButton.setTouchPosition(generateRectangle(0.05, 0.43900000000000006 - 1.5 * chSize, 0.9, 3 * chSize));
        chkAutoButton.setTitle("auto_button");
        chkAutoButton.setAnimation(7);

        // double tap
        chkDoubleTap = CheckButtonYio.getCheckButton(menuControllerYio, generateSquare(0.84, 0.3480000000000001 - chSize / 2, 0.04), 197);
        chkDoubleTap.setTouchPosition(generateRectangle(0.05, 0.3480000000000001 - 1.5 * chSize, 0.9, 3 * chSize));
        chkDoubleTap.setTitle("double_tap");
        chkDoubleTap.setAnimation(7);

        // autosave enabled
        chkAutoSave = CheckButtonYio.getCheckButton(menuControllerYio, generateSquare(0.84, 0.2570000000000001 - chSize / 2, 0.04), 4);
        chkAutoSave.setTouchPosition(generateRectangle(0.05, 0.2570000000000001 - 1.5 * chSize, 0.9, 3 * chSize));
        chkAutoSave.setTitle("autosave");
        chkAutoSave.setAnimation(7);
    }


    private Reaction getChkSoundReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                SettingsManager.getInstance().saveMainSettings();
            }
        };
    }


    private void loadValuesFromSettings() {
        // The stored graphics quality is used directly as the slider's value index.
        getGraphicsSlider().setValueIndex(SettingsManager.getInstance().graphicsQuality);
        chkSound.setChecked(SettingsManager.getInstance().soundEnabled);
        chkAutoButton.setChecked(SettingsManager.getInstance().autoButtonEnabled);
        chkDoubleTap.setChecked(SettingsManager.getInstance().doubleTapEnabled);
        chkAutoSave.setChecked(SettingsManager.getInstance().autoSaveEnabled);
    }


    private void linkSlidersToButtons() {
        // Ties the slider to the graphics panel so the two are handled together.
        getGraphicsSlider().setLinkedButton(graphicsLabel, 0.25);
    }


    /**
     * Returns the same object as graphicsSlider; callers need create() to have run first.
     */
    public SliderYio getGraphicsSlider() {
        return sliders.get(0);
    }

}
