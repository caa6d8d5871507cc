/*
 * Robolectric tests of the main screen. launch starts the activity through the package's launch
 * intent and drains the main looper, and storeTimer saves a TimerModel through TimerStore before a
 * launch so the list has rows to show. The tests check that the hint replaces an empty list, that
 * stored timers are listed by time with only the active one switched on, and that the hint's
 * typeface differs from the default. The other test classes reuse launch and storeTimer to reach
 * the same starting screen.
 */
package org.brilero.musicstopper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.brilero.musicstopper.activity.MainActivity_;
import org.brilero.musicstopper.helper.ActiveSettings;
import org.brilero.musicstopper.model.TimerModel;
import org.brilero.musicstopper.model.TimerStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Starts the manifest's launcher activity, as the home screen would. */
    static MainActivity_ launch() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A null intent would mean the manifest names no launcher activity for this package, so
        // the test fails here rather than inside buildActivity.
        assertNotNull(intent);
        // setup() drives the activity through create, start and resume, so its views exist and are
        // attached before the test reads them.
        MainActivity_ activity = Robolectric.buildActivity(MainActivity_.class, intent).setup().get();
        // Runs tasks posted to the main looper during setup, so views changed by posted work are
        // in their final state when the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void storeTimer(int seconds) {
        TimerModel model = new TimerModel();
        // Times are in seconds: 5400 is 1 h 30 m and 1800 is 30 m.
        model.setTime(seconds);
        TimerStore.save(model);
    }

    @Test
    public void withoutTimersTheHintShowsAndTheListHides() {
        MainActivity_ activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hintTextView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.timerListView).getVisibility());
    }

    @Test
    public void storedTimersAreListedByTimeWithTheActiveOneSwitchedOn() {
        // The longer timer is stored first, so the expected order (30 before 1:30) shows that the
        // list sorts by time rather than keeping save order.
        storeTimer(5400);
        storeTimer(1800);
        // Marks 1800 s as the running timer, so only the row with that time is expected to have
        // its switch on.
        new ActiveSettings(RuntimeEnvironment.getApplication()).setActiveTimer(1800);
        MainActivity_ activity = launch();
        ListView list = (ListView) activity.findViewById(R.id.timerListView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hintTextView).getVisibility());
        assertEquals(2, list.getChildCount());
        // 1800 s is expected to show as the number 30 with the unit minutes, and 5400 s as 1:30
        // with the unit hour.
        assertRow(list.getChildAt(0), "30", "minutes", true);
        assertRow(list.getChildAt(1), "1:30", "hour", false);
    }

    private static void assertRow(View row, String number, String unit, boolean on) {
        assertEquals(number, ((TextView) row.findViewById(R.id.timerNumber)).getText().toString());
        // The unit text is trimmed, so spaces around it in the row do not fail the match.
        assertEquals(unit, ((TextView) row.findViewById(R.id.timerText)).getText().toString().trim());
        assertEquals(on, ((Switch) row.findViewById(R.id.timerSwitch)).isChecked());
    }

    @Test
    public void theHintLoadsItsFontFromAssets() {
        TextView hint = (TextView) launch().findViewById(R.id.hintTextView);
        assertTrue(hint instanceof org.brilero.uibox.widget.textViewPlus.TextViewPlus);
        assertNotNull(hint.getTypeface());
        // A typeface equal to Typeface.DEFAULT would mean the font from assets was not applied.
        assertNotEquals(Typeface.DEFAULT, hint.getTypeface());
    }
}
