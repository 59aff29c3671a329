/*
 * Runs a four-color real-time strategy minigame inside a menu element, with bases, units,
 * buildable modules, links between modules, touch effects and per-color control buttons. appear()
 * sizes a square play zone, builds the spatial sector map, places bases and touch areas and resets
 * all game objects. After that, each move() call advances units, spawning, sector updates, combat,
 * cleanup, buttons and modules in a fixed order. Touch events are routed by screen quadrant to the
 * color whose touch area was hit, so each color keeps its own click and drag state. Units, effects
 * and links are recycled through object pools instead of being reallocated.
 */
package yio.tro.achikaps.menu.elements.udav;

import java.util.ArrayList;
import java.util.HashMap;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.menu_renders.MenuRender;
import yio.tro.achikaps.stuff.ClickDetector;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PointYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RepeatYio;
import yio.tro.achikaps.stuff.containers.posmap.PmSectorIndex;
import yio.tro.achikaps.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.achikaps.stuff.containers.posmap.PosMapYio;
import yio.tro.achikaps.stuff.factor_yio.FactorYio;
import yio.tro.achikaps.stuff.object_pool.ObjectPoolYio;

public class UdavElement extends InterfaceElement{

    /**
     * Per-color unit cap, checked by canBuildNewUnit. countUnits counts every unit in unitList, so
     * a unit killed but not yet taken out by removeDeadUnits still counts toward the 250.
     */
    public static final int UNITS_LIMIT = 250;
    public FactorYio appearFactor;
    public RectangleYio backgroundPosition;
    public RectangleYio playZone;
    public RectangleYio maskPosition;
    public ArrayList<UdavBase> baseList;
    public ArrayList<UdavUnit> unitList;
    /**
     * Shared scratch point reused by spawnUnitsFromBases, onUnitDeath and sendArmy; each use
     * overwrites it, so a caller must finish with the value before the next of these calls.
     */
    PointYio tempPoint;
    public ArrayList<UdavTouchArea> touchAreas;
    public ArrayList<UdavEffect> effects;
    /**
     * Side of one sector of posMap, set in initPosMap to a tenth of the play zone width; it also
     * scales the scatter of blood marks in onUnitDeath.
     */
    private double sectorSize;
    public PosMapYio posMap;
    /**
     * Last touch point in screen coordinates, overwritten by every touchDown, touchDrag and
     * touchUp before area and color lookup.
     */
    PointYio currentTouch;
    UdavTouchArea currentTouchArea;
    private PmSectorIndex pmSectorIndex;
    /**
     * One click detector per color, so gestures made in different players' quadrants are tracked
     * independently.
     */
    HashMap<UdavColor, ClickDetector> mapClickDetectors;
    public ArrayList<UdavModule> modules;
    RepeatYio<UdavElement> repeatKillModules;
    RepeatYio<UdavElement> repeatRemoveDeadUnits;
    public ArrayList<UdavButton> buttons;
    public ArrayList<UdavDragDetector> dragDetectors;
    ArrayList<UdavArmySender> armySendersList;
    UdavColor currentTouchColor;
    /**
     * Distance of each base from its corner of the play zone along both axes, set in updateMetrics
     * to 0.12 of screen width.
     */
    float offsetBase;
    RepeatYio<UdavElement> repeatSpawnUnitsFromBases;
    RepeatYio<UdavElement> repeatUpdatePosMap;
    /**
     * Pools for links, effects and units; released objects go back with add() and are fetched with
     * getNext().
     */
    ObjectPoolYio<UdavLink> poolLinks;
    public ArrayList<UdavLink> links;
    ObjectPoolYio<UdavEffect> poolEffects;
    ObjectPoolYio<UdavUnit> poolUnits;


    /**
     * Geometry and posMap are only set up in appear(), and checkForCombat reads posMap on every
     * move(), so move() depends on appear() having run first.
     */
    public UdavElement(int id) {
        super(id);
        appearFactor = new FactorYio();
        backgroundPosition = new RectangleYio();
        playZone = new RectangleYio();
        maskPosition = new RectangleYio();
        baseList = new ArrayList<>();
        unitList = new ArrayList<>();
        tempPoint = new PointYio();
        touchAreas = new ArrayList<>();
        effects = new ArrayList<>();
        currentTouch = new PointYio();
        currentTouchArea = null;
        pmSectorIndex = new PmSectorIndex();
        modules = new ArrayList<>();
        links = new ArrayList<>();
        initButtons();
        initDragDetectors();
        initClickDetectors();
        initArmySenders();
        initRepeats();
        initPools();
    }


    /**
     * Creates one button for every color and action type pair; getButton later finds a pair by
     * linear search and returns null if it does not exist.
     */
    private void initButtons() {
        buttons = new ArrayList<>();
        for (UdavColor color : UdavColor.values()) {
            for (UdavActionType udavActionType : UdavActionType.values()) {
                UdavButton udavButton = new UdavButton(this);
                udavButton.setActionType(udavActionType);
                udavButton.setColor(color);
                buttons.add(udavButton);
            }
        }
    }


    private UdavButton getButton(UdavColor color, UdavActionType actionType) {
        for (UdavButton button : buttons) {
            if (checkButtonParameters(button, color, actionType)) return button;
        }
        return null;
    }


    private boolean checkButtonParameters(UdavButton udavButton, UdavColor color, UdavActionType actionType) {
        return udavButton.color == color && udavButton.actionType == actionType;
    }


    /**
     * One army sender per color, all starting inactive; resetArmySenders returns them to that
     * state on every new game.
     */
    private void initArmySenders() {
        armySendersList = new ArrayList<>();
        for (UdavColor color : UdavColor.values()) {
            UdavArmySender udavArmySender = new UdavArmySender(this);
            udavArmySender.setColor(color);
            udavArmySender.setActive(false);
            armySendersList.add(udavArmySender);
        }
    }


    private void initDragDetectors() {
        dragDetectors = new ArrayList<>();
        for (UdavColor color : UdavColor.values()) {
            addDragDetector(color);
        }
    }


    /**
     * Walks the list from the end so removing index i does not shift entries still to be visited;
     * each removed unit is handed back to poolUnits for reuse by spawnUnit.
     */
    private void removeDeadUnits() {
        for (int i = unitList.size()-1; i >= 0; i--) {
            UdavUnit udavUnit = unitList.get(i);
            if (udavUnit.isAlive()) continue;
            unitList.remove(i);
            poolUnits.add(udavUnit);
        }
    }


    private void addDragDetector(UdavColor color) {
        UdavDragDetector udavDragDetector = new UdavDragDetector(this);
        udavDragDetector.setColor(color);
        dragDetectors.add(udavDragDetector);
    }


    private void initClickDetectors() {
        mapClickDetectors = new HashMap<>();
        for (UdavColor color : UdavColor.values()) {
            mapClickDetectors.put(color, new ClickDetector());
        }
    }


    public ClickDetector getClickDetector(UdavColor udavColor) {
        return mapClickDetectors.get(udavColor);
    }


    public UdavDragDetector getDragDetector(UdavColor color) {
        for (UdavDragDetector udavDragDetector : dragDetectors) {
            if (udavDragDetector.color == color) return udavDragDetector;
        }
        return null;
    }


    /**
     * Each repeat calls back into the parent element; they act only when advanced through their
     * move() calls in move() and moveModules(), and the integer passed to each differs per task.
     */
    private void initRepeats() {
        repeatKillModules = new RepeatYio<UdavElement>(this, 12) {
            @Override
            public void performAction() {
                parent.checkToKillModules();
            }
        };

        repeatRemoveDeadUnits = new RepeatYio<UdavElement>(this, 60) {
            @Override
            public void performAction() {
                parent.removeDeadUnits();
            }
        };

        repeatUpdatePosMap = new RepeatYio<UdavElement>(this, 15) {
            @Override
            public void performAction() {
                parent.updatePosMap();
            }
        };

        repeatSpawnUnitsFromBases = new RepeatYio<UdavElement>(this, 3) {
            @Override
            public void performAction() {
                parent.spawnUnitsFromBases();
            }
        };
    }


    /**
     * Each factory binds new objects to this element, since links, effects and units all need
     * their owning element.
     */
    private void initPools() {
        poolLinks = new ObjectPoolYio<UdavLink>() {
            @Override
            public UdavLink makeNewObject() {
                return new UdavLink(UdavElement.this);
            }
        };

        poolEffects = new ObjectPoolYio<UdavEffect>() {
            @Override
            public UdavEffect makeNewObject() {
                return new UdavEffect(UdavElement.this);
            }
        };

        poolUnits = new ObjectPoolYio<UdavUnit>() {
            @Override
            public UdavUnit makeNewObject() {
                return new UdavUnit(UdavElement.this);
            }
        };
    }


    void spawnUnitsFromBases() {
        for (UdavBase udavBase : baseList) {
            tempPoint.setBy(udavBase.position);
            // Places the spawn point at a random angle and at 1.15 to 2.05 base radii from the
            // center, so it lies outside the base; with radius 20 the distance is between 23 and
            // 41.
            tempPoint.relocateRadial((1.15 + YioGdxGame.random.nextDouble() * 0.9) * udavBase.radius, Yio.getRandomAngle());
            // The unit's view position starts at the base center while its logical position is the
            // ring point, so it can be drawn moving out of the base.
            spawnUnit(udavBase.color, udavBase.position, tempPoint);
        }
    }


    boolean canBuildNewUnit(UdavColor color) {
        return countUnits(color) < UNITS_LIMIT;
    }


    /**
     * Returns null once the color holds UNITS_LIMIT units, so callers must allow for a null
     * result. The new unit is registered in posMap and given its sector immediately, so combat can
     * find it on the same frame.
     */
    UdavUnit spawnUnit(UdavColor color, PointYio viewPos, PointYio pos) {
        if (!canBuildNewUnit(color)) return null;
        UdavUnit udavUnit = poolUnits.getNext();
        udavUnit.setColor(color);
        udavUnit.viewPosition.setBy(viewPos);
        udavUnit.setPosition(pos);
        posMap.addObject(udavUnit);
        posMap.updateObjectPos(udavUnit);
        unitList.add(udavUnit);
        return udavUnit;
    }


    public void onUnitDeath(UdavUnit udavUnit) {
        posMap.updateObjectPos(udavUnit);
        posMap.removeObject(udavUnit);
        tempPoint.setBy(udavUnit.viewPosition);
        // Scatters the blood mark up to a quarter sector from the unit's drawn position, which is
        // up to 2.5% of the play zone width.
        tempPoint.relocateRadial(YioGdxGame.random.nextDouble() * 0.25 * sectorSize, Yio.getRandomAngle());
        MenuRender.renderUdavElement.addNewBloodToBackground(tempPoint);
    }


    int countUnits(UdavColor necColor) {
        int counter = 0;
        for (UdavUnit udavUnit : unitList) {
            if (udavUnit.color != necColor) continue;
            counter++;
        }
        return counter;
    }


    /**
     * Grows with the square root of army size so the army's area grows about linearly with unit
     * count: 100 units give 0.015*10 = 0.15 of screen width. The cap is 0.3, but at the 250 limit
     * the formula gives about 0.237.
     */
    float getArmyRadius(UdavColor color) {
        int counter = countUnits(color);
        if (counter == 0) return 0;
        float res = (float) (0.015f * Math.sqrt(counter) * GraphicsYio.width);
        if (res > 0.3f * GraphicsYio.width) res = 0.3f* GraphicsYio.width;
        return res;
    }


    void sendArmy(UdavColor necColor, PointYio target) {
        float w = getArmyRadius(necColor);
        // A zero radius means the color has no units, so there is nothing to send.
        if (w == 0) return;
        for (UdavUnit udavUnit : unitList) {
            if (udavUnit.color != necColor) continue;
            tempPoint.setBy(target);
            // Taking the square root of a uniform random number spreads targets evenly over the
            // disc area instead of bunching them near the center.
            tempPoint.relocateRadial(w * Math.sqrt(YioGdxGame.random.nextDouble()), Yio.getRandomAngle());
            udavUnit.setTarget(tempPoint.x, tempPoint.y);
        }
    }


    private void updatePosMap() {
        for (UdavUnit udavUnit : unitList) {
            posMap.updateObjectPos(udavUnit);
        }
    }


    @Override
    public void move() {
        appearFactor.move();
        updateMaskPosition();
        moveUnits();
        repeatSpawnUnitsFromBases.move();
        repeatUpdatePosMap.move();
        moveEffects();
        moveDragDetectors();
        checkForCombat();
        repeatRemoveDeadUnits.move();
        moveArmySenders();
        moveButtons();
        moveModules();
    }


    /**
     * Walks backwards so the loop stays valid if kill() removes the module from modules.
     */
    void checkToKillModules() {
        for (int i = modules.size()-1; i >= 0; i--) {
            UdavModule udavModule = modules.get(i);
            if (!udavModule.isReadyToDie()) continue;
            udavModule.kill();
        }
    }


    private void moveModules() {
        for (UdavModule module : modules) {
            module.move();
        }
        repeatKillModules.move();
    }


    /**
     * The module's logical position is clamped to the play zone, while its view position starts at
     * its color's base, so getBase must find a base for this color or this line fails.
     */
    UdavModule spawnModule(UdavColor color, UdavActionType actionType, double x, double y) {
        UdavModule module = new UdavModule(this);
        module.setActionType(actionType);
        module.setColor(color);
        module.position.set(x, y);
        module.limitByPlayZone();
        module.viewPosition.setBy(getBase(color).position);
        modules.add(module);
        return module;
    }


    private void moveButtons() {
        for (UdavButton button : buttons) {
            button.move();
        }
    }


    private void moveArmySenders() {
        for (UdavArmySender udavArmySender : armySendersList) {
            udavArmySender.move();
        }
    }


    private void moveDragDetectors() {
        for (UdavDragDetector dragDetector : dragDetectors) {
            dragDetector.move();
        }
    }


    /**
     * Scans every sector of posMap and lets each non-empty one resolve its own combat; units only
     * fight others listed in the same sector.
     */
    private void checkForCombat() {
        for (int x = 0; x < posMap.width; x++) {
            for (int y = 0; y < posMap.height; y++) {
                ArrayList<PosMapObjectYio> sector = posMap.getSector(x, y);
                if (sector.size() == 0) continue;
                checkForUnitsCombat(sector);
            }
        }
    }


    private boolean checkForUnitsCombat(ArrayList<PosMapObjectYio> sector) {
        for (int i = 0; i < sector.size(); i++) {
            PosMapObjectYio objectYio1 = sector.get(i);
            if (!(objectYio1 instanceof UdavUnit)) continue;
            UdavUnit unit1 = (UdavUnit) objectYio1;
            if (!unit1.isAlive()) continue;
            for (int j = i + 1; j < sector.size(); j++) {
                PosMapObjectYio objectYio2 = sector.get(j);
                if (!(objectYio2 instanceof UdavUnit)) continue;
                UdavUnit unit2 = (UdavUnit) objectYio2;
                if (!unit2.isAlive()) continue;
                if (unit1.color == unit2.color) continue;
                // Opposing units fight only when their drawn positions are within five radii of
                // the first unit; with radius 3 that is 15.
                if (unit1.viewPosition.distanceTo(unit2.viewPosition) > unit1.radius*5) continue;
                unit1.kill();
                unit2.kill();
                // Stops after the first pair killed, so each sector loses at most one pair per
                // call to this method.
                return true;
            }
        }
        return false;
    }


    private void moveEffects() {
        for (UdavEffect effect : effects) {
            effect.move();
        }
    }


    private void moveUnits() {
        for (UdavUnit udavUnit : unitList) {
            udavUnit.move();
        }
    }


    /**
     * Takes the full screen width as the side of a square and centers it vertically: on a 720x1280
     * screen the play zone is 720x720 at y = 280.
     */
    private void updatePlayZone() {
        playZone.setBy(backgroundPosition);
        playZone.height = playZone.width;
        playZone.y = GraphicsYio.height/2 - playZone.height/2;
    }


    /**
     * Scales a screen-sized rectangle about the screen center by the appear factor; at 0.5 on
     * 720x1280 it is 360x640 at (180, 320).
     */
    private void updateMaskPosition() {
        maskPosition.width = appearFactor.get()*GraphicsYio.width;
        maskPosition.height = appearFactor.get()*GraphicsYio.height;
        maskPosition.x = GraphicsYio.width/2 - appearFactor.get()*GraphicsYio.width/2;
        maskPosition.y = GraphicsYio.height/2 - appearFactor.get()*GraphicsYio.height/2;
    }


    @Override
    public FactorYio getFactor() {
        return appearFactor;
    }


    @Override
    public RectangleYio getPosition() {
        return maskPosition;
    }


    @Override
    public void destroy() {
        appearFactor.destroy(2, 1.3);
    }


    @Override
    public void appear() {
        appearFactor.setValues(0, 0);
        appearFactor.appear(2, 1.5);
        onAppear();
    }


    /**
     * Order matters: the play zone is derived from the background, posMap from the play zone
     * width, and bases from the play zone and offsetBase.
     */
    private void onAppear() {
        updateBackgroundPosition();
        updatePlayZone();
        updateMetrics();
        initPosMap();
        startGame();
    }


    private void initPosMap() {
        // With sectors a tenth of the play zone side, the play zone is split into a grid of
        // sectors about ten per side.
        sectorSize = playZone.width * 0.1;
        posMap = new PosMapYio(playZone, sectorSize);
    }


    private void updateMetrics() {
        offsetBase = 0.12f* GraphicsYio.width;
    }


    /**
     * Bases and touch areas are rebuilt before clear(), which then empties units, effects, modules
     * and links left from any earlier game.
     */
    private void startGame() {
        createBases();
        createTouchAreas();
        clear();
        appearButtons();
    }


    /**
     * Buttons of each color form a row of three near that color's corner, spaced buttonSpacing
     * apart; red and green sit below the play zone, yellow and blue above it.
     */
    private void appearButtons() {
        // The negative edge offset pulls the rows slightly inward toward the play zone. On a
        // 720-wide screen the spacing is 72 and the edge offset -14.4, so red buttons sit at x
        // offsets 57.6, 129.6 and 201.6 and at y offset -57.6, below the play zone.
        float edgeOffset = -0.02f * GraphicsYio.width;
        float buttonSpacing = 0.1f * GraphicsYio.width;
        float height = playZone.width;
        UdavColor color;
        UdavActionType actionType;

        color = UdavColor.red;
        actionType = UdavActionType.farm;
        alignButton(color, actionType, edgeOffset + buttonSpacing, -edgeOffset - buttonSpacing);

        color = UdavColor.red;
        actionType = UdavActionType.barracks;
        alignButton(color, actionType, edgeOffset + 2*buttonSpacing, -edgeOffset - buttonSpacing);

        color = UdavColor.red;
        actionType = UdavActionType.tower;
        alignButton(color, actionType, edgeOffset + 3*buttonSpacing, -edgeOffset - buttonSpacing);

        color = UdavColor.green;
        actionType = UdavActionType.farm;
        alignButton(color, actionType, height - edgeOffset - buttonSpacing, -edgeOffset - buttonSpacing);

        color = UdavColor.green;
        actionType = UdavActionType.barracks;
        alignButton(color, actionType, height - edgeOffset - 2*buttonSpacing, -edgeOffset - buttonSpacing);

        color = UdavColor.green;
        actionType = UdavActionType.tower;
        alignButton(color, actionType, height - edgeOffset - 3*buttonSpacing, -edgeOffset - buttonSpacing);

        color = UdavColor.yellow;
        actionType = UdavActionType.farm;
        alignButton(color, actionType, edgeOffset + buttonSpacing, height + edgeOffset + buttonSpacing);

        color = UdavColor.yellow;
        actionType = UdavActionType.barracks;
        alignButton(color, actionType, edgeOffset + 2*buttonSpacing, height + edgeOffset + buttonSpacing);

        color = UdavColor.yellow;
        actionType = UdavActionType.tower;
        alignButton(color, actionType, edgeOffset + 3*buttonSpacing, height + edgeOffset + buttonSpacing);

        color = UdavColor.blue;
        actionType = UdavActionType.farm;
        alignButton(color, actionType, height - edgeOffset - buttonSpacing, height + edgeOffset + buttonSpacing);

        color = UdavColor.blue;
        actionType = UdavActionType.barracks;
        alignButton(color, actionType, height - edgeOffset - 2*buttonSpacing, height + edgeOffset + buttonSpacing);

        color = UdavColor.blue;
        actionType = UdavActionType.tower;
        alignButton(color, actionType, height - edgeOffset - 3*buttonSpacing, height + edgeOffset + buttonSpacing);

        for (UdavButton button : buttons) {
            button.appear();
        }
    }


    /**
     * Positions are offsets from the play zone's lower-left corner; getButton returns null for a
     * missing pair, which would make setPosition fail here.
     */
    private void alignButton(UdavColor color, UdavActionType actionType, double offsetX, double offsetY) {
        UdavButton button = getButton(color, actionType);
        button.setPosition(playZone.x + offsetX, playZone.y + offsetY);
    }


    /**
     * Units, effects and links go back to their pools, while modules are simply dropped from the
     * list. The render's buffer region is cleared as part of this reset.
     */
    private void clear() {
        clearUnits();
        clearEffects();
        resetArmySenders();
        clearModules();
        clearLinks();
        MenuRender.renderUdavElement.clearFbRegion();
    }


    private void clearLinks() {
        for (UdavLink udavLink : links) {
            poolLinks.add(udavLink);
        }
        links.clear();
    }


    private void clearModules() {
        modules.clear();
    }


    private void resetArmySenders() {
        for (UdavArmySender armySender : armySendersList) {
            armySender.setActive(false);
        }
    }


    private void clearEffects() {
        for (UdavEffect effect : effects) {
            poolEffects.add(effect);
        }
        effects.clear();
    }


    private void clearUnits() {
        for (UdavUnit udavUnit : unitList) {
            poolUnits.add(udavUnit);
        }
        unitList.clear();
    }


    /**
     * Grid positions follow the same corners as createBases: red (0,0) lower-left, green (1,0)
     * lower-right, blue (1,1) upper-right and yellow (0,1) upper-left.
     */
    private void createTouchAreas() {
        touchAreas.clear();
        addTouchArea(UdavColor.red, 0, 0);
        addTouchArea(UdavColor.green, 1, 0);
        addTouchArea(UdavColor.blue, 1, 1);
        addTouchArea(UdavColor.yellow, 0, 1);
    }


    private void addTouchArea(UdavColor color, int x, int y) {
        UdavTouchArea udavTouchArea = new UdavTouchArea(this);
        udavTouchArea.setColor(color);
        udavTouchArea.setPosition(x, y);
        touchAreas.add(udavTouchArea);
    }


    /**
     * Each base sits offsetBase in from its corner on both axes, and its view position is then
     * snapped to its position so it is drawn in place from the start.
     */
    private void createBases() {
        baseList.clear();
        UdavBase udavBase = new UdavBase(this);
        udavBase.setColor(UdavColor.red);
        udavBase.position.x = playZone.x + offsetBase;
        udavBase.position.y = playZone.y + offsetBase;
        baseList.add(udavBase);
        udavBase = new UdavBase(this);
        udavBase.setColor(UdavColor.green);
        udavBase.position.x = playZone.x + playZone.width - offsetBase;
        udavBase.position.y = playZone.y + offsetBase;
        baseList.add(udavBase);
        udavBase = new UdavBase(this);
        udavBase.setColor(UdavColor.blue);
        udavBase.position.x = playZone.x + playZone.width - offsetBase;
        udavBase.position.y = playZone.y + playZone.height - offsetBase;
        baseList.add(udavBase);
        udavBase = new UdavBase(this);
        udavBase.setColor(UdavColor.yellow);
        udavBase.position.x = playZone.x + offsetBase;
        udavBase.position.y = playZone.y + playZone.height - offsetBase;
        baseList.add(udavBase);

        for (UdavBase base : baseList) {
            base.viewPosition.setBy(base.position);
        }
    }


    /**
     * Drops the module and every link that references it, so no link is left pointing at a dead
     * module.
     */
    void onModuleDeath(UdavModule module) {
        modules.remove(module);
        removeLinks(module);
    }


    public UdavBase getBase(UdavColor color) {
        for (UdavBase baseYio : baseList) {
            if (baseYio.color != color) continue;
            return baseYio;
        }
        return null;
    }


    private void updateBackgroundPosition() {
        backgroundPosition.x = 0;
        backgroundPosition.y = 0;
        backgroundPosition.width = GraphicsYio.width;
        backgroundPosition.height = GraphicsYio.height;
    }


    @Override
    public boolean isVisible() {
        return appearFactor.get() > 0;
    }


    @Override
    public boolean isButton() {
        return false;
    }


    public UdavTouchArea getTouchArea(PointYio touchPoint) {
        for (UdavTouchArea udavTouchArea : touchAreas) {
            if (udavTouchArea.isTouched(touchPoint)) return udavTouchArea;
        }
        return null;
    }


    private void updateCurrentTouchArea() {
        currentTouchArea = getTouchArea(currentTouch);
    }


    private void updateCurrentTouchColor() {
        currentTouchColor = null;
        if (currentTouchArea != null) currentTouchColor = currentTouchArea.color;
    }


    /**
     * Click and drag detectors only receive the touch when it falls in a touch area, and only
     * those of that area's color. Button and base checks run for every touch, and the method
     * always returns true, so this element consumes every touch-down.
     */
    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        updateCurrentTouch(x, y);
        updateCurrentTouchArea();
        updateCurrentTouchColor();
        if (currentTouchArea != null) {
            getClickDetector(currentTouchColor).onTouchDown(currentTouch);
            getDragDetector(currentTouchColor).onTouchDown(currentTouch);
        }
        checkToSelectButtons();
        for (UdavBase udavBase : baseList) {
            if (!udavBase.isTouched(currentTouch)) continue;
            onBaseTouchDown(udavBase);
        }
        return true;
    }


    /**
     * Touching an unselected button clears every button of its color before selecting it, so
     * within a color a button becomes the selected one alone this way.
     */
    private void checkToSelectButtons() {
        for (UdavButton button : buttons) {
            if (button.isTouched(currentTouch)) {
                if (!button.selected) {
                    deselectSomeButtons(button.color);
                }
                button.select();
            }
        }
    }


    private void deselectSomeButtons(UdavColor color) {
        for (UdavButton button : buttons) {
            if (button.color != color) continue;
            button.selected = false;
        }
    }


    /**
     * Shows a pulse 1.5 times the base radius around a touched base.
     */
    private void onBaseTouchDown(UdavBase udavBase) {
        addEffect(udavBase.position, udavBase.radius*1.5f);
    }


    private void addEffect(PointYio position, float radius) {
        UdavEffect effect = poolEffects.getNext();
        effect.position.setBy(position);
        effect.setRadius(radius);
        effects.add(effect);
    }


    private void updateCurrentTouch(int x, int y) {
        currentTouch.set(x, y);
    }


    @Override
    public boolean touchDrag(int x, int y, int pointer) {
        updateCurrentTouch(x, y);
        updateCurrentTouchArea();
        updateCurrentTouchColor();
        if (currentTouchArea != null) {
            getClickDetector(currentTouchColor).onTouchDrag(currentTouch);
            getDragDetector(currentTouchColor).onTouchDrag(currentTouch);
        }
        return true;
    }


    /**
     * A click takes precedence over a drag: onDragged runs only when the click detector did not
     * report a click for the same color.
     */
    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        updateCurrentTouch(x, y);
        updateCurrentTouchArea();
        updateCurrentTouchColor();
        if (currentTouchArea != null) {
            getClickDetector(currentTouchColor).onTouchUp(currentTouch);
            getDragDetector(currentTouchColor).onTouchUp(currentTouch);
            if (getClickDetector(currentTouchColor).isClicked()) {
                onClick();
            } else if (getDragDetector(currentTouchColor).isDetected()) {
                onDragged();
            }
        }
        return true;
    }


    /**
     * Both the unit targets and the army sender use the drag detector's target point instead of
     * the touch-up position.
     */
    private void onDragged() {
        UdavDragDetector dragDetector = getDragDetector(currentTouchColor);
        PointYio target = dragDetector.targetPoint;
        sendArmy(currentTouchColor, target);
        getArmySender(currentTouchColor).setTarget(target);
    }


    UdavArmySender getArmySender(UdavColor color) {
        for (UdavArmySender sender : armySendersList) {
            if (sender.color == color) return sender;
        }
        return null;
    }


    /**
     * Returns the action of the first selected button of that color in the buttons list, or null
     * when none is selected.
     */
    UdavActionType getSelectedAction(UdavColor color) {
        for (UdavButton button : buttons) {
            if (button.color != color) continue;
            if (!button.isSelected()) continue;
            return button.actionType;
        }
        return null;
    }


    /**
     * With a building action selected, a click places that module at the touch point; otherwise
     * the click sends the color's army to the touch point.
     */
    private void onClick() {
        UdavActionType selectedAction = getSelectedAction(currentTouchColor);
        if (selectedAction != null) {
            applyAction(currentTouchColor, selectedAction, currentTouch);
            return;
        }
        sendArmy(currentTouchColor, currentTouch);
        getArmySender(currentTouchColor).setTarget(currentTouch);
    }


    /**
     * Each of the three action types spawns a module of that type at the position; any other value
     * falls through and does nothing.
     */
    private void applyAction(UdavColor color, UdavActionType actionType, PointYio position) {
        switch (actionType) {

            case barracks:
            case tower:
            case farm:
                spawnModule(color, actionType, position.x, position.y);
                break;

        }
    }


    /**
     * Measures distance to each module's edge, not center, and skips modules in magnet mode. The
     * color's base is tested last and wins only if strictly closer: a module at center distance 50
     * with radius 10 scores 40, so a base scoring 40 loses the tie.
     */
    UdavModule findClosestModule(UdavColor color, PointYio position) {
        UdavModule bestModule = null;
        double d1, bestD;
        bestD = 0;
        for (UdavModule m : modules) {
            if (m.color != color) continue;
            if (m.inMagnetMode()) continue;
            d1 = position.distanceTo(m.position);
            d1 -= m.radius;
            if (bestModule == null || d1 < bestD) {
                bestModule = m;
                bestD = d1;
            }
        }

        UdavBase base = getBase(color);
        d1 = position.distanceTo(base.position) - base.radius;
        if (bestModule == null || d1 < bestD) {
            return base;
        }

        return bestModule;
    }


    void addLink(UdavModule one, UdavModule two) {
        UdavLink link = poolLinks.getNext();
        link.setOne(one);
        link.setTwo(two);
        links.add(link);
    }


    /**
     * Walks backwards so removing an entry does not skip the next one; each removed link goes back
     * to poolLinks.
     */
    void removeLinks(UdavModule module) {
        for (int i = links.size()-1; i >= 0; i--) {
            UdavLink link = links.get(i);
            if (!link.contains(module)) continue;
            links.remove(i);
            poolLinks.add(link);
        }
    }


    /**
     * Links the new module to each same-color module whose center lies within three times the sum
     * of their radii, then to its base if its center is within two base radii of the base.
     */
    void onModulePlanted(UdavModule newModule) {
        for (UdavModule oldModule : modules) {
            if (oldModule.color != newModule.color) continue;
            if (newModule.position.distanceTo(oldModule.position) > 3*(newModule.radius + oldModule.radius)) continue;
            addLink(oldModule, newModule);
        }

        UdavBase base = getBase(newModule.color);
        if (newModule.position.distanceTo(base.position) < 2*base.radius) {
            addLink(base, newModule);
        }
    }


    @Override
    public boolean isTouchable() {
        return true;
    }


    @Override
    public void setTouchable(boolean touchable) {

    }


    /**
     * Always returns false; input is handled entirely in the touch methods.
     */
    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public MenuRender getRenderSystem() {
        return MenuRender.renderUdavElement;
    }
}
