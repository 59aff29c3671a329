package yio.tro.achikaps;

import yio.tro.achikaps.stuff.PointYio;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Static helpers: geometry, rounding, time and string formatting, list edits through iterators.
 */
public class Yio {

    /**
     * One instance shared by every caller, so changing it changes it everywhere.
     */
    public static final PointYio zeroPoint = new PointYio(0, 0);


    public static double distance(double x1, double y1, double x2, double y2) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        return Math.sqrt(dx * dx + dy * dy);
    }


    /**
     * Angle of the direction from (x1, y1) to (x2, y2), in radians, in [-PI, PI].
     */
    public static double angle(double x1, double y1, double x2, double y2) {
        return Math.atan2(y2 - y1, x2 - x1);
    }


    public static double getRandomAngle() {
        return 2 * Math.PI * YioGdxGame.random.nextDouble();
    }


    /**
     * Smallest angle between two directions, in [0, PI], whatever multiples of 2 PI the arguments carry.
     */
    public static double distanceBetweenAngles(double a1, double a2) {
        // abs comes first because % on doubles keeps the sign of the dividend. For example, 0.1
        // and 6.2 give 6.1, then 2 PI - 6.1 ≈ 0.18.
        double d = Math.abs(a1 - a2) % (2 * Math.PI);
        if (d > Math.PI) {
            d = 2 * Math.PI - d;
        }
        return d;
    }


    /**
     * Rounds to the nearest value with the given number of digits after the point: roundUp(25.26, 1) = 25.3.
     */
    public static double roundUp(double value, int length) {
        double d = Math.pow(10, length);
        // Math.round rounds halves up, towards positive infinity, so roundUp(-0.25, 1) is -0.2.
        return Math.round(value * d) / d;
    }


    /**
     * Largest value of the list, 0 for an empty list.
     */
    public static float maxElement(ArrayList<Float> list) {
        if (list.isEmpty()) return 0;
        // Starts from the first element, not 0, so a list of negatives gives its own largest
        // value.
        float max = list.get(0);
        for (Float value : list) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }


    /**
     * Time given in frames (60 per second) as "m:ss", or "h:mm:ss" from one hour on; negative counts show as 0:00.
     */
    public static String convertTime(long frames) {
        // For example, 223500 frames are 3725 s: 1 hour, 2 minutes, 5 seconds, shown as "1:02:05".
        long seconds = Math.max(0, frames) / 60;
        long hours = seconds / 3600;
        long minutes = (seconds / 60) % 60;
        seconds = seconds % 60;
        StringBuilder builder = new StringBuilder();
        if (hours > 0) {
            builder.append(hours).append(":");
            // Minutes are padded only when hours are shown in front of them.
            if (minutes < 10) builder.append("0");
        }
        builder.append(minutes).append(":");
        if (seconds < 10) builder.append("0");
        builder.append(seconds);
        return builder.toString();
    }


    public static String getDate() {
        // Uses the device's default time zone. The format is built anew on every call.
        return new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date());
    }


    /**
     * True for a whole number in decimal digits, with an optional leading minus.
     */
    public static boolean isNumeric(String string) {
        if (string == null || string.length() == 0) return false;
        int start = string.charAt(0) == '-' ? 1 : 0;
        // A lone "-" has no digits and is rejected here.
        if (start == string.length()) return false;
        for (int i = start; i < string.length(); i++) {
            // Character.isDigit also accepts the digits of other scripts, not only 0 to 9.
            if (!Character.isDigit(string.charAt(i))) return false;
        }
        return true;
    }


    public static int hashCode(String string) {
        int hash = 0;
        for (int i = 0; i < string.length(); i++) {
            // Overflow wraps silently, so long strings can give any int, negative ones included.
            // The same string always gives the same value.
            hash = hash * 37 + string.charAt(i);
        }
        return hash;
    }


    public static void safeSay(String message) {
        System.out.println(message);
    }


    /**
     * Inserts the object at the front of the list through a list iterator.
     * The list is taken raw: callers put objects found in a position map into lists of their subclass.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void addByIterator(List list, Object object) {
        ListIterator iterator = list.listIterator();
        // A fresh iterator stands before the first element, so add() puts the object at index 0.
        iterator.add(object);
    }


    /**
     * Appends the object at the end of the list through a list iterator.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void addToEndByIterator(List list, Object object) {
        ListIterator iterator = list.listIterator(list.size());
        iterator.add(object);
    }


    /**
     * Removes the first occurrence of the object (the same instance) through an iterator.
     *
     * @return true if the object was in the list
     */
    @SuppressWarnings("rawtypes")
    public static boolean removeByIterator(List list, Object object) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Compares by identity, not equals().
            if (iterator.next() == object) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }
}
