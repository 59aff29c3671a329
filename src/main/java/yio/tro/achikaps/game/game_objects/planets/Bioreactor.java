/*
 * Bioreactor kills units and turns each into minerals of types 3 and 9. onReceivedWorkSignal
 * queues the signalling unit in unitsToKill, and move() takes one queued unit off the list per
 * call and processes it. While intensity is above zero, repeatBaitUnit periodically picks a free
 * unit and gives it a task to work on this planet. A free unit is one that is idle, not busy and
 * alive; the search takes the nearest such unit, either by scanning all units or by random
 * sampling. Intensity is saved and loaded, and every change goes through setIntensity so the bait
 * period stays in step.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.MineralFactory;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeBioreactor;
import yio.tro.achikaps.game.tasks.UseTaskManager;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class Bioreactor extends WorkablePlanet{


    public static final int BIOREACTOR_MINERAL_LIMIT = 15;
    /**
     * Used twice: below this many units every unit is scanned, and at or above it the same number
     * of random draws is made.
     */
    public static final int CUT_SEARCH_NUMBER = 100;
    /**
     * Only written and read inside processUnitIntoResources; it keeps the last rolled count of
     * type-3 minerals.
     */
    private int meatNumber;
    private int boneNumber;
    /**
     * Zero turns baiting off in move(); any other value sets the bait period to 3600 / intensity.
     */
    int intensity;
    ArrayList<Unit> unitsToKill;
    /**
     * Set on each work signal and cleared by move() once removing a unit leaves the list empty.
     */
    boolean hasSomeUnitsToKill;
    /**
     * Starts at frequency 1; updateRepeatBaitFrequency rescales it whenever intensity changes.
     */
    RepeatYio<Bioreactor> repeatBaitUnit = new RepeatYio<Bioreactor>(this, 1) {
        @Override
        public void performAction() {
            parent.baitUnitIntoBioreactor();
        }
    };


    public Bioreactor(GameController gameController) {
        super(gameController);
        intensity = 0;
        unitsToKill = new ArrayList<>();
        hasSomeUnitsToKill = false;
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {
        hasSomeUnitsToKill = true;
        // A fresh listIterator sits at index 0, so add inserts the unit at the front and the
        // newest signal is processed first.
        ListIterator<Unit> iterator = unitsToKill.listIterator();
        iterator.add(unit);
    }


    @Override
    public void initMineralsLimit() {
        mineralsLimit = BIOREACTOR_MINERAL_LIMIT;
    }


    /**
     * The unit is killed before the minerals are created at this planet, and the scenario is told
     * of event 11 with that unit.
     */
    private void processUnitIntoResources(Unit unit) {
        unit.kill();

        // nextInt(2) yields 0 or 1, so the count is 4 or 5; for example, a roll of 1 gives 5
        // minerals.
        meatNumber = YioGdxGame.random.nextInt(2) + 4;
        for (int i = 0; i < meatNumber; i++) {
            MineralFactory.createMineral(gameController, 3, this);
        }

        // Yields 2 or 3 type-9 minerals by the same kind of roll.
        boneNumber = YioGdxGame.random.nextInt(2) + 2;
        for (int i = 0; i < boneNumber; i++) {
            MineralFactory.createMineral(gameController, 9, this);
        }

        gameController.scenario.notifyAboutEvent(11, unit);
        startSlowEffect();
    }


    private void baitUnitIntoBioreactor() {
        Unit unitToBait = findFreeUnit();
        // With no free unit, nothing is done in this cycle and the next repeat tries again.
        if (unitToBait == null) return;

        unitToBait.setTask(UseTaskManager.getInstance().getTaskWorkOnPlanet(this));
    }


    private Unit findFreeUnit() {
        if (gameController.unitsManager.units.size() < CUT_SEARCH_NUMBER) {
            return searchAllUnits();
        }else {
            return searchFewRandomUnits();
        }
    }


    /**
     * getRandomUnit draws can repeat, so fewer than 100 distinct units may be checked; the nearest
     * eligible one among the draws wins.
     */
    private Unit searchFewRandomUnits() {
        Unit selectedUnit = null;
        double bestDistance = 0;

        for (int i = 0; i < CUT_SEARCH_NUMBER; i++){
            Unit unit = gameController.unitsManager.getRandomUnit();
            if (unit.getWorkgroup() != Workgroup.workgroupIdle
                    || unit.isBusy()
                    || !unit.isAlive())
            {
                continue;
            }

            double distance = fastDistanceTo(unit);

            // The null check lets the first eligible unit set bestDistance, so the 0 start value
            // never wins.
            if (selectedUnit == null || distance < bestDistance) {
                selectedUnit = unit;
                bestDistance = distance;
            }
        }

        if (selectedUnit != null) return selectedUnit;

        // random sampling found nothing, take the first free unit
        for (Unit unit : gameController.unitsManager.units) {
            if (unit.getWorkgroup() == Workgroup.workgroupIdle
                    && !unit.isBusy()
                    && unit.isAlive())
            {
                return unit;
            }
        }

        return null;
    }


    /**
     * Because the comparison is a strict <, a tie keeps the unit seen earlier; an empty list or no
     * eligible unit returns null.
     */
    private Unit searchAllUnits() {
        Unit selectedUnit = null;
        double bestDistance = 0;

        for (Unit unit : gameController.unitsManager.units) {
            if (unit.getWorkgroup() != Workgroup.workgroupIdle
                    || unit.isBusy()
                    || !unit.isAlive())
            {
                continue;
            }

            double distance = fastDistanceTo(unit);

            if (selectedUnit == null || distance < bestDistance) {
                selectedUnit = unit;
                bestDistance = distance;
            }
        }

        return selectedUnit;
    }


    @Override
    public void move() {
        super.move();
        // Baiting only advances while intensity is positive, so an intensity of 0 freezes the
        // repeat countdown.
        if (intensity > 0) repeatBaitUnit.move();

        if (hasSomeUnitsToKill) {
            ListIterator<Unit> iterator = unitsToKill.listIterator();
            // Only one unit is processed per move call, so a burst of signals is spread over
            // several ticks.
            Unit unit = iterator.next();
            processUnitIntoResources(unit);
            iterator.remove();
            // After remove the iterator is back at index 0, so hasNext is true exactly when more
            // units remain.
            if (!iterator.hasNext()) {
                hasSomeUnitsToKill = false;
            }
        }
    }


    @Override
    protected void initType() {
        type = 21;
    }


    @Override
    protected void moveParticles() {

    }


    @Override
    protected void onClicked() {
        super.onClicked();
        // The panel is bound to this bioreactor before create() builds it.
        Scenes.bioreactorPanel.setBioreactor(this);
        Scenes.bioreactorPanel.create();
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    public boolean isWorkable() {
        return false;
    }


    @Override
    public String getNameKey() {
        return "bioreactor";
    }


    @Override
    public String getDescriptionKey() {
        return "desc_bioreactor";
    }


    @Override
    public void onBuilt() {
        angle = (float) Yio.getRandomAngle();
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeBioreactor();
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.13f * GraphicsYio.width;
    }


    @Override
    public float getDefaultRadius() {
        return 0.04f * GraphicsYio.width;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    public void saveTo(NodeYio<String, String> rootNode) {
        super.saveTo(rootNode);

        rootNode.addChild("bio_intensity", getIntensity());
    }


    @Override
    public void loadFrom(NodeYio<String, String> rootNode) {
        super.loadFrom(rootNode);

        // Goes through setIntensity rather than the field, so a loaded game gets its bait period
        // recomputed; the key must match the one in saveTo.
        setIntensity(rootNode.getChild("bio_intensity").getIntValue());
    }


    public void setIntensity(int intensity) {
        this.intensity = intensity;
        updateRepeatBaitFrequency();
    }


    private void updateRepeatBaitFrequency() {
        if (intensity == 0) {
            repeatBaitUnit.setFrequency(1);
            return;
        }

        // Integer division: intensity 4 gives 900, and intensity 7 gives 514.
        int t = 3600 / intensity;
        repeatBaitUnit.setFrequency(t);
        // For a frequency of 900, the countdown starts at 899.
        repeatBaitUnit.setCountDown(repeatBaitUnit.getFrequency() - 1);
    }


    public int getIntensity() {
        return intensity;
    }

}
