/*
 * Contract for objects that supply the sound played when they attack.
 */
package yio.tro.achikaps.game.combat;

import com.badlogic.gdx.audio.Sound;

public interface IAggressive {

    Sound getAttackSound();

}
