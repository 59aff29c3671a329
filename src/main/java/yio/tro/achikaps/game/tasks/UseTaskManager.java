/*
 * Keeps one shared pool of task objects and hands them out for reuse instead of creating a new
 * task for each order. getFreeTask returns the first unused pooled task of the wanted type, or
 * builds one through TaskFactory and adds it to the pool; either way the task is cleared and
 * marked used. The typed getters cast that result and pass their arguments to the task's set
 * method. defaultValues marks every pooled task unused at once, so any task still held elsewhere
 * can then be handed out again.
 */
package yio.tro.achikaps.game.tasks;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.WorkablePlanet;
import yio.tro.achikaps.game.quests.Quest;

public class UseTaskManager {

    private static UseTaskManager instance = null;
    ArrayList<Task> tasks;
    TaskFactory taskFactory;


    public UseTaskManager() {
        tasks = new ArrayList<>();
        taskFactory = new TaskFactory();
    }


    /**
     * The instance is created on the first call and shared by all callers afterwards.
     */
    public static UseTaskManager getInstance() {
        if (instance == null) {
            instance = new UseTaskManager();
        }

        return instance;
    }


    public void defaultValues() {
        for (Task task : tasks) {
            task.setUsed(false);
        }
    }


    public TaskBringMineral getTaskBringMineral(Mineral mineral, Planet targetPlanet, Quest masterQuest) {
        TaskBringMineral task = (TaskBringMineral) getFreeTask(TaskType.BRING_MINERAL);

        task.set(mineral, targetPlanet, masterQuest);

        return task;
    }


    public TaskCarryMineral getTaskCarryMineral(Mineral mineral) {
        TaskCarryMineral task = (TaskCarryMineral) getFreeTask(TaskType.CARRY_MINERAL);

        task.set(mineral);

        return task;
    }


    public TaskDropMineralSomewhere getTaskDropMineralSomewhere() {
        TaskDropMineralSomewhere task = (TaskDropMineralSomewhere) getFreeTask(TaskType.DROP_MINERAL_SOMEWHERE);

        return task;
    }


    public TaskEmpty getTaskEmpty() {
        TaskEmpty task = (TaskEmpty) getFreeTask(TaskType.EMPTY);

        return task;
    }


    public TaskIdling getTaskIdling() {
        TaskIdling task = (TaskIdling) getFreeTask(TaskType.IDLING);

        return task;
    }


    public TaskMoveAlongWay getTaskMoveAlongWay() {
        TaskMoveAlongWay task = (TaskMoveAlongWay) getFreeTask(TaskType.MOVE_ALONG_WAY);

        return task;
    }


    public TaskRemoveJunk getTaskRemoveJunk(Planet targetPlanet, Mineral mineral, Quest masterQuest) {
        TaskRemoveJunk task = (TaskRemoveJunk) getFreeTask(TaskType.REMOVE_JUNK);

        task.set(targetPlanet, mineral, masterQuest);

        return task;
    }


    public TaskWorkOnPlanet getTaskWorkOnPlanet(WorkablePlanet workablePlanet) {
        TaskWorkOnPlanet task = (TaskWorkOnPlanet) getFreeTask(TaskType.WORK_ON_PLANET);

        task.set(workablePlanet);

        return task;
    }


    Task getFreeTask(int type) {
        for (Task task : tasks) {
            if (task.used) continue;
            if (task.type != type) continue;

            // clear runs on reused and new tasks alike, so both start from the same state before
            // the caller's set.
            task.clear();
            task.setUsed(true);
            return task;
        }

        // This is reached only when no free task of this type exists, so the pool grows by one.
        Task task = taskFactory.createTask(type);
        task.clear();
        task.setUsed(true);

        Yio.addByIterator(tasks, task);

        return task;
    }


    public ArrayList<Task> getTasks() {
        return tasks;
    }
}
