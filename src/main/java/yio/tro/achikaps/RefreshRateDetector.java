package yio.tro.achikaps;

import com.badlogic.gdx.Gdx;

/**
 * The game is tuned for 60 moves per second, one per frame. On screens that refresh faster the
 * frames come more often, so everything that moves per frame multiplies its step by multiplier
 * (60 / refreshRate), which keeps speeds the same in time. The rate is measured: frames are counted
 * for about a second, the result is rounded to the nearest usual screen rate, and it is taken once
 * two measurements in a row agree. Rates below 60 count as 60, so a slow device does not speed the
 * game up when it lags.
 */
public class RefreshRateDetector {

    public static final int BASE_RATE = 60;
    /**
     * 60 must stay the smallest rate. The search starts from the first entry, and any measurement
     * below 60 ends at 60.
     */
    static final int[] KNOWN_RATES = new int[]{60, 72, 75, 90, 100, 120, 144, 165, 240};
    static final float MEASURE_TIME = 1f;

    private static RefreshRateDetector instance;
    public int refreshRate;
    public float multiplier;
    int frameCount;
    float timePassed;
    /**
     * -1 equals no rate, so the first measurement is never taken on its own.
     */
    int previousMeasurement;


    private RefreshRateDetector() {
        refreshRate = BASE_RATE;
        multiplier = 1;
        frameCount = 0;
        timePassed = 0;
        previousMeasurement = -1;
    }


    public static RefreshRateDetector getInstance() {
        if (instance == null) {
            instance = new RefreshRateDetector();
        }
        return instance;
    }


    /**
     * Called once per frame.
     */
    public void move() {
        onFrame(Gdx.graphics.getDeltaTime());
    }


    void onFrame(float deltaTime) {
        frameCount++;
        timePassed += deltaTime;
        if (timePassed < MEASURE_TIME) return;

        // For example, 143 frames in 1.0 s is 143 per second, which rounds to 144.
        int measurement = getNearestKnownRate(frameCount / timePassed);
        frameCount = 0;
        // The overshoot past MEASURE_TIME is dropped, not carried into the next measurement.
        timePassed = 0;
        // A single odd second (loading, a pause) does not change the rate.
        if (measurement == previousMeasurement) {
            setRefreshRate(measurement);
        }
        previousMeasurement = measurement;
    }


    static int getNearestKnownRate(float framesPerSecond) {
        int result = KNOWN_RATES[0];
        for (int rate : KNOWN_RATES) {
            // Strict comparison: a tie keeps the lower rate, so 66 between 60 and 72 stays 60.
            if (Math.abs(rate - framesPerSecond) < Math.abs(result - framesPerSecond)) {
                result = rate;
            }
        }
        return result;
    }


    void setRefreshRate(int refreshRate) {
        this.refreshRate = refreshRate;
        // For example, 120 Hz gives 60 / 120 = 0.5, half a step per frame.
        multiplier = (float) BASE_RATE / refreshRate;
    }
}
