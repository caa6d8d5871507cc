/*
 * Robolectric tests of the timer editor and of the fade-time dialog in settings. openNewTimer
 * clicks the main screen's new-timer menu item and starts NewTimerActivity_ from the recorded
 * intent, start builds any activity and drains the main looper, and timers reads every stored
 * TimerModel from the TorchService store. drag, from CircleSeekbarTest, moves the seekbar through
 * angles given in degrees. The tests cover snapping dragged times to whole minutes, the tutorial
 * shown only on the first start, saving and cancelling, editing a stored timer passed in an intent
 * extra, and choosing the fade time in seconds.
 */
package org.brilero.musicstopper;

import static org.brilero.musicstopper.CircleSeekbarTest.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.brilero.musicstopper.activity.NewTimerActivity_;
import org.brilero.musicstopper.activity.SettingsActivity_;
import org.brilero.musicstopper.helper.AppPreferences;
import org.brilero.musicstopper.model.TimerModel;
import org.brilero.torch.TorchService;
import org.brilero.uibox.preference.circleSeekbar.CircleSeekbarPreference;
import org.brilero.uibox.widget.circleSeekbar.CircleSeekbar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TimerEditorTest {

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work that the activity posted to the main looper during setup, before the test
        // reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static NewTimerActivity_ openNewTimer() {
        shadowOf(MainScreenTest.launch()).clickMenuItem(R.id.actionNewTime);
        return start(NewTimerActivity_.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static List<TimerModel> timers() {
        // Reads straight from storage rather than through the UI, so the count shows what was
        // really saved.
        return TorchService.torch().load().type(TimerModel.class).list();
    }

    private static void assertTutorial(Activity editor, int visibility) {
        assertEquals(visibility, editor.findViewById(R.id.arrowTutorial).getVisibility());
        assertEquals(visibility, editor.findViewById(R.id.textTutorial).getVisibility());
    }

    @Test
    public void newTimerIsPickedByDraggingInWholeMinutesAndSaved() {
        NewTimerActivity_ editor = openNewTimer();
        CircleSeekbar bar = (CircleSeekbar) editor.findViewById(R.id.CircleSeekbar);
        View save = editor.findViewById(R.id.saveNewTimer);
        // Before any drag, the save button is not clickable and its label uses the disabled text
        // color.
        assertFalse(save.isClickable());
        assertEquals(editor.getResources().getColor(R.color.textDisabled),
                ((TextView) editor.findViewById(R.id.textSave)).getCurrentTextColor());
        // A single touch at 0 degrees is expected to leave the tutorial arrow and text visible.
        drag(bar, 0);
        assertTutorial(editor, View.VISIBLE);

        // A turn and a half, ending a little past it: 5420 s snaps to 90 minutes.
        drag(bar, 0, 90, 180, 270, 360, 90, 182);
        // The angles work out to 10 s per degree, or 3600 s per turn: one full turn plus 182
        // degrees is 3600 + 1820 = 5420 s before snapping.
        assertEquals(5400, bar.getProgress());
        // The seekbar's own formatter shows the snapped value in hours and minutes.
        assertEquals("1 h 30 m", bar.getController().getFormatter().format(bar.getProgress()));
        // After a real drag the tutorial is expected to be INVISIBLE rather than GONE.
        assertTutorial(editor, View.INVISIBLE);
        assertTrue(save.isClickable());

        // Saving finishes the editor and stores exactly one timer of 5400 s.
        save.performClick();
        assertTrue(editor.isFinishing());
        assertEquals(1, timers().size());
        assertEquals(5400, timers().get(0).getTime());
    }

    @Test
    public void onTheSecondStartTheTutorialIsHiddenAndCancelStoresNothing() {
        // The first editor is opened and cancelled only so that the next start counts as the
        // second one.
        openNewTimer().findViewById(R.id.cancelNewTimer).performClick();
        NewTimerActivity_ editor = openNewTimer();
        assertTutorial(editor, View.INVISIBLE);
        // The drag changes the value, so the cancel below is tested with an edit pending.
        drag((CircleSeekbar) editor.findViewById(R.id.CircleSeekbar), 0, 90);
        editor.findViewById(R.id.cancelNewTimer).performClick();
        assertTrue(editor.isFinishing());
        assertTrue(timers().isEmpty());
    }

    @Test
    public void tappingAStoredTimerEditsItInPlace() {
        MainScreenTest.storeTimer(5400);
        Activity main = MainScreenTest.launch();
        ((ListView) main.findViewById(R.id.timerListView)).getChildAt(0).findViewById(R.id.timerTexts).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The timer's time reaches the editor as an int extra under this key; -1 would mean the
        // extra is missing.
        assertEquals(5400, intent.getIntExtra("newTimerActivityExtra", -1));

        NewTimerActivity_ editor = start(NewTimerActivity_.class, intent);
        CircleSeekbar bar = (CircleSeekbar) editor.findViewById(R.id.CircleSeekbar);
        assertEquals(5400, bar.getProgress());
        // From 1 h 30 m, a touch at a quarter turn stays in the second hour.
        drag(bar, 90);
        // In the second hour a quarter turn maps to 3600 + 90 × 10 = 4500 s.
        assertEquals(4500, bar.getProgress());
        editor.findViewById(R.id.saveNewTimer).performClick();
        // Still one timer, so the edit replaced the stored 5400 s timer instead of adding another.
        assertEquals(1, timers().size());
        assertEquals(4500, timers().get(0).getTime());
    }

    @Test
    public void fadeTimeIsChosenOnASeekbarInTheSettingsDialog() {
        SettingsActivity_ settings = start(SettingsActivity_.class, null);
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        CircleSeekbarPreference preference = (CircleSeekbarPreference) fragment.findPreference("reduceTime");
        // Clicking the dialog preference opens its dialog, which ShadowDialog then records as the
        // latest one.
        preference.performClick(fragment.getPreferenceScreen());
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The seekbar is the first child of the first view inside the dialog's custom panel.
        ViewGroup frame = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        CircleSeekbar bar = (CircleSeekbar) frame.getChildAt(0);
        CircleSeekbarTest.layOut(bar);
        // 60 s is the fade time the bar shows before this test changes it.
        assertEquals(60, bar.getProgress());
        // One turn is 300 s: 115 degrees is about 96 s, which snaps to 90 s.
        drag(bar, 0, 60, 115);
        assertEquals(90, bar.getProgress());
        assertEquals("1 m 30 s", bar.getController().getFormatter().format(bar.getProgress()));
        // Clicking the positive button confirms the dialog, and idling runs posted work before the
        // saved value is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // AppPreferences reads the fade time back in seconds: 90.
        assertEquals(90, new AppPreferences(settings).getReduceTime());
        // The summary spells the time out in words, unlike the seekbar's short format.
        assertTrue(preference.getSummary().toString().contains("1 minute and 30 seconds"));
    }
}
