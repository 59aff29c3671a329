/*
 * Builds a settings sub-menu with one button per language, stacked in a vertically centred column,
 * and each button uses the same language-setting reaction. In create, languages are registered
 * first; begin then sizes the column from their count, and buttons are laid out from the top down
 * by lowering currentY. getLanguageKey maps a button id back to its locale key.
 */
package yio.tro.achikaps_bug.menu.scenes.options;

import java.util.ArrayList;

import yio.tro.achikaps_bug.menu.behaviors.ReactBehavior;
import yio.tro.achikaps_bug.menu.elements.ButtonYio;
import yio.tro.achikaps_bug.menu.scenes.SceneYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;

public class SceneOldLanguageMenu extends SceneYio{

    private ArrayList<LangInfo> langList;
    private double buttonHeight;
    private RectangleYio base;
    private int langNumber;
    private double currentY;


    @Override
    public void create() {
        beginMenuCreation();

        yioGdxGame.beginBackgroundChange(3);

        spawnBackButton(480, ReactBehavior.rbSettingsMenu);

        langList = new ArrayList<>();

        addLanguage(490, "English", "en_UK");
        addLanguage(483, "Russian", "ru_RU");
        addLanguage(484, "Ukrainian", "uk_UA");
        addLanguage(485, "French", "fr_FR");
        addLanguage(486, "Polish", "pl_PL");
        addLanguage(487, "German", "de_DE");
        addLanguage(488, "Portuguese", "pt_PT");
        addLanguage(489, "Italian", "it_IT");

        // Must run after every addLanguage call, because the column height depends on the list
        // size.
        begin();
        for (LangInfo li : langList) createButton(li.id, li.name);

        endMenuCreation();
    }


    private void createButton(int id, String string) {
        ButtonYio b = buttonFactory.getButton(generateRectangle(base.x, currentY, base.width, buttonHeight), id, string);
        b.setReaction(ReactBehavior.rbSetLanguageOld);
        b.setAnimation(7);
        // Moves down one slot so the next button stacks directly below this one.
        currentY -= buttonHeight;
    }


    private void begin() {
        langNumber = langList.size();
        buttonHeight = 0.08;
        // With 8 languages the height is 0.64 and y = 0.5 * (0.9 - 0.64) = 0.13, so the column
        // spans 0.13 to 0.77, centred in the range 0 to 0.9.
        base = new RectangleYio(0.1, 0.5 * (0.9 - buttonHeight * langNumber), 0.8, buttonHeight * langNumber);

        // The first button sits at the top edge of the column: 0.13 + 0.64 - 0.08 = 0.69 in that
        // example.
        currentY = base.y + base.height - buttonHeight;
    }


    void addLanguage(int id, String name, String key) {
        LangInfo li = new LangInfo();
        li.id = id;
        li.name = name;
        li.key = key;

        langList.add(li);
    }


    public String getLanguageKey(int id) {
        for (LangInfo li : langList) {
            if (li.id == id) return li.key;
        }

        // Unknown ids fall back to the English key.
        return "en_UK";
    }


    class LangInfo{
        int id;
        String name;
        String key;
    }

}
