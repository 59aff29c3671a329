/*
 * Declares a pair of methods turning an object into a String and reading one back.
 */
package yio.tro.achikaps.game;

public interface EncodeableYio {

    String encode();
    void decode(String source);

}
