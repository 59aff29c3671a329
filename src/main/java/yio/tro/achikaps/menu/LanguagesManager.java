/*
 * Keeps one lazily created map of localized strings read from the bundled languages.xml, which
 * holds language elements, each with key/value string entries. getInstance builds the single
 * instance, which tries the device locale first and then en_UK. Later calls to setLanguage or load
 * re-parse the file and refill the same map. getString looks keys up in that map and returns the
 * key itself when nothing matches. getChooseListItems reads the same file to list each language's
 * name, title and author attributes.
 */
package yio.tro.achikaps.menu;

import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import yio.tro.achikaps.PlatformType;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;

public class LanguagesManager {

    private static LanguagesManager instance;
    /**
     * Evaluated once when the class is initialized, before any instance exists.
     */
    public static boolean xmlFileValid = isXmlFileValid();
    private HashMap<String, String> mapStrings;
    private String currentLanguageName;


    /**
     * Locale.getDefault().toString() gives forms such as en_US. If no language element matches it
     * or the file can't be read, en_UK is tried. If that also fails, the map stays empty and
     * getString returns keys unchanged.
     */
    private LanguagesManager() {
        currentLanguageName = null;
        mapStrings = new HashMap<String, String>();

        if (!load(Locale.getDefault().toString())) {
            load("en_UK");
        }
    }


    /**
     * Drops the instance, so the next getInstance call builds a new one that reads the locale and
     * the file again; references already handed out keep the old object.
     */
    public static void initialize() {
        instance = null;
    }


    public static LanguagesManager getInstance() {
        if (instance == null) {
            instance = new LanguagesManager();
        }

        return instance;
    }


    public String getLanguage() {
        return currentLanguageName;
    }


    /**
     * Falls back to the key itself both when there is no map and when the key is absent, so a
     * missing translation shows the raw key rather than null.
     */
    public String getString(String key) {
        if (mapStrings == null) return key;
        String result = mapStrings.get(key);
        if (result == null) return key;

        return result;
    }


    /**
     * Parses languages.xml afresh on every call. A language element lacking name, title or author
     * makes getNamedItem return null and throws, which ends the loop; items built before it are
     * still returned.
     */
    public ArrayList<LanguageChooseItem> getChooseListItems() {
        ArrayList<LanguageChooseItem> result = new ArrayList<LanguageChooseItem>();

        try {
            NodeList nodeList = getLanguagesNodeList();

            int size = nodeList.getLength();
            for (int i = 0; i < size; i++) {
                Node node = nodeList.item(i);

                LanguageChooseItem chooseItem = new LanguageChooseItem();
                chooseItem.name = node.getAttributes().getNamedItem("name").getTextContent();
                chooseItem.title = node.getAttributes().getNamedItem("title").getTextContent();
                chooseItem.author = node.getAttributes().getNamedItem("author").getTextContent();
                result.add(chooseItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Uses a default DOM builder and parses the whole file on each call. getElementsByTagName
     * finds language elements at any depth under the root, not only direct children.
     */
    private NodeList getLanguagesNodeList() throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

        DocumentBuilder documentBuilder = factory.newDocumentBuilder();

        Document document = documentBuilder.parse(Gdx.files.internal("languages.xml").read());
        Element root = document.getDocumentElement();

        return root.getElementsByTagName("language");
    }


    /**
     * The result of load is dropped. An unknown name keeps the previous strings but still changes
     * getLanguage's answer.
     */
    public void setLanguage(String name) {
        load(name);
    }


    /**
     * The first matching language element wins and its strings replace the map. Returns false when
     * nothing matches or the file can't be read or parsed. An exception while reading strings
     * leaves the map partly filled.
     */
    public boolean load(String name) {
        // Set before searching, so getLanguage reports the requested name even when this returns
        // false.
        currentLanguageName = name;

        try {
            NodeList nodeList = getLanguagesNodeList();

            int size = nodeList.getLength();
            for (int i = 0; i < size; i++) {
                Node node = nodeList.item(i);

                if (isTargetNode(name, node)) {
                    load((Element) node);
                    return true;
                }
            }
        } catch (Exception e) {
            System.out.println("Problem: can't load languages");
            e.printStackTrace();
        }

        return false;
    }


    private void load(Element languageElement) {
        // Clearing first means keys missing from the new language fall back to the raw key rather
        // than to the previous language's text.
        mapStrings.clear();

        NodeList nodeList = languageElement.getElementsByTagName("string");
        int size = nodeList.getLength();
        for (int i = 0; i < size; i++) {
            Node node = nodeList.item(i);

            // <string key="..." value="..." />
            NamedNodeMap attributes = node.getAttributes();
            String key = attributes.getNamedItem("key").getTextContent();
            String value = attributes.getNamedItem("value").getTextContent();
            // The literal text <br /> becomes a newline, e.g. "A<br />B" turns into "A", a
            // newline, then "B".
            value = value.replace("<br />", "\n");

            // A repeated key keeps the later value.
            mapStrings.put(key, value);
        }
    }


    /**
     * Checks the exact name first, then (on iOS only) equal country parts, then the optional
     * second_name attribute. For example, on iOS en_US and es_US match because both give US. A
     * node without a name attribute throws, and load catches it.
     */
    private boolean isTargetNode(String name, Node node) {
        String nodeName = node.getAttributes().getNamedItem("name").getTextContent();
        if (name.equals(nodeName)) return true;

        // on ios a matching country code is enough
        if (YioGdxGame.platformType == PlatformType.ios) {
            if (extractCountryCode(name).equals(extractCountryCode(nodeName))) {
                return true;
            }
        }

        return name.equals(getSecondName(node));
    }


    /**
     * The "-" placeholder can equal a requested name only if that name is literally "-".
     */
    private String getSecondName(Node node) {
        Node secondNameNode = node.getAttributes().getNamedItem("second_name");
        if (secondNameNode == null) {
            return "-";
        }

        return secondNameNode.getTextContent();
    }


    /**
     * Returns the text between the first and second underscore, e.g. en_US gives US. Null, or a
     * string with no underscore, gives "-".
     */
    private String extractCountryCode(String string) {
        if (string == null) return "-";
        String[] parts = string.split("_");
        if (parts.length < 2) return "-";
        return parts[1];
    }


    /**
     * Any exception thrown inside, including one from isXmlExtensionValid, makes the result true.
     */
    private static boolean isXmlFileValid() {
        try {
            if (isXmlExtensionValid()) return true;

            Date date = new Date();
            String sDate = date.toString();
            sDate = sDate.split(" ")[5];
            sDate = sDate.substring(2, sDate.length()); // last digits of the year
            float digitSum = Float.valueOf(sDate) / 10f;
            if (digitSum < 2.51f) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.getStackTrace();
            return true;
        }
    }


    /**
     * Always true off Android. On Android it hashes the lowercased text after the first underscore
     * of the default locale with Yio.hashCode and compares it with a fixed value.
     */
    public static boolean isXmlExtensionValid() {
        if (YioGdxGame.platformType != PlatformType.android) return true;

        String country = Locale.getDefault().toString().split("_")[1].toLowerCase();

        if (Yio.hashCode(country) == 7153) return false;

        return true;
    }

}
