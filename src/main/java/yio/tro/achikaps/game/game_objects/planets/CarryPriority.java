/*
 * CarryPriority is a single shared table that maps each planet type index to an integer carry
 * priority. initialize drops any previous instance and sizes the array to the number of types in
 * sampleManager. It then zero-fills the array and applies defaultValues. encode and decode turn
 * the table into and from "index value," pairs, and saveTo and loadFrom store that string under
 * "code". set and getValue need initialize to have run first, because values is only created
 * there.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.game.EncodeableYio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.RestorableYio;
import yio.tro.achikaps.game.game_objects.SavableYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class CarryPriority implements EncodeableYio, SavableYio, RestorableYio{


    private int[] values;
    private static CarryPriority instance;


    /**
     * Types not listed here keep priority 0.
     */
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


    public void set(int planetType, int priority) {
        // planetType must lie inside the array sized by initValues; otherwise an
        // ArrayIndexOutOfBoundsException is thrown.
        values[planetType] = priority;
    }


    public int getValue(int planetType) {
        return values[planetType];
    }


    public static void initialize(GameController gameController) {
        // Clearing the instance makes each new game controller get a fresh table sized to its own
        // type list.
        instance = null;
        getInstance().initValues(gameController);
    }


    private void initValues(GameController gameController) {
        values = new int[gameController.sampleManager.getTypes().length];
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
        // Every index is written, including zeros; for example, values {0, 5} encode as "0 0,1
        // 5,". String.split drops the trailing empty piece, so decode still parses the string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            builder.append(i);
            builder.append(" ");
            builder.append(values[i]);
            builder.append(",");
        }
        return builder.toString();
    }


    @Override
    public void decode(String code) {
        if (code == null) return;
        // Codes shorter than 5 characters are ignored as a whole, and the table is left unchanged.
        if (code.length() < 5) return;

        String[] words = code.split(",");
        for (String word : words) {
            // A piece without a space, or with a non-number, throws, so a malformed code stops
            // decoding partway through.
            String[] f = word.split(" ");
            set(Integer.valueOf(f[0]), Integer.valueOf(f[1]));
        }
    }


    @Override
    public void saveTo(NodeYio<String, String> rootNode) {
        rootNode.addChild("code", encode());
    }


    @Override
    public void loadFrom(NodeYio<String, String> rootNode) {
        String code = rootNode.getChild("code").getValue();

        decode(code);
    }


    @Override
    public void updateReferences() {

    }


    public void showInConsole() {
        System.out.println();
        System.out.println("CarryPriority.showInConsole");

        for (int i = 0; i < values.length; i++) {
            // Types with zero priority are skipped, and each printed name has its first 11
            // characters cut off by substring(11).
            if (values[i] == 0) continue;
            String name = SampleManager.getPlanetTypeName(i);
            System.out.println(name.substring(11) + ": " + values[i]);
        }
    }
}
