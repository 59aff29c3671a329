/*
 * Gives every unit that asks for a task the idling task from the shared UseTaskManager instance,
 * whatever the unit's state.
 */
package yio.tro.achikaps.game.workgroups;

import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.tasks.UseTaskManager;

public class WorkgroupIdle extends Workgroup{

	@Override
	protected void initIndex() {
		index = 0;
	}


	@Override
	public void unitAsksForTask(Unit unit) {
		unit.setTask(UseTaskManager.getInstance().getTaskIdling());
	}

}
