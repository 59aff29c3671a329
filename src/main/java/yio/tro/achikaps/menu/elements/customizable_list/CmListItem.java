/*
 * Mineral list row that, when clicked, passes its mineral type to the mineral-choosing scene.
 */
package yio.tro.achikaps.menu.elements.customizable_list;

import yio.tro.achikaps.menu.scenes.Scenes;

public class CmListItem extends MiListItem {


    @Override
    protected void onClicked() {
        Scenes.chooseMineral.onListItemClicked(mineralType);
    }


}
