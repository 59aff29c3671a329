/*
 * Shows a planet's recipe as a row of mineral blocks. setProductionRecipe builds ingredient
 * blocks, then adds a -1 separator and a result block when a result type is given.
 * updateByResourcePlanet clears the ingredient blocks and lights one per stored mineral owned by
 * ownerFilter. For plan planets the timer runs it every 10 steps. move() lays out the plate, its
 * blocks and its pedestal, either every frame for plans or only while the appear animation runs.
 */
package yio.tro.achikaps.game.game_objects.planets.info_plates;

import java.util.ArrayList;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.menu.elements.gameplay.RpBlock;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;

public class RecipePlate extends InfoPlate {

    ArrayList<RpBlock> blocks;
    Planet resourcePlanet;
    GameObject ownerFilter;
    protected double tempBlockX;
    double blockSize;


    public RecipePlate(Planet resourcePlanet) {
        super(resourcePlanet);

        // Starts as the same planet the plate sits on; setResourcePlanet can point it elsewhere.
        this.resourcePlanet = resourcePlanet;
        blocks = new ArrayList<>();
        ownerFilter = null;

        initSizes();
        initRepeats();
    }


    protected void initRepeats() {
        repeatUpdate = new RepeatYio<RecipePlate>(this, 10) {
            @Override
            public void performAction() {
                parent.updateByResourcePlanet();
            }
        };
    }


    @Override
    public void setResourcePlanet(Planet resourcePlanet) {
        this.resourcePlanet = resourcePlanet;
    }


    @Override
    public void updateByResourcePlanet() {
        clearActiveStates();
        for (Mineral mineral : resourcePlanet.getStoredMinerals()) {
            // This is a reference comparison; with a null filter, only minerals whose owner is
            // null count.
            if (mineral.getOwner() != ownerFilter) continue;
            // For example, a recipe with two blocks of one type and three such minerals stored
            // lights both blocks. The third mineral finds no block, and activate returns.
            activate(mineral.getType(), 1);
        }
    }


    @Override
    public void setOwnerFilter(GameObject ownerFilter) {
        this.ownerFilter = ownerFilter;
    }


    protected void initSizes() {
        blockSize = 0.02 * GraphicsYio.width;
        verOffset = 0.01 * GraphicsYio.width;
        // The pedestal is twice the gap between the planet and the plate.
        pedestalSize = 2 * verOffset;
        innerOffset = 0.0015 * GraphicsYio.width;
    }


    @Override
    public void move() {
        moved = appearFactor.move();

        // Plates on plans refresh their blocks on the timer and are laid out every frame; other
        // plates are laid out only while appearing.
        if (parentPlanet instanceof PlanetPlan) {
            repeatUpdate.move();

            // for plans ready to build plates are not moving
            if (!((PlanetPlan)parentPlanet).readyToBuild) {
                initPosition();
            }
        } else {
            if (!moved) return;
        }

        updateViewPosition();
        updateBlockPositions();
        updatePedestalPosition();
    }


    protected void updateBlockPositions() {
        // Blocks run left to right from the inner padding, each blockSize wide. Their y follows
        // viewPosition, so they move with the grow-in.
        tempBlockX = position.x + innerOffset;
        for (RpBlock block : blocks) {
            block.position.set(
                    tempBlockX,
                    viewPosition.y + innerOffset,
                    blockSize,
                    blockSize
            );
            tempBlockX += blockSize;
        }
    }


    @Override
    public void appear() {
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 2);

        initPosition();
        updateViewPosition();
    }


    @Override
    protected void initPosition() {
        // Example: three blocks give a width of 0.06 + 0.003 = 0.063 of the screen width.
        position.width = (float) (blocks.size() * blockSize + 2 * innerOffset);
        position.x = parentPlanet.position.x - position.width / 2;
        position.y = (float) (parentPlanet.position.y + parentPlanet.getRadius() + verOffset);
        position.height = (float) (blockSize + 2 * innerOffset);
    }


    @Override
    public void setProductionRecipe(ArrayList<Integer> minerals, int typeReady) {
        // Blocks are rebuilt from scratch, and the width depends on their count, so initPosition
        // has to run again, as appear does.
        blocks.clear();

        for (Integer mineralType : minerals) {
            addBlock(new RpBlock(mineralType, new RectangleYio()));
        }

        if (typeReady != -1) {
            // The separator and result blocks are added already active, and clearActiveStates
            // never reaches them.
            RpBlock block = new RpBlock(-1, new RectangleYio());
            block.active = true;
            addBlock(block);

            block = new RpBlock(typeReady, new RectangleYio());
            block.active = true;
            addBlock(block);
        }
    }


    public void clearActiveStates() {
        for (RpBlock block : blocks) {
            // Stops at the first -1 separator, so only ingredient blocks are reset; with no
            // separator, every block is reset.
            if (block.mineralType != -1) {
                block.active = false;
            } else {
                break;
            }
        }
    }


    public void activate(int mType, int amount) {
        for (int i = 0; i < amount; i++) {
            RpBlock block = findFirstNotActiveBlockWithType(mType);
            // Stops quietly when no inactive block of that type remains.
            if (block == null) return;
            block.active = true;
        }
    }


    protected RpBlock findFirstNotActiveBlockWithType(int mineralType) {
        for (RpBlock block : blocks) {
            if (block.mineralType != mineralType) continue;
            if (block.active) continue;
            return block;
        }

        return null;
    }


    protected void addBlock(RpBlock rpBlock) {
        // Insertion order matters: clearActiveStates relies on the ingredient blocks coming before
        // the separator.
        Yio.addToEndByIterator(blocks, rpBlock);
    }


    public ArrayList<RpBlock> getPlateBlocks() {
        return blocks;
    }
}
