/*
 * Holds flags for messages and prompts meant to appear once, persisted in the achikaps.oneTimeInfo
 * preferences through a lazily created shared instance. load must run before the flags are read,
 * since the fields are all false until then; save writes every flag back and flushes.
 * checkOnAddedWindmill shows how a flag is consumed: it clears and saves the flag before queuing a
 * message script, so the message appears only once.
 */
package yio.tro.achikaps_bug;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import yio.tro.achikaps_bug.game.scenario.Scenario;
import yio.tro.achikaps_bug.game.scenario.scripts.ScriptYio;
import yio.tro.achikaps_bug.game.scenario.scripts.actions.SaShowMessage;
import yio.tro.achikaps_bug.game.scenario.scripts.conditions.RcImmediately;

public class OneTimeInfo {

    private static OneTimeInfo instance;
    public boolean syncComplete;
    public boolean aboutSandbox;
    public boolean aboutCarryWorkgroupInProduction;
    public boolean aboutPalaceOnHardDifficulty;
    public boolean aboutPalaceAndCarryWorkgroup;
    public boolean onAddedWindmillAndAmmunition;
    public boolean vodobankaRelease;
    public boolean progressSyncPrompt;
    public boolean iosRelease;


    public OneTimeInfo() {
    }


    public static OneTimeInfo getInstance() {
        // Not synchronized; the instance is made on first access.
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

        syncComplete = preferences.getBoolean("sync_complete", false);
        // Keys differ from field names, for example aboutSandbox is stored as about_skirmish, so
        // renaming a key loses saved values; the "about" flags default to true so their message is
        // pending on a fresh install.
        aboutSandbox = preferences.getBoolean("about_skirmish", true);
        aboutPalaceAndCarryWorkgroup = preferences.getBoolean("about_palace_and_carry_workgroup", true);
        aboutCarryWorkgroupInProduction = preferences.getBoolean("one_time_assign_carry", true);
        aboutPalaceOnHardDifficulty = preferences.getBoolean("palace_on_hard", true);
        onAddedWindmillAndAmmunition = preferences.getBoolean("added_windmill", true);
        vodobankaRelease = preferences.getBoolean("vodobanka_release", false);
        progressSyncPrompt = preferences.getBoolean("progress_sync_prompt", false);
        iosRelease = preferences.getBoolean("ios_release", false);
    }


    public void save() {
        Preferences preferences = getPreferences();

        preferences.putBoolean("sync_complete", syncComplete);
        preferences.putBoolean("about_skirmish", aboutSandbox);
        preferences.putBoolean("about_palace_and_carry_workgroup", aboutPalaceAndCarryWorkgroup);
        preferences.putBoolean("one_time_assign_carry", aboutCarryWorkgroupInProduction);
        preferences.putBoolean("palace_on_hard", aboutPalaceOnHardDifficulty);
        preferences.putBoolean("added_windmill", onAddedWindmillAndAmmunition);
        preferences.putBoolean("vodobanka_release", vodobankaRelease);
        preferences.putBoolean("progress_sync_prompt", progressSyncPrompt);
        preferences.putBoolean("ios_release", iosRelease);

        preferences.flush();
    }


    public static void checkOnAddedWindmill(Scenario scenario) {
        OneTimeInfo oneTimeInfo = getInstance();
        if (oneTimeInfo.onAddedWindmillAndAmmunition) {
            // Cleared and saved before the script is added, so the message is not queued again on
            // later calls.
            oneTimeInfo.onAddedWindmillAndAmmunition = false;
            oneTimeInfo.save();
            SaShowMessage saShowMessage = new SaShowMessage("on_added_windmill_and_ammunition");
            RcImmediately rcImmediately = new RcImmediately(scenario);
            // The message script is paired with an immediate condition and added to the given
            // scenario.
            ScriptYio scriptYio = new ScriptYio(saShowMessage, rcImmediately);
            scenario.addScript(scriptYio);
        }
    }

}
