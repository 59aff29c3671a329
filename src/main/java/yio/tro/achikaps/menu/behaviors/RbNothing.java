/*
 * An empty reaction: performing it only binds the context fields and runs no effect.
 */
package yio.tro.achikaps.menu.behaviors;

public class RbNothing extends Reaction{
    @Override
    public void reaction() {
        
    }
}
