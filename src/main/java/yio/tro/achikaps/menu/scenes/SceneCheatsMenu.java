package yio.tro.achikaps.menu.scenes;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;

/**
 * Cheats, reached from the debug tests menu. Unlocking levels only opens the campaign levels that
 * progress keeps locked; the level selector never goes past this version's last level. The small
 * price cheat reprices the construction dialog, so it is offered only once a game made that
 * dialog.
 */
public class SceneCheatsMenu extends SceneYio {

    /**
     * Top of the next button. Each button lowers it by 0.09, so the rows sit at 0.7, 0.61, 0.52,
     * 0.43 and 0.34.
     */
    private double currentY;
    private Reaction rbAutoBalance;
    private Reaction rbSpawnUnits;


    @Override
    protected void initialization() {
        super.initialization();
        rbAutoBalance = new Reaction() {
            @Override
            protected void reaction() {
                // Like the other cheats it stays on for the rest of the launch.
                GameRules.cheatAutoBalance = true;
                Scenes.notification.show("cheat_auto_balance");
            }
        };
        rbSpawnUnits = new Reaction() {
            @Override
            protected void reaction() {
                Scenes.spawnUnitsCheat.create();
            }
        };
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(3);

        spawnBackButton(140, Reaction.rbDebugTestsMenu);

        currentY = 0.7;
        addButton(141, "cheats_enabled", Reaction.rbActivateCheats);
        addButton(142, "cheat_unlock_levels", Reaction.rbActivateCheatUnlockLevels);
        addButton(144, "cheat_auto_balance", rbAutoBalance);
        addButton(145, "spawn_units", rbSpawnUnits);
        // Call order sets the position, not the id, so this conditional button always lands at the
        // bottom.
        if (Scenes.constructionDialog.dialog != null) {
            addButton(143, "cheat_small_price", Reaction.rbActivateSmallPriceCheat);
        }

        endMenuCreation();
    }


    private void addButton(int id, String key, Reaction reaction) {
        ButtonYio button = buttonFactory.getButton(generateRectangle(0.1, currentY, 0.8, 0.07), id, languagesManager.getString(key));
        button.setReaction(reaction);
        button.setAnimation(7);
        // A button is 0.07 tall, which leaves a gap of 0.02 between rows.
        currentY -= 0.09;
    }

}
