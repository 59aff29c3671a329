/*
 * Integer ids for each task kind; TaskFactory switches on them and UseTaskManager matches pooled
 * tasks by them, so each value must stay distinct.
 */
package yio.tro.achikaps.game.tasks;

public class TaskType {
    public static final int EMPTY = 0;
    public static final int IDLING = 1;
    public static final int BRING_MINERAL = 2;
    public static final int CARRY_MINERAL = 3;
    public static final int DROP_MINERAL_SOMEWHERE = 4;
    public static final int MOVE_ALONG_WAY = 5;
    public static final int REMOVE_JUNK = 6;
    public static final int WORK_ON_PLANET = 7;
}
