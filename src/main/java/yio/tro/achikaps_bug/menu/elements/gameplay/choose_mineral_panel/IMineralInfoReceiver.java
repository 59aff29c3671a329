/*
 * Callback through which ChooseMineralPanel hands over the chosen mineral type once a tap is
 * performed.
 */
package yio.tro.achikaps_bug.menu.elements.gameplay.choose_mineral_panel;

public interface IMineralInfoReceiver {
    void onMineralTypeChosen(int mineralType);
}
