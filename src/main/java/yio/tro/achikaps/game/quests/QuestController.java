/*
 * Holds the ordered list of quests, moves each one every tick, and on a RepeatYio cadence sweeps
 * out the quests that are complete or cancelled. List order carries meaning: the first quest that
 * needs a planet wins completion, QuestBuildLink quests are kept behind the others, and the hire
 * check looks only at quests after a given one. Moving a quest releases quest-owned minerals on
 * its parent and lets every build quest reserve again in the new order. Planet replacement and
 * deletion are passed on to every quest.
 */
package yio.tro.achikaps.game.quests;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.debug.DebugFlags;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.tasks.Task;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.RepeatYio;

public class QuestController {

    GameController gameController;
    /**
     * Order is priority; it is changed only by addQuest, relocateQuest and the removal sweep.
     */
    ArrayList<Quest> quests;
    RepeatYio<QuestController> repeatCheckToRemoveCompleteQuests;


    public QuestController(GameController gameController) {
        this.gameController = gameController;
        quests = new ArrayList<>();

        initRepeats();
    }


    private void initRepeats() {
        repeatCheckToRemoveCompleteQuests = new RepeatYio<QuestController>(this, 30) {
            @Override
            public void performAction() {
                parent.checkToRemoveQuests();
            }
        };
    }


    /**
     * Quests are moved in list order, and the removal sweep runs only after this loop, so the list
     * is not changed while it is being iterated.
     */
    public void move() {
        for (Quest quest : quests) {
            quest.move();
        }

        repeatCheckToRemoveCompleteQuests.move();
    }


    /**
     * A complete quest first gets completionEnding. Then any complete or cancelled quest gets
     * guaranteedEndingActions, the build queue panel is told, and the quest is removed through the
     * iterator so the loop stays valid.
     */
    void checkToRemoveQuests() {
        ListIterator<Quest> iterator = quests.listIterator();
        while (iterator.hasNext()) {
            Quest quest = iterator.next();

            if (quest.isComplete()) {
                quest.completionEnding();
            }

            if (quest.isComplete() || quest.cancelled) {
                quest.guaranteedEndingActions();
                Scenes.buildQueuePanel.notifyAboutQuestRemoval(quest);
                iterator.remove();
            }
        }
    }


    /**
     * questController is set before begin because begin can read it; for example,
     * QuestBuildPlanet's early end scans questController.quests.
     */
    public void addQuest(Quest quest) {
        Yio.addToEndByIterator(quests, quest);
        quest.questController = this;
        quest.begin();
        beSureThatQuestsBuildLinkAreAtTheEnd();
    }


    /**
     * Walks back from the second-to-last quest and moves each link quest that is followed by a
     * non-link quest to the end. For example, [L, A, B] becomes [A, B, L]: at i = 1, A is not a
     * link; at i = 0, L is followed by A, so it is relocated to index 2.
     */
    private void beSureThatQuestsBuildLinkAreAtTheEnd() {
        for (int i=quests.size() - 2; i>=0; i--) {
            Quest quest1 = quests.get(i);
            if (!(quest1 instanceof QuestBuildLink)) continue;
            Quest quest2 = quests.get(i + 1);
            if (quest2 instanceof QuestBuildLink) continue;

            relocateQuest(i, quests.size() - 1);
        }
    }


    /**
     * Returns the first link quest whose parent is the given planet, or null.
     */
    private QuestBuildLink detectQuestBuildLinkByParent(Planet planet) {
        for (Quest quest : quests) {
            if (!(quest instanceof QuestBuildLink)) continue;
            QuestBuildLink questBuildLink = (QuestBuildLink) quest;
            if (questBuildLink.parentPlanet == planet) return questBuildLink;
        }

        return null;
    }


    /**
     * Returns the earliest quest in the list that needs the planet, or null if none does.
     */
    public Quest findFirstQuestByPlanet(Planet planet) {
        for (Quest quest : quests) {
            if (quest.isPlanetNeededForCompletion(planet)) {
                return quest;
            }
        }

        return null;
    }


    public void updatePointers(Planet oldPlanet, Planet newPlanet) {
        for (Quest quest : quests) {
            quest.checkToUpdatePlanet(oldPlanet, newPlanet);
        }
    }


    public void notifyAboutPlanetDeletion(Planet planet) {
        for (Quest quest : quests) {
            // The cancelled quest stays in the list until the next removal sweep.
            if (quest.isPlanetNeededForCompletion(planet)) {
                quest.cancel();
            }
        }
    }


    public void showAllQuestsInConsole() {
        System.out.println("");
        System.out.println("Quests:");

        for (Quest quest : quests) {
            if (quest instanceof QuestBuild) {
                QuestBuild questBuild = (QuestBuild) quest;
                questBuild.showInConsole();
            }
        }
    }


    public void forceQuestsToComplete() {
        for (Quest quest : quests) {
            quest.forceToComplete();
        }
    }


    /**
     * Returns false when exceptQuest is not in the list.
     */
    boolean isUnitHiredBySomeoneElse(Unit unit, Quest exceptQuest) {
        // only quests after exceptQuest in the list are checked
        boolean passedQuest = false;
        for (Quest quest : quests) {
            if (quest == exceptQuest) {
                passedQuest = true;
                continue;
            }
            if (!passedQuest) continue;

            if (quest instanceof QuestBuild) {
                QuestBuild questBuild = (QuestBuild) quest;
                if (questBuild.isUnitHired(unit)) return true;
            }
        }
        return false;
    }


    public void relocateQuest(int index, int relocationIndex) {
        // Out-of-range indices do nothing.
        if (index < 0 || index >= quests.size()) return;
        if (relocationIndex < 0 || relocationIndex >= quests.size()) return;

        Quest quest = quests.get(index);
        Yio.removeByIterator(quests, quest);

        // relocationIndex counts positions in the list after the quest has been removed. Passing
        // the old size minus one therefore appends the quest at the end, as with (0, 2) on three
        // quests.
        ListIterator<Quest> iterator = quests.listIterator();
        for (int i=relocationIndex; i>0; i--) {
            iterator.next();
        }
        iterator.add(quest);

        relocationActions(quest);
    }


    /**
     * Only live build quests trigger this. Each mineral on the quest's parent that is owned by an
     * unfinished quest is released. Every quest is notified, and any unit whose task needs that
     * mineral loses its task. Then every build quest reserves free minerals again in list order.
     */
    private void relocationActions(Quest quest) {
        if (!(quest instanceof QuestBuild)) {
            return;
        }

        if (quest.isComplete() || quest.cancelled) return;

        QuestBuild questBuild = (QuestBuild) quest;
        ArrayList<Mineral> mineralsToCheck = questBuild.parentPlanet.getStoredMinerals();

        for (Mineral mineral : mineralsToCheck) {
            if (!mineral.isOwned()) continue;
            if (!(mineral.getOwner() instanceof Quest)) continue;
            Quest q = (Quest) mineral.getOwner();
            if (q.isComplete()) continue;

            logMineralBecameFreeAtRelocation(mineral);

            mineral.resetOwner();

            notifyQuestsAboutMineralOwnerReset(mineral);
            notifyUnitsAboutMineralOwnerReset(mineral);
        }

        for (Quest innerQuest : quests) {
            if (!(innerQuest instanceof QuestBuild)) continue;
            QuestBuild innerQuestBuild = (QuestBuild) innerQuest;
            innerQuestBuild.reserveFreeMineralsOnParent();
        }
    }


    private void logMineralBecameFreeAtRelocation(Mineral mineral) {
        if (!DebugFlags.logEnabled) return;
        System.out.println(mineral + " became free because of quest relocation");
    }


    private void notifyUnitsAboutMineralOwnerReset(Mineral mineral) {
        for (Unit unit : gameController.unitsManager.units) {
            Task task = unit.getTask();
            if (task == null) continue;
            if (!task.needsMineral(mineral)) continue;
            unit.setTask(null);
        }
    }


    private void notifyQuestsAboutMineralOwnerReset(Mineral mineral) {
        for (Quest q : quests) {
            q.onMineralResetOwner(mineral);
        }
    }


    /**
     * Cancels every quest that owns no mineral on any player planet, walking the list from the
     * end.
     */
    public void debugActions() {
        // first, find all quests which own minerals on player planets
        ArrayList<Quest> usedQuests = new ArrayList<>();
        for (Planet planet : gameController.planetsManager.playerPlanets) {
            ArrayList<Mineral> minerals = planet.getStoredMinerals();
            for (Mineral mineral : minerals) {
                if (mineral.isFree()) continue;
                GameObject owner = mineral.getOwner();
                if (!(owner instanceof Quest)) continue;
                if (usedQuests.contains(owner)) continue;
                usedQuests.add((Quest) owner);
            }
        }

        for (int i = quests.size() - 1; i >= 0; i--) {
            Quest quest = quests.get(i);
            if (!usedQuests.contains(quest)) {
                quest.cancel();
            }
        }
    }


    public ArrayList<Quest> getQuests() {
        return quests;
    }


}
