/*
 * Receives the mineral type a player picks and supplies the types to offer.
 */
package yio.tro.achikaps.menu.elements.gameplay;

public interface IMineralInfoReceiver {


    void onMineralTypeChosen(int resType);

    int[] getAcceptedMineralTypesList();

}
