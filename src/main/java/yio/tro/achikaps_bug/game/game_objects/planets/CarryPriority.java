/*
 * Holds one shared table that maps each planet type id to a carry priority, where a higher number
 * is served first. initialize discards any previous instance, sizes the array to the sample
 * manager's type count, zeroes it, and then lets defaultValues fill the listed types. Until that
 * has run, values is null, so reads through getInstance need initialize first. The table
 * round-trips as text through encode and decode and is stored under the code child when saving.
 */
package yio.tro.achikaps_bug.game.game_objects.planets;

import yio.tro.achikaps_bug.game.EncodeableYio;
import yio.tro.achikaps_bug.game.GameController;
import yio.tro.achikaps_bug.game.game_objects.RestorableYio;
import yio.tro.achikaps_bug.game.game_objects.SavableYio;
import yio.tro.achikaps_bug.stuff.containers.tree.NodeYio;

public class CarryPriority implements EncodeableYio, SavableYio, RestorableYio {

    /**
     * initialize replaces this wholesale, so a reference kept from an earlier game points at the
     * old table.
     */
    private static CarryPriority instance;
    private int[] values;


    // planet type id -> carry priority, higher is served first
    public void defaultValues() {
        set(17, 11);
        set(13, 10);
        set(9, 9);
        set(36, 8);
        set(6, 7);
        set(42, 7);
        set(16, 6);
        set(10, 6);
        set(24, 6);
        set(37, 6);
        set(38, 5);
        set(44, 5);
        set(25, 5);
        set(30, 5);
        set(7, 4);
        set(43, 4);
        set(28, 4);
        set(27, 4);
        set(29, 3);
        set(41, 3);
        set(11, 1);
    }


    public void set(int planetType, int value) {
        // planetType must be below the array length chosen in initValues, or the array access
        // throws.
        values[planetType] = value;
    }


    public int getValue(int planetType) {
        return values[planetType];
    }


    public static void initialize(GameController gameController) {
        instance = null;
        getInstance().initValues(gameController);
    }


    private void initValues(GameController gameController) {
        SampleManager sm = gameController.sampleManager;

        values = new int[sm.getTypes().length];

        for (int i = 0; i < values.length; i++) {
            values[i] = 0;
        }

        defaultValues();
    }


    public static CarryPriority getInstance() {
        if (instance == null) {
            instance = new CarryPriority();
        }
        return instance;
    }


    @Override
    public String encode() {
        StringBuilder builder = new StringBuilder();

        // Writes every entry, zeros included, as "type value," so a table holding 0, 0, 5 encodes
        // to "0 0,1 0,2 5,".
        for (int i = 0; i < values.length; i++) {
            builder.append(i).append(" ");
            builder.append(values[i]);
            builder.append(",");
        }

        return builder.toString();
    }


    @Override
    public void decode(String source) {
        if (source == null) return;
        // Strings shorter than five characters leave the current values untouched; a lone entry
        // such as "0 0," is only four.
        if (source.length() < 5) return;

        // The trailing comma from encode yields no empty last element, because String.split drops
        // trailing empty strings.
        String[] split = source.split(",");

        for (String part : split) {
            String[] partSplit = part.split(" ");
            // Types missing from the string keep their current values. A malformed part throws
            // NumberFormatException or ArrayIndexOutOfBoundsException partway through, after
            // earlier parts were already applied.
            int planetType = Integer.valueOf(partSplit[0]);
            int value = Integer.valueOf(partSplit[1]);
            set(planetType, value);
        }
    }


    @Override
    public void saveTo(NodeYio<String, String> parent) {
        parent.addChild("code", encode());
    }


    @Override
    public void loadFrom(NodeYio<String, String> parent) {
        decode(parent.getChild("code").getValue());
    }


    @Override
    public void updateReferences() {

    }


    public void showInConsole() {
        System.out.println();
        System.out.println("CarryPriority.showInConsole");

        String planetTypeName;
        for (int i = 0; i < values.length; i++) {
            // Only types with a nonzero priority are printed.
            if (values[i] == 0) continue;

            planetTypeName = SampleManager.getPlanetTypeName(i);
            System.out.println(planetTypeName.substring(11) + ": " + values[i]);
        }
    }

}
