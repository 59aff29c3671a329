/*
 * Maps a campaign index to a Level object. A shared factory is created on first use and builds one
 * object for each hand-made level at once. getCampaignLevel finds the entry whose getCampaignIndex
 * matches, or builds a new RandomAdventureLevel when none does. Hand-made levels are the same
 * objects on every lookup until initialize drops the shared factory, and the next getInstance call
 * then builds new ones. Callers reach it through getInstance and then getCampaignLevel.
 */
package yio.tro.achikaps.game.loading.campaign;

import yio.tro.achikaps.game.loading.campaign.levels.Level0;
import yio.tro.achikaps.game.loading.campaign.levels.Level1;
import yio.tro.achikaps.game.loading.campaign.levels.Level10;
import yio.tro.achikaps.game.loading.campaign.levels.Level102;
import yio.tro.achikaps.game.loading.campaign.levels.Level109;
import yio.tro.achikaps.game.loading.campaign.levels.Level11;
import yio.tro.achikaps.game.loading.campaign.levels.Level113;
import yio.tro.achikaps.game.loading.campaign.levels.Level117;
import yio.tro.achikaps.game.loading.campaign.levels.Level12;
import yio.tro.achikaps.game.loading.campaign.levels.Level134;
import yio.tro.achikaps.game.loading.campaign.levels.Level137;
import yio.tro.achikaps.game.loading.campaign.levels.Level14;
import yio.tro.achikaps.game.loading.campaign.levels.Level141;
import yio.tro.achikaps.game.loading.campaign.levels.Level145;
import yio.tro.achikaps.game.loading.campaign.levels.Level147;
import yio.tro.achikaps.game.loading.campaign.levels.Level149;
import yio.tro.achikaps.game.loading.campaign.levels.Level15;
import yio.tro.achikaps.game.loading.campaign.levels.Level150;
import yio.tro.achikaps.game.loading.campaign.levels.Level16;
import yio.tro.achikaps.game.loading.campaign.levels.Level17;
import yio.tro.achikaps.game.loading.campaign.levels.Level18;
import yio.tro.achikaps.game.loading.campaign.levels.Level19;
import yio.tro.achikaps.game.loading.campaign.levels.Level2;
import yio.tro.achikaps.game.loading.campaign.levels.Level20;
import yio.tro.achikaps.game.loading.campaign.levels.Level21;
import yio.tro.achikaps.game.loading.campaign.levels.Level22;
import yio.tro.achikaps.game.loading.campaign.levels.Level23;
import yio.tro.achikaps.game.loading.campaign.levels.Level24;
import yio.tro.achikaps.game.loading.campaign.levels.Level25;
import yio.tro.achikaps.game.loading.campaign.levels.Level26;
import yio.tro.achikaps.game.loading.campaign.levels.Level27;
import yio.tro.achikaps.game.loading.campaign.levels.Level28;
import yio.tro.achikaps.game.loading.campaign.levels.Level29;
import yio.tro.achikaps.game.loading.campaign.levels.Level3;
import yio.tro.achikaps.game.loading.campaign.levels.Level30;
import yio.tro.achikaps.game.loading.campaign.levels.Level31;
import yio.tro.achikaps.game.loading.campaign.levels.Level34;
import yio.tro.achikaps.game.loading.campaign.levels.Level36;
import yio.tro.achikaps.game.loading.campaign.levels.Level37;
import yio.tro.achikaps.game.loading.campaign.levels.Level38;
import yio.tro.achikaps.game.loading.campaign.levels.Level4;
import yio.tro.achikaps.game.loading.campaign.levels.Level41;
import yio.tro.achikaps.game.loading.campaign.levels.Level45;
import yio.tro.achikaps.game.loading.campaign.levels.Level46;
import yio.tro.achikaps.game.loading.campaign.levels.Level47;
import yio.tro.achikaps.game.loading.campaign.levels.Level48;
import yio.tro.achikaps.game.loading.campaign.levels.Level49;
import yio.tro.achikaps.game.loading.campaign.levels.Level5;
import yio.tro.achikaps.game.loading.campaign.levels.Level50;
import yio.tro.achikaps.game.loading.campaign.levels.Level51;
import yio.tro.achikaps.game.loading.campaign.levels.Level52;
import yio.tro.achikaps.game.loading.campaign.levels.Level53;
import yio.tro.achikaps.game.loading.campaign.levels.Level55;
import yio.tro.achikaps.game.loading.campaign.levels.Level57;
import yio.tro.achikaps.game.loading.campaign.levels.Level6;
import yio.tro.achikaps.game.loading.campaign.levels.Level60;
import yio.tro.achikaps.game.loading.campaign.levels.Level63;
import yio.tro.achikaps.game.loading.campaign.levels.Level67;
import yio.tro.achikaps.game.loading.campaign.levels.Level7;
import yio.tro.achikaps.game.loading.campaign.random_levels.RandomAdventureLevel;

public class LevelFactory {

    /**
     * Shared factory, null until the first getInstance call and again after initialize.
     */
    private static LevelFactory instance;
    /**
     * Array position is not the campaign index: entries from position 8 on skip numbers, so
     * position 40 holds Level51. Lookups go by getCampaignIndex, never by position.
     */
    private Level[] levels;


    /**
     * Each construction creates every level class listed in initLevels. Because the constructor is
     * public, a separately built factory holds its own level objects apart from the shared one.
     */
    public LevelFactory() {
        initLevels();
    }


    /**
     * Only clears the shared factory; nothing is rebuilt here. The next getInstance call builds a
     * new factory with new level objects, so state held by the old level objects is not carried
     * over.
     */
    public static void initialize() {
        instance = null;
    }


    private void initLevels() {
        // The trailing numbers mark the array position at the start of each group, not campaign
        // indexes. Lookup goes by what each level reports, so an entry can sit anywhere in the
        // list. If two entries reported the same index, the scan would always stop at the earlier
        // one and the later would never be returned.
        levels = new Level[]{
                new Level0(), // 0

                new Level1(), // 1
                new Level2(),
                new Level3(),
                new Level4(),
                new Level5(),
                new Level6(),
                new Level7(),
                new Level10(),
                new Level11(),

                new Level12(), // 10
                new Level14(),
                new Level15(),
                new Level16(),
                new Level17(),
                new Level18(),
                new Level19(),
                new Level20(),
                new Level21(),
                new Level22(),

                new Level23(), // 20
                new Level24(),
                new Level25(),
                new Level26(),
                new Level27(),
                new Level28(),
                new Level29(),
                new Level30(),
                new Level31(),
                new Level34(),

                new Level36(), // 30
                new Level37(),
                new Level38(),
                new Level41(),
                new Level45(),
                new Level46(),
                new Level47(),
                new Level48(),
                new Level49(),
                new Level50(),

                new Level51(), // 40
                new Level52(),
                new Level53(),
                new Level55(),
                new Level57(),
                new Level60(),
                new Level63(),
                new Level67(),
                new Level102(),
                new Level109(),

                new Level113(), // 50
                new Level117(),
                new Level134(),
                new Level137(),
                new Level141(),
                new Level145(),
                new Level147(),
                new Level149(),
                new Level150(),
        };
    }


    /**
     * Builds the factory lazily; later calls return the same object and so the same level
     * instances.
     */
    public static LevelFactory getInstance() {
        if (instance == null) instance = new LevelFactory();
        return instance;
    }


    /**
     * Scans all 59 entries in order and returns the first whose reported index equals indexToFind,
     * or null if none does. For example, 10 stops at Level10 in position 8, and 102 stops at
     * Level102 in position 48.
     */
    private Level getLevelFromArray(int indexToFind) {
        for (int i = 0; i < levels.length; i++) {
            if (levels[i].getCampaignIndex() == indexToFind) return levels[i];
        }
        return null;
    }


    /**
     * Never returns null: a matched index gives back the shared hand-made object, and any other
     * int falls through to the random-level branch.
     */
    public Level getCampaignLevel(int index) {
        Level level = getLevelFromArray(index);

        if (level != null) {
            return level;
        }

        // A new object is built on each call for such an index, so two lookups of the same
        // unmatched index return different instances, unlike hand-made levels.
        return new RandomAdventureLevel(index);
    }

}
