package yio.tro.achikaps.menu.scenes.info.help;

import java.util.LinkedHashMap;
import java.util.Map;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem;
import yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.achikaps.menu.elements.customizable_list.ScrollListItem;
import yio.tro.achikaps.menu.elements.customizable_list.SliReaction;
import yio.tro.achikaps.menu.elements.customizable_list.TitleListItem;
import yio.tro.achikaps.menu.scenes.SceneYio;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Help menu: a list of the help topics, each row opening its page, whose back comes here again.
 * It is opened from the main menu and the about page (RbHelpMenuFromMenu), from the pause menu
 * (RbHelpMenuFromGame) and from a topic (RbHelpMenuFromTopic). Back leads to the screen the help
 * was opened from.
 */
public class SceneHelpMenu extends SceneYio {

    private CustomizableListYio customList;
    private LinkedHashMap<String, SceneYio> topics;
    private SliReaction sliOpenTopic;
    private Reaction rbBack;
    private boolean topicOpened;


    @Override
    protected void initialization() {
        super.initialization();
        // Reset so the next create builds and registers a list in the new menu controller.
        customList = null;
        rbBack = Reaction.rbMainMenu;
        topicOpened = false;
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
                // Every topic's back comes here again (RbHelpMenuFromTopic).
                topicOpened = true;
                topics.get(((ScrollListItem) item).key).create();
            }
        };
    }


    @Override
    public void create() {
        // Coming back from a topic keeps the way back chosen when the help was opened.
        if (!topicOpened) {
            rbBack = chooseBackReaction();
        }
        topicOpened = false;

        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(1);

        spawnBackButton(1750, rbBack);

        createList();
        customList.appear();

        endMenuCreation();
    }


    /**
     * The help button that opens this scene is still on screen while its reaction runs, so it
     * tells where the help was opened from. The pause menu is the other place with such a button
     * (RbHelpMenuFromGame, which also pauses a running game after this scene is created).
     */
    private Reaction chooseBackReaction() {
        if (isOnScreen(Scenes.aboutMenu.helpButton)) return Reaction.rbAboutGame;
        if (isOnScreen(Scenes.mainMenu.helpButton)) return Reaction.rbMainMenu;
        return Reaction.rbPauseMenu;
    }


    private boolean isOnScreen(ButtonYio button) {
        if (button == null) return false;
        if (!button.isVisible()) return false;
        // A button of a scene that was left is still visible while it fades out.
        return button.getFactor().isInAppearState();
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
