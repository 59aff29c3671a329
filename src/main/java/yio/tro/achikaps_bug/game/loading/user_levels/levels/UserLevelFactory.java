/*
 * Builds and holds a fixed registry of user-made levels and finds a level by its map key. A lazily
 * created shared instance fills the list once, in its constructor, through initLevels. Callers
 * then look levels up with getLevel or createLevel, which scan the list in registration order and
 * fall back to a new Level0 when nothing matches. getQuantity reports how many entries were
 * registered.
 */
package yio.tro.achikaps_bug.game.loading.user_levels.levels;

import java.util.ArrayList;

import yio.tro.achikaps_bug.game.loading.campaign.Level;
import yio.tro.achikaps_bug.game.loading.campaign.levels.Level0;
import yio.tro.achikaps_bug.game.loading.user_levels.AbstractUserLevel;

public class UserLevelFactory {

    /**
     * Stays null until the first getInstance call, then holds the shared factory that later calls
     * return.
     */
    private static UserLevelFactory instance = null;
    /**
     * Filled once by the constructor; entry order is the order of the add calls, and lookups scan
     * it from index 0.
     */
    public ArrayList<AbstractUserLevel> levels;


    /**
     * The first call builds the whole list by constructing every level object; later calls reuse
     * that instance without rebuilding.
     */
    public static UserLevelFactory getInstance() {
        if (instance == null) {
            instance = new UserLevelFactory();
        }
        return instance;
    }


    /**
     * The constructor is public, so calling it directly gives a separate factory with its own
     * fresh level objects, apart from the shared instance.
     */
    public UserLevelFactory() {
        levels = new ArrayList<>();
        // The list must exist before initLevels runs, because add appends to it; with these two
        // lines swapped, the first add would throw a NullPointerException.
        initLevels();
    }


    /**
     * Registration order sets each level's index in levels and decides which entry getLevel
     * returns when two entries report the same map key.
     */
    private void initLevels() {
        add(new UlevBrokenWall());
        add(new UlevHothBase());
        add(new UlevTheRuins());
        add(new UlevNivelUsuario());
        add(new UlevEpidemic());
        add(new UlevLostScientists2());
        add(new UlevLisitsa());
        add(new UlevJohannaBroering());
        add(new UlevEurousSongs1());
        add(new UlevEurousSongs2());
        add(new UlevEurousSongs3());
        add(new UlevEurousSongs4());
        add(new UlevEurousSongs5());
        add(new UlevEurousSongs6());
        add(new UlevDimas());
        add(new UlevCoinThief());
        add(new UlevTurtleUp());
        add(new UlevCaptainsStory1());
        add(new UlevHelpingEuphoria());
        add(new UlevSklad());
        add(new UlevUtopia());
        add(new UlevAdventure());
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
        add(new LevelByBartWisialowskiFour());
    }


    /**
     * The only place entries are appended; it does no key check, so entries with equal keys can
     * sit side by side.
     */
    private void add(AbstractUserLevel level) {
        levels.add(level);
    }


    /**
     * Linear scan that returns the first entry whose key equals mapKey. It returns the stored
     * object itself, so every caller asking for that key gets the same instance. A key that
     * matches nothing gets a fresh Level0 instead. So does a null key, since equals(null) returns
     * false.
     */
    public Level getLevel(String mapKey) {
        for (AbstractUserLevel level : levels) {
            if (level.getMapKey().equals(mapKey)) return level;
        }

        // unknown key falls back to the first campaign level
        return new Level0();
    }


    /**
     * Counts every appended entry, so it matches the number of add calls in initLevels, repeated
     * keys included.
     */
    public int getQuantity() {
        return levels.size();
    }


    /**
     * Delegates to getLevel, so a known key gives the shared stored instance rather than a new
     * object on each call; only the fallback is newly built.
     */
    public Level createLevel(String mapKey) {
        return getLevel(mapKey);
    }
}
