/*
 * Shared base for levels outside the campaign: it reports campaign index -1, derives a map key
 * from the name, shows the author at start, and at the end enables eateries and cottages and
 * switches mosquitoes on if any goal needs them.
 */
package yio.tro.achikaps.game.loading.user_levels;

import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.loading.campaign.Level;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;
import yio.tro.achikaps.game.scenario.goals.GoalSurviveMosquitoes;
import yio.tro.achikaps.menu.LanguagesManager;

public abstract class AbstractUserLevel extends Level{


    public abstract String getMapName();
    public abstract String getAuthorName();


    @Override
    public int getCampaignIndex() {
        return -1;
    }


    public String getMapKey(){
        // Lowercases the name and turns spaces into underscores, so "My Map 2" becomes "my_map_2".
        return getMapName().toLowerCase().replace(' ', '_');
    }


    @Override
    public void addScripts() {
        addShowMessageScript(LanguagesManager.getInstance().getString("map_author") + ": " + getAuthorName(), immediately());
    }


    @Override
    public void addMinerals() {

    }


    @Override
    public void begin() {

    }


    @Override
    public void end() {
        super.end();
        checkToEnableMosquitoes();

        // end runs after the level's setupGameRules, so these two rules are on for every user
        // level whatever that method set.
        GameRules.eateryEnabled = true;
        GameRules.cottageEnabled = true;
    }


    /**
     * Only ever switches mosquitoes on, and it reads the scenario's goals, so addGoals must have
     * run first.
     */
    private void checkToEnableMosquitoes() {
        if (GameRules.mosquitoesEnabled) return;

        for (AbstractGoal goal : gameController.scenario.getGoals()) {
            if (!(goal instanceof GoalSurviveMosquitoes)) continue;

            GameRules.mosquitoesEnabled = true;
            System.out.println("Mosquitoes enabled");
            break;
        }
    }

}
