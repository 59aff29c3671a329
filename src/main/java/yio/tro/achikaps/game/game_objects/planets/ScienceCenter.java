/*
 * Runs a science center that collects the mineral payment for an upgrade and burns it.
 * setRequestsByUpgrade turns the upgrade price into per-type requests and sets waitingForPayment.
 * While that flag is set, move() advances repeatProcessMinerals, which calls
 * checkToProcessMinerals. When the stored amounts match the requests, that method burns every
 * stored mineral, clears the requests and reports the payment to upgradesManager. Canceling
 * releases the stored minerals, and death is reported to upgradesManager. Clicking outside editor
 * mode opens the upgrades UI, and three ScParticle objects animate around the planet.
 */
package yio.tro.achikaps.game.game_objects.planets;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.MineralType;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.game.game_renders.planet_renders.AbstractPlanetRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeScienceCenter;
import yio.tro.achikaps.game.upgrades.Upgrade;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class ScienceCenter extends RequesterPlanet{

    public boolean waitingForPayment;
    RepeatYio<ScienceCenter> repeatProcessMinerals;
    public ArrayList<ScParticle> scParticles;


    public ScienceCenter(GameController gameController) {
        // One request slot per normal mineral type, so that initRequestsAndTypes can map slot i
        // straight to normalMineralTypes[i].
        super(gameController, MineralType.normalMineralTypes.length);
        waitingForPayment = false;
        initScParticles();
        initRepeats();
    }


    private void initRepeats() {
        // Built with a count of 60, so the payment check runs on that repeat cycle instead of
        // every frame.
        repeatProcessMinerals = new RepeatYio<ScienceCenter>(this, 60) {
            @Override
            public void performAction() {
                parent.checkToProcessMinerals();
            }
        };
    }


    private void initScParticles() {
        scParticles = new ArrayList<>();
        // Three particles spaced 2π/3 apart and starting at π/2: i=0 gives π/2, i=1 gives 7π/6 and
        // i=2 gives 11π/6. Their movementFactor starts at 0, 0.33 and 0.66, which staggers their
        // phases.
        for (int i = 0; i < 3; i++) {
            ScParticle scParticle = new ScParticle(this);
            scParticle.baseAngle = 2 * i * Math.PI / 3 + Math.PI / 2;
            scParticle.position.radius = GraphicsYio.width * 0.003f;
            scParticle.r1 = 0.85f * getDefaultRadius();
            scParticle.r2 = 0.28f * getDefaultRadius();
            scParticle.movementFactor.setValues(0.33 * i, 0);
            scParticles.add(scParticle);
        }
    }


    @Override
    protected void initRequestsAndTypes() {
        // requestTypes has the same length as normalMineralTypes because the constructor sized it
        // that way, so this copy keeps the type order. The clearRequests override also drops
        // waitingForPayment.
        for (int i = 0; i < requestTypes.length; i++) {
            requestTypes[i] = MineralType.normalMineralTypes[i];
        }
        clearRequests();
    }


    void checkToProcessMinerals() {
        // Nothing is burned unless a payment is pending, the stored quantities meet the requests
        // and storage holds something.
        if (!waitingForPayment) return;
        if (!compareQuantitiesToRequests()) return;
        if (isEmpty()) return;
        waitingForPayment = false;
        // The loop always reads index 0 and ends only once hasMinerals() turns false, so each
        // burnMineral call must take that mineral out of storage.
        while (hasMinerals()) {
            burnMineral(storedMinerals.get(0));
        }
        startSlowEffect();
        // The requests are cleared before upgradesManager is notified, so the manager sees a
        // center with no pending payment.
        clearRequests();
        clearRequestChecks();
        gameController.upgradesManager.onScienceCenterBurnedPayment(this);
    }


    /**
     * Each price entry is a mineral type, and repeated entries add up in one slot. A price of [a,
     * a, b] gives a request of 2 for a and 1 for b.
     */
    public void setRequestsByUpgrade(Upgrade upgrade) {
        clearRequests();
        for (Integer requiredType : upgrade.price) {
            int i = getReqIndexByMineralType(requiredType);
            setRequest(i, requests[i] + 1);
        }

        // Set last, because the clearRequests call above resets this flag to false.
        waitingForPayment = true;
    }


    @Override
    public void onDeath() {
        super.onDeath();
        gameController.upgradesManager.onScienceCenterDied(this);
    }


    @Override
    public void clearRequests() {
        // Overridden so that every path that clears requests, including calls from the superclass,
        // also ends the pending payment.
        super.clearRequests();
        waitingForPayment = false;
    }


    public void onUpgradeCanceled() {
        clearRequests();
        waitingForPayment = false;
        // The stored minerals lose their owner, so they stay on the planet instead of being burned
        // as payment.
        for (Mineral mineral : getStoredMinerals()) {
            mineral.resetOwner();
        }
    }


    @Override
    protected void moveParticles() {
        super.moveParticles();
        // The planet angle turns slowly backwards, scaled by game speed.
        angle -= 0.003 * getGameSpeed();
    }


    @Override
    public void move() {
        super.move();

        // The repeat only advances while a payment is pending, so no checks build up while the
        // center is idle.
        if (waitingForPayment) {
            repeatProcessMinerals.move();
        }

        for (ScParticle scParticle : scParticles) {
            scParticle.move();
        }
    }


    @Override
    protected void onClicked() {
        super.onClicked();

        // In the editor, a click only does the base behaviour.
        if (gameController.gameMode == GameMode.EDITOR) return;

        // The UI is created before the center is handed to its upgrades element.
        Scenes.upgradesUI.create();
        Scenes.upgradesUI.upgradesUiElement.setScienceCenter(this);
    }


    @Override
    protected void initType() {
        type = 37;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeScienceCenter();
    }


    @Override
    public AbstractPlanetRender getRender() {
        return GameRender.renderScienceCenter;
    }


    public boolean isWaitingForPayment() {
        return waitingForPayment;
    }


    @Override
    protected float getMaxBuildDistance() {
        return GraphicsYio.width * 0.13f;
    }


    @Override
    public float getDefaultRadius() {
        return GraphicsYio.width * 0.03f;
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    public boolean isWorkable() {
        return false;
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {
    }


    @Override
    protected boolean canRequestMinerals() {
        return true;
    }


    @Override
    public String getDescriptionKey() {
        return "desc_science_center";
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    public String getNameKey() {
        return "science_center";
    }

}
