package yio.tro.achikaps.menu.scenes.info;

import com.badlogic.gdx.Gdx;

import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.StoreLinksYio;

/**
 * Asks the player to tell others about the game, shown once at launch (see
 * YioGdxGame.checkToShowSceneSpreadTheWord). A button copies the store page link of the player's
 * platform, ready to be shared; back leads to the main menu.
 */
public class SceneSpreadTheWord extends AbstractInfoScene {

    private Reaction rbCopyLink;


    @Override
    protected void initialization() {
        super.initialization();
        rbCopyLink = new Reaction() {
            @Override
            protected void reaction() {
                String url = StoreLinksYio.getLink(YioGdxGame.platformType);
                if (url == null) return; // unknown platform or links not initialized yet
                // Copied rather than opened, so the player can paste it where they share it.
                Gdx.app.getClipboard().setContents(url);
                Scenes.notification.show("link_copied_to_clipboard");
            }
        };
    }


    @Override
    public void create() {
        createInfoMenu("spread_the_word", Reaction.rbMainMenu, 16, 1704, 1);

        // Centered (0.25 + 0.5 / 2 = 0.5) and from y 0.12 to 0.18, inside the text panel, which
        // spans 0.1 to 0.8.
        ButtonYio copyButton = buttonFactory.getButton(generateRectangle(0.25, 0.12, 0.5, 0.06), 1705, languagesManager.getString("copy_link"));
        copyButton.setReaction(rbCopyLink);
        copyButton.setAnimation(2);
        copyButton.setShadow(false);
    }

}
