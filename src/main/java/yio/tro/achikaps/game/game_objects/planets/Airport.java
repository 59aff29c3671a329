/*
 * A planet that requests a reload mineral and turns stored units of it into ammo, up to MAX_AMMO.
 * Each stored mineral and each fired shot (decreaseAmmo) triggers checkToReload, which burns at
 * most one reserved mineral for one ammo point. updateParticles then shows one orbiting decoration
 * particle per ammo point. Ammo is saved under current_ammo and clamped on load, and pressing
 * attack hides the info plate until the planet is clicked again.
 */
package yio.tro.achikaps.game.game_objects.planets;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.Unit;
import yio.tro.achikaps.game.game_objects.planets.info_plates.InfoPlate;
import yio.tro.achikaps.game.game_renders.decorations.DecorationRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeAirport;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class Airport extends RequesterPlanet {

    public static final int RELOAD_MINERAL_TYPE = 10;
    public static final int MAX_AMMO = 4;
    public static final int REQ_QUANTITY = 3;
    public static final int AIRPORT_MINERALS_LIMIT = 6;

    int currentAmmo;

    boolean infoPlateHidden;


    public Airport(GameController gameController, int numberOfRequests) {
        super(gameController, numberOfRequests);
        currentAmmo = 0;
        infoPlateHidden = false;
        mineralsLimit = AIRPORT_MINERALS_LIMIT;
        setRecipePlate(GameRules.airportAmmoRecipe, -1);
    }


    @Override
    protected void initRequestsAndTypes() {
        // The single request slot asks for REQ_QUANTITY (3) units of RELOAD_MINERAL_TYPE.
        requestTypes[0] = RELOAD_MINERAL_TYPE;
        setRequest(0, REQ_QUANTITY);
    }


    @Override
    protected void initParticles() {
        super.initParticles();
        // Four particles, one per ammo point, spaced a quarter turn apart starting at 45 degrees.
        // All start at distance 0, which hides them, until updateParticles pushes the shown ones
        // outward.
        int numberOfParticles = 4;
        double da = 2 * Math.PI / numberOfParticles;
        double currentAngle = 0.25d * Math.PI;
        for (int i = 0; i < numberOfParticles; i++) {
            DecorationParticle particle = new DecorationParticle(this);
            particle.polarPosition.set(0, currentAngle);
            particle.setRadius(GraphicsYio.width * 0.007d);
            Yio.addToEndByIterator(particles, particle);
            currentAngle += da;
        }
    }


    @Override
    protected void initType() {
        type = 24;
    }


    @Override
    protected void moveParticles() {
        // The body and the particles turn by the same 0.005 per tick, scaled by game speed, so the
        // particles keep their places relative to the planet.
        angle -= 0.005d * getGameSpeed();
        for (DecorationParticle particle : particles) {
            particle.polarPosition.y -= 0.005d * getGameSpeed();
            particle.move();
        }
    }


    /**
     * Firing removes one ammo point and immediately tries to replace it from stored minerals.
     */
    public void decreaseAmmo() {
        currentAmmo--;
        checkToReload();
        updateParticles();
    }


    /**
     * Reloads at most one point per call, and only when ammo is below MAX_AMMO and a reserved
     * reload mineral exists.
     */
    private void checkToReload() {
        if (!needsToReload()) return;
        if (!hasEnoughToReload()) return;
        burnMineral(getReservedMineral(RELOAD_MINERAL_TYPE, this));
        currentAmmo++;
        startSlowEffect();
    }


    @Override
    public String getTitleForTopLabel() {
        // With 2 ammo this reads "Name (2/4)".
        return "" + getName() + " (" + currentAmmo + "/" + MAX_AMMO + ")";
    }


    public int getCurrentAmmo() {
        return currentAmmo;
    }


    private boolean hasEnoughToReload() {
        return getReservedMineral(RELOAD_MINERAL_TYPE, this) != null;
    }


    @Override
    public boolean addStoredMineral(Mineral mineral) {
        // Only a mineral the parent class accepted can trigger a reload.
        if (!super.addStoredMineral(mineral)) return false;
        checkToReload();
        updateParticles();
        return true;
    }


    @Override
    protected void initRadius() {
        super.initRadius();
        // Refreshes the particles once the radius is set, because shown particles are placed
        // relative to it.
        updateParticles();
    }


    private float getParticleDistanceFromCenter() {
        // Shown particles sit just outside the planet, at 107% of its radius.
        return radius * 1.07f;
    }


    private boolean needsToReload() {
        return currentAmmo < MAX_AMMO;
    }


    @Override
    protected void onClicked() {
        super.onClicked();
        infoPlateHidden = false;
    }


    @Override
    public InfoPlate getInfoPlate() {
        // Returns null while the attack button has hidden the plate.
        if (infoPlateHidden) return null;
        return super.getInfoPlate();
    }


    public void onAttackButtonPressed() {
        infoPlateHidden = true;
    }


    @Override
    public DecorationRender getDecorationRenderSystem() {
        return DecorationRender.renderAirportDecoration;
    }


    public boolean hasAmmo() {
        return currentAmmo > 0;
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);
        node.addChild("current_ammo", currentAmmo);
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);
        currentAmmo = node.getChild("current_ammo").getIntValue();
        // Saved values above MAX_AMMO are clamped, so no more than the four particles can be
        // shown.
        if (currentAmmo > MAX_AMMO) {
            currentAmmo = MAX_AMMO;
        }

        updateParticles();
    }


    private void updateParticles() {
        // Particle i is shown exactly when i < currentAmmo. With 2 ammo, particles 0 and 1 sit on
        // the orbit, and particles 2 and 3 collapse to the center.
        for (int i = 0; i < particles.size(); i++) {
            DecorationParticle particle = particles.get(i);
            if (i < currentAmmo) {
                showParticle(particle);
            } else hideParticle(particle);
        }
    }


    private void showParticle(DecorationParticle particle) {
        // A particle already shown keeps its current distance.
        if (particle.polarPosition.x > 0) return;
        particle.polarPosition.x = getParticleDistanceFromCenter();
    }


    private void hideParticle(DecorationParticle particle) {
        if (particle.polarPosition.x == 0) return;
        particle.polarPosition.x = 0;
    }


    @Override
    public Recipe getRecipe() {
        return new RecipeAirport();
    }


    @Override
    protected float getMaxBuildDistance() {
        return GraphicsYio.width * 0.13f;
    }


    @Override
    public float getDefaultRadius() {
        return 0.04f * GraphicsYio.width;
    }


    @Override
    public boolean isWorkable() {
        return false;
    }


    @Override
    public boolean canBeDeactivated() {
        return true;
    }


    @Override
    public boolean canBeDeleted() {
        return true;
    }


    @Override
    public boolean canBeParent() {
        return false;
    }


    @Override
    public String getDescriptionKey() {
        return "desc_airport";
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 2;
    }


    @Override
    public String getNameKey() {
        return "airport";
    }


    @Override
    public boolean isElectricityDependent() {
        return true;
    }


    @Override
    public void onReceivedWorkSignal(Unit unit) {

    }

}
