/*
 * Runs a countdown goal: while the goal is active, each move subtracts the refresh-rate multiplier
 * from timeLeft, and when it reaches zero the mosquitoes manager is activated. Completion comes
 * not from checkCompletion but from notifyAboutEvent receiving event type 15 after the countdown
 * has ended. The countdown length is picked on a slider whose index maps to a delay through
 * convertMap, and getParameters and setParameters convert between index and delay so the slider
 * and the goal agree.
 */
package yio.tro.achikaps.game.scenario.goals;

import yio.tro.achikaps.RefreshRateDetector;
import yio.tro.achikaps.Yio;
import yio.tro.achikaps.game.game_objects.GameObject;
import yio.tro.achikaps.menu.LanguagesManager;
import yio.tro.achikaps.menu.elements.slider.SliderBehavior;
import yio.tro.achikaps.menu.elements.slider.SliderYio;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public class GoalSurviveMosquitoes extends AbstractGoal {

    float timeLeft;
    int totalTime;
    /**
     * Multiplier applied to every convertMap entry: 5 * 60 = 300.
     */
    public static final int DELTA = 5 * 60;
    int[] convertMap;


    public GoalSurviveMosquitoes(int sliderIndex) {
        initConvertMap();
        setTotalTime(convertSliderIndexToDelay(sliderIndex));
    }


    private void initConvertMap() {
        // Raw steps before scaling; after the loop, index 4 (6) becomes 1800 and the last index
        // (300) becomes 90000, which Yio.convertTime formats for display.
        convertMap = new int[] {0, 1, 2, 3, 6, 12, 24, 36, 48, 60, 72, 84, 100, 120, 150, 180, 210, 240, 300};
        for (int i = 0; i < convertMap.length; i++) {
            convertMap[i] *= DELTA;
        }
    }


    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
        // Restarts the countdown from the full length, discarding any time already elapsed.
        timeLeft = totalTime;
    }


    @Override
    protected String getUpdatedProgressString() {
        if (timeLeft > 0) {
            return Yio.convertTime((int) timeLeft);
        }
        // After the countdown has reached zero, "+" shows the goal is complete and "-" shows it is
        // still waiting for the completing event.
        if (isComplete()) return "+";
        return "-";
    }


    @Override
    protected void initDescription() {
        descriptionKey = "description_survive_mosquitoes";
    }


    @Override
    public void updateName() {
        name = languagesManager.getString("goal_survive_mosquitoes");
    }


    @Override
    protected void initGoalType() {
        goalType = GoalType.SURVIVE_MOSQUITOES;
    }


    @Override
    public int[] getParameters() {
        return new int[] {convertDelayToSliderIndex(totalTime)};
    }


    @Override
    public void setParameters(int[] parameters) {
        setTotalTime(convertSliderIndexToDelay(parameters[0]));
    }


    @Override
    public void move() {
        super.move();
        // An inactive goal keeps its remaining time frozen.
        if (!active) return;
        moveActivationTimer();
    }


    private void moveActivationTimer() {
        if (timeLeft > 0) {
            timeLeft -= RefreshRateDetector.getInstance().multiplier;
            // Clamping to zero makes timeLeft == 0 the signal read by forceThreat and
            // notifyAboutEvent, and the outer check keeps onReachedTime from firing a second time.
            if (timeLeft <= 0) {
                timeLeft = 0;
                onReachedTime();
            }
        }
    }


    public void forceThreat() {
        // Already expired, so activation is not repeated.
        if (timeLeft == 0) return;
        // Setting 1 lets the single step below reach zero and activate at once, provided the
        // multiplier is at least 1.
        timeLeft = 1;
        moveActivationTimer();
        updateProgressString();
    }


    private void onReachedTime() {
        gameController.mosquitoesManager.activate();
    }


    @Override
    public void checkCompletion() {

    }


    @Override
    public boolean isDoable() {
        return true;
    }


    @Override
    public void saveTo(NodeYio<String, String> stringStringNodeYio) {
        super.saveTo(stringStringNodeYio);
        stringStringNodeYio.addChild("total_time", totalTime);
        // Any fraction of the remaining time is truncated when saved.
        stringStringNodeYio.addChild("time_left", (int) timeLeft);
    }


    @Override
    public void loadFrom(NodeYio<String, String> stringStringNodeYio) {
        super.loadFrom(stringStringNodeYio);
        totalTime = stringStringNodeYio.getChild("total_time").getIntValue();
        timeLeft = stringStringNodeYio.getChild("time_left").getIntValue();
    }


    private int convertSliderIndexToDelay(int sliderIndex) {
        // Indices beyond the map clamp to the longest delay.
        if (sliderIndex > convertMap.length - 1) return convertMap[convertMap.length - 1];
        return convertMap[sliderIndex];
    }


    private int convertDelayToSliderIndex(int delay) {
        if (delay == 0) return 0;
        // Finds the interval (a, b] that holds the delay and returns the index of its upper end,
        // e.g. 1800 lies in (900, 1800] and gives 4; a delay between entries rounds up to the next
        // index, and one above 90000 falls through to -1.
        for (int i = 0; i < convertMap.length - 1; i++) {
            int a = convertMap[i];
            int b = convertMap[i + 1];
            if (delay > a && delay <= b) return i + 1;
        }
        return -1;
    }


    @Override
    public int getSliderMaxValue() {
        return convertMap.length - 1;
    }


    @Override
    public SliderBehavior getSliderBehavior() {
        return new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                return Yio.convertTime(convertSliderIndexToDelay(sliderYio.getValueIndex()));
            }


            @Override
            public void onValueChanged(SliderYio sliderYio) {

            }


            @Override
            public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio sliderYio2) {

            }
        };
    }


    @Override
    public void notifyAboutEvent(int eventType, GameObject gameObject) {
        switch (eventType) {
            case 15:
                if (timeLeft == 0) {
                    markAsCompleted();
                }
                break;
        }
    }


    @Override
    protected String encodeAdditionalInfo() {
        // Only the total length is encoded, so decodeAdditionalInfo restarts the countdown from
        // the full time.
        return totalTime + "";
    }


    @Override
    protected void decodeAdditionalInfo(String source) {
        setTotalTime(Integer.valueOf(source));
    }

}
