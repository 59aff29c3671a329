/*
 * String-keyed store of loosely typed values; readers cast what they get back.
 */
package yio.tro.achikaps.game.loading;

import java.util.HashMap;

public class ParametersYio {

    HashMap<String, Object> hashMap;


    public ParametersYio() {
        hashMap = new HashMap<>();
    }


    /**
     * A missing key and a key stored with null both read back as null; adding an existing key
     * overwrites it.
     */
    public Object getParameter(String key) {
        if (!hashMap.containsKey(key)) return null;
        return hashMap.get(key);
    }


    public void addParameter(String key, Object value) {
        hashMap.put(key, value);
    }

}
