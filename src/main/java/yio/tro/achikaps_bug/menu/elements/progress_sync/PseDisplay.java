/*
 * Collects typed digits and turns a full five-digit entry into a progress change. Empty slots hold
 * -1, and the displayed text is rebuilt from the filled slots after each change. When the last
 * slot is filled, the digits are read as a decimal number and decoded, and the result is applied
 * only if it is above the highest completed level. After any full entry the slots are cleared
 * again.
 */
package yio.tro.achikaps_bug.menu.elements.progress_sync;

import yio.tro.achikaps_bug.Fonts;
import yio.tro.achikaps_bug.game.save.CampaignProgressManager;
import yio.tro.achikaps_bug.game.save.ProgressSyncEncoder;
import yio.tro.achikaps_bug.menu.scenes.Scenes;
import yio.tro.achikaps_bug.stuff.GraphicsYio;
import yio.tro.achikaps_bug.stuff.RectangleYio;
import yio.tro.achikaps_bug.stuff.RenderableTextYio;

public class PseDisplay {

    public RectangleYio position;
    public ProgressSyncElement progressSyncElement;
    public RenderableTextYio title;
    /**
     * Five digit slots filled left to right; -1 marks a slot as empty.
     */
    private int[] values;


    public PseDisplay(ProgressSyncElement progressSyncElement) {
        this.progressSyncElement = progressSyncElement;
        position = new RectangleYio();
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        values = new int[5];
        clear();
    }


    void move() {
        movePosition();
        moveTitle();
    }


    private void moveTitle() {
        title.position.x = position.x + position.width / 2 - title.width / 2;
        title.position.y = position.y + position.height / 2 + title.height / 2;
        title.updateBounds();
    }


    public void onButtonPressed(PseButton button) {
        String buttonTitle = button.title.string;
        // Key titles are single digits, so parsing yields 0-9.
        int newValue = Integer.valueOf(buttonTitle);
        int index = getIndexOfFreeValue();
        if (index >= 0) {
            values[index] = newValue;
            syncTitle();
        }
        // Checked after filling, so the fifth digit triggers the check at once and the display
        // resets for a new code.
        if (index == values.length - 1) {
            onReachedEnd();
        }
    }


    private void onReachedEnd() {
        int encodedValue = convertValuesIntoCode();
        ProgressSyncEncoder encoder = ProgressSyncEncoder.getInstance();
        int decodedValue = encoder.decode(encodedValue);
        int bottomLine = encoder.getIndexOfHighestCompletedLevel();
        // Only codes that move progress forward are applied; an equal, lower or wrong code just
        // clears the entry.
        if (decodedValue > bottomLine) {
            apply(decodedValue);
        }
        clear();
    }


    private void apply(int decodedValue) {
        CampaignProgressManager progressManager = CampaignProgressManager.getInstance();
        progressManager.markManyLevelsAsCompleted(decodedValue);

        // Rebuilding the campaign menu makes it show the newly completed levels.
        Scenes.campaignMenu.create();
    }


    /**
     * Reads the slots as a decimal number, with the first slot as the most significant digit; e.g.
     * 1, 2, 0, 4, 5 gives 12045, and a leading 0 drops out, so 0, 1, 2, 3, 4 gives 1234.
     */
    private int convertValuesIntoCode() {
        int result = 0;
        int k = 1;
        for (int i = values.length - 1; i >= 0; i--) {
            result += k * values[i];
            k *= 10;
        }
        return result;
    }


    /**
     * Returns the first empty slot, or -1 when all five are filled.
     */
    private int getIndexOfFreeValue() {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == -1) return i;
        }
        return -1;
    }


    public void setTitle(String string) {
        title.setString(string);
        title.updateMetrics();
    }


    public void clear() {
        for (int i = 0; i < values.length; i++) {
            values[i] = -1;
        }
        syncTitle();
    }


    private void syncTitle() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (values[i] == -1) continue;
            builder.append(values[i]);
        }
        setTitle(builder.toString());
    }


    private void movePosition() {
        RectangleYio viewPosition = progressSyncElement.viewPosition;
        position.x = viewPosition.x + viewPosition.width / 2 - position.width / 2;
        // The display is centred horizontally and its top edge sits 0.08 of the screen height
        // below the view's top edge.
        position.y = viewPosition.y + viewPosition.height - 0.08f * GraphicsYio.height - position.height;
    }


}
