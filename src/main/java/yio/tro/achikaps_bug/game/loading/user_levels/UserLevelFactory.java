/*
 * Builds and holds the catalogue of user-made levels and turns a map key into a playable level.
 * getInstance creates one shared instance lazily. Its constructor fills the public levels list
 * once by calling initLevels, which appends one new instance of each level class in a fixed order.
 * Lookups through getLevel, or its alias createLevel, walk that list and compare each entry's map
 * key with the requested key. They return the first match as a Level, and a key that matches
 * nothing yields a fresh Level0 instead of null.
 */
package yio.tro.achikaps_bug.game.loading.user_levels;

import java.util.ArrayList;

import yio.tro.achikaps_bug.game.loading.campaign.Level;
import yio.tro.achikaps_bug.game.loading.campaign.levels.Level0;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelByBartWisialowskiFour;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelByBartWisialowskiOne;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelByBartWisialowskiThree;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelByBartWisialowskiTwo;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelByDanilPakhomov;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelByDavideMessina;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelByJonasSalen;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelByNilesandstuffOne;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelByNilesandstuffTwo;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelByOmarElga;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelByVitaliBeloklyuchiveskiiOne;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelByVitaliBeloklyuchiveskiiTwo;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelByYuraMironov;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledAloneInTheStars;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledAreYouReady;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledBattlePreparation;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledBigGameHunters;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledBombsAndFun;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledCrashLanding;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledDauntersMap;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledDestroyedBase;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledDevourer;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledDillon;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledFourCorners;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledGrowCity;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledLimitedMetal;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledSegadors;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledSmallWorld;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledStringOfPearls;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LevelCalledWorldWarOneBattlefield;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.LeveyByVitaliBeloklyuchiveskiiThree;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevAfterTheWar;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevAlienPlanet;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevBattleStations;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevBavotrompet1;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevBehindTheWall;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevBombsAttack;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevCanYouDoThis;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevCartX;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevChinaWall;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevCitadel;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevDaredevil;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevDefendYourBase;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevDefender;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevEasyLevel;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevEdwardElrikOne;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevEdwardElrikTwo;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevEmper1;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevEnemysSiege;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevFallOfYourEmpire;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevFindAllEnemies;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevFortWars;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevGarbageDependency;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevGreatWarConfrontation;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevGum;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevHardTradeWar;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevHelloMyMaps;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevHelpSaveBase;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevHex;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevIlnurferd;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevIsolatedKingdom;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevJustAnotherMap;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevKarterDefense;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevKill2Life;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevLahvich2003;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevLaughingGator;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevLostScientists;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevMaksimNevzorov;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevManageStrategically;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevMatyplaysMap;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevMetalCrisis;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevMetalHuntdown;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevMinersSiege;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevMosquitoeHell;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevMoveQuickly;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevNekitAndPvpVev;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevNoHardMap;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevNoMetal;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevNotEnoughMine;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevOlga;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevOnlyOne;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevOwnPrison;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevPalaceCapture;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevPartyOne;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevPearlMadness;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevPestControl;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevPlanetDevelopment;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevPvplolpvp1;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevRootOfEvil;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevRustamShaimardanov;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevSaveOurAllies;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevSchlachthaus;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevScorpinXxx;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevSimpleLevel;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevSmallButSalty;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevStayOnTask;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevStrangeConsequences;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevStronghold;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevSurvival;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevSurviveForPro;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevThanksForTheFish;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevTheCancerWithin;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevTheCore;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevTheDamagedShip;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevTheLastBlockpost;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevTheLevel;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevThinkALittle;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevThinkALittleTwo;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevTobi;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevUltimo;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevWithTheEnemies;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevWorkFastEasy;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevWw2e;
import yio.tro.achikaps_bug.game.loading.user_levels.levels.UlevYiahinRamis;

/**
 * Works both as a lazily created shared holder and as an ordinary class: code that calls the
 * public constructor directly gets its own list of freshly built level objects, independent of the
 * cached one.
 */
public class UserLevelFactory {

    /**
     * Cached result of getInstance; stays null until the first getInstance call, and from then on
     * refers to that one object.
     */
    private static UserLevelFactory instance = null;
    /**
     * Catalogue in insertion order. It is public and mutable, so callers can read or change it
     * directly, and lookups and getQuantity see any such change. Entries appended later sit after
     * the built-in ones, so a built-in entry with the same map key still wins in getLevel.
     */
    public ArrayList<AbstractUserLevel> levels;


    /**
     * Each call builds every level object anew, so construction cost grows with the number of add
     * calls in initLevels.
     */
    public UserLevelFactory() {
        // The list must exist before initLevels runs, because add appends to levels and would
        // throw a NullPointerException on an unassigned field.
        levels = new ArrayList<>();
        initLevels();
    }


    /**
     * Single point of registration: appends without checking for null or for an entry with the
     * same map key, so repeated entries are kept and counted.
     */
    private void add(AbstractUserLevel level) {
        levels.add(level);
    }


    /**
     * Lazily creates the shared factory on first use. The first call pays for building the whole
     * catalogue, and later calls return the same object, so changes made to its levels list are
     * seen by every later caller.
     */
    public static UserLevelFactory getInstance() {
        // Only the first call finds null here; after the assignment below, every call skips
        // construction and returns the cached object.
        if (instance == null) {
            instance = new UserLevelFactory();
        }

        return instance;
    }


    /**
     * Registers the built-in levels. Their position in the list follows the add order below, which
     * is also the order getLevel searches, so when two entries report the same map key the one
     * added earlier is returned. The blank lines between calls have no effect on the list.
     */
    private void initLevels() {
        // First entry added, so it is index zero in levels and the first one getLevel compares
        // against the requested key.
        add(new UlevHardTradeWar());
        add(new UlevLostScientists());
        add(new UlevTheCancerWithin());
        add(new UlevAfterTheWar());
        add(new UlevNoMetal());
        add(new UlevPartyOne());
        add(new UlevPearlMadness());
        add(new UlevThanksForTheFish());
        add(new UlevGum());
        add(new UlevOlga());
        add(new UlevChinaWall());
        add(new UlevScorpinXxx());
        add(new UlevBehindTheWall());
        add(new UlevLaughingGator());
        add(new UlevEnemysSiege());
        add(new UlevManageStrategically());
        add(new UlevFindAllEnemies());
        add(new UlevMinersSiege());
        add(new UlevMetalHuntdown());
        add(new UlevCartX());
        add(new UlevEdwardElrikOne());
        add(new UlevEdwardElrikTwo());
        add(new UlevNoHardMap());
        add(new UlevTobi());
        add(new UlevNotEnoughMine());
        add(new UlevWorkFastEasy());
        add(new UlevSurviveForPro());
        add(new UlevTheDamagedShip());
        add(new UlevSaveOurAllies());
        add(new UlevTheLastBlockpost());
        add(new UlevPvplolpvp1());
        add(new UlevMosquitoeHell());
        add(new UlevLahvich2003());
        add(new UlevKarterDefense());
        add(new UlevWw2e());
        add(new UlevCitadel());
        add(new UlevGarbageDependency());
        add(new UlevHelloMyMaps());
        add(new UlevOnlyOne());
        add(new UlevFortWars());
        add(new UlevSurvival());
        add(new UlevMoveQuickly());
        add(new UlevSimpleLevel());
        add(new UlevTheLevel());
        add(new UlevEasyLevel());
        add(new UlevJustAnotherMap());
        add(new UlevMetalCrisis());
        add(new UlevWithTheEnemies());
        add(new UlevDefendYourBase());
        add(new UlevHelpSaveBase());
        add(new UlevGreatWarConfrontation());
        add(new UlevTheCore());
        add(new UlevStrangeConsequences());
        add(new UlevThinkALittle());
        add(new UlevThinkALittleTwo());
        add(new UlevYiahinRamis());
        add(new UlevDefender());
        add(new UlevPalaceCapture());
        add(new UlevStayOnTask());
        add(new UlevNekitAndPvpVev());
        add(new UlevFallOfYourEmpire());
        add(new UlevDaredevil());
        add(new UlevCanYouDoThis());
        add(new UlevIsolatedKingdom());
        add(new UlevAlienPlanet());
        add(new UlevSmallButSalty());
        add(new UlevPestControl());
        add(new UlevUltimo());
        add(new UlevIlnurferd());
        add(new UlevTheCore());
        add(new UlevBavotrompet1());
        add(new UlevHex());
        add(new UlevOwnPrison());
        add(new UlevSchlachthaus());
        add(new UlevPlanetDevelopment());
        add(new UlevKill2Life());
        add(new UlevRootOfEvil());
        add(new UlevStronghold());
        add(new UlevEmper1());
        add(new UlevBombsAttack());
        add(new UlevBattleStations());
        add(new UlevMaksimNevzorov());
        add(new UlevMatyplaysMap());
        add(new UlevRustamShaimardanov());

        // From here on the registered classes follow a second naming pattern, but they go into the
        // same list and are looked up in exactly the same way as the entries above, since add
        // accepts only AbstractUserLevel.
        add(new LevelCalledBombsAndFun());
        add(new LevelCalledLimitedMetal());
        add(new LevelCalledAreYouReady());

        add(new LevelCalledDevourer());
        add(new LevelCalledCrashLanding());

        add(new LevelCalledAloneInTheStars());
        add(new LevelCalledStringOfPearls());
        add(new LevelCalledBigGameHunters());

        add(new LevelCalledDestroyedBase());
        add(new LevelCalledBattlePreparation());
        add(new LevelCalledWorldWarOneBattlefield());

        add(new LevelCalledGrowCity());
        add(new LevelCalledSegadors());

        add(new LevelCalledDauntersMap());
        add(new LevelCalledDillon());
        add(new LevelCalledFourCorners());

        add(new LevelByJonasSalen());

        add(new LevelByYuraMironov());

        add(new LevelCalledSmallWorld());

        add(new LevelByOmarElga());

        add(new LevelByDavideMessina());

        add(new LevelByNilesandstuffOne());

        add(new LevelByNilesandstuffTwo());

        add(new LevelByDanilPakhomov());

        add(new LevelByVitaliBeloklyuchiveskiiOne());

        add(new LevelByVitaliBeloklyuchiveskiiTwo());

        add(new LeveyByVitaliBeloklyuchiveskiiThree());

        add(new LevelByBartWisialowskiOne());

        add(new LevelByBartWisialowskiTwo());

        add(new LevelByBartWisialowskiThree());

        // Last entry, so its index is getQuantity() minus one, and it is reached only after every
        // other key comparison has failed.
        add(new LevelByBartWisialowskiFour());
    }


    /**
     * Pure delegation to getLevel, so it has the same matching rules and the same Level0 fallback;
     * the annotation only silences the unused-member warning.
     */
    @SuppressWarnings("unused")
    public Level createLevel(String key) {
        return getLevel(key); // just alias
    }


    /**
     * Linear search over levels in list order, so with n registered entries a missing key costs n
     * comparisons before the fallback. For example, if the requested key equals the map key of the
     * entry at index two, the loop compares against indices zero, one and two, then returns that
     * entry without looking further.
     */
    public Level getLevel(String key) {
        for (AbstractUserLevel userLevel : levels) {
            // No cast is needed because AbstractUserLevel is a subtype of Level; the same object
            // is returned, not a copy.
            Level level = userLevel;
            // equals is called on the entry's key with the requested key as the argument, so by
            // the equals contract a null request key simply matches nothing, while the entry's own
            // key must not be null.
            if (userLevel.getMapKey().equals(key)) return level;
        }

        // Each miss builds a new Level0 rather than reusing one. Callers therefore always get a
        // Level and never null, and an unknown or mistyped key loads that level instead of raising
        // an error.
        return new Level0(); // fallback when no level matches the key
    }


    /**
     * Counts list entries, not distinct map keys, so any repeated registration is included in the
     * total; it also reflects changes made through the public levels field.
     */
    public int getQuantity() {
        return levels.size();
    }
}
