/*
 * Lets the editor read and replace per-mineral request amounts and their shared limit.
 */
package yio.tro.achikaps.menu.elements.gameplay.edit_requests;

public interface RequestsHolderYio {

    int getMineralLimit();
    int[] getAcceptedMineralTypes();
    int getRequestByType(int mineralType);
    void clearRequests();
    void setRequestByType(int mineralType, int value);

}
