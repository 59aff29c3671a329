/*
 * Builds the sandbox options screen and carries its choices across launches. create lays out one
 * panel with three sliders and another with four check rows, then fills them from preferences, so
 * every visit starts from the last saved choices rather than from what was left on screen. The
 * sliders are made once per menu controller and reused, while createChecks runs on every create
 * and reassigns the check fields. saveSandboxOptions writes the current slider indices and check
 * states back and flushes them.
 */
package yio.tro.achikaps.menu.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import yio.tro.achikaps.game.loading.campaign.random_levels.DifficultyManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.CheckButtonYio;
import yio.tro.achikaps.menu.elements.slider.SbDifficulty;
import yio.tro.achikaps.menu.elements.slider.SbMapSize;
import yio.tro.achikaps.menu.elements.slider.SbResources;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.stuff.GraphicsYio;

/**
 * Options of a sandbox game: map size, difficulty and starting resources sliders, and checks for
 * enemies, enemy bases, rich deposits and tasks. RbStartSandboxGame reads them from here; they
 * are kept in preferences between launches.
 */
public class SceneSandboxMenu extends SceneYio {

    /**
     * Name of the libGDX preferences store shared by loadSandboxOptions and saveSandboxOptions;
     * the keys used inside it must match between the two.
     */
    private static final String PREFS = "achikaps.sandbox_options";
    public SliderYio mapSizeSlider;
    public SliderYio difficultySlider;
    public SliderYio startingResourcesSlider;
    public CheckButtonYio chkEnemies;
    public CheckButtonYio chkEnemyBases;
    public CheckButtonYio chkRichDeposits;
    public CheckButtonYio chkTasks;
    /**
     * Background panels with touches off; every slider is placed relative to slidersPanel through
     * setLinkedButton.
     */
    private ButtonYio slidersPanel;
    private ButtonYio checksPanel;
    /**
     * Vertical position, as a fraction of screen height, of the next check row; createChecks
     * resets it and each createCheck lowers it.
     */
    private double chkY;


    @Override
    protected void initialization() {
        // initSliders tests only mapSizeSlider, so clearing that one field is enough to make all
        // three sliders be built again for the new controller.
        super.initialization();
        // Sliders are elements of the controller, which is new here.
        mapSizeSlider = null;
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(0);

        spawnBackButton(90, Reaction.rbChooseGameModeMenu);

        // The panel must exist before initSliders, since createSlider links every slider to
        // slidersPanel.
        slidersPanel = buttonFactory.getButton(generateRectangle(0.05, 0.5, 0.9, 0.36), 91, " ");
        slidersPanel.setTouchable(false);
        slidersPanel.setAnimation(7);
        initSliders();
        mapSizeSlider.appear();
        difficultySlider.appear();
        startingResourcesSlider.appear();

        checksPanel = buttonFactory.getButton(generateRectangle(0.05, 0.17, 0.9, 0.3), 92, " ");
        checksPanel.setTouchable(false);
        checksPanel.setAnimation(7);
        createChecks();

        ButtonYio startButton = buttonFactory.getButton(generateRectangle(0.55, 0.05, 0.4, 0.07), 83, languagesManager.getString("start"));
        startButton.setReaction(Reaction.rbStartSandboxGame);
        startButton.setAnimation(7);

        // Runs only after the sliders and checks exist, since it sets all of them; saved values
        // replace whatever the controls showed on the last visit.
        loadSandboxOptions();

        endMenuCreation();
    }


    private void initSliders() {
        // Sliders are kept between visits, so they are built once per controller, with
        // mapSizeSlider standing for all three.
        if (mapSizeSlider != null) return;

        // The linked positions 0.75, 0.45 and 0.15 stack the sliders inside slidersPanel: map size
        // on top, resources at the bottom.
        mapSizeSlider = createSlider(96, 0.75, "map_size");
        mapSizeSlider.setValues(0.5, 0, 2, 5);
        mapSizeSlider.setBehavior(new SbMapSize());

        difficultySlider = createSlider(97, 0.45, "difficulty");
        difficultySlider.setValues(0.5, DifficultyManager.EASY, DifficultyManager.HARD, 5);
        difficultySlider.setBehavior(new SbDifficulty());

        startingResourcesSlider = createSlider(98, 0.15, "resources");
        startingResourcesSlider.setValues(0.5, 0, 2, 5);
        startingResourcesSlider.setBehavior(new SbResources());
    }


    private SliderYio createSlider(int id, double linkedPosition, String titleKey) {
        SliderYio slider = new SliderYio(menuControllerYio, id);
        slider.setVerticalTouchOffset(0.06f * GraphicsYio.width);
        slider.setPos(0.15, 0, 0.7, 0);
        slider.setTitle(titleKey);
        slider.setLinkedButton(slidersPanel, linkedPosition);
        // Sliders are added to the controller directly instead of coming from buttonFactory, which
        // is why initialization must drop them when the controller is new.
        menuControllerYio.addElementToScene(slider);
        return slider;
    }


    private void createChecks() {
        // Rows fall by 0.065 each: enemies at 0.42, enemy bases at 0.355, rich deposits at 0.29
        // and tasks at 0.225, all inside checksPanel, which spans 0.17 to 0.47.
        chkY = 0.42;
        chkEnemies = createCheck(93, "enemies");
        chkEnemyBases = createCheck(94, "enemy_base");
        chkRichDeposits = createCheck(95, "rich_deposits");
        chkTasks = createCheck(99, "tasks");
    }


    private CheckButtonYio createCheck(int id, String key) {
        // chSize is used as the square's side in height fractions, so subtracting half of it from
        // chkY puts the middle of the square on chkY.
        double chSize = GraphicsYio.convertToHeight(0.04);
        CheckButtonYio chk = CheckButtonYio.getCheckButton(menuControllerYio, generateSquare(0.84, chkY - chSize / 2, 0.04), id);
        // The whole row toggles the check, not only its square.
        chk.setTouchPosition(generateRectangle(0.05, chkY - 1.5 * chSize, 0.9, 3 * chSize));
        chk.setTitle(key);
        chk.setAnimation(7);
        chkY -= 0.065;
        return chk;
    }


    private Preferences getPreferences() {
        return Gdx.app.getPreferences(PREFS);
    }


    private void loadSandboxOptions() {
        Preferences preferences = getPreferences();
        // Slider positions are stored as value indices, not the values they stand for; without
        // saved data the defaults are index 1 for size and resources and DifficultyManager.NORMAL
        // for difficulty.
        mapSizeSlider.setValueIndex(preferences.getInteger("level_size", 1));
        difficultySlider.setValueIndex(preferences.getInteger("difficulty", DifficultyManager.NORMAL));
        startingResourcesSlider.setValueIndex(preferences.getInteger("resources", 1));
        // Without saved options, enemies and tasks start checked and enemy bases and rich deposits
        // start unchecked.
        chkEnemies.setChecked(preferences.getBoolean("enemies", true));
        chkEnemyBases.setChecked(preferences.getBoolean("enemy_base", false));
        chkRichDeposits.setChecked(preferences.getBoolean("rich_deposits", false));
        chkTasks.setChecked(preferences.getBoolean("tasks", true));
    }


    /**
     * Keeps the chosen options, so the menu opens with them next time.
     */
    public void saveSandboxOptions() {
        Preferences preferences = getPreferences();
        // Keys must match the ones read in loadSandboxOptions, or the saved choices are not found
        // on the next load.
        preferences.putInteger("level_size", mapSizeSlider.getValueIndex());
        preferences.putInteger("difficulty", difficultySlider.getValueIndex());
        preferences.putInteger("resources", startingResourcesSlider.getValueIndex());
        preferences.putBoolean("enemies", chkEnemies.isChecked());
        preferences.putBoolean("enemy_base", chkEnemyBases.isChecked());
        preferences.putBoolean("rich_deposits", chkRichDeposits.isChecked());
        preferences.putBoolean("tasks", chkTasks.isChecked());
        // flush writes the values to storage; without it they may not survive a restart.
        preferences.flush();
    }

}
