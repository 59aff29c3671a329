/*
 * A planet that owns two decorative antennas and a pool of waves, and animates them on every
 * move(). Adding a link recomputes its angle from the first link's opposite planet, then
 * re-anchors both antennas and gives them a target length. The antennas then launch waves through
 * launchWave(), which takes a recycled TrWave from the pool, and dead waves are periodically
 * handed back to the pool. Building it raises a flag on the blessings manager, and its death asks
 * that manager to update the transmitter state.
 */
package yio.tro.achikaps.game.game_objects.planets.transmitter;

import java.util.ArrayList;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.GameMode;
import yio.tro.achikaps.game.game_objects.Link;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_renders.GameRender;
import yio.tro.achikaps.game.game_renders.planet_renders.AbstractPlanetRender;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.game.recipes.RecipeTransmitter;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.object_pool.ObjectPoolYio;

public class Transmitter extends Planet{

    public ArrayList<TrAntenna> antennas;
    public ArrayList<TrWave> waves;
    ObjectPoolYio<TrWave> poolWaves;
    RepeatYio<Transmitter> repeatRemoveWaves;


    public Transmitter(GameController gameController) {
        super(gameController);
        // The waves list must exist before initPools(), because the pool is built over this list.
        waves = new ArrayList<>();
        createAntennas();
        initPools();
        initRepeats();
    }


    private void initRepeats() {
        repeatRemoveWaves = new RepeatYio<Transmitter>(this, 600) {
            @Override
            public void performAction() {
                parent.removeDeadWaves();
            }
        };
    }


    @Override
    public void initMineralsLimit() {
        mineralsLimit = 0;
    }


    private void initPools() {
        poolWaves = new ObjectPoolYio<TrWave>(waves) {
            @Override
            public TrWave makeNewObject() {
                return new TrWave(Transmitter.this);
            }
        };
    }


    private void createAntennas() {
        antennas = new ArrayList<>();
        TrAntenna tr1 = new TrAntenna(this);
        // Both antennas sit at 0.7 of the default radius from the center, on mirrored angle
        // offsets on either side of the transmitter angle.
        tr1.radiusFactor = 0.7;
        tr1.angleOffset = 0.47123889803846897;
        antennas.add(tr1);
        TrAntenna tr2 = new TrAntenna(this);
        tr2.radiusFactor = 0.7;
        tr2.angleOffset = -0.47123889803846897;
        antennas.add(tr2);
    }


    @Override
    protected void initType() {
        type = 40;
    }


    @Override
    public void move() {
        // Planet logic runs first, then the antennas, which may launch waves, and then the waves.
        super.move();
        moveAntennas();;
        moveWaves();
    }


    private void moveWaves() {
        // Dead waves are only cleared on this repeat's schedule; until then they stay in the list
        // and their move() returns early.
        repeatRemoveWaves.move();
        for (TrWave wave : waves) {
            wave.move();
        }
    }


    void removeDeadWaves() {
        // Walks backward so that removals don't shift the entries still to be visited.
        for (int i = waves.size() - 1; i >= 0; i--) {
            TrWave trWave = waves.get(i);
            if (trWave.isAlive()) continue;
            poolWaves.removeFromExternalList(trWave);
        }
    }


    void launchWave(PointYio launchPosition, double maxRadius) {
        // The pool, built over waves, supplies the object; dead ones go back to it through
        // removeDeadWaves().
        TrWave wave = poolWaves.getFreshObject();
        wave.launch(launchPosition, maxRadius);
    }


    private void moveAntennas() {
        for (TrAntenna antenna : antennas) {
            antenna.move();
        }
    }


    @Override
    protected void onClicked() {
        super.onClicked();
        // In the editor the base click handling still runs, but the transmitter menu never opens.
        if (gameController.gameMode == GameMode.EDITOR) return;
        Scenes.transmitterUI.create();
    }


    @Override
    public void onBuilt() {
        gameController.blessingsManager.transmitterDetected = true;
    }


    @Override
    public void onDeath() {
        super.onDeath();
        gameController.blessingsManager.updateTransmitterState();
    }


    @Override
    public Recipe getRecipe() {
        // A new recipe object is returned on each call.
        return new RecipeTransmitter();
    }


    @Override
    public void addLink(Link link) {
        super.addLink(link);
        onLinkSet();
    }


    private void onLinkSet() {
        // The angle always comes from the first link, even when a later link triggers this. Each
        // call also re-anchors both antennas. With GraphicsYio.width 1000, the default radius is
        // 12, so the antennas start 8.4 from the center and aim for a length of 18.
        angle = (float) adjoinedLinks.get(0).getOpposite(this).angleTo(this);
        for (TrAntenna antenna : antennas) {
            antenna.updateStartPosition();
            antenna.setTargetLength(1.5f * getDefaultRadius());
        }
    }


    @Override
    protected float getMaxBuildDistance() {
        return 0.04f * GraphicsYio.width;
    }


    @Override
    public AbstractPlanetRender getRender() {
        return GameRender.renderTransmitter;
    }


    @Override
    public float getDefaultRadius() {
        return 0.012f * GraphicsYio.width;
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
        return "desc_transmitter";
    }


    @Override
    public float getIntimateDistanceMultiplier() {
        return 0.5f;
    }


    @Override
    public String getNameKey() {
        return "transmitter";
    }


    @Override
    public boolean isWalkable() {
        return false;
    }


    @Override
    public boolean isWorkable() {
        return false;
    }
}
