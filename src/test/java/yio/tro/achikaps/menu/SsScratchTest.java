package yio.tro.achikaps.menu;

import com.badlogic.gdx.Input;

import org.junit.Test;

import yio.tro.achikaps.RunningGame;
import yio.tro.achikaps.menu.elements.udav.*;
import yio.tro.achikaps.menu.scenes.Scenes;

import static yio.tro.achikaps.menu.MenuTouches.tap;

public class SsScratchTest {

    static UdavElement udav() {
        for (Object o : RunningGame.get().menuControllerYio.getInterfaceElements()) if (o instanceof UdavElement) return (UdavElement) o;
        return null;
    }

    @Test
    public void scratch() throws Exception {
        RunningGame.run(() -> Scenes.mainMenu.create());
        RunningGame.frames(40);
        RunningGame.run(() -> RunningGame.get().keyDown(Input.Keys.C));
        RunningGame.frames(100);
        RunningGame.run(() -> {
            UdavElement u = udav();
            System.out.println("EL vis=" + u.isVisible() + " units=" + u.unitList.size() + " pz=" + u.playZone + " bases=" + u.baseList.size());
            for (UdavButton b : u.buttons) System.out.println("EL button " + b.color + " " + b.actionType + " " + b.position);
        });
        float[] c = RunningGame.call(() -> new float[]{udav().playZone.x + udav().playZone.width * 0.3f, udav().playZone.y + udav().playZone.height * 0.3f});
        tap(c[0], c[1]);
        RunningGame.frames(200);
        RunningGame.run(() -> {
            UdavElement u = udav();
            int n = 0; double d = 0;
            for (UdavUnit un : u.unitList) if (un.color == UdavColor.red) { n++; d += un.viewPosition.distanceTo(new yio.tro.achikaps.stuff.PointYio(c[0], c[1])); }
            System.out.println("EL red units " + n + " mean dist " + d / n + " w=" + u.playZone.width);
        });
        UdavButton farm = RunningGame.call(() -> { for (UdavButton b : udav().buttons) if (b.color == UdavColor.red && b.actionType == UdavActionType.farm) return b; return null; });
        tap(farm.position.x, farm.position.y);
        tap(c[0], c[1] - 50);
        RunningGame.frames(300);
        RunningGame.run(() -> {
            UdavElement u = udav();
            System.out.println("EL modules " + u.modules.size() + " links " + u.links.size() + " units " + u.unitList.size());
            for (UdavModule m : u.modules) System.out.println("EL module " + m.color + " " + m.actionType + " " + m.position + " magnet " + m.magnetMode);
            for (UdavLink l : u.links) System.out.println("EL link " + (l.one == l.two) + " " + l.one.getClass().getSimpleName() + " " + l.two.getClass().getSimpleName());
        });
        RunningGame.frames(900);
        RunningGame.run(() -> {
            UdavElement u = udav();
            java.util.Map<UdavColor, Integer> m = new java.util.HashMap<>();
            for (UdavUnit un : u.unitList) m.merge(un.color, 1, Integer::sum);
            System.out.println("EL counts " + m);
        });
        Runtime.getRuntime().exec(new String[]{"bash", "-c", "import -window root /tmp/ssdbg/u.png"}).waitFor();
    }
}
