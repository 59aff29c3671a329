/*
 * Tracks one upgrade's lifecycle from ordered to researching to researched and activated, plus its
 * price list and the ScienceCenter researching it. Research progress lives in researchFactor,
 * which advances in moveActually only while that center exists, is active and is alive; reaching 1
 * marks the upgrade researched, applies its effect through UpgradesManager and notifies the UI.
 * encode and decode persist the flags, progress and center id so a loaded game resumes research
 * where it stopped.
 */
package yio.tro.achikaps.game.upgrades;

import java.util.ArrayList;

import yio.tro.achikaps.game.AcceleratableYio;
import yio.tro.achikaps.game.EncodeableYio;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.ScienceCenter;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;

public class Upgrade implements AcceleratableYio, EncodeableYio {

    /**
     * ordered is set when an order is placed and stays set after decoding an activated upgrade;
     * researched and activated become true together when research completes.
     */
    public boolean activated, researched, ordered;
    UpgradesManager upgradesManager;
    public UpType type;
    public FactorYio researchFactor;
    public ArrayList<Integer> price;
    ScienceCenter scienceCenter;


    public Upgrade(UpgradesManager upgradesManager, UpType type) {
        this.upgradesManager = upgradesManager;
        this.type = type;

        researchFactor = new FactorYio();
        price = new ArrayList<>();
        scienceCenter = null;
    }


    public void defaultValues() {
        researchFactor.setValues(0, 0);
        researchFactor.stop();

        activated = false;
        researched = false;
        ordered = false;
    }


    /**
     * Resets progress to zero and starts it growing at 0.01 times the given speed, so a speed of 1
     * passes 0.01 to appear.
     */
    public void launchResearch(ScienceCenter scienceCenter, double researchSpeed) {
        this.scienceCenter = scienceCenter;
        researchFactor.setValues(0, 0);
        researchFactor.appear(0, 0.01 * researchSpeed);
    }


    public void stopResearch() {
        scienceCenter = null;
        researchFactor.reset();
    }


    public boolean isResearched() {
        return researched;
    }


    /**
     * An ordered upgrade counts as in research even before its center has been paid, which keeps
     * it out of getFirstNotActivatedUpgrade.
     */
    public boolean isInResearchState() {
        if (ordered) return true;

        return researchFactor.isInAppearState() && !researched;
    }


    public boolean isOrdered() {
        return ordered;
    }


    void setPrice(int[] p) {
        price.clear();
        for (int i = 0; i < p.length; i++) {
            price.add(p[i]);
        }
    }


    @Override
    public void moveVisually() {

    }


    @Override
    public void moveActually() {
        moveResearch();
    }


    /**
     * Progress freezes, without being lost, while the center is missing, inactive or dead, and the
     * finish check is skipped on ticks where researchFactor.move() returns false.
     */
    private void moveResearch() {
        if (!canContinueResearching()) return;

        if (!researchFactor.move()) return;

        checkToFinishResearch();
    }


    boolean canContinueResearching() {
        if (scienceCenter == null) return false;
        if (!scienceCenter.active) return false;
        if (!scienceCenter.isAlive()) return false;

        return true;
    }


    public void activate() {
        upgradesManager.applyActivationEffect(this);
        activated = true;
    }


    /**
     * Sets researched before activate and the notification, so the UI callback sees the final
     * state.
     */
    private void checkToFinishResearch() {
        if (researchFactor.get() < 1) return;

        researched = true;
        activate();
        upgradesManager.onResearchFinished(this);
    }


    String getKey() {
        return "" + type;
    }


    public void setOrdered(boolean ordered) {
        this.ordered = ordered;
    }


    @Override
    public String encode() {
        // Produces six space-separated fields, e.g. "unit_hp_1 false false true 0.5 7", with -1 as
        // the id when no center is assigned.
        return type + " " +
                activated + " " +
                researched + " " +
                ordered + " " +
                researchFactor.get() + " " +
                getScienceCenterId();
    }


    public int getScienceCenterId() {
        if (scienceCenter == null) return -1;
        return scienceCenter.getId();
    }


    @Override
    public void decode(String str) {
        String[] split = str.split(" ");

        // An activated upgrade needs only its effect reapplied, so the remaining fields are
        // ignored and it is marked researched and ordered.
        if (Boolean.valueOf(split[1])) {
            researched = true;
            ordered = true;
            activate();
            return;
        }

        researched = Boolean.valueOf(split[2]);

        // Shorter strings carry fewer fields, so each optional field is read only when the split
        // is long enough.
        if (split.length > 3) {
            ordered = Boolean.valueOf(split[3]);
        }

        if (split.length > 4) {
            double progress = Double.valueOf(split[4]);
            int scienceCenterId = Integer.valueOf(split[5]);

            if (scienceCenterId >= 0) {
                Planet planet = upgradesManager.gameController.planetsManager.getPlanetById(scienceCenterId);

                if (planet instanceof ScienceCenter) {
                    ScienceCenter scienceCenter = (ScienceCenter) planet;
                    upgradesManager.launchResearch(scienceCenter, this);
                    // launchResearch first resets progress to zero, so the saved progress must be
                    // written afterwards; e.g. "motivator false false true 0.4 12" resumes at 0.4
                    // if planet 12 is a ScienceCenter.
                    researchFactor.setValues(progress, 0);
                }
            }
        }
    }


    @Override
    public String toString() {
        return "[Upgrade: " + type + ", ordered=" + ordered + ", researched=" + researched + "]";
    }
}
