/*
 * One pooled production recipe: its type, the mineral it yields, and an ordered list of input
 * mineral types, which may contain duplicates. The setters return this so recipes can be built in
 * one chained expression. reset() wipes all three values so the pool can reuse the object.
 */
package yio.tro.achikaps.game.production_recipes;

import java.util.ArrayList;

import yio.tro.achikaps.stuff.object_pool.ReusableYio;

public class PrmItem implements ReusableYio {

    public ProductionRecipeType type;
    int resultMineralType;
    ArrayList<Integer> inputList = new ArrayList<>();


    @Override
    public void reset() {
        type = null;
        // -1 is the value for no result mineral after reuse.
        resultMineralType = -1;
        inputList.clear();
    }


    public void clearInput() {
        inputList.clear();
    }


    public PrmItem addInput(int input) {
        inputList.add(input);
        return this;
    }


    public PrmItem setType(ProductionRecipeType type) {
        this.type = type;
        return this;
    }


    public PrmItem setResultMineralType(int resultMineralType) {
        this.resultMineralType = resultMineralType;
        return this;
    }


    public int getResultMineralType() {
        return resultMineralType;
    }


    /**
     * Writes the type name followed by each input, space-separated; for example, the lab recipe
     * encodes as "lab 0 4 3". The result mineral type is not included.
     */
    public String encode() {
        StringBuilder builder = new StringBuilder();
        builder.append(type);
        for (int input : inputList) {
            builder.append(" ").append(input);
        }
        return builder.toString();
    }


    /**
     * Returns the live list, so callers that change it change the recipe itself.
     */
    public ArrayList<Integer> getInputList() {
        return inputList;
    }
}
