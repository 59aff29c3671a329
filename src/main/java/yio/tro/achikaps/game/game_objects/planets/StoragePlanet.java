package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.MineralType;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeStoragePlanet;
import yio.tro.achikaps.menu.elements.gameplay.edit_requests.RequestsHolderYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

/**
 * Big container that can request any normal mineral, with amounts set by the player. Three
 * switches change it: burn all (stored minerals are burned one by one, counting as burned for the
 * goals), ignore sources (it does not pull minerals straight from the planets that produce them)
 * and trading post (friendly bases trade through it).
 */
public class StoragePlanet extends RequesterPlanet implements RequestsHolderYio {

    public static final int STORAGE_MINERALS_LIMIT = 30;
    /**
     * Ticks between two burned minerals while burn all is on.
     */
    public static final int BURN_DELAY = 30;
    public static final int NUMBER_OF_PARTICLES = 6;
    boolean burnAll;
    boolean ignoreSources;
    boolean tradingPost;
    RepeatYio<StoragePlanet> repeatBurn;


    public StoragePlanet(GameController gameController) {
        // One request slot per normal mineral type.
        super(gameController, MineralType.normalMineralTypes.length);
        burnAll = false;
        ignoreSources = false;
        tradingPost = false;
        repeatBurn = new RepeatYio<StoragePlanet>(this, BURN_DELAY) {
            @Override
            public void performAction() {
                parent.burnOneMineral();
            }
        };
    }


    @Override
    protected void initRequestsAndTypes() {
        // Slot i asks for normalMineralTypes[i]; nothing is requested until the player sets it.
        System.arraycopy(MineralType.normalMineralTypes, 0, requestTypes, 0, requestTypes.length);
        for (int i = 0; i < requests.length; i++) {
            setRequest(i, 0);
        }
    }


    /**
     * A storage holds for itself only what its requests ask for: minerals beyond that stay free
     * for builders and other requesters.
     */
    @Override
    protected boolean needToReserveJustAddedMineral(Mineral m) {
        // Once the owned count of a type reaches its request, new minerals of that type stay free.
        // With a request of 5 and 5 owned, the sixth is not reserved. Types with no slot have a
        // request of 0, so they are never reserved here.
        if (countOwnedMinerals(m.getType()) >= getRequestByType(m.getType())) return false;
        return super.needToReserveJustAddedMineral(m);
    }


    @Override
    public void initMineralsLimit() {
        mineralsLimit = STORAGE_MINERALS_LIMIT;
    }


    @Override
    protected void initParticles() {
        super.initParticles();
        // Six particles evenly spaced around the planet, 60 degrees apart.
        double angleStep = 2 * Math.PI / NUMBER_OF_PARTICLES;
        double currentAngle = 0;
        for (int i = 0; i < NUMBER_OF_PARTICLES; i++) {
            DecorationParticle particle = new DecorationParticle(this);
            particle.polarPosition.set(0, currentAngle);
            particle.setRadius(GraphicsYio.width * 0.006);
            Yio.addToEndByIterator(particles, particle);
            currentAngle += angleStep;
        }
    }


    @Override
    protected void initRadius() {
        super.initRadius();

        for (DecorationParticle particle : particles) {
            // Particles sit at 1.1 times the radius, just outside the planet's edge. They are
            // placed here because the radius is only known at this point.
            particle.polarPosition.x = radius * 1.1f;
        }
    }


    @Override
    public void move() {
        super.move();

        if (!burnAll) return;
        // A deactivated storage keeps its minerals even with burn all on.
        if (!active) return;
        // Nothing burns in the editor.
        if (gameController.gameMode == GameMode.EDITOR) return;
        // Fires burnOneMineral once every BURN_DELAY ticks, so at most one mineral burns per 30
        // ticks.
        repeatBurn.move();
    }


    @Override
    protected void moveParticles() {
        // Particles orbit a little faster than the planet turns (0.004 against 0.003 per tick),
        // and both speeds scale with game speed.
        angle += 0.003 * getGameSpeed();
        for (DecorationParticle particle : particles) {
            particle.polarPosition.y += 0.004 * getGameSpeed();
            particle.move();
        }
    }


    /**
     * Burns the first mineral that is this storage's own or is free and not promised to another
     * planet, so minerals on their way elsewhere are left alone.
     */
    void burnOneMineral() {
        Mineral mineralToBurn = null;
        for (Mineral mineral : storedMinerals) {
            // Minerals reserved by another planet are skipped.
            if (mineral.isOwned() && mineral.getOwner() != this) continue;
            // Free minerals that another planet has applied for are also skipped.
            if (!mineral.isOwned() && mineral.hasApplicant()) continue;
            mineralToBurn = mineral;
            break;
        }
        if (mineralToBurn == null) return;

        // Ownership is read before burnMineral runs, so this check does not depend on the state
        // the burn leaves behind.
        boolean reserved = mineralToBurn.getOwner() == this;
        burnMineral(mineralToBurn);
        // A burned reserved mineral frees its request again.
        if (reserved) {
            resetNumberOfInactiveRequests();
        }
        // A burned mineral is reported like altar or power station fuel, so burn goals count it.
        gameController.scenario.notifyAboutEvent(4, mineralToBurn);
        startSlowEffect();
    }


    /**
     * With ignore sources on, a mineral offered by the planet that produces that mineral type is
     * refused. Junk is a by-product of many planets and is never refused.
     */
    public boolean isRequestIgnored(int senderType, int mineralType) {
        // With the switch off, no offer is ever refused.
        if (!ignoreSources) return false;
        return isSourceOf(senderType, mineralType);
    }


    static boolean isSourceOf(int planetType, int mineralType) {
        // Junk has no source here; deposits are the source of whatever else lies on them.
        if (mineralType == MineralType.JUNK) return false;
        // A deposit counts as the source of any mineral except junk.
        if (planetType == PlanetType.DEPOSIT) return true;

        switch (mineralType) {
            // Types not listed here have no source and are never refused.
            default:
                return false;
            case MineralType.PEARL:
                return planetType == PlanetType.FACTORY;
            case MineralType.METAL:
                return planetType == PlanetType.MINE || planetType == PlanetType.GARBAGE_FACTORY;
            case MineralType.MEAT:
                return planetType == PlanetType.FARM || planetType == PlanetType.BIOREACTOR;
            case MineralType.FOOD:
                return planetType == PlanetType.MEATGRINDER || planetType == PlanetType.SOFTENER;
            case MineralType.CHEWING_GUM:
                return planetType == PlanetType.LAB || planetType == PlanetType.SOFTENER;
            case MineralType.BATTERY:
                return planetType == PlanetType.WINDMILL;
            case MineralType.AMMO:
                return planetType == PlanetType.AMMUNITION;
            case MineralType.BONE:
                return planetType == PlanetType.MINE || planetType == PlanetType.BIOREACTOR;
            case MineralType.EXPLOSIVE_BOMB:
                return planetType == PlanetType.BOMB_WORKSHOP;
            case MineralType.CARGO_DRONE:
                return planetType == PlanetType.DRONE_ASSEMBLER;
            case MineralType.GEAR:
                return planetType == PlanetType.SMELTERY;
            case MineralType.SNACK:
                return planetType == PlanetType.EATERY;
            case MineralType.COIN:
                return planetType == PlanetType.MINTING_FACTORY;
        }
    }


    @Override
    protected void onClicked() {
        super.onClicked();

        // The storage panel is not offered in the editor.
        if (gameController.gameMode == GameMode.EDITOR) return;
        Scenes.storageUI.create();
        Scenes.storageUI.setStoragePlanet(this);
    }


    @Override
    protected boolean areRequestsMutable() {
        // The player may edit amounts during play, through the storage panel.
        return true;
    }


    @Override
    public int getMineralLimit() {
        return mineralsLimit;
    }


    @Override
    public int[] getAcceptedMineralTypes() {
        // This returns the requestTypes array itself, not a copy, so writes by a caller change the
        // slot types.
        return requestTypes;
    }


    @Override
    public int getRequestByType(int mineralType) {
        int index = getReqIndexByMineralType(mineralType);
        // A type with no slot is treated as requested 0 times.
        if (index == -1) return 0;
        return requests[index];
    }


    /**
     * Requests here change while playing, so the count of requested minerals not yet reserved is
     * taken again from the new amounts.
     */
    @Override
    public void setRequest(int index, int value) {
        super.setRequest(index, value);
        // This also runs for each slot during init, so the count starts from zero amounts.
        resetNumberOfInactiveRequests();
    }


    public boolean isBurnAllEnabled() {
        return burnAll;
    }


    public void setBurnAll(boolean burnAll) {
        this.burnAll = burnAll;
    }


    public boolean isIgnoreSourcesEnabled() {
        return ignoreSources;
    }


    public void setIgnoreSources(boolean ignoreSources) {
        this.ignoreSources = ignoreSources;
    }


    public boolean isTradingPost() {
        return tradingPost;
    }


    public void setTradingPost(boolean tradingPost) {
        this.tradingPost = tradingPost;
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);
        node.addChild("burn_all", burnAll);
        node.addChild("ignore_sources", ignoreSources);
        node.addChild("trading_post", tradingPost);
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);
        // Saves made before a switch existed simply lack its child and keep the default.
        if (node.hasChild("burn_all")) {
            // A switch is only overwritten when its child is present.
            burnAll = node.getChild("burn_all").getBooleanValue();
        }
        if (node.hasChild("ignore_sources")) {
            ignoreSources = node.getChild("ignore_sources").getBooleanValue();
        }
        if (node.hasChild("trading_post")) {
            tradingPost = node.getChild("trading_post").getBooleanValue();
        }
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {

    }


    @Override
    public boolean isWorkable() {
        return false;
    }


    @Override
    public DecorationRender getDecorationRenderSystem() {
        return DecorationRender.renderStorageDecoration;
    }


    @Override
    public Recipe getRecipe() {
        // A new recipe object is built on every call.
        return new RecipeStoragePlanet();
    }


    @Override
    protected void initType() {
        type = 8;
    }


    @Override
    public String getNameKey() {
        return "storage";
    }


    @Override
    public String getDescriptionKey() {
        return "desc_storage";
    }


    @Override
    public float getDefaultRadius() {
        return 0.035f * GraphicsYio.width;
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.13f * GraphicsYio.width;
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    public boolean canBeDeactivated() {
        return true;
    }
}
