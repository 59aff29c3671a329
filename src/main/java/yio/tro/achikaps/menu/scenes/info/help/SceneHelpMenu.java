package yio.tro.achikaps.menu.scenes.info.help;

import java.util.LinkedHashMap;
import java.util.Map;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps.menu.elements.customizable_list.ScrollListItem;
import yio.tro.achikaps.menu.elements.customizable_list.SliReaction;
import yio.tro.achikaps.menu.elements.customizable_list.TitleListItem;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Help menu: a list of the help topics, each row opening its page, whose back comes here again.
 * The reaction that opens it sets the way back first: the main menu (RbHelpMenuFromMenu), the
 * pause menu (RbHelpMenuFromGame); coming back from a topic (RbHelpMenuFromTopic) keeps it.
 */
public class SceneHelpMenu extends SceneYio {

    private CustomizableListYio customList;
    /**
     * LinkedHashMap keeps insertion order, which becomes the row order of the list.
     */
    private LinkedHashMap<String, SceneYio> topics;
    private SliReaction sliOpenTopic;
    private Reaction rbBack;


    @Override
    protected void initialization() {
        super.initialization();
        // Reset so the next create builds and registers a list in the new menu controller.
        customList = null;
        // Default way back until an opening reaction sets another.
        rbBack = Reaction.rbMainMenu;
        // Filled at binding time, after Scenes.initializeAllScenes has constructed every scene, so
        // the Scenes fields read here are set.
        initTopics();
        initReactions();
    }


    /**
     * Rows in menu order: language key of the row title and the page it opens.
     */
    private void initTopics() {
        topics = new LinkedHashMap<>();
        topics.put("production", Scenes.topicProduction);
        topics.put("defense", Scenes.topicDefense);
        topics.put("units", Scenes.topicUnits);
        topics.put("minerals", Scenes.topicMinerals);
        topics.put("player_modules", Scenes.topicModuleList);
        topics.put("palace", Scenes.topicPalace);
        topics.put("monument", Scenes.topicMonuments);
        topics.put("friendly_bases", Scenes.topicFriendlyBases);
        topics.put("faq", Scenes.topicFAQ);
        topics.put("my_games", Scenes.myGames);
        topics.put("privacy_policy", Scenes.privacyPolicy);
    }


    private void initReactions() {
        // A row's key picks its page; a key missing from topics would make get return null and
        // throw NullPointerException.
        sliOpenTopic = new SliReaction() {
            @Override
            public void apply(AbstractCustomListItem item) {
                // Every topic's back comes here again (RbHelpMenuFromTopic).
                topics.get(((ScrollListItem) item).key).create();
            }
        };
    }


    /**
     * What the back button (and the back key) does from now on.
     */
    public void setBackReaction(Reaction rbBack) {
        // Must be called before create, because the back button takes its reaction there.
        this.rbBack = rbBack;
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(1);

        // The reaction is set again on every visit, so a change made by setBackReaction takes
        // effect.
        spawnBackButton(1750, rbBack);

        createList();
        // appear runs on every visit, while the list itself is built only once.
        customList.appear();

        endMenuCreation();
    }


    private void createList() {
        // The list and its rows are built once and reused on later visits.
        if (customList != null) return;

        customList = new CustomizableListYio(menuControllerYio);
        customList.setPosition(generateRectangle(0.05, 0.1, 0.9, 0.7));
        menuControllerYio.addElementToScene(customList);

        TitleListItem titleListItem = new TitleListItem();
        titleListItem.setTitle(languagesManager.getString("help"));
        // The title row comes before every topic row.
        customList.addItem(titleListItem);

        for (Map.Entry<String, SceneYio> entry : topics.entrySet()) {
            ScrollListItem scrollListItem = new ScrollListItem();
            scrollListItem.setKey(entry.getKey());
            // The key serves both as the language key of the title and as the key into topics.
            scrollListItem.setTitle(languagesManager.getString(entry.getKey()));
            scrollListItem.setClickReaction(sliOpenTopic);
            customList.addItem(scrollListItem);
        }
    }

}
