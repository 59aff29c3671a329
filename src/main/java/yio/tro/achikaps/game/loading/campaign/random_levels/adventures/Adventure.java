/*
 * Base type for one ingredient of a generated level: a subclass requests planets and minerals,
 * adds goals and scripts, switches game rules, and can adjust the finished level through the two
 * hook methods. Several subclasses carry state between calls, so they need initNeededPlanets
 * before addGoals and addGoals before initNeededMinerals. Sorting adventures with compareTo puts
 * the higher getPriority values first.
 */
package yio.tro.achikaps.game.loading.campaign.random_levels.adventures;

import java.util.ArrayList;
import java.util.Random;

import yio.tro.achikaps.game.RandomizeYio;
import yio.tro.achikaps.game.loading.AdventureGenerationParameters;
import yio.tro.achikaps.game.loading.campaign.random_levels.AdvGenController;
import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.goals.AbstractGoal;

public abstract class Adventure implements Comparable {

    AdvGenController advGenController;
    int difficulty; // 0 - easy; 1 - medium; 2 - hard
    int levelSize;
    protected Random random;
    AdventureGenerationParameters adventureGenerationParameters;
    public boolean used;
    public ArrayList<Integer> neededPlanets;
    public ArrayList<Integer> neededMinerals;


    public Adventure(AdvGenController advGenController) {
        this.advGenController = advGenController;
        // Every adventure draws from the same RandomizeYio.predictableRandom instance, so the
        // order in which adventures draw changes what each one gets.
        random = RandomizeYio.predictableRandom;
        adventureGenerationParameters = advGenController.getParameters();
        used = false;
        neededPlanets = new ArrayList<>();
        neededMinerals = new ArrayList<>();
    }


    @Override
    public int compareTo(Object o) {
        Adventure adventure = (Adventure) o;
        // Subtracting in reverse gives a descending order: for priorities 10 and 5, 5 - 10 = -5,
        // so the adventure with priority 10 sorts first.
        return adventure.getPriority() - getPriority();
    }


    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }


    public void setLevelSize(int levelSize) {
        this.levelSize = levelSize;
    }


    public abstract void addGoals(ArrayList<AbstractGoal> goals);


    public abstract void applyGameRules();


    public ArrayList<Integer> getNeededMinerals() {
        return neededMinerals;
    }


    public abstract int getPriority();


    public abstract void addScripts(Scenario scenario);


    public abstract void initNeededPlanets();


    public abstract void initNeededMinerals();


    /**
     * Empty hook. Subclasses override it to drop goals that the generated level already satisfies.
     */
    public void cutRedundantGoals() {

    }


    /**
     * Empty hook. Subclasses override it to top up units or resources on the generated level so
     * its goals can be reached.
     */
    public void guaranteeCompletion() {

    }
}
