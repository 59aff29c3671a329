/*
 * Maps a TaskType id to a new instance of the matching task class; the pool in UseTaskManager
 * calls it when no unused task of that type is free.
 */
package yio.tro.achikaps.game.tasks;

public class TaskFactory {


    Task createTask(int type) {
        switch (type) {
            // An unknown id prints a message and falls through to the EMPTY case, so a TaskEmpty
            // is returned instead of null.
            default:
                System.out.println("Invalid type in TaskFactory.createTask()");
            case TaskType.EMPTY:
                return new TaskEmpty();
            case TaskType.BRING_MINERAL:
                return new TaskBringMineral();
            case TaskType.CARRY_MINERAL:
                return new TaskCarryMineral();
            case TaskType.DROP_MINERAL_SOMEWHERE:
                return new TaskDropMineralSomewhere();
            case TaskType.IDLING:
                return new TaskIdling();
            case TaskType.MOVE_ALONG_WAY:
                return new TaskMoveAlongWay();
            case TaskType.REMOVE_JUNK:
                return new TaskRemoveJunk();
            case TaskType.WORK_ON_PLANET:
                return new TaskWorkOnPlanet();
        }
    }
}
