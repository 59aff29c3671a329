/*
 * Holds the switches for generating a random adventure level. The constructor turns on random
 * adventures, the palace, starting production and the friendly base, leaves every other flag off,
 * and sets the minimum deposit count to zero.
 */
package yio.tro.achikaps.game.loading;

public class AdventureGenerationParameters extends ParametersYio {

    public boolean randomAdventuresEnabled;
    public boolean palaceEnabled;
    public boolean startingProduction;
    public boolean electricityEnabled;
    public boolean forceBoneDeposit;
    public boolean enemyBaseEnabled;
    public boolean forceMonuments;
    public int minNumberOfDeposits;
    public boolean friendlyBaseEnabled;


    public AdventureGenerationParameters() {
        randomAdventuresEnabled = true;
        palaceEnabled = true;
        startingProduction = true;
        electricityEnabled = false;
        forceBoneDeposit = false;
        enemyBaseEnabled = false;
        forceMonuments = false;
        minNumberOfDeposits = 0;
        friendlyBaseEnabled = true;
    }
}
