/*
 * Robolectric checks of CircleSeekbar's clamping and step snapping, carrying into the next turn
 * while dragging, and listener calls. Each bar is configured through its controller and laid out
 * at 400 by 400 px, and drag turns angles into touch points 100 px from the centre.
 */
package org.brilero.musicstopper;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.brilero.uibox.widget.circleSeekbar.CircleSeekbar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleSeekbarTest {

    /** Presses at the first angle (degrees clockwise from the top), moves through the rest, lifts. */
    static void drag(CircleSeekbar bar, double... degrees) {
        int n = degrees.length;
        for (int i = 0; i <= n; i++) {
            double a = Math.toRadians(degrees[Math.min(i, n - 1)]);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < n ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            // sin for x and minus cos for y put 0 degrees at the top and grow clockwise, so 90
            // degrees is 100 px right of the centre.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (float) (bar.getWidth() / 2.0 + 100 * Math.sin(a)),
                    (float) (bar.getHeight() / 2.0 - 100 * Math.cos(a)), 0));
        }
    }

    static void layOut(View view) {
        int side = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        view.measure(side, side);
        view.layout(0, 0, 400, 400);
    }

    private static CircleSeekbar seekbar(int min, int max, int total, int step) {
        CircleSeekbar bar = new CircleSeekbar(RuntimeEnvironment.getApplication());
        bar.getController().setMaxProgress(max);
        bar.getController().setMinProgress(min);
        bar.getController().setTotalProgress(total);
        bar.getController().setMode(step);
        layOut(bar);
        return bar;
    }

    @Test
    public void valuesAreClampedToTheRangeAndSnappedToTheStep() {
        // {min, max, step, set, got}: rounding past a bound takes the nearest step inside it,
        // and with no step inside, the bound.
        int[][] cases = {{30, 300, 30, 10, 30}, {30, 300, 30, 1000, 300}, {30, 300, 30, 105, 120},
                {0, 100, 60, 100, 60}, {70, 200, 60, 70, 120}, {40, 50, 60, 45, 50}, {70, 100, 60, 70, 70}};
        // For {0, 100, 60, 100}, 100 rounds to 120, which is over the max, so floor(100/60)*60 =
        // 60. For {40, 50, 60, 45}, 45 rounds to 60, and the floor gives 0, which is below 40, so
        // the result is the bound 50.
        for (int[] c : cases) {
            CircleSeekbar bar = seekbar(c[0], c[1], 100, c[2]);
            bar.setProgress(c[3]);
            assertEquals(Arrays.toString(c), c[4], bar.getProgress());
        }
    }

    @Test
    public void draggingPastTheTopCarriesTheValueIntoTheNextTurn() {
        CircleSeekbar bar = seekbar(0, 43200, 3600, 1);
        bar.setProgress(3500);
        // At 10 degrees the offset within the turn is 100, and (3500 - 100) / 3600 rounds to 1, so
        // the result is 3700.
        drag(bar, 350, 10);
        assertEquals(3700, bar.getProgress());
        drag(bar, 350);
        assertEquals(3500, bar.getProgress());
        bar.setProgress(43100);
        // (43100 - 200) / 3600 rounds to 12, giving 43400, which the clamp cuts to 43200.
        drag(bar, 20);
        assertEquals(43200, bar.getProgress());
    }

    @Test
    public void theListenerHearsOnlyRealChanges() {
        CircleSeekbar bar = seekbar(0, 100, 100, 1);
        List<Integer> heard = new ArrayList<Integer>();
        bar.getController().setListener(heard::add);
        bar.setProgress(50);
        // Neither the repeated 50 nor 150, which clamps to the 100 already held, is a change.
        bar.setProgress(50);
        bar.setProgress(200);
        bar.setProgress(150);
        bar.getController().setMaxProgress(80);
        bar.getController().setMaxProgress(90);
        // 288 degrees is 80 of a 100-unit turn, the value already held, so nothing is heard.
        drag(bar, 288, 288);
        // Re-clamping by a new maximum counts as a change.
        assertEquals(Arrays.asList(50, 100, 80), heard);
    }
}
