/*
 * Checks AtlasLoader.parseStructure, which turns atlas text into a name-to-region map in input
 * order. Each region is four whole numbers, and the parser throws IllegalArgumentException for a
 * missing number, a fraction, a zero size or a repeated name.
 */
package yio.tro.achikaps.stuff;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import static org.junit.Assert.*;

public class AtlasLoaderTest {


    @Test
    public void readsEachRegionAndSkipsBlankAndCommentLines() {
        // Mixes CRLF and LF endings, a "#" line, a blank line, leading spaces, tabs and a last
        // line without a newline.
        String text = "# atlas of units\r\n"
                + "unit_idle.png 0 0 128 128\r\n"
                + "\r\n"
                + "  unit_idle_low.png\t128  0\t64 32  \n"
                + "link_way.png 192 64 16 8";

        LinkedHashMap<String, int[]> regions = AtlasLoader.parseStructure(text);

        // Key order follows the input because the result is a LinkedHashMap.
        assertEquals(Arrays.asList("unit_idle.png", "unit_idle_low.png", "link_way.png"),
                new ArrayList<>(regions.keySet()));
        assertArrayEquals(new int[]{0, 0, 128, 128}, regions.get("unit_idle.png"));
        assertArrayEquals(new int[]{128, 0, 64, 32}, regions.get("unit_idle_low.png"));
        assertArrayEquals(new int[]{192, 64, 16, 8}, regions.get("link_way.png"));
    }


    @Test(expected = IllegalArgumentException.class)
    public void rejectsLineWithMissingNumber() {
        // The second line has only three numbers.
        AtlasLoader.parseStructure("a.png 0 0 10 10\nb.png 0 10 10\n");
    }


    @Test(expected = IllegalArgumentException.class)
    public void rejectsNumberThatIsNotWhole() {
        AtlasLoader.parseStructure("a.png 0 0 10.5 10\n");
    }


    @Test(expected = IllegalArgumentException.class)
    public void rejectsEmptyRegion() {
        // A width of 0 is enough to reject the region.
        AtlasLoader.parseStructure("a.png 0 0 0 10\n");
    }


    @Test(expected = IllegalArgumentException.class)
    public void rejectsRepeatedName() {
        // Same name with different numbers still counts as a repeat.
        AtlasLoader.parseStructure("a.png 0 0 10 10\na.png 10 0 10 10\n");
    }
}
