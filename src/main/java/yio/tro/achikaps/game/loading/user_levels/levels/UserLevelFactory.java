/*
 * Builds and holds the list of user level objects and looks levels up by map key. The constructor
 * creates the list and then fills it through initLevels, one instance per add call, in a fixed
 * order. getLevel and createLevel scan that list, and getQuantity reports its size. A shared
 * instance is created lazily by getInstance, but the constructor is public, so a direct call
 * builds a separate, independent list.
 */
package yio.tro.achikaps.game.loading.user_levels.levels;

import java.util.ArrayList;

import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.loading.campaign.levels.Level0;
import yio.tro.achikaps.game.loading.user_levels.AbstractUserLevel;

public class UserLevelFactory {

    /**
     * Public and mutable, so callers can read or alter it directly. getLevel and getQuantity see
     * any such change, because both read this list on each call.
     */
    public ArrayList<AbstractUserLevel> levels;
    /**
     * Stays null until the first getInstance call; instances made with the public constructor are
     * never stored here.
     */
    private static UserLevelFactory instance;


    public static UserLevelFactory getInstance() {
        // On the first call this runs the constructor, which creates every level object at once.
        // Later calls return that same object and its list.
        if (instance == null) instance = new UserLevelFactory();
        return instance;
    }


    public UserLevelFactory() {
        // The list must exist before initLevels runs, since add appends to it. Swapping these two
        // lines would make the first add throw a NullPointerException.
        levels = new ArrayList<>();
        initLevels();
    }


    /**
     * Levels are kept in insertion order, and that order is what callers iterating levels observe.
     * Each level class is added once.
     */
    private void initLevels() {
        // If two levels ever report the same map key, getLevel returns whichever was added earlier
        // in this sequence.
        add(new UlevOperationGroundZero());
        add(new UlevSkyblock());
        add(new UlevAlpinePass());
        add(new UlevDependency2024());
        add(new UlevOxyhum());
        add(new UlevKotVasiliy());
        add(new UlevBeFast());
        add(new UlevNapapun1());
        add(new UlevAlienPlanetMg());
        add(new UlevMaximusHeart());
        add(new UlevBuildAndMakeFriends4Hard());
        add(new UlevBuildAndMakeFriends5());
        add(new UlevBuildAndDestroy9());
        add(new UlevBuildAndDestroy10());
        add(new UlevBuildAndDestroy11());
        add(new UlevBuildAndDestroy12());
        add(new UlevBuildAndDestroy13());
        add(new UlevEzGame101());
        // UlevZacboy extends AbstractEncodedUserLevel, which must itself be an AbstractUserLevel
        // for this call to compile.
        add(new UlevZacboy());
        add(new UlevBigWall());
        add(new UlevItsAllAboutCandies());
        add(new UlevMeatWorld());
        add(new UlevBuildAndMakeFriends());
        add(new UlevBuildAndMakeFriends2());
        add(new UlevBuildAndMakeFriends3());
        add(new UlevBuildAndMakeFriends4());
        add(new UlevLastStand());
        add(new UlevBuildAndDestroy1());
        add(new UlevBuildAndDestroy4());
        add(new UlevBuildAndDestroy5());
        add(new UlevBuildAndDestroy6());
        add(new UlevDelivery());
        add(new UlevMrTony24());
        add(new UlevCrampedConstruction());
        add(new UlevPolarSurvivor());
        add(new UlevTheAbandonedCity());
        add(new UlevGolden());
        add(new UlevStrandedMercenaries());
        add(new UlevReZero());
        add(new UlevImposterPalace());
        add(new UlevMarkoonOnfire());
        add(new UlevNewPlanet());
        add(new UlevEt1());
        add(new UlevBrokenWall());
        add(new UlevHothBase());
        add(new UlevNivelUsuario());
        add(new UlevEpidemic());
        add(new UlevLostScientists2());
        add(new UlevJohannaBroering());
        add(new UlevEurousSongs1());
        add(new UlevEurousSongs2());
        add(new UlevEurousSongs3());
        add(new UlevEurousSongs4());
        add(new UlevEurousSongs5());
        add(new UlevEurousSongs6());
        add(new UlevDimas());
        add(new UlevCoinThief());
        add(new UlevCaptainsStory1());
        add(new UlevHelpingEuphoria());
        add(new UlevSklad());
        add(new UlevUtopia());
        add(new UlevNoMetal());
        add(new UlevThanksForTheFish());
        add(new UlevOlga());
        add(new UlevBehindTheWall());
        add(new UlevEnemysSiege());
        add(new UlevFindAllEnemies());
        add(new UlevMetalHuntdown());
        add(new UlevNoHardMap());
        add(new UlevNotEnoughMine());
        add(new UlevWorkFastEasy());
        add(new UlevSurviveForPro());
        add(new UlevPvplolpvp1());
        add(new UlevLahvich2003());
        add(new UlevKarterDefense());
        add(new UlevCitadel());
        add(new UlevGarbageDependency());
        add(new UlevOnlyOne());
        add(new UlevFortWars());
        add(new UlevSurvival());
        add(new UlevJustAnotherMap());
        add(new UlevMetalCrisis());
        add(new UlevWithTheEnemies());
        add(new UlevDefendYourBase());
        add(new UlevHelpSaveBase());
        add(new UlevGreatWarConfrontation());
        add(new UlevStrangeConsequences());
        // UlevYiahinRamis reports the key yiahin_ramis, so getLevel with that string returns this
        // exact instance.
        add(new UlevYiahinRamis());
        add(new UlevDefender());
        add(new UlevStayOnTask());
        add(new UlevCanYouDoThis());
        add(new UlevIsolatedKingdom());
        add(new UlevSmallButSalty());
        add(new UlevPestControl());
        add(new UlevIlnurferd());
        add(new UlevBavotrompet1());
        add(new UlevHex());
        add(new UlevOwnPrison());
        add(new UlevPlanetDevelopment());
        add(new UlevKill2Life());
        add(new UlevStronghold());
        add(new UlevEmper1());
        add(new UlevBombsAttack());
        add(new UlevBattleStations());
        add(new UlevMaksimNevzorov());
        add(new UlevMatyplaysMap());
        add(new UlevBeTheBoss());
        add(new UlevCoinsCoinsCoins());
        add(new UlevDependency25());
        add(new UlevElevenUp());
        add(new UlevFiveGuys());
        add(new UlevKarst());
        add(new UlevLazerGrid());
        add(new UlevLikeYouAreNewbie());
        add(new UlevManyFriends());
        add(new UlevMarcocastiglione());
        add(new UlevMinelessWorld());
        add(new UlevMinelessHell());
        add(new UlevPazinich());
        add(new UlevPerseverance());
        add(new UlevPlanetOrnius());
        add(new UlevRomandi());
        add(new UlevSecondPearl());

        // The LevelCalled and LevelBy classes are registered after the Ulev classes in the same
        // list. They must also extend AbstractUserLevel for add to accept them.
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
        add(new LevelCalledGrowCity());
        add(new LevelCalledSegadors());
        add(new LevelCalledDauntersMap());
        add(new LevelCalledDillon());
        add(new LevelCalledFourCorners());
        add(new LevelByJonasSalen());
        add(new LevelByYuraMironov());
        add(new LevelCalledSmallWorld());
        add(new LevelByDavideMessina());
        add(new LevelByNilesandstuffOne());
        add(new LevelByNilesandstuffTwo());
        add(new LevelByDanilPakhomov());
        add(new LevelByVitaliBeloklyuchiveskiiOne());
        add(new LevelByVitaliBeloklyuchiveskiiTwo());
        add(new LevelByBartWisialowskiOne());
        add(new LevelByBartWisialowskiTwo());
        add(new LevelByBartWisialowskiThree());
        add(new LevelByBartWisialowskiFour());
        add(new LevelByChanticleerGuitarra());
    }


    /**
     * Appends with no check for a repeated class or map key, so the list grows by exactly one per
     * call.
     */
    private void add(AbstractUserLevel level) {
        levels.add(level);
    }


    public Level getLevel(String mapKey) {
        // A linear scan in list order that returns the first level whose getMapKey equals mapKey.
        // A null mapKey never matches, since String.equals returns false for null, so the loop
        // ends in the fallback.
        for (AbstractUserLevel level : levels) {
            // The returned object is the one held in levels, so any state set on it is still there
            // at the next lookup with the same key.
            if (level.getMapKey().equals(mapKey)) return level;
        }
        // Unknown keys never yield null: each miss builds a fresh Level0, so two misses give two
        // different objects.
        return new Level0();
    }


    /**
     * One entry per add call. Each level is added once, so this is also the number of distinct
     * map keys, unless a caller has changed the public list.
     */
    public int getQuantity() {
        return levels.size();
    }


    /**
     * Despite its name, it creates nothing for a known key. It delegates to getLevel and so
     * returns the shared instance from levels; only the fallback case builds a new Level0.
     */
    public Level createLevel(String mapKey) {
        return getLevel(mapKey);
    }
}
