/*
 * Adds units to the running game from a slider choice. The slider is built once per menu
 * controller, and its value index is taken as the unit count when the spawn button is pressed.
 * spawnUnits creates the units one at a time with UnitFactory, then refreshes the workgroups panel
 * sliders and shows a notification.
 */
package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.UnitFactory;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.stuff.GraphicsYio;

/**
 * Cheat from the cheats menu: adds the chosen number of units to the current game, at the selected
 * planet or else at random linked planets.
 */
public class SceneSpawnUnitsCheat extends SceneYio {

    public SliderYio countSlider;
    private ButtonYio panel;
    private Reaction rbSpawn;


    @Override
    protected void initialization() {
        super.initialization();
        countSlider = null;
        rbSpawn = new Reaction() {
            @Override
            protected void reaction() {
                // The value index itself is the count; the slider already exists here, because the
                // spawn button only appears in create, after initSlider.
                spawnUnits(countSlider.getValueIndex());
            }
        };
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(3);

        spawnBackButton(150, Reaction.rbCheatsMenu);

        panel = buttonFactory.getButton(generateRectangle(0.05, 0.5, 0.9, 0.15), 151, " ");
        panel.setTouchable(false);
        panel.setAnimation(7);
        initSlider();
        countSlider.appear();

        ButtonYio spawnButton = buttonFactory.getButton(generateRectangle(0.5, 0.4, 0.45, 0.07), 153, languagesManager.getString("spawn_units"));
        spawnButton.setReaction(rbSpawn);
        spawnButton.setAnimation(7);

        endMenuCreation();
    }


    private void initSlider() {
        if (countSlider != null) return;

        countSlider = new SliderYio(menuControllerYio, 152);
        countSlider.setValues(0, 1, 50, 5);
        countSlider.setPos(0.1, 0, 0.8, 0);
        countSlider.setVerticalTouchOffset(0.06f * GraphicsYio.width);
        countSlider.setLinkedButton(panel, 0.35);
        countSlider.setTitle("units");
        menuControllerYio.addElementToScene(countSlider);
    }


    /**
     * Does nothing when no game with linked planets is loaded.
     */
    void spawnUnits(int count) {
        GameController gameController = yioGdxGame.gameController;
        if (gameController.planetsManager.playerPlanets.size() == 0) return;

        for (int i = 0; i < count; i++) {
            // The selected planet is read again for every unit; with none selected, each unit gets
            // its own random linked planet, so the units may spread over several planets.
            Planet planet = gameController.planetsManager.selectedPlanet;
            if (planet == null) {
                planet = gameController.planetsManager.getRandomLinkedPlanet();
            }
            // With no planet to use, the loop stops early; units already made stay, but the panel
            // and the notification are not updated.
            if (planet == null) return;
            UnitFactory.createUnit(gameController, planet);
        }

        // Makes the slider range and the idle slider follow the new number of living units.
        Scenes.workgroupsPanel.updateSliderValues();
        Scenes.notification.show("spawn_units");
    }

}
