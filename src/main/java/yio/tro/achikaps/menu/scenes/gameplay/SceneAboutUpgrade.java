/*
 * Panel describing one upgrade: its name, mineral price and description, with either a research or
 * a cancel button below. create must run before setUpgrade, because setUpgrade writes into and
 * renders basePanel. setScienceCenter supplies the center used when placing or cancelling an
 * order. All three reactions hide the panel's elements and reopen the upgrades screen.
 */
package yio.tro.achikaps.menu.scenes.gameplay;

import java.util.ArrayList;

import yio.tro.achikaps.game.game_objects.Mineral;
import yio.tro.achikaps.game.game_objects.planets.ScienceCenter;
import yio.tro.achikaps.game.upgrades.Upgrade;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.RectangleYio;

public class SceneAboutUpgrade extends GamePanelSceneYio{

    public Upgrade upgrade;
    ScienceCenter scienceCenter;
    ButtonYio cancelButton;
    private ButtonYio researchButton;
    private Reaction rbHide, rbResearch, rbCancel;


    @Override
    protected void initBaseMetrics() {
        // The panel is centered horizontally: a width of 0.8 gives x = (1 - 0.8) / 2 = 0.1.
        base = new RectangleYio();
        base.width = 0.8f;
        base.height = 0.3f;
        base.x = (1 - base.width) / 2;
        base.y = 0.25f;
    }


    @Override
    protected void initialization() {
        super.initialization();

        initReactions();
        // Both stay null until setUpgrade and setScienceCenter are called.
        upgrade = null;
        scienceCenter = null;
    }


    private void initReactions() {
        rbHide = new Reaction() {
            @Override
            protected void reaction() {
                hide();
                Scenes.upgradesUI.create();
            }
        };

        rbResearch = new Reaction() {
            @Override
            protected void reaction() {
                // Uses whatever scienceCenter was last set, so setScienceCenter must be called
                // before this reaction fires.
                gameController.upgradesManager.addOrder(upgrade, scienceCenter);
                hide();
                Scenes.upgradesUI.create();
            }
        };

        rbCancel = new Reaction() {
            @Override
            protected void reaction() {
                gameController.upgradesManager.doCancelOrder(upgrade, scienceCenter);
                hide();
                Scenes.upgradesUI.create();
            }
        };
    }


    @Override
    public void create() {
        // Passes false because this panel renders its own text in updateBaseText instead of the
        // gray placeholder.
        createBaseAndCloseButton(1460, 1461, rbHide, false);
    }


    private void createResearchButton() {
        if (upgrade == null) return;
        // Research is offered only when the upgrade is neither in research nor researched.
        // createCancelButton covers the in-research, not-yet-researched case at the same spot, so
        // at most one of the two buttons appears, and a researched upgrade gets neither.
        if (upgrade.isInResearchState() || upgrade.researched) return;

        float width = 0.4f * base.width;
        // Right-aligned just under the panel: a width of 0.4 × 0.8 = 0.32 gives x = 0.1 + 0.8 -
        // 0.32 = 0.58 and y = 0.25 - 0.05 = 0.20.
        RectangleYio position = generateRectangle(base.x + base.width - width, base.y - 0.05f, width, 0.05f);
        researchButton = buttonFactory.getButton(position, 1463, LanguagesManager.getInstance().getString("research"));
        researchButton.setSolidOnTouch(true);
        researchButton.setAnimation(7, true);
        researchButton.setTouchOffset(0.02f * GraphicsYio.width);
        researchButton.setReaction(rbResearch);
        researchButton.appear();
    }


    public void setUpgrade(Upgrade upgrade) {
        this.upgrade = upgrade;

        // The text is updated first; then whichever state-dependent button applies is created.
        updateBaseText();
        createResearchButton();
        createCancelButton();
    }


    private void createCancelButton() {
        if (upgrade == null) return;
        if (!upgrade.isInResearchState()) return;
        if (upgrade.isResearched()) return;

        float width = 0.4f * base.width;
        RectangleYio position = generateRectangle(base.x + base.width - width, base.y - 0.05f, width, 0.05f);
        researchButton = buttonFactory.getButton(position, 1464, LanguagesManager.getInstance().getString("cancel"));
        researchButton.setSolidOnTouch(true);
        researchButton.setAnimation(7, true);
        researchButton.setTouchOffset(0.02f * GraphicsYio.width);
        researchButton.setReaction(rbCancel);
        researchButton.appear();
    }


    private void updateBaseText() {
        basePanel.clearText();
        // The upgrade's name is looked up using the upgrade type's string form as the key.
        basePanel.addTextLine(LanguagesManager.getInstance().getString("" + upgrade.type));

        String descKey = "desc_" + upgrade.type;
        String desc = LanguagesManager.getInstance().getString(descKey);

        // Price and description are joined into one string, split into lines by
        // convertStringToArray, and then trimmed at the first short line.
        ArrayList<String> lines = convertStringToArray(getPriceString() + " #- #" + desc);
        checkToCutArray(lines);
        for (String line : lines) {
            basePanel.addTextLine(line);
        }
        basePanel.applyEmptyLinesForTarget(7);

        menuControllerYio.buttonRenderer.renderButton(basePanel);
    }


    /**
     * Removes everything from the first short line to the end. For example, with 6 lines and the
     * short line at index 3, count is 3 and the last three lines are removed, leaving indices 0 to
     * 2.
     */
    private void checkToCutArray(final ArrayList<String> array) {
        final int indexOfEmptyLine = getIndexOfEmptyLine(array);
        if (indexOfEmptyLine == -1) return;
        int count = array.size() - indexOfEmptyLine;
        for (int i = 0; i < count; i++) {
            array.remove(array.size() - 1);
        }
    }


    /**
     * Returns the index of the first line shorter than 3 characters, skipping any line that is
     * exactly "- ", or -1 when there is no such line.
     */
    private int getIndexOfEmptyLine(ArrayList<String> lines) {
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.equals("- ")) continue;
            if (line.length() < 3) return i;
        }
        return -1;
    }


    /**
     * Builds the localized price label followed by ": " and the mineral names separated by ", ",
     * with no separator after the last name. An empty price list yields only the label and ": ".
     */
    private String getPriceString() {
        StringBuilder builder = new StringBuilder();
        builder.append(LanguagesManager.getInstance().getString("price"));
        builder.append(": ");
        for (int i = 0; i < upgrade.price.size(); i++) {
            builder.append(Mineral.getName(upgrade.price.get(i)));
            if (i < upgrade.price.size() - 1) {
                builder.append(", ");
            }
        }
        return builder.toString();
    }


    public void setScienceCenter(ScienceCenter scienceCenter) {
        this.scienceCenter = scienceCenter;
    }


    @Override
    public void hide() {
        // Destroys the elements with ids from 1460 to 1469, a range that holds the base, close,
        // research (1463) and cancel (1464) ids used here.
        destroyByIndex(1460, 1469);
    }

}
