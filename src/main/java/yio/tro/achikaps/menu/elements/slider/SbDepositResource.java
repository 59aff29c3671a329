/*
 * Maps a slider index from 0 to N onto a fixed, uneven ladder of deposit resource amounts and
 * back, and labels the slider with the mapped amount.
 */
package yio.tro.achikaps.menu.elements.slider;

import yio.tro.achikaps.menu.LanguagesManager;

public class SbDepositResource implements SliderBehavior{

    /**
     * Highest slider index, which convertSliderIndexToResource maps to 999999.
     */
    public static final int N = 16;


    @Override
    public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
        return ""+ convertSliderIndexToResource(sliderYio.getValueIndex());
    }


    @Override
    public void onValueChanged(SliderYio sliderYio) {

    }


    @Override
    public void onAnotherSliderValueChanged(SliderYio sliderYio, SliderYio triggerSlider) {

    }


    /**
     * Returns the largest index whose amount does not exceed the given resources, by scanning
     * amounts upward: 150 passes 10, 50 and 100 but is below 200 at index 4, so the result is 3.
     * Amounts below 10, negatives included, give 0, and 999999 or more gives N.
     */
    public static int convertResourceToSliderIndex(int resources) {
        for (int i = 1; i <= N; i++) {
            if (resources < convertSliderIndexToResource(i)) {
                return i - 1;
            }
        }
        return N;
    }


    public static int convertSliderIndexToResource(int sliderIndex) {
        switch (sliderIndex) {
            // Indices outside 0 to 16 fall through to case 0 and give 0, so the label never fails
            // on an out-of-range index.
            default:
            case 0:
                return 0;
            case 1:
                return 10;
            case 2:
                return 50;
            case 3:
                return 100;
            case 4:
                return 200;
            case 5:
                return 300;
            case 6:
                return 400;
            case 7:
                return 500;
            case 8:
                return 1000;
            case 9:
                return 2000;
            case 10:
                return 5000;
            case 11:
                return 10000;
            case 12:
                return 25000;
            case 13:
                return 50000;
            case 14:
                return 100000;
            case 15:
                return 500000;
            case 16:
                return 999999;
        }
    }
}
