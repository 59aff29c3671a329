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
 * It is opened from the menus (RbHelpMenuFromMenu), from a topic (RbHelpMenuFromTopic) and from a
 * running game (RbHelpMenuFromGame, which pauses the game only after this scene is created). Back
 * resumes the game when the help was opened from it, otherwise it leads to the main menu.
 */
public class SceneHelpMenu extends SceneYio {

    private CustomizableListYio customList;
    private LinkedHashMap<String, SceneYio> topics;
    private SliReaction sliOpenTopic;
    private Reaction rbBack;
    private boolean fromGame;


    @Override
    protected void initialization() {
        super.initialization();
        // Reset so the next create builds and registers a list in the new menu controller.
        customList = null;
        fromGame = false;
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
        sliOpenTopic = new SliReaction() {
            @Override
            public void apply(AbstractCustomListItem item) {
                topics.get(((ScrollListItem) item).key).create();
            }
        };

        rbBack = new Reaction() {
            @Override
            protected void reaction() {
                // The way back is used up here, so a later visit from the menus leads back to
                // the main menu again.
                if (fromGame) {
                    fromGame = false;
                    rbResumeGame.perform(buttonYio);
                    return;
                }
                rbMainMenu.perform(buttonYio);
            }
        };
    }


    @Override
    public void create() {
        // Only RbHelpMenuFromGame comes here while the game still runs; coming back from a topic
        // keeps what was decided on the first visit.
        if (!yioGdxGame.gamePaused) {
            fromGame = true;
        }

        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(1);

        spawnBackButton(1750, rbBack);

        createList();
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
        customList.addItem(titleListItem);

        for (Map.Entry<String, SceneYio> entry : topics.entrySet()) {
            ScrollListItem scrollListItem = new ScrollListItem();
            scrollListItem.setKey(entry.getKey());
            scrollListItem.setTitle(languagesManager.getString(entry.getKey()));
            scrollListItem.setClickReaction(sliOpenTopic);
            customList.addItem(scrollListItem);
        }
    }

}
