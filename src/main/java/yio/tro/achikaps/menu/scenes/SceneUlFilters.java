/*
 * Lets the player choose two filters for the user levels list and keeps them in preferences. Saved
 * values are read into fields once, in initialization; create shows the checks from those fields,
 * and the back button's reaction copies the checks back, writes them and rebuilds the user levels
 * scene. SceneUserLevels reads the fields through the two getters when it fills its list.
 */
package yio.tro.achikaps.menu.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.elements.CheckButtonYio;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.stuff.GraphicsYio;

/**
 * Filters of the user levels list: whether completed levels are left out and whether the levels
 * the player hid (UlevHiddenManager) are shown anyway. The choice is kept in preferences; going
 * back applies it to the list.
 */
public class SceneUlFilters extends SceneYio {

    private static final String PREFS = "achikaps.ul_filters";
    public CheckButtonYio chkHideCompleted;
    public CheckButtonYio chkShowHidden;
    /**
     * The values in force for the list; they change only when the back button applies the checks.
     */
    private boolean completedHidden;
    private boolean hiddenShown;
    private Reaction rbApply;


    @Override
    protected void initialization() {
        super.initialization();
        // Read before any create, so the user levels list is filtered by the saved choice even if
        // this screen is never opened.
        loadValues();
        rbApply = new Reaction() {
            @Override
            protected void reaction() {
                applyValues();
                Scenes.userLevels.create();
            }
        };
    }


    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(2);

        // Going back is the way out of this screen, and it always applies the checks.
        spawnBackButton(220, rbApply);

        ButtonYio panel = buttonFactory.getButton(generateRectangle(0.05, 0.55, 0.9, 0.2), 221, " ");
        panel.setTouchable(false);
        panel.setAnimation(7);

        chkHideCompleted = createCheck(222, 0.7, "ul_hide_completed");
        chkShowHidden = createCheck(223, 0.6, "ul_show_hidden");
        // The checks are set from the applied fields on every visit.
        chkHideCompleted.setChecked(completedHidden);
        chkShowHidden.setChecked(hiddenShown);

        endMenuCreation();
    }


    private CheckButtonYio createCheck(int id, double y, String key) {
        double chSize = GraphicsYio.convertToHeight(0.04);
        CheckButtonYio chk = CheckButtonYio.getCheckButton(menuControllerYio, generateSquare(0.84, y - chSize / 2, 0.04), id);
        chk.setTouchPosition(generateRectangle(0.05, y - 1.5 * chSize, 0.9, 3 * chSize));
        chk.setTitle(key);
        chk.setAnimation(7);
        return chk;
    }


    private Preferences getPreferences() {
        return Gdx.app.getPreferences(PREFS);
    }


    private void loadValues() {
        Preferences preferences = getPreferences();
        completedHidden = preferences.getBoolean("hide_completed", false);
        hiddenShown = preferences.getBoolean("show_hidden", false);
    }


    private void applyValues() {
        // The fields are set before writing, so the list rebuilt right after this already sees the
        // new choice.
        completedHidden = chkHideCompleted.isChecked();
        hiddenShown = chkShowHidden.isChecked();

        Preferences preferences = getPreferences();
        preferences.putBoolean("hide_completed", completedHidden);
        preferences.putBoolean("show_hidden", hiddenShown);
        preferences.flush();
    }


    public boolean isCompletedHidden() {
        return completedHidden;
    }


    public boolean isHiddenShown() {
        return hiddenShown;
    }

}
