package yio.tro.achikaps.game.save;

/**
 * What a save slot list shows about one slot: its name, a short description (the date of the
 * save) and the key under which the slot's own preferences are stored.
 */
public class SaveSlotInfo {

    public String name;
    public String description;
    public String key;


    public SaveSlotInfo() {
        // Empty strings rather than null, so lists and toString never show "null" for a new slot.
        name = "";
        description = "";
        // The key stays null until addSlot or editSlot sets it; deleteSlot does nothing for such a
        // slot.
        key = null;
    }


    public String getDescription() {
        return description;
    }


    @Override
    public String toString() {
        return "[SaveSlot " + key + ": " + name + ", " + description + "]";
    }
}
