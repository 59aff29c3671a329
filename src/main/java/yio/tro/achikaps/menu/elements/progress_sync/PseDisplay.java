/*
 * Collects up to five keypad digits into slots, where -1 marks an empty slot, and mirrors the
 * filled ones as the display text. Filling the last slot turns the digits into a number, which
 * ProgressSyncEncoder decodes into a level index. Only an index beyond the highest completed level
 * is applied, by marking levels completed and rebuilding the campaign menu. The slots are then
 * cleared for the next entry, whether the code was applied or not.
 */
package yio.tro.achikaps.menu.elements.progress_sync;

import yio.tro.achikaps.Fonts;
import yio.tro.achikaps.game.save.CampaignProgressManager;
import yio.tro.achikaps.game.save.ProgressSyncEncoder;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;
import yio.tro.achikaps.stuff.RenderableTextYio;

public class PseDisplay {

    public ProgressSyncElement progressSyncElement;
    public RectangleYio position;
    public RenderableTextYio title;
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
        // Button titles are single digits "0"–"9", so the title parses straight into the digit
        // value.
        int key = Integer.valueOf(button.title.string);
        int index = getIndexOfFreeValue();
        if (index >= 0) {
            values[index] = key;
            syncTitle();
        }
        // Reaching the end is tested by the slot just filled, so the code is processed at the
        // moment the fifth digit arrives.
        if (index == values.length - 1) {
            onReachedEnd();
        }
    }


    private void onReachedEnd() {
        int code = convertValuesIntoCode();
        ProgressSyncEncoder encoder = ProgressSyncEncoder.getInstance();
        int levelIndex = encoder.decode(code);
        // A code that decodes to a level at or below current progress is ignored, so importing can
        // only move progress forward.
        if (levelIndex > encoder.getIndexOfHighestCompletedLevel()) {
            apply(levelIndex);
        }
        clear();
    }


    private void apply(int levelIndex) {
        CampaignProgressManager progressManager = CampaignProgressManager.getInstance();
        progressManager.markManyLevelsAsCompleted(levelIndex);
        // The campaign menu is recreated so it shows the newly completed levels.
        Scenes.campaignMenu.create();
    }


    /**
     * Slot 0 is the most significant digit, so values 0,4,2,7,1 give 4271, and a leading zero
     * simply drops out.
     */
    private int convertValuesIntoCode() {
        int result = 0;
        int placeValue = 1;
        for (int i = values.length - 1; i >= 0; i--) {
            result += values[i] * placeValue;
            placeValue *= 10;
        }
        return result;
    }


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


    /**
     * Empty slots are skipped, so the text shows only the digits typed so far.
     */
    private void syncTitle() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (values[i] != -1) stringBuilder.append(values[i]);
        }
        setTitle(stringBuilder.toString());
    }


    private void movePosition() {
        RectangleYio parentPosition = progressSyncElement.viewPosition;
        position.x = parentPosition.x + parentPosition.width / 2 - position.width / 2;
        // Centred horizontally and hung 8% of screen height below the parent's top edge.
        position.y = parentPosition.y + parentPosition.height - 0.08f * GraphicsYio.height - position.height;
    }
}
