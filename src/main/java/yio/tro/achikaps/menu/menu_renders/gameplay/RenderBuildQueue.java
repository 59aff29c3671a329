/*
 * Draws the build queue: a row of items, each shown as a planet image, a link icon or an empty
 * pixel, plus a floating tip item while in edit mode. loadTextures must run before any drawing,
 * because getTextureByItem and getPlanetTexture only hand back the fields it fills.
 * renderSecondLayer draws the row first and the tip after it, so the tip lies on top. The first
 * and third layers draw nothing.
 */
package yio.tro.achikaps.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.elements.gameplay.build_queue.BQItem;
import yio.tro.achikaps.menu.elements.gameplay.build_queue.BuildQueue;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.GraphicsYio;

public class RenderBuildQueue extends MenuRender {

    /**
     * Holds one image per planet kind plus the queue's link, fast link, delete and blank images.
     * All of them are set in loadTextures and read by getTextureByItem and getPlanetTexture.
     */
    TextureRegion platform;
    TextureRegion factory;
    TextureRegion mine;
    TextureRegion farm;
    TextureRegion home;
    TextureRegion storage;
    TextureRegion meatGrinder;
    TextureRegion laser;
    TextureRegion lab;
    TextureRegion linkIcon;
    TextureRegion removeIcon;
    TextureRegion powerStation;
    private TextureRegion ammunition;
    private TextureRegion bioreactor;
    private TextureRegion airport;
    TextureRegion fastLinkIcon;
    private TextureRegion bombWorkshop;
    private TextureRegion enemySpawner;
    private TextureRegion enemyMachineGun;
    private TextureRegion enemyPlatform;
    TextureRegion deposit;
    private TextureRegion cargoStation;
    private TextureRegion windmill;
    private TextureRegion droneAssembler;
    private TextureRegion smeltery;
    private TextureRegion garbageFactory;
    private TextureRegion biobait;
    private TextureRegion motivator;
    private TextureRegion scienceCenter;
    private TextureRegion pacifier;
    private TextureRegion enemyLaser;
    private TextureRegion transmitter;
    private TextureRegion softener;
    private TextureRegion eatery;
    private TextureRegion cottage;
    private TextureRegion mintingFactory;
    private TextureRegion friendlyFactory;
    private TextureRegion friendlyWorkshop;
    private TextureRegion deproblemator;
    TextureRegion emptyPixel;
    TextureRegion defense;
    TextureRegion altar;
    TextureRegion monument;
    TextureRegion palace;


    @Override
    public void loadTextures() {
        platform = loadPlanetTexture("way_planet");
        factory = loadPlanetTexture("factory_planet");
        deposit = loadPlanetTexture("deposit_planet");
        mine = loadPlanetTexture("mine_planet");
        farm = loadPlanetTexture("farm_planet");
        meatGrinder = loadPlanetTexture("meatgrinder_planet");
        home = loadPlanetTexture("home_planet");
        storage = loadPlanetTexture("storage_planet");
        lab = loadPlanetTexture("lab_planet");
        defense = loadPlanetTexture("turret_planet");
        altar = loadPlanetTexture("altar_planet");
        monument = loadPlanetTexture("monument_planet");
        palace = loadPlanetTexture("palace_planet");
        laser = loadPlanetTexture("laser_planet");
        powerStation = loadPlanetTexture("power_station");
        windmill = loadPlanetTexture("windmill");
        ammunition = loadPlanetTexture("ammunition");
        bioreactor = loadPlanetTexture("bioreactor");
        airport = loadPlanetTexture("airport");
        bombWorkshop = loadPlanetTexture("bomb_workshop");
        enemySpawner = loadPlanetTexture("enemy_spawner");
        enemyMachineGun = loadPlanetTexture("enemy_machine_gun");
        enemyPlatform = loadPlanetTexture("enemy_platform");
        cargoStation = loadPlanetTexture("cargo_station");
        droneAssembler = loadPlanetTexture("drone_assembler");
        smeltery = loadPlanetTexture("smeltery");
        garbageFactory = loadPlanetTexture("garbage_factory");
        biobait = loadPlanetTexture("biobait");
        motivator = loadPlanetTexture("motivator");
        scienceCenter = loadPlanetTexture("science_center");
        pacifier = loadPlanetTexture("pacifier");
        enemyLaser = loadPlanetTexture("enemy_laser");
        transmitter = loadPlanetTexture("transmitter");
        softener = loadPlanetTexture("softener");
        eatery = loadPlanetTexture("eatery");
        cottage = loadPlanetTexture("cottage");
        mintingFactory = loadPlanetTexture("minting_factory");
        friendlyFactory = loadPlanetTexture("friendly_factory");
        friendlyWorkshop = loadPlanetTexture("friendly_workshop");
        deproblemator = loadPlanetTexture("deproblemator");
        linkIcon = GraphicsYio.loadTextureRegion("menu/gameplay/build_icons/link_icon.png", true);
        fastLinkIcon = GraphicsYio.loadTextureRegion("menu/gameplay/build_icons/fast_link_icon.png", true);
        emptyPixel = GraphicsYio.loadTextureRegion("pixels/empty_pixel.png", false);
        removeIcon = GraphicsYio.loadTextureRegion("menu/gameplay/delete_icon.png", true);
    }


    /**
     * Builds the path game/planets/<name>.png, so "mine_planet" loads
     * game/planets/mine_planet.png.
     */
    private TextureRegion loadPlanetTexture(String name) {
        return GraphicsYio.loadTextureRegion("game/planets/" + name + ".png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        BuildQueue queue = (BuildQueue) element;
        // Items come before the tip so that the dragged tip overlays the row rather than being
        // hidden by it.
        renderItems(queue);
        renderViewTip(queue);
    }


    private void renderViewTip(BuildQueue queue) {
        // Outside edit mode there is no tip to show, so nothing is drawn.
        if (!queue.isInEditMode()) return;

        // The tip uses the same texture lookup as the row items. It is centred on its view point,
        // with half of getItemSize passed as the size.
        GraphicsYio.drawFromCenter(batch, getTextureByItem(queue.getTipItem()),
                queue.getTipViewPos().x,
                queue.getTipViewPos().y,
                queue.getItemSize() / 2.0);

        // When the tip is outside, the delete icon is drawn after the tip at the same centre and
        // size, so it shows on top of it.
        if (queue.isTipOutside()) {
            GraphicsYio.drawFromCenter(batch, removeIcon,
                    queue.getTipViewPos().x,
                    queue.getTipViewPos().y,
                    queue.getItemSize() / 2.0);
        }
    }


    private void renderItems(BuildQueue queue) {
        // Items are drawn in the order getItems returns them, each filling its own viewPosition
        // rectangle.
        for (BQItem item : queue.getItems()) {
            GraphicsYio.drawByRectangle(batch, getTextureByItem(item), item.viewPosition);

            // touch
            if (item.getTouchFactor().get() > 0) {
                // A touched item gets a black overlay at half its touch factor; a factor of 0.8
                // gives alpha 0.4. Alpha returns to 1 so the next item draws opaque.
                GraphicsYio.setBatchAlpha(batch,  0.5 * item.getTouchFactor().get());
                GraphicsYio.drawByRectangle(batch, getBlackPixel(), item.viewPosition);
                GraphicsYio.setBatchAlpha(batch, 1);
            }
        }
    }


    private TextureRegion getTextureByItem(BQItem item) {
        // Planet items look up their image by buildType through getPlanetTexture.
        if (item.itemType == BQItem.ITEM_TYPE_PLANET) return getPlanetTexture(item.buildType);

        if (item.itemType == BQItem.ITEM_TYPE_LINK) {
            // For links, buildType 1 selects the fast link icon, and any other value gives the
            // ordinary link icon.
            if (item.buildType != 1) return linkIcon;
            return fastLinkIcon;
        }

        // Blank items draw the empty pixel texture. An item type that matches none of the three
        // checks gets null.
        if (item.itemType == BQItem.ITEM_TYPE_BLANK) return emptyPixel;

        return null;
    }


    /**
     * Maps a planet type number to its loaded texture. Numbers with no case, such as 4, 14, 15,
     * 26, 31 or 34, fall to default and get the platform image. Because of that default, the
     * method returns a non-null texture for every number once loadTextures has run.
     */
    public TextureRegion getPlanetTexture(int planetType) {
        switch (planetType) {
            default:
                return platform;
            case 1:
                return factory;
            case 2:
                return deposit;
            case 3:
                return mine;
            case 5:
                return farm;
            case 6:
                return meatGrinder;
            case 7:
                return home;
            case 8:
                return storage;
            case 9:
                return lab;
            case 10:
                return defense;
            case 11:
                return altar;
            case 12:
                return monument;
            case 13:
                return palace;
            case 16:
                return laser;
            case 17:
                return powerStation;
            case 18:
                return enemySpawner;
            case 19:
                return windmill;
            case 20:
                return ammunition;
            case 21:
                return bioreactor;
            case 22:
                return enemyMachineGun;
            case 23:
                return enemyPlatform;
            case 24:
                return airport;
            case 25:
                return bombWorkshop;
            case 27:
                return cargoStation;
            case 28:
                return droneAssembler;
            case 29:
                return smeltery;
            case 30:
                return garbageFactory;
            case 32:
                return friendlyFactory;
            case 33:
                return friendlyWorkshop;
            case 35:
                return biobait;
            case 36:
                return motivator;
            case 37:
                return scienceCenter;
            case 38:
                return pacifier;
            case 39:
                return enemyLaser;
            case 40:
                return transmitter;
            case 41:
                return softener;
            case 42:
                return eatery;
            case 43:
                return cottage;
            case 44:
                return mintingFactory;
            case 45:
                return deproblemator;
        }
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
