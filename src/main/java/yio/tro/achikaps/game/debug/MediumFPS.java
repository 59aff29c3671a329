/*
 * Keeps a moving average of the frame rate over the last size samples. move() must be called each
 * frame; every 10 calls it adds libGDX's frames-per-second reading to a fixed-length list,
 * dropping the oldest, and every 240 calls it prints the average.
 */
package yio.tro.achikaps.game.debug;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.achikaps.Yio;
import yio.tro.achikaps.stuff.RepeatYio;

public class MediumFPS {


    RepeatYio<MediumFPS> repeatSay, repeatUpdate;
    int size, medium;
    ArrayList<Integer> fpsList;


    public MediumFPS(int size) {
        this.size = size;
        medium = 0;
        fpsList = new ArrayList<>();
        // The window starts full of zeros, so the average climbs toward the real rate until size
        // samples have been taken; size must be at least 1 for update to remove an element.
        for (int i = 0; i < size; i++) {
            fpsList.add(0);
        }
        initRepeats();
    }


    private void initRepeats() {
        repeatUpdate = new RepeatYio<MediumFPS>(this, 10) {
            @Override
            public void performAction() {
                parent.update();
            }
        };
        repeatSay = new RepeatYio<MediumFPS>(this, 240) {
            @Override
            public void performAction() {
                parent.sayFPS();
            }
        };
    }


    private void update() {
        int currentFps = Gdx.graphics.getFramesPerSecond();
        ListIterator<Integer> iterator = fpsList.listIterator();
        iterator.next();
        iterator.remove();
        Yio.addToEndByIterator(fpsList, currentFps);

        medium = 0;
        for (Integer integer : fpsList) {
            medium += integer;
        }
        // Integer division truncates, e.g. size 4 holding 60, 60, 0 and 0 gives 30.
        medium /= size;
    }


    private void sayFPS() {
        Yio.safeSay("medium fps: " + medium);
    }


    public void move() {
        repeatUpdate.move();
        repeatSay.move();
    }


    public int getMedium() {
        return medium;
    }
}
