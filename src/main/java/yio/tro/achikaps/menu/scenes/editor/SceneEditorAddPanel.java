/*
 * Game panel that hosts the editor's add panel (id 741) and a close button (id 740) that triggers
 * EditorActions.rbHideEditorAddPanel. The add panel is built once and reused. filterElement claims
 * ids 740–749, the same range that hide destroys.
 */
package yio.tro.achikaps.menu.scenes.editor;

import yio.tro.achikaps.menu.behaviors.editor.EditorActions;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.editor.EditorAddPanel;
import yio.tro.achikaps.menu.scenes.gameplay.GamePanelSceneYio;

public class SceneEditorAddPanel extends GamePanelSceneYio {

    EditorAddPanel editorAddPanel;


    @Override
    protected void initialization() {
        super.initialization();

        editorAddPanel = null;
    }


    @Override
    public void create() {
        createCloseButton(740, EditorActions.rbHideEditorAddPanel);
        checkToInitPanel();
        editorAddPanel.appear();
        forceElementsToTop();
    }


    @Override
    protected boolean filterElement(InterfaceElement element) {
        if (element.id < 740) return false;
        // Example: 745 passes, while 739 and 750 do not.
        return element.id <= 749;
    }


    private void checkToInitPanel() {
        if (editorAddPanel != null) return;
        editorAddPanel = new EditorAddPanel(menuControllerYio, 741);
        menuControllerYio.addElementToScene(editorAddPanel);
    }


    @Override
    public void hide() {
        destroyByIndex(740, 749);
    }


    /**
     * Left empty: this scene sets no base rectangle.
     */
    @Override
    protected void initBaseMetrics() {

    }
}
