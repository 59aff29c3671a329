/*
 * Keeps x glued to its target, eases a lower view y 15% of the gap upward per move, and otherwise
 * drops it by 1% of screen width.
 */
package yio.tro.achikaps.menu.elements.gameplay.goals_board;

import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.stuff.GraphicsYio;

public class GVText extends GameObject{


    @Override
    public void move() {
        viewPosition.x = position.x;
        if (position.y > viewPosition.y){
            viewPosition.y += 0.15 * (position.y - viewPosition.y);
        } else {
            viewPosition.y -= 0.01f * GraphicsYio.width;
        }
    }
}
