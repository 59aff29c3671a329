package yio.tro.achikaps.menu.scenes.info;

import com.badlogic.gdx.Gdx;

import yio.tro.achikaps.PlatformType;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.StoreLinksYio;

/**
 * Tells that the game is on Steam, shown once at launch (see YioGdxGame.checkForSteamPromo). A
 * button on the bottom of the text opens the game's pc store page; back leads to the main menu.
 */
public class SceneSteamPromo extends AbstractInfoScene {

    private Reaction rbOpenStorePage;


    @Override
    protected void initialization() {
        super.initialization();
        rbOpenStorePage = new Reaction() {
            @Override
            protected void reaction() {
                // Always the pc link, whatever platform the game runs on.
                String url = StoreLinksYio.getLink(PlatformType.pc);
                if (url == null) return; // links not initialized yet
                // As in SceneCommunity, the link is copied first, so the user still has it if
                // openURI does nothing on this platform.
                Gdx.app.getClipboard().setContents(url);
                Scenes.notification.show("link_copied_to_clipboard");
                Gdx.net.openURI(url);
            }
        };
    }


    @Override
    public void create() {
        createInfoMenu("steam_promo", Reaction.rbMainMenu, 16, 1706, 1);

        // Centered (0.25 + 0.5 / 2 = 0.5) and from y 0.12 to 0.18, inside the bottom of the text
        // panel (0.1 to 0.8). Id 1707 follows the page's panel, 1706.
        ButtonYio storeButton = buttonFactory.getButton(generateRectangle(0.25, 0.12, 0.5, 0.06), 1707, languagesManager.getString("Go to Steam"));
        storeButton.setReaction(rbOpenStorePage);
        storeButton.setAnimation(2);
        storeButton.setShadow(false);
    }

}
