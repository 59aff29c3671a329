/*
 * Keeps one-time notice flags in a lazily created singleton and stores them in the
 * "achikaps.oneTimeInfo" preferences: load reads every flag with its default, and save writes all
 * of them back and flushes. checkOnAddedWindmill uses this to queue the windmill-and-ammunition
 * message into a scenario at most once across runs.
 */
package yio.tro.achikaps;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import yio.tro.achikaps.game.scenario.Scenario;
import yio.tro.achikaps.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps.game.scenario.scripts.actions.SaShowMessage;
import yio.tro.achikaps.game.scenario.scripts.conditions.RcImmediately;

public class OneTimeInfo {

    private static OneTimeInfo instance;
    /**
     * Until load runs, every flag holds Java's default of false, so checkOnAddedWindmill does
     * nothing before loading.
     */
    public boolean syncComplete;
    public boolean aboutSandbox;
    public boolean aboutCarryWorkgroupInProduction;
    public boolean aboutPalaceAndCarryWorkgroup;
    public boolean aboutPalaceOnHardDifficulty;
    public boolean onAddedWindmillAndAmmunition;
    public boolean psinaRelease;
    public boolean progressSyncPrompt;
    public boolean iosRelease;
    public boolean myGamesButton;
    public boolean spreadTheWord;
    public boolean steamDrevepsina;


    public static OneTimeInfo getInstance() {
        if (instance == null) {
            instance = new OneTimeInfo();
        }
        return instance;
    }


    private Preferences getPreferences() {
        return Gdx.app.getPreferences("achikaps.oneTimeInfo");
    }


    public void load() {
        Preferences preferences = getPreferences();

        // Several keys differ from their field names, for example about_skirmish for aboutSandbox,
        // so load and save must use the same key for each flag. The five keys after sync_complete
        // default to true and the rest to false.
        syncComplete = preferences.getBoolean("sync_complete", false);
        aboutSandbox = preferences.getBoolean("about_skirmish", true);
        aboutPalaceAndCarryWorkgroup = preferences.getBoolean("about_palace_and_carry_workgroup", true);
        aboutCarryWorkgroupInProduction = preferences.getBoolean("one_time_assign_carry", true);
        aboutPalaceOnHardDifficulty = preferences.getBoolean("palace_on_hard", true);
        onAddedWindmillAndAmmunition = preferences.getBoolean("added_windmill", true);
        psinaRelease = preferences.getBoolean("psina_release", false);
        progressSyncPrompt = preferences.getBoolean("progress_sync_prompt", false);
        iosRelease = preferences.getBoolean("ios_release", false);
        myGamesButton = preferences.getBoolean("my_games_button", false);
        spreadTheWord = preferences.getBoolean("spread_the_word", false);
        steamDrevepsina = preferences.getBoolean("steam_drevepsina", false);
    }


    public void save() {
        Preferences preferences = getPreferences();

        preferences.putBoolean("sync_complete", syncComplete);
        preferences.putBoolean("about_skirmish", aboutSandbox);
        preferences.putBoolean("about_palace_and_carry_workgroup", aboutPalaceAndCarryWorkgroup);
        preferences.putBoolean("one_time_assign_carry", aboutCarryWorkgroupInProduction);
        preferences.putBoolean("palace_on_hard", aboutPalaceOnHardDifficulty);
        preferences.putBoolean("added_windmill", onAddedWindmillAndAmmunition);
        preferences.putBoolean("psina_release", psinaRelease);
        preferences.putBoolean("progress_sync_prompt", progressSyncPrompt);
        preferences.putBoolean("ios_release", iosRelease);
        preferences.putBoolean("my_games_button", myGamesButton);
        preferences.putBoolean("spread_the_word", spreadTheWord);
        preferences.putBoolean("steam_drevepsina", steamDrevepsina);

        // Without flush, the new values may not reach storage.
        preferences.flush();
    }


    public static void checkOnAddedWindmill(Scenario scenario) {
        OneTimeInfo oneTimeInfo = OneTimeInfo.getInstance();
        if (!oneTimeInfo.onAddedWindmillAndAmmunition) return;

        // The flag is cleared and saved before the script is added, so the message is queued only
        // the first time.
        oneTimeInfo.onAddedWindmillAndAmmunition = false;
        oneTimeInfo.save();

        SaShowMessage action = new SaShowMessage("on_added_windmill_and_ammunition");
        RcImmediately condition = new RcImmediately(scenario);
        scenario.addScript(new ScriptYio(action, condition));
    }

}
