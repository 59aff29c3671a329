package yio.tro.achikaps.game;

import org.junit.Test;

import com.badlogic.gdx.Gdx;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.gameplay.editor.EapButton;
import yio.tro.achikaps.menu.elements.gameplay.editor.EditorAddPanel;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.stuff.RectangleYio;

import static org.junit.Assert.*;
import static yio.tro.achikaps.RunningGame.*;

public class EdScratchTest {

    static void shot(String name) {
        frames(30);
        try {
            new ProcessBuilder("import", "-window", "root", "/tmp/ed_" + name + ".png").inheritIO().start().waitFor();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    static EapButton eap(int type, int arg) {
        return call(() -> {
            for (InterfaceElement e : RunningGame.get().menuControllerYio.getInterfaceElements()) {
                if (!(e instanceof EditorAddPanel)) continue;
                for (EapButton b : ((EditorAddPanel) e).eapButtons) if (b.actionType == type && b.actionArgument == arg) return b;
            }
            return null;
        });
    }

    static void tapCenter(RectangleYio r, boolean lng) {
        if (lng) Touches.longPress(r.x + r.width / 2, r.y + r.height / 2);
        else Touches.tap(r.x + r.width / 2, r.y + r.height / 2);
    }

    static String desc(GameController gc) {
        StringBuilder b = new StringBuilder(SaveLoadJobTest.describe(gc));
        for (Link l : gc.planetsManager.links) b.append("\nlink ").append(l.getPlanetOne().getType()).append("-").append(l.getPlanetTwo().getType());
        return b.toString();
    }

    @Test
    public void editor() {
        YioGdxGame game = RunningGame.get();
        run(() -> Reaction.rbMainMenu.perform(null));
        frames(40);
        press(3);
        press(85);
        press(291);
        frames(100);
        int w = game.w, h = game.h;
        press(303);
        frames(30);
        tapCenter(call(() -> eap(EapButton.ACTION_PLANET, 0).position), true);
        Touches.tap(w * 0.5, h * 0.5);
        Touches.tap(w * 0.6, h * 0.55);
        Touches.tap(w * 0.4, h * 0.55);
        press(303);
        frames(30);
        tapCenter(call(() -> eap(EapButton.ACTION_PLANET, 7).position), true);
        Touches.tap(w * 0.5, h * 0.6);
        press(303);
        frames(30);
        tapCenter(call(() -> eap(EapButton.ACTION_MINERAL, 0).position), false);
        Touches.tap(w * 0.5, h * 0.5);
        Touches.tap(w * 0.5, h * 0.5);
        press(303);
        frames(30);
        tapCenter(call(() -> eap(EapButton.ACTION_MINERAL, 6).position), false);
        Touches.tap(w * 0.5, h * 0.6);
        shot("built");
        System.out.println("BUILT\n" + call(() -> desc(game.gameController)));
        press(302);
        shot("options");
        press(343);
        shot("board");
        press(553);
        shot("choose");
        Touches.tapListItem(Touches.visibleList(), 0, false);
        shot("goal");
        System.out.println("GOALS\n" + call(() -> desc(game.gameController)));
    }
}
