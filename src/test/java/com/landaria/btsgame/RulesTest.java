/*
 * Checks two rules apart from any screen: the cycle of start orders each board size steps through,
 * and how a picture is scaled into a frame with its shape kept.
 */
package com.landaria.btsgame;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /** Each size steps through its own start orders, 7 for 3x3 and 8 for the others, then wraps. */
    @Test
    public void startOrdersCyclePerSizeAndWrap() {
        // Each pair is a cell count and the number of start orders in its cycle.
        int[][] sizes = {{9, 7}, {16, 8}, {25, 8}, {36, 8}, {49, 8}};
        int[][] firsts = new int[sizes.length][];
        for (int s = 0; s < sizes.length; s++) {
            // Each call uses a new instance, so the place in the cycle outlives an instance; the
            // copy keeps the first order for the final loop even if later calls hand back the same
            // array.
            firsts[s] = new OrdenPiezas(SliderVerticalTest.app()).beginning(sizes[s][0]).clone();
            // The last cell holds the last tile in every size's first order.
            assertEquals(sizes[s][0] - 1, firsts[s][sizes[s][0] - 1]);
            for (int call = 1; call < sizes[s][1]; call++) {
                assertFalse(Arrays.equals(firsts[s], new OrdenPiezas(SliderVerticalTest.app()).beginning(sizes[s][0])));
            }
        }
        for (int s = 0; s < sizes.length; s++) {
            assertArrayEquals(firsts[s], new OrdenPiezas(SliderVerticalTest.app()).beginning(sizes[s][0]));
        }
    }

    @Test
    public void picturesFitTheFrameKeepingTheirShape() {
        // Both methods fit the whole picture: 400x300 in a 200x200 frame halves to 200x150, and
        // 200x400 halves to 100x200.
        assertArrayEquals(new int[]{200, 150}, new imageOrigentation(SliderVerticalTest.app(), 400, 300, 200, 200).scaleHorizontal());
        assertArrayEquals(new int[]{100, 200}, new imageOrigentation(SliderVerticalTest.app(), 200, 400, 200, 200).scaleHorizontal());
        assertArrayEquals(new int[]{150, 200}, new imageOrigentation(SliderVerticalTest.app(), 300, 400, 200, 200).scaleVertical());
        assertArrayEquals(new int[]{200, 100}, new imageOrigentation(SliderVerticalTest.app(), 400, 200, 200, 200).scaleVertical());
    }
}
