/*
 * Holds one shared instance of every editor reaction as public static fields, all created when the
 * class is first initialized. Callers reach each action through these fields rather than
 * constructing their own, so every caller sees the same object. This matters for any reaction that
 * keeps state between calls: RbDeleteGoal stores a goal through setGoal, so whoever runs
 * rbDeleteGoal acts on whichever goal was set last by any caller. The remaining reactions shown
 * keep no fields and only forward to scenes, the game controller or the loading manager.
 */
package yio.tro.achikaps.menu.behaviors.editor;

public class EditorActions {

    /**
     * Each field is assigned once at class initialization and is not final, so reassigning one
     * replaces it for every caller.
     */
    public static RbEditorMenu rbEditorMenu = new RbEditorMenu();
    public static RbNewEditorLevel rbNewEditorLevel = new RbNewEditorLevel();
    public static RbEditorPauseMenu rbEditorPauseMenu = new RbEditorPauseMenu();
    public static RbResumeEditor rbResumeEditor = new RbResumeEditor();
    public static RbEditorSaveMenu rbEditorSaveMenu = new RbEditorSaveMenu();
    public static RbEditorLoadMenu rbEditorLoadMenu = new RbEditorLoadMenu();
    public static RbShowEditorOptions rbShowEditorOptions = new RbShowEditorOptions();
    public static RbHideEditorOptions rbHideEditorOptions = new RbHideEditorOptions();
    public static RbShowEditorAddPanel rbShowEditorAddPanel = new RbShowEditorAddPanel();
    public static RbHideEditorAddPanel rbHideEditorAddPanel = new RbHideEditorAddPanel();
    public static RbEditorSelectMode rbEditorSelectMode = new RbEditorSelectMode();
    public static RbEditorEraseMode rbEditorEraseMode = new RbEditorEraseMode();
    public static RbHideEditorObstacleSizePanel rbHideEditorObstacleSizePanel = new RbHideEditorObstacleSizePanel();
    public static RbEditorPlayLevelMenu rbEditorPlayLevelMenu = new RbEditorPlayLevelMenu();
    public static RbHideEditorDepositResourcePanel rbHideEditorDepositResourcePanel = new RbHideEditorDepositResourcePanel();
    public static RbShowEditorEditGoalsBoard rbShowEditorEditGoalsBoard = new RbShowEditorEditGoalsBoard();
    public static RbHideEditGoalsBoard rbHideEditGoalsBoard = new RbHideEditGoalsBoard();
    public static RbShowEditorChooseGoalMenu rbShowEditorChooseGoalMenu = new RbShowEditorChooseGoalMenu();
    public static RbHideEditGoal rbHideEditGoal = new RbHideEditGoal();
    /**
     * Stateful: setGoal must be called on this shared instance before it runs, or it deletes
     * whatever goal was stored earlier (null if none).
     */
    public static RbDeleteGoal rbDeleteGoal = new RbDeleteGoal();
    public static RbShowEnemiesParams rbShowEnemiesParams = new RbShowEnemiesParams();
    public static RbHideEnemiesParams rbHideEnemiesParams = new RbHideEnemiesParams();
    public static RbShowPalaceParams rbShowPalaceParams = new RbShowPalaceParams();
    public static RbHidePalaceParams rbHidePalaceParams = new RbHidePalaceParams();
    public static RbHideEditEnemyPanel rbHideEditEnemyPanel = new RbHideEditEnemyPanel();
    public static RbDeleteSelectedEnemy rbDeleteSelectedEnemy = new RbDeleteSelectedEnemy();
    public static RbEditorExport rbEditorExport = new RbEditorExport();
    public static RbEditorHideExportedScene rbEditorHideExportedScene = new RbEditorHideExportedScene();
    public static RbImportLevel rbImportLevel = new RbImportLevel();

}
