package yio.tro.achikaps.game;

import org.junit.Test;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.YioGdxGame;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.menu.elements.InterfaceElement;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.RectangleYio;

public class PnScratchTest {

    static void shot(String name) {
        RunningGame.frames(30);
        try {
            new ProcessBuilder("import", "-window", "root", "/tmp/pn-" + name + ".png").inheritIO().start().waitFor();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    static String elements() {
        return RunningGame.call(() -> {
            StringBuilder sb = new StringBuilder();
            for (InterfaceElement e : RunningGame.get().menuControllerYio.getInterfaceElements()) {
                if (e.isVisible()) sb.append(e.getClass().getSimpleName() + "#" + e.id + " ");
            }
            return sb.toString();
        });
    }

    static void tapElement(InterfaceElement e) {
        RectangleYio r = RunningGame.call(() -> e.getPosition());
        System.out.println("tap " + e + " at " + r);
        Touches.tap(r.x + r.width / 2, r.y + r.height / 2);
    }

    static Planet place(GameController gc, int type) {
        Planet r = RunningGame.call(() -> {
            Planet base = gc.planetsManager.playerPlanets.get(0);
            java.util.ArrayList<Planet> all = new java.util.ArrayList<>(gc.planetsManager.playerPlanets);
            all.addAll(gc.planetsManager.otherPlanets);
            for (int ring = 1; ring < 20; ring++) {
                for (int k = 0; k < 12; k++) {
                    double a = k * Math.PI / 6;
                    yio.tro.achikaps.stuff.PointYio pt = new yio.tro.achikaps.stuff.PointYio(
                            (float) (base.position.x + ring * 40 * Math.cos(a)), (float) (base.position.y + ring * 40 * Math.sin(a)));
                    if (!gc.isPointInsideBounds(pt, 50)) continue;
                    boolean free = true;
                    for (Planet o : all) if (o.position.distanceTo(pt) < 70) free = false;
                    if (!free) continue;
                    Planet p = gc.planetsManager.addPlanetByTouch(pt, type);
                    gc.cameraController.setTargetZoomLevel(1f);
                    gc.cameraController.focusOnPoint(p.position);
                    return p;
                }
            }
            return null;
        });
        RunningGame.frames(60);
        return r;
    }

    static yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio visibleList() {
        return RunningGame.call(() -> {
            yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio r = null;
            for (InterfaceElement e : RunningGame.get().menuControllerYio.getInterfaceElements()) {
                if (e instanceof yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio && e.isVisible()) r = (yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio) e;
            }
            return r;
        });
    }

    static void tapItem(yio.tro.achikaps.menu.elements.customizable_list.CustomizableListYio list, Class<?> cls, int nth) {
        yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem item = RunningGame.call(() -> {
            int k = 0;
            for (yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem it : list.items) {
                if (!cls.isInstance(it)) continue;
                if (k++ < nth) continue;
                return it;
            }
            return null;
        });
        for (int i = 0; i < 40; i++) {
            int dir = RunningGame.call(() -> {
                float cy = item.viewPosition.y + item.viewPosition.height / 2;
                if (cy < list.maskPosition.y + item.viewPosition.height / 2) return 1;
                if (cy > list.maskPosition.y + list.maskPosition.height - item.viewPosition.height / 2) return -1;
                return 0;
            });
            if (dir == 0) break;
            RunningGame.run(() -> RunningGame.get().scrolled(dir));
            RunningGame.frames(10);
        }
        RunningGame.frames(30);
        RectangleYio r = RunningGame.call(() -> new RectangleYio(item.viewPosition.x, item.viewPosition.y, item.viewPosition.width, item.viewPosition.height));
        System.out.println("tap item " + r);
        Touches.tap(r.x + r.width / 2, r.y + r.height / 2);
    }

    static yio.tro.achikaps.menu.elements.gameplay.edit_requests.EditRequestsUiElement requestsElement() {
        return RunningGame.call(() -> {
            for (InterfaceElement e : RunningGame.get().menuControllerYio.getInterfaceElements()) if (e instanceof yio.tro.achikaps.menu.elements.gameplay.edit_requests.EditRequestsUiElement && e.isVisible()) return (yio.tro.achikaps.menu.elements.gameplay.edit_requests.EditRequestsUiElement) e;
            return null;
        });
    }

    static void tapRow(yio.tro.achikaps.menu.elements.gameplay.edit_requests.EditRequestsUiElement el, int row, double f) {
        RectangleYio sz = RunningGame.call(() -> { yio.tro.achikaps.menu.elements.gameplay.edit_requests.SruRowItem r = el.rowItems.get(row); return new RectangleYio(r.sliderStartPosition.x, r.sliderStartPosition.y, r.sliderEndPosition.x - r.sliderStartPosition.x, 0); });
        Touches.tap(sz.x + sz.width * f, sz.y);
    }

    @Test
    public void explore10() {
        YioGdxGame game = RunningGame.get();
        SandboxGame.toMainMenu();
        RunningGame.press(3);
        RunningGame.press(82);
        RunningGame.run(() -> {
            Scenes.sandboxMenu.mapSizeSlider.setValueIndex(1);
            Scenes.sandboxMenu.chkEnemyBases.setChecked(true);
            Scenes.sandboxMenu.chkEnemies.setChecked(false);
        });
        RunningGame.press(83);
        RunningGame.frames(60);
        GameController gc = game.gameController;
        RunningGame.run(() -> gc.speedManager.setPlayState(true));
        System.out.println("enemy planets " + gc.enemiesManager.enemyBaseManager.enemyPlanets.size() + " friendly " + gc.friendlyBaseManager.getFirstEntity());
        Planet transmitter = place(gc, 40);
        SandboxGame.tapLevel(gc, transmitter.position); RunningGame.frames(40);
        tapItem(visibleList(), yio.tro.achikaps.menu.elements.customizable_list.TransmitListItem.class, 1);
        System.out.println("EL presents " + elements());
        yio.tro.achikaps.game.friendly.FriendlyEntity entity = gc.friendlyBaseManager.getFirstEntity();
        System.out.println("present types before " + entity.presentTypes);
        tapItem(visibleList(), yio.tro.achikaps.menu.elements.customizable_list.PresentListItem.class, 3);
        System.out.println("present types after " + entity.presentTypes);
        RunningGame.press(1240);
        System.out.println("EL presents closed " + elements());
        SandboxGame.tapLevel(gc, transmitter.position); RunningGame.frames(40);
        tapItem(visibleList(), yio.tro.achikaps.menu.elements.customizable_list.TransmitListItem.class, 2);
        System.out.println("EL enemy not ready " + elements());
        RunningGame.frames(60);
        RunningGame.run(() -> gc.enemiesManager.enemyBaseManager.setReadyToMakePeace(true));
        RunningGame.run(() -> Scenes.messageDialog.hide());
        RunningGame.frames(40);
        SandboxGame.tapLevel(gc, transmitter.position); RunningGame.frames(40);
        System.out.println("EL transmitter2 " + elements());
        tapItem(visibleList(), yio.tro.achikaps.menu.elements.customizable_list.TransmitListItem.class, 2);
        System.out.println("EL enemy ready " + elements());
        RunningGame.press(1223);
        RunningGame.frames(60);
        System.out.println("EL peace " + elements() + " enemy planets " + gc.enemiesManager.enemyBaseManager.enemyPlanets.size());
    }

    @Test
    public void explore9() {
        YioGdxGame game = RunningGame.get();
        yio.tro.achikaps.SettingsManager.getInstance().showSpeedControls = true;
        GameController gc = SandboxGame.start(false);
        yio.tro.achikaps.SettingsManager.getInstance().showSpeedControls = false;
        yio.tro.achikaps.menu.elements.gameplay.speed_controls.SpeedControlsElement sce = Scenes.gameOverlay.speedControlsElement;
        RectangleYio p = RunningGame.call(() -> new RectangleYio(sce.getPosition().x, sce.getPosition().y, sce.getPosition().width, sce.getPosition().height));
        System.out.println("sce " + p + " visible " + sce.isVisible());
        Touches.tap(p.x + p.width * 0.25, p.y + p.height / 2);
        System.out.println("speed after pp " + gc.speedManager.getSpeed());
        Touches.tap(p.x + p.width * 0.75, p.y + p.height / 2);
        System.out.println("speed after ff " + gc.speedManager.getSpeed());
        // priorities
        Planet palace = place(gc, 13);
        SandboxGame.tapLevel(gc, palace.position); RunningGame.frames(40);
        RunningGame.press(709);
        RunningGame.frames(40);
        tapItem(visibleList(), yio.tro.achikaps.menu.elements.customizable_list.PriorityListItem.class, 0);
        int type = Scenes.editSinglePriority.planetType;
        yio.tro.achikaps.menu.elements.slider.SliderYio sl = Scenes.editSinglePriority.slider;
        RectangleYio vp = RunningGame.call(() -> new RectangleYio(sl.viewPosition.x, sl.viewPosition.y, sl.viewPosition.width, 0));
        System.out.println("before " + yio.tro.achikaps.game.game_objects.planets.CarryPriority.getInstance().getValue(type) + " slider " + sl.getValueIndex());
        Touches.tap(vp.x + vp.width * 0.99, vp.y);
        System.out.println("slider " + sl.getValueIndex());
        RunningGame.press(1611);
        System.out.println("after " + yio.tro.achikaps.game.game_objects.planets.CarryPriority.getInstance().getValue(type) + " EL " + elements());
        tapItem(visibleList(), yio.tro.achikaps.menu.elements.customizable_list.ScrollListItem.class, 0);
        System.out.println("after reset " + yio.tro.achikaps.game.game_objects.planets.CarryPriority.getInstance().getValue(type));
    }

    @Test
    public void explore8() {
        YioGdxGame game = RunningGame.get();
        GameController gc = SandboxGame.start(false);
        yio.tro.achikaps.game.game_objects.planets.StoragePlanet storage = (yio.tro.achikaps.game.game_objects.planets.StoragePlanet) place(gc, 8);
        SandboxGame.tapLevel(gc, storage.position); RunningGame.frames(40);
        RunningGame.press(919);
        yio.tro.achikaps.menu.elements.gameplay.edit_requests.EditRequestsUiElement el = requestsElement();
        tapRow(el, 0, 1.0);
        tapRow(el, 1, 0.5);
        System.out.println("rows " + RunningGame.call(() -> el.rowItems.get(0).mineralType + "=" + el.rowItems.get(0).value + " " + el.rowItems.get(1).mineralType + "=" + el.rowItems.get(1).value));
        RunningGame.press(911);
        System.out.println("storage burn=" + storage.isBurnAllEnabled() + " req0=" + storage.getRequestByType(el.rowItems.get(0).mineralType) + " req1=" + storage.getRequestByType(el.rowItems.get(1).mineralType));
        SandboxGame.tapLevel(gc, storage.position); RunningGame.frames(40);
        System.out.println("reopen rows " + RunningGame.call(() -> el.rowItems.get(0).mineralType + "=" + el.rowItems.get(0).value + " " + el.rowItems.get(1).mineralType + "=" + el.rowItems.get(1).value + " chk=" + Scenes.storageUI.chkBurnAll.isChecked()));
        RunningGame.press(911);
        // speed controls
        // units pause
        yio.tro.achikaps.SettingsManager.getInstance().pauseInUnitsPanel = true;
        RunningGame.run(() -> gc.speedManager.onFastForwardButtonPressed());
        RunningGame.press(Scenes.gameOverlay.UNITS_PANEL_BUTTON_ID);
        System.out.println("speed in panel " + gc.speedManager.getSpeed());
        RunningGame.press(Scenes.gameOverlay.UNITS_PANEL_BUTTON_ID);
        System.out.println("speed after panel " + gc.speedManager.getSpeed() + " EL " + elements());
        yio.tro.achikaps.SettingsManager.getInstance().pauseInUnitsPanel = false;
    }

    @Test
    public void explore7() {
        YioGdxGame game = RunningGame.get();
        GameController gc = SandboxGame.start(false);
        Planet science = place(gc, 37);
        for (int round = 0; round < 2; round++) {
            SandboxGame.tapLevel(gc, science.position); RunningGame.frames(40);
            System.out.println("round " + round + " " + RunningGame.call(() -> {
                StringBuilder sb = new StringBuilder("list=" + Scenes.upgradesUI.upgradesUiElement.viewPosition + " items: ");
                for (yio.tro.achikaps.menu.elements.customizable_list.AbstractCustomListItem it : Scenes.upgradesUI.upgradesUiElement.items) sb.append(it.getClass().getSimpleName() + it.viewPosition + "; ");
                return sb.toString();
            }));
            RunningGame.press(2300);
        }
    }

    @Test
    public void explore6() {
        YioGdxGame game = RunningGame.get();
        GameController gc = SandboxGame.start(false);
        tapElement(Scenes.gameOverlay.actionMenuButton);
        RunningGame.frames(30);
        float h0 = RunningGame.call(() -> game.menuControllerYio.getButtonById(160).position.height);
        for (int k = 0; k < 30 && RunningGame.call(() -> gc.scenario.getGoals().size()) == 0; k++) {
            RunningGame.run(() -> { for (int j = 0; j < 600; j++) gc.sandboxTasksManager.move(); });
        }
        RunningGame.frames(30);
        System.out.println("goals " + RunningGame.call(() -> gc.scenario.getGoals().size() + " active=" + gc.scenario.getGoals().get(0).isActive() + " name=" + gc.scenario.getGoals().get(0).getName()));
        float h1 = RunningGame.call(() -> game.menuControllerYio.getButtonById(160).position.height);
        System.out.println("h0=" + h0 + " h1=" + h1 + " EL " + elements());
        RunningGame.press(420);
        tapElement(Scenes.gameOverlay.actionMenuButton);
        RunningGame.frames(30);
        float h2 = RunningGame.call(() -> game.menuControllerYio.getButtonById(160).position.height);
        System.out.println("h2=" + h2 + " EL " + elements());
    }

    @Test
    public void explore5() {
        YioGdxGame game = RunningGame.get();
        GameController gc = SandboxGame.start(false);
        tapElement(Scenes.gameOverlay.actionMenuButton);
        RunningGame.frames(30);
        System.out.println("goals " + RunningGame.call(() -> gc.scenario.getGoals().size() + " views=" + Scenes.actionsMenu.isVisible()));
        RunningGame.press(163);
        System.out.println("speed after pp " + gc.speedManager.getSpeed());
        RunningGame.press(163);
        System.out.println("speed after pp2 " + gc.speedManager.getSpeed());
        RunningGame.press(164);
        System.out.println("speed after ff " + gc.speedManager.getSpeed() + " pp state " + Scenes.actionsMenu.playPauseButton.state);
        RunningGame.press(164);
        System.out.println("speed after ff2 " + gc.speedManager.getSpeed());
        RunningGame.press(161);
        RunningGame.frames(30);
        System.out.println("after threat " + elements() + " wave=" + gc.enemiesManager.enemies.size());
        // minerals help
        RunningGame.run(() -> new yio.tro.achikaps.game.scenario.scripts.actions.SaShowMineralsHelp().execute());
        RunningGame.frames(40);
        System.out.println("EL mhelp " + elements());
        tapItem(visibleList(), yio.tro.achikaps.menu.elements.customizable_list.MiListItem.class, 2);
        System.out.println("EL howto " + elements());
        RunningGame.press(1450);
        System.out.println("EL howto closed " + elements());
        RunningGame.press(440);
        System.out.println("EL mhelp closed " + elements());
        // problem notifier
        Planet turret = RunningGame.call(() -> { for (Planet p : gc.planetsManager.playerPlanets) if (p.getType() == 17) return p; return null; });
        RunningGame.run(() -> ((yio.tro.achikaps.game.game_objects.planets.PowerStation) turret).setFuel(0));
        RunningGame.frames(120);
        System.out.println("near: " + RunningGame.call(() -> { StringBuilder sb = new StringBuilder(); for (Planet o : gc.planetsManager.playerPlanets) if (o.position.distanceTo(turret.position) < 80) sb.append(o + "@" + o.position + " alive=" + o.isAlive() + "; "); return sb.toString(); }));
        System.out.println("ps active=" + turret.isActive() + " min=" + turret.hasMinerals());
        System.out.println("ps active=" + turret.isActive() + " min=" + turret.hasMinerals() + " " + turret);
        RunningGame.run(() -> { for (int k = 0; k < 7 * 900; k++) gc.problemNotificationManager.move(); });
        RunningGame.frames(40);
        System.out.println("ps active=" + turret.isActive() + " min=" + turret.hasMinerals() + " " + turret);
        RectangleYio blk = RunningGame.call(() -> { for (yio.tro.achikaps.menu.elements.gameplay.problem_notifier.PnBlock b : Scenes.gameOverlay.problemNotifierView.pnBlocks) return new RectangleYio(b.viewPosition.x, b.viewPosition.y, b.viewPosition.width, b.viewPosition.height); return null; });
        if (blk != null) { Touches.tap(blk.x + blk.width / 2, blk.y + blk.height / 2); System.out.println("EL msg " + elements()); }
        System.out.println("blocks " + RunningGame.call(() -> { StringBuilder sb = new StringBuilder(); for (yio.tro.achikaps.menu.elements.gameplay.problem_notifier.PnBlock b : Scenes.gameOverlay.problemNotifierView.pnBlocks) sb.append(b.viewPosition + "; "); return sb.toString(); }));
    }

    @Test
    public void explore4() {
        YioGdxGame game = RunningGame.get();
        GameController gc = SandboxGame.start(false);
        Planet friendly = RunningGame.call(() -> {
            for (Planet p : gc.planetsManager.otherPlanets) if (p instanceof yio.tro.achikaps.game.friendly.AbstractFriendlyPlanet) return p;
            return null;
        });
        System.out.println("friendly " + friendly + " entities=" + gc.friendlyBaseManager.getFirstEntity());
        if (friendly != null) {
            RunningGame.run(() -> { gc.cameraController.setTargetZoomLevel(1f); gc.cameraController.focusOnPoint(friendly.position); });
            RunningGame.frames(60);
            SandboxGame.tapLevel(gc, friendly.position); RunningGame.frames(40);
            System.out.println("EL friendly " + elements());
            yio.tro.achikaps.menu.elements.gameplay.friendly_bases.FriendlyEntityDialog d = Scenes.friendlyEntityDialog.dialog;
            System.out.println("entity " + RunningGame.call(() -> d.entity + " req=" + d.entity.requests));
            RectangleYio b = RunningGame.call(() -> { for (yio.tro.achikaps.menu.elements.gameplay.friendly_bases.FedButton fb : d.buttons) return new RectangleYio(fb.position.x, fb.position.y, fb.position.width, fb.position.height); return null; });
            System.out.println("edit button " + b + " visible " + RunningGame.call(() -> d.buttons.get(0).visible));
            Touches.tap(b.x + b.width / 2, b.y + b.height / 2);
            System.out.println("EL edit " + elements());
        }
        Planet palace = place(gc, 13);
        SandboxGame.tapLevel(gc, palace.position); RunningGame.frames(40);
        RunningGame.press(709);
        RunningGame.frames(40);
        System.out.println("EL priorities " + elements());
        tapItem(visibleList(), yio.tro.achikaps.menu.elements.customizable_list.PriorityListItem.class, 0);
        System.out.println("EL single " + elements() + " type=" + Scenes.editSinglePriority.planetType);
        RunningGame.press(1611);
        System.out.println("EL single closed " + elements());
    }

    @Test
    public void explore3() {
        YioGdxGame game = RunningGame.get();
        GameController gc = SandboxGame.start(false);
        Planet science = place(gc, 37);
        SandboxGame.tapLevel(gc, science.position); RunningGame.frames(40);
        System.out.println("EL science " + elements());
        tapItem(Scenes.upgradesUI.upgradesUiElement, yio.tro.achikaps.menu.elements.gameplay.upgrades_list.UpgradeListItem.class, 0);
        System.out.println("EL about " + elements() + " upgrade=" + Scenes.aboutUpgrade.upgrade);
        RunningGame.press(1463);
        System.out.println("EL researched " + elements() + " inResearch=" + Scenes.aboutUpgrade.upgrade.isInResearchState() + " orders=" + gc.upgradesManager.orders.size());
        RunningGame.press(2300);
        Planet transmitter = place(gc, 40);
        SandboxGame.tapLevel(gc, transmitter.position); RunningGame.frames(40);
        System.out.println("EL transmitter " + elements());
        tapItem(Scenes.transmitterUI.customizableListYio, yio.tro.achikaps.menu.elements.customizable_list.TransmitListItem.class, 3);
        System.out.println("EL trading " + elements());
        RunningGame.press(2333);
        System.out.println("EL traded " + elements());
        RunningGame.frames(60);
        System.out.println("EL traded2 " + elements());
        RunningGame.run(() -> gc.deselect());
        SandboxGame.tapLevel(gc, transmitter.position); RunningGame.frames(40);
        tapItem(Scenes.transmitterUI.customizableListYio, yio.tro.achikaps.menu.elements.customizable_list.TransmitListItem.class, 0);
        System.out.println("EL blessings " + elements());
        RunningGame.press(2320);
        System.out.println("EL closed " + elements());
        SandboxGame.tapLevel(gc, transmitter.position); RunningGame.frames(40);
        tapItem(Scenes.transmitterUI.customizableListYio, yio.tro.achikaps.menu.elements.customizable_list.TransmitListItem.class, 1);
        System.out.println("EL friendly " + elements());
        RunningGame.run(() -> gc.deselect());
        SandboxGame.tapLevel(gc, transmitter.position); RunningGame.frames(40);
        tapItem(Scenes.transmitterUI.customizableListYio, yio.tro.achikaps.menu.elements.customizable_list.TransmitListItem.class, 2);
        System.out.println("EL enemy " + elements());
        RunningGame.run(() -> gc.deselect());
        Planet palace = place(gc, 13);
        SandboxGame.tapLevel(gc, palace.position); RunningGame.frames(40);
        RunningGame.press(709);
        System.out.println("EL priorities " + elements());
        tapItem(visibleList(), yio.tro.achikaps.menu.elements.customizable_list.PriorityListItem.class, 0);
        System.out.println("EL single " + elements() + " type=" + Scenes.editSinglePriority.planetType);
        RunningGame.press(1611);
        System.out.println("EL single closed " + elements());
    }

    @Test
    public void explore2() {
        YioGdxGame game = RunningGame.get();
        GameController gc = SandboxGame.start(false);
        // workgroups
        RunningGame.press(Scenes.gameOverlay.UNITS_PANEL_BUTTON_ID);
        yio.tro.achikaps.menu.elements.slider.SliderYio build = (yio.tro.achikaps.menu.elements.slider.SliderYio) RunningGame.call(() -> game.menuControllerYio.getElementById(863));
        System.out.println("units " + RunningGame.call(() -> gc.unitsManager.numberOfUnitsAlive() + " build=" + gc.unitsManager.countUnitsInWorkgroup(yio.tro.achikaps.game.workgroups.Workgroup.workgroupBuild) + " slider=" + build.getValueIndex() + " viewY=" + build.viewPosition));
        RectangleYio vp = RunningGame.call(() -> new RectangleYio(build.viewPosition.x, build.viewPosition.y, build.viewPosition.width, 0));
        Touches.tap(vp.x + vp.width * 0.99, vp.y);
        System.out.println("units after " + RunningGame.call(() -> gc.unitsManager.countUnitsInWorkgroup(yio.tro.achikaps.game.workgroups.Workgroup.workgroupBuild) + " idle=" + gc.unitsManager.countUnitsInWorkgroup(yio.tro.achikaps.game.workgroups.Workgroup.workgroupIdle) + " slider=" + build.getValueIndex()));
        RunningGame.press(861);
        System.out.println("EL after close " + elements());
        // storage
        Planet storage = place(gc, 8);
        SandboxGame.tapLevel(gc, storage.position); RunningGame.frames(40);
        System.out.println("EL storage " + elements());
        yio.tro.achikaps.menu.elements.gameplay.edit_requests.SruRowItem row = RunningGame.call(() -> {
            for (InterfaceElement e : game.menuControllerYio.getInterfaceElements()) if (e instanceof yio.tro.achikaps.menu.elements.gameplay.edit_requests.EditRequestsUiElement && e.isVisible()) return ((yio.tro.achikaps.menu.elements.gameplay.edit_requests.EditRequestsUiElement) e).rowItems.get(0);
            return null;
        });
        RectangleYio sz = RunningGame.call(() -> new RectangleYio(row.sliderZone.x, row.sliderZone.y, row.sliderZone.width, row.sliderZone.height));
        System.out.println("row type " + row.mineralType + " zone " + sz);
        Touches.tap(sz.x + sz.width / 2, sz.y + sz.height / 2);
        System.out.println("row value " + row.value);
        RunningGame.press(911);
        System.out.println("req " + RunningGame.call(() -> ((yio.tro.achikaps.game.game_objects.planets.StoragePlanet) storage).getRequestByType(row.mineralType)));
        System.out.println("EL after close " + elements());
    }

}
