/*
 * Initialization fills two parallel lists, topic title keys and reactions that open each page, and
 * create turns index i of both into one button, so the order of addTopic calls is the order on
 * screen.
 */
package yio.tro.achikaps.menu.scenes.info.help;

import java.util.ArrayList;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * The older help menu: a column of buttons, one per text topic, each opening its page. Back leads
 * to the main menu. Ids 1760 to 1769.
 */
public class SceneHelpMenuLegacy extends SceneYio {

    /**
     * Same length and order as reactions; index i of each belongs to the same button.
     */
    private ArrayList<String> keys;
    private ArrayList<Reaction> reactions;


    @Override
    protected void initialization() {
        super.initialization();
        keys = new ArrayList<>();
        reactions = new ArrayList<>();
        addTopic("production", Scenes.topicProduction);
        addTopic("defense", Scenes.topicDefense);
        addTopic("palace", Scenes.topicPalace);
        addTopic("units", Scenes.topicUnits);
        addTopic("minerals", Scenes.topicMinerals);
        addTopic("monument", Scenes.topicMonuments);
        addTopic("faq", Scenes.topicFAQ);
    }


    /**
     * Adds to both lists together so they stay aligned.
     */
    private void addTopic(String key, SceneYio page) {
        keys.add(key);
        reactions.add(getOpenPageReaction(page));
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(1);

        spawnBackButton(1760, Reaction.rbMainMenu);

        // Buttons go down from the top of the screen, 0.08 apart.
        for (int i = 0; i < keys.size(); i++) {
            // Example: the seventh topic, i = 6, sits at 0.72 - 0.48 = 0.24; buttons are 0.07
            // tall, leaving a 0.01 gap.
            double y = 0.72 - 0.08 * i;
            // Ids follow the back button's 1760, so seven topics use 1761 to 1767.
            ButtonYio button = buttonFactory.getButton(generateRectangle(0.1, y, 0.8, 0.07), 1761 + i, languagesManager.getString(keys.get(i)));
            button.setReaction(reactions.get(i));
            button.setAnimation(5);
        }

        endMenuCreation();
    }


    /**
     * The page is captured here and its create runs only when the button is pressed.
     */
    private Reaction getOpenPageReaction(final SceneYio page) {
        return new Reaction() {
            @Override
            protected void reaction() {
                page.create();
            }
        };
    }

}
