package yio.tro.achikaps.game.quests;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.algorithms.FindClosestGameObject;
import yio.tro.achikaps.game.algorithms.WaveAlgorithm;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.tasks.Task;
import yio.tro.achikaps.game.tasks.UseTaskManager;
import yio.tro.achikaps.game.workgroups.Workgroup;
import yio.tro.achikaps.stuff.RepeatYio;

/**
 * A quest that gathers the minerals of a recipe on its parent planet. Each recipe mineral has a
 * hire check: it is covered by a mineral already lying on the parent or by a builder hired to
 * bring one. Free minerals that the recipe does not need any more are carried away as junk when
 * the parent has no room for the rest of the recipe.
 * Subclasses set parentPlanet and recipe, then call initHireChecks, initRepeats and
 * initAlgorithms, in that order.
 */
public abstract class QuestBuild extends Quest {

    Planet parentPlanet;
    Recipe recipe;
    ArrayList<HireCheck> hireChecks;
    int currentNeededMineralType, currentJunkType;
    FindClosestGameObject findClosestUnit;
    WaveAlgorithm waveAlgorithmFindMinerals, waveAlgorithmFindJunkPlace;
    RepeatYio<QuestBuild> repeatReserveFreeMinerals, repeatRemoveJunk, repeatHireUnits, repeatReHire;


    public QuestBuild(GameController gameController) {
        super(gameController);

        parentPlanet = null;
        recipe = null;
        hireChecks = new ArrayList<>();
        // Each search reads this field, so it is set before every wave.
        currentNeededMineralType = -1;
    }


    /**
     * There is one check per recipe mineral, so a recipe needing two minerals of a type gets two
     * checks of that type. Clearing first keeps a second call from doubling the list.
     */
    void initHireChecks() {
        hireChecks.clear();
        for (Mineral mineral : recipe.composition) {
            hireChecks.add(new HireCheck(mineral.getType()));
        }
    }


    void initRepeats() {
        repeatReserveFreeMinerals = new RepeatYio<QuestBuild>(this, 60) {
            @Override
            public void performAction() {
                parent.reserveFreeMineralsOnParent();
            }
        };

        repeatRemoveJunk = new RepeatYio<QuestBuild>(this, 120) {
            @Override
            public void performAction() {
                parent.removeJunkFromParent();
            }
        };

        // Only the first quest on the parent hires builders; see tryToHireUnits.
        repeatHireUnits = new RepeatYio<QuestBuild>(this, 30) {
            @Override
            public void performAction() {
                if (parent.isFirstOnParent()) parent.tryToHireUnits();
            }
        };

        repeatReHire = new RepeatYio<QuestBuild>(this, 90) {
            @Override
            public void performAction() {
                parent.checkHiredUnits();
            }
        };
    }


    /**
     * Builders are taken from the closest free members of the build workgroup; minerals are
     * searched for along the links, nearest planet first.
     */
    void initAlgorithms() {
        // The search covers every unit. The condition narrows it to living, idle, empty-handed
        // members of the build workgroup.
        findClosestUnit = new FindClosestGameObject(gameController.unitsManager.units) {
            @Override
            protected boolean objectSatisfiesConditions(GameObject go) {
                return isUnitReadyToBeHired((Unit) go);
            }
        };

        waveAlgorithmFindMinerals = new WaveAlgorithm(gameController, this) {
            @Override
            public Planet returnPlanetIfSuits(Planet planet) {
                return ((QuestBuild) methodProvider).checkPlanetForNeededMineral(planet);
            }
        };

        waveAlgorithmFindJunkPlace = new WaveAlgorithm(gameController, this) {
            @Override
            public Planet returnPlanetIfSuits(Planet planet) {
                return ((QuestBuild) methodProvider).checkPlanetForJunk(planet);
            }
        };
    }


    boolean isUnitReadyToBeHired(Unit unit) {
        if (!unit.isAlive()) return false;
        if (unit.getWorkgroup() != Workgroup.workgroupBuild) return false;
        if (unit.isBusy()) return false;
        if (unit.hasMineral()) return false;
        return true;
    }


    /**
     * The parent itself is skipped: its free minerals are reserved directly. Plans are skipped as
     * well, since nothing can be taken from an unbuilt planet.
     */
    Planet checkPlanetForNeededMineral(Planet planet) {
        if (planet == parentPlanet) return null;
        if (planet instanceof PlanetPlan) return null;
        // Reads currentNeededMineralType, so the caller must set it before running the wave.
        if (planet.getFreeMineral(currentNeededMineralType) == null) return null;

        return planet;
    }


    /**
     * A planet other than the parent that takes the junk now, as the builder carrying it away
     * drops it only there (TaskDropMineralSomewhere).
     */
    Planet checkPlanetForJunk(Planet planet) {
        if (planet == parentPlanet) return null;
        if (planet instanceof PlanetPlan) return null;
        // Reads currentJunkType, so the caller must set it before running the wave.
        if (!planet.canFitMoreMinerals() || !planet.acceptsMineral(currentJunkType)) return null;

        return planet;
    }


    /**
     * Looks at every hire check not hired yet and tries to find a mineral and a builder for it.
     * The repeat calls it only for the first quest on the parent: a later one cannot complete yet,
     * and the minerals its builders bring would take the room the first one needs.
     */
    abstract void tryToHireUnits();


    void hireUnit(HireCheck hireCheck, Unit unit, Mineral mineral) {
        hireCheck.hire(unit, mineral);
    }


    /**
     * Covers hire checks with minerals on the parent: first the ones this quest already owns that
     * no check holds (a delivery of a released check), then free ones, which get reserved. Owned
     * minerals left over after that are released, so they do not stay blocked. Only the first
     * quest on the parent holds minerals there, as only its builders may leave them reserved
     * (Unit.checkQuestPermission), so later quests cannot fill the room the first one needs.
     */
    void reserveFreeMineralsOnParent() {
        if (complete || cancelled) return;
        // Quests later on the same parent hold no minerals there; see the method comment.
        if (!isFirstOnParent()) return;

        for (HireCheck hireCheck : hireChecks) {
            if (hireCheck.hired) continue;

            // An owned mineral with no check is used before a free one. A delivery whose check was
            // released is taken back this way instead of reserving a second mineral.
            Mineral mineral = findOwnedMineralWithoutCheck(hireCheck.mineralType);
            if (mineral == null) {
                mineral = parentPlanet.getFreeMineral(hireCheck.mineralType);
                if (mineral == null) continue;
                parentPlanet.reserveMineral(mineral, this);
            }
            hireCheck.coverByStoredMineral(mineral);
        }

        // This runs after the loop above, so the leftovers are exactly the owned minerals that no
        // check took.
        for (Mineral mineral : parentPlanet.getStoredMinerals()) {
            if (!mineral.isOwned(this)) continue;
            if (findHireCheckByMineral(mineral) != null) continue;

            mineral.resetOwner();
        }
    }


    private Mineral findOwnedMineralWithoutCheck(int mineralType) {
        for (Mineral mineral : parentPlanet.getStoredMinerals()) {
            if (mineral.getType() != mineralType) continue;
            if (!mineral.isOwned(this)) continue;
            if (findHireCheckByMineral(mineral) != null) continue;

            return mineral;
        }
        return null;
    }


    private HireCheck findHireCheckByMineral(Mineral mineral) {
        for (HireCheck hireCheck : hireChecks) {
            if (hireCheck.mineral == mineral) return hireCheck;
        }
        return null;
    }


    private HireCheck findHireCheckByUnit(Unit unit) {
        for (HireCheck hireCheck : hireChecks) {
            if (hireCheck.unit == unit) return hireCheck;
        }
        return null;
    }


    /**
     * Free minerals on the parent that the recipe no longer needs are given to free builders to
     * carry away, as many as it takes to make room for the recipe minerals still to come. A
     * builder's task takes the mineral as its own, so it is not sent twice.
     */
    void removeJunkFromParent() {
        if (complete || cancelled) return;
        if (!isFirstOnParent()) return;

        // For example, 3 recipe minerals still to come and 1 empty place give a shortage of 2, so
        // at most two junk minerals are sent away. A shortage of 0 or less sends none.
        int shortage = countMineralsToCome() - countRoomOnParent();
        for (int i = parentPlanet.getStoredMinerals().size() - 1; i >= 0 && shortage > 0; i--) {
            Mineral mineral = parentPlanet.getStoredMinerals().get(i);
            // Reserved minerals belong to a quest, or to a unit that is already taking them away.
            if (!mineral.isFree()) continue;
            if (hasUncoveredCheck(mineral.getType())) continue;
            // Junk with no place to go would stay in the builder's hands for good, and builders
            // holding minerals are not hired to bring the recipe.
            currentJunkType = mineral.getType();
            if (waveAlgorithmFindJunkPlace.execute(parentPlanet) == null) continue;

            Unit unit = (Unit) findClosestUnit.execute(parentPlanet);
            // A null result means no unit anywhere is ready, so the rest of the junk cannot be
            // served either.
            if (unit == null) return;

            unit.setTask(UseTaskManager.getInstance().getTaskRemoveJunk(parentPlanet, mineral, this));
            // Each builder sent clears one place.
            shortage--;
        }
    }


    /**
     * Recipe minerals that do not lie on the parent yet.
     */
    private int countMineralsToCome() {
        int count = 0;
        for (HireCheck hireCheck : hireChecks) {
            // A check hired without a unit already has its mineral on the parent. A check hired
            // with a unit still has its mineral on the way.
            if (!hireCheck.hired || hireCheck.unit != null) count++;
        }
        return count;
    }


    /**
     * Empty places on the parent, counting the ones of minerals a unit already came to take away.
     */
    private int countRoomOnParent() {
        // For example, a limit of 6 with 5 stored minerals, one of them owned by a unit, gives a
        // room of 2.
        int room = parentPlanet.getMineralsLimit() - parentPlanet.getStoredMinerals().size();
        for (Mineral mineral : parentPlanet.getStoredMinerals()) {
            if (mineral.getOwner() instanceof Unit) room++;
        }
        return room;
    }


    private boolean isFirstOnParent() {
        // A quest without a controller yet counts as first.
        return questController == null || questController.findFirstQuestByPlanet(parentPlanet) == this;
    }


    /**
     * A free mineral is needed only while a check of its type is still uncovered; extra ones would
     * fill the parent and keep the rest of the recipe out.
     */
    private boolean hasUncoveredCheck(int mineralType) {
        for (HireCheck hireCheck : hireChecks) {
            if (!hireCheck.hired && hireCheck.mineralType == mineralType) return true;
        }
        return false;
    }


    /**
     * Releases checks whose builder no longer works for this quest (dead, given another task, or
     * taken by a later quest) and checks whose stored mineral is gone from the parent.
     */
    void checkHiredUnits() {
        for (HireCheck hireCheck : hireChecks) {
            if (!hireCheck.hired) continue;

            // A check with a unit needs that unit still working for this quest. A check covered by
            // a stored mineral needs that mineral still lying on the parent.
            if (hireCheck.unit != null) {
                if (isUnitWorkingForThisQuest(hireCheck.unit)) continue;
            } else {
                if (isMineralDelivered(hireCheck.mineral)) continue;
            }

            releaseHireCheck(hireCheck);
        }
    }


    private boolean isUnitWorkingForThisQuest(Unit unit) {
        if (!unit.isAlive()) return false;
        Task task = unit.getTask();
        if (task == null) return false;
        if (task.getMasterQuest() != this) return false;
        if (task.isFinished()) return false;
        // If a later quest has hired the unit, that quest takes it over and this check is
        // released.
        if (questController != null && questController.isUnitHiredBySomeoneElse(unit, this)) return false;
        return true;
    }


    private boolean isMineralDelivered(Mineral mineral) {
        if (mineral == null) return false;
        if (!mineral.isAlive()) return false;
        // A mineral that has left the parent no longer covers the check.
        if (mineral.getBase() != parentPlanet) return false;
        return mineral.isOwned(this);
    }


    /**
     * A mineral lying on the parent stays reserved, the next reservation pass gives it to a check
     * again; any other mineral of the check is set free.
     */
    private void releaseHireCheck(HireCheck hireCheck) {
        Mineral mineral = hireCheck.mineral;
        // A mineral on the parent stays owned, so findOwnedMineralWithoutCheck can hand it to a
        // check in the next pass.
        if (mineral != null && mineral.isOwned(this) && mineral.getBase() != parentPlanet) {
            mineral.resetOwner();
        }
        hireCheck.reset();
    }


    /**
     * A check counts as done only when its mineral lies on the parent reserved for this quest;
     * otherwise it is hired again. A delivery that arrives after the quest ended frees the
     * mineral.
     */
    @Override
    public void notifyAboutTaskCompletion(Unit unit) {
        HireCheck hireCheck = findHireCheckByUnit(unit);
        if (hireCheck == null) return;

        if (complete || cancelled) {
            // A delivery after the quest ended is freed here, so the ended quest does not keep it
            // reserved.
            if (hireCheck.mineral != null && hireCheck.mineral.isOwned(this)) {
                hireCheck.mineral.resetOwner();
            }
            hireCheck.reset();
            return;
        }

        if (isMineralDelivered(hireCheck.mineral)) {
            // With the unit cleared, the check counts as a stored mineral, and isUnitHired no
            // longer reports this unit.
            hireCheck.unit = null;
            return;
        }

        releaseHireCheck(hireCheck);
    }


    @Override
    protected void onMineralResetOwner(Mineral mineral) {
        HireCheck hireCheck = findHireCheckByMineral(mineral);
        if (hireCheck == null) return;

        // The check becomes uncovered and is filled again by a later reservation or hire.
        hireCheck.reset();
    }


    /**
     * Builders still bringing minerals are stopped, and every mineral this quest holds is set
     * free.
     */
    @Override
    protected void cancellationActions() {
        for (HireCheck hireCheck : hireChecks) {
            // Only tasks this quest gave are stopped. A unit that has since been given other work
            // keeps it.
            if (hireCheck.unit != null && hireCheck.unit.getTask() != null && hireCheck.unit.getTask().getMasterQuest() == this) {
                hireCheck.unit.setTask(null);
            }
            if (hireCheck.mineral != null && hireCheck.mineral.isOwned(this)) {
                hireCheck.mineral.resetOwner();
            }
            hireCheck.reset();
        }

        // This also frees owned minerals that no check holds, such as deliveries of released
        // checks.
        for (Mineral mineral : parentPlanet.getStoredMinerals()) {
            if (!mineral.isOwned(this)) continue;
            mineral.resetOwner();
        }
    }


    boolean isUnitHired(Unit unit) {
        return findHireCheckByUnit(unit) != null;
    }


    public Planet getParentPlanet() {
        return parentPlanet;
    }


    void showInConsole() {
        System.out.println(this + " at " + parentPlanet + ", complete = " + complete + ", cancelled = " + cancelled);
        for (HireCheck hireCheck : hireChecks) {
            System.out.println("- " + hireCheck);
        }
    }
}
