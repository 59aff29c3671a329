/*
 * Keeps the shared list of debug text lines, reached through one lazily created instance. Lines
 * are appended, found by id to update or remove, and laid out as a column from the top-left corner
 * of the screen.
 */
package yio.tro.achikaps.game.game_renders.debug_renders.debug_text;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.ListIterator;

public class DebugTextSystem {

    private static DebugTextSystem instance;
    float lineHeight;
    ArrayList<DebugTextLine> textLines;


    public DebugTextSystem() {
        lineHeight = Gdx.graphics.getHeight() * 0.04f;
        textLines = new ArrayList<>();
    }


    public static DebugTextSystem getInstance() {
        if (instance == null) {
            instance = new DebugTextSystem();
        }
        return instance;
    }


    public void addTextLine(String id, String name) {
        DebugTextLine line = new DebugTextLine(id);

        line.setName(name);
        // A new line shows 0 until it is updated.
        line.setValue(0);

        // move the iterator to the end of the list
        ListIterator<DebugTextLine> iterator = textLines.listIterator();
        while (iterator.hasNext()) {
            iterator.next();
        }

        iterator.add(line);

        // Every line is repositioned after each add.
        updatePositions();
    }

    public void updatePositions() {
        // Layout starts at 99% of screen height and steps down 4% per line, e.g. on a 1000-high
        // screen the lines sit at 990, 950 and 910.
        float currentTop = Gdx.graphics.getHeight() * 0.99f;

        for (int i = 0; i < textLines.size(); i++) {
            DebugTextLine line = textLines.get(i);
            line.position.x = Gdx.graphics.getWidth() * 0.01f;
            line.position.y = currentTop;
            currentTop -= lineHeight;
        }
    }


    /**
     * Ids are not checked for uniqueness, so only the first match is removed. The remaining lines
     * keep their positions until the next add.
     */
    public void removeTextLine(String id) {
        ListIterator<DebugTextLine> iterator = textLines.listIterator();
        while (iterator.hasNext()) {
            if (iterator.next().id.equals(id)) {
                iterator.remove();
                return;
            }
        }

        System.out.println("Can't remove debug text line :(");
    }


    public void updateValue(String id, double value) {
        // Only the first line with the given id is updated.
        for (DebugTextLine textLine : textLines) {
            if (textLine.id.equals(id)) {
                textLine.setValue(value);
                return;
            }
        }

        System.out.println("Can't update debug text line value :(");
    }

}
