/*
 * Base for one blessing: tracks whether it is activated, and leaves the requirement test, effect,
 * type and progress text to subclasses. activate sets the flag and applies the effect. encode and
 * decode save and restore only the flag, keyed by the type name, and decode does not reapply the
 * effect.
 */
package yio.tro.achikaps.game.blessings;

import yio.tro.achikaps.game.EncodeableYio;
import yio.tro.achikaps.menu.LanguagesManager;

public abstract class BlessingItem implements EncodeableYio {

    BlessingsManager blessingsManager;
    private boolean activated;


    public BlessingItem(BlessingsManager blessingsManager) {
        this.blessingsManager = blessingsManager;
        activated = false;
    }


    abstract public boolean areRequirementsSatisfied();


    abstract public void applyEffect();


    public boolean isActivated() {
        return activated;
    }


    abstract public String getRequirementsString();


    abstract public BlessingType getType();


    /**
     * Joins the LanguagesManager string for key with progress, e.g. current 5 and max 144 give the
     * looked-up text followed by " [5/144]".
     */
    protected String generateRequirementString(String key, int current, int max) {
        return LanguagesManager.getInstance().getString(key) + " [" + current + "/" + max + "]";
    }


    /**
     * Package-private so activation goes through BlessingsManager; calling it again reapplies the
     * effect.
     */
    void activate() {
        activated = true;
        applyEffect();
    }


    @Override
    public String encode() {
        // Produces, for example, "armor true"; the type name comes first so
        // BlessingsManager.decode can find the item.
        return getType() + " " + activated;
    }


    @Override
    public void decode(String source) {
        // Reads the second space-separated token; Boolean.valueOf yields true only for "true",
        // ignoring case, and false for anything else.
        activated = Boolean.valueOf(source.split(" ")[1]);
    }
}
