/*
 * Robolectric tests of a running timer. Switching a stored timer's row on schedules a stop alarm
 * and, with fading on, a reduce alarm; it also posts notification 1 and shows a toast, and the
 * tests then deliver those alarms by hand. The fields hold the system services and default
 * preferences the tests read, and main is set by showRow, which stores a timer, sets the music
 * volume and launches the main screen. alarm finds a scheduled alarm by its action extra, and fire
 * takes it off the schedule before sending it. The fade runs on the AndroidAnnotations
 * BackgroundExecutor, so setup and teardown cancel its tasks.
 */
package org.brilero.musicstopper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.Switch;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.brilero.musicstopper.activity.MainActivity_;
import org.brilero.musicstopper.helper.ActiveSettings;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimerRunTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    private final NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private MainActivity_ main;

    @Before
    public void dropLeftFades() { BackgroundExecutor.cancelAll("", true); }

    @After
    public void stopFades() {
        // Restores the default executor first, since a test may swap in Runnable::run, then
        // cancels whatever is still queued.
        BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
        BackgroundExecutor.cancelAll("", true);
    }

    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private Switch rowSwitch() {
        idle();
        // Idles first so the list shows rows updated by posted work; the first row is the only
        // one, because each test stores a single timer.
        return (Switch) ((ListView) main.findViewById(R.id.timerListView)).getChildAt(0).findViewById(R.id.timerSwitch);
    }

    private void showRow(int seconds, int volume) {
        MainScreenTest.storeTimer(seconds);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        main = MainScreenTest.launch();
    }

    private void toggleRow() { rowSwitch().performClick(); idle(); }

    private ScheduledAlarm alarm(String action) {
        for (ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms())
            if (action.equals(shadowOf(a.operation).getSavedIntent().getStringExtra("action"))) return a;
        return null;
    }

    private static void send(PendingIntent intent) throws Exception {
        intent.send();
        idle();
    }

    /** Delivers a one-shot alarm as the system does: off the schedule, then sent. */
    private void fire(String action) throws Exception {
        PendingIntent operation = alarm(action).operation;
        // Cancelling before sending means that any alarm with this action found afterwards was
        // scheduled anew by the receiver.
        alarms.cancel(operation);
        send(operation);
    }

    private String text(int id) { return app.getString(id); }

    private void assertCleanedUp() {
        // After a stop or a cancel, no alarm may remain, notification 1 must be gone and the row's
        // switch must be off.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertNull(shadowOf(notes).getNotification(1));
        assertFalse(rowSwitch().isChecked());
    }

    @Test
    public void switchingARowOnSchedulesTheStopPostsTheNotificationAndStartsTheFade() {
        showRow(5400, 7);
        // Taken before the toggle; the exact equality below expects the clock not to move during
        // it: now + 5 400 000 ms.
        long now = SystemClock.elapsedRealtime();
        toggleRow();

        ScheduledAlarm stop = alarm("stop");
        // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device, so the stop fires even
        // while the device sleeps.
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, stop.type);
        assertEquals(now + 5400_000, stop.triggerAtTime);
        assertNotNull(alarm("reduce"));
        ActiveSettings active = new ActiveSettings(app);
        assertEquals(5400, active.getActiveTimer());
        // The starting volume, 7, is kept so that cancelling can restore it, as the next test
        // checks.
        assertEquals(7, active.getActiveVolume());
        assertEquals("The music stops in 1 hour and 30 minutes.", ShadowToast.getTextOfLatestToast());

        Notification n = shadowOf(notes).getNotification(1);
        assertEquals(text(R.string.appName), n.extras.getString(Notification.EXTRA_TITLE));
        // The second line shows a wall-clock time 5400 − 60 = 5340 s from now, written as
        // hour:minute with two-digit minutes.
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(System.currentTimeMillis() + (5400 - 60) * 1000L);
        CharSequence[] lines = n.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        assertEquals(text(R.string.notificationContentText), lines[0].toString());
        assertEquals(String.format("%s %d:%02d.", text(R.string.notificationTimeFade),
                end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE)), lines[1].toString());
        assertEquals(text(R.string.disable), n.actions[0].title);
        assertEquals(text(R.string.stopMusic), n.actions[1].title);
        assertEquals("stop", shadowOf(n.actions[1].actionIntent).getSavedIntent().getStringExtra("action"));
        // The disable action and swiping the notification away send the same PendingIntent, so
        // both cancel the timer.
        assertEquals(n.actions[0].actionIntent, n.deleteIntent);
        // Tapping the notification body opens the main screen.
        assertEquals(MainActivity_.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void switchingTheRowOffOrDisablingFromTheNotificationCancelsTheTimer() throws Exception {
        showRow(5400, 7);
        toggleRow();
        // Volume 3 mimics a partly faded stream; cancelling is expected to restore the saved 7.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // Runs background tasks inline on the calling thread, so the volume restore has already
        // happened when toggleRow returns.
        BackgroundExecutor.setExecutor(Runnable::run); // the fade's real 5 s wait runs here
        toggleRow();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(text(R.string.disableTimerToast), ShadowToast.getTextOfLatestToast());
        assertCleanedUp();

        // Back to the default executor for the second half, which cancels through the
        // notification's disable action instead of the switch.
        BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
        toggleRow();
        // Reset so the toast found below can only come from the disable action.
        ShadowToast.reset();
        send(shadowOf(notes).getNotification(1).actions[0].actionIntent);
        assertEquals(text(R.string.disableTimerToast), ShadowToast.getTextOfLatestToast());
        assertCleanedUp();
    }

    @Test
    public void theStopAlarmPausesTheMusicAndTheOpenScreenRedraws() throws Exception {
        showRow(5400, 7);
        toggleRow();
        fire("stop");

        // Scans every broadcast sent so far for the music service's pause command and for media
        // button key events.
        List<Integer> keys = new ArrayList<>();
        boolean paused = false;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            paused |= "com.android.music.musicservicecommand".equals(i.getAction())
                    && "pause".equals(i.getStringExtra("command"));
            if (Intent.ACTION_MEDIA_BUTTON.equals(i.getAction())) {
                KeyEvent key = i.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                assertEquals(KeyEvent.KEYCODE_MEDIA_STOP, key.getKeyCode());
                keys.add(key.getAction());
            }
        }
        assertTrue(paused);
        // A full key press: one down event followed by one up event, both for KEYCODE_MEDIA_STOP.
        assertEquals(List.of(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP), keys);
        assertEquals(AudioManager.STREAM_MUSIC, shadowOf(audio).getLastAudioFocusRequest().streamType);
        assertEquals(text(R.string.stopMusicToast), ShadowToast.getTextOfLatestToast());
        // A stop must not also show the cancel toast.
        assertFalse(ShadowToast.showedToast(text(R.string.disableTimerToast)));
        assertCleanedUp();
    }

    @Test
    public void eachReduceAlarmLowersTheVolumeOneStepDownToOne() throws Exception {
        showRow(5400, 5);
        toggleRow();
        // Kept so it can be sent again later, after fading has ended.
        PendingIntent reduce = alarm("reduce").operation;
        fire("reduce");
        // One reduce step lowers 5 to 4 and schedules the next step.
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertNotNull(alarm("reduce"));

        // Dropping to 2 tests the floor: the next step reaches 1, and no further reduce alarm is
        // scheduled.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        fire("reduce");
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertNull(alarm("reduce"));

        // A late resend of the first reduce intent leaves the volume at 1 and schedules nothing.
        send(reduce);
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertNull(alarm("reduce"));
    }

    @Test
    public void eachSettingTurnedOffDropsOnlyItsPart() {
        showRow(5400, 7);
        // Each pass turns exactly one of the three switches off and the other two on, then toggles
        // the row on and off again, so the next pass starts with no timer running.
        for (String off : new String[] {"notification", "toast", "reduce"}) {
            prefs.edit().putBoolean("notification", true).putBoolean("toast", true)
                    .putBoolean("reduce", true).putBoolean(off, false).commit();
            // Toast count taken before the toggle, so only a new toast counts.
            int toasts = ShadowToast.shownToastCount();
            toggleRow();
            // The first argument is the failure message, naming the switch that was turned off in
            // this pass.
            assertEquals(off, !off.equals("notification"), shadowOf(notes).getNotification(1) != null);
            assertEquals(off, !off.equals("toast"), ShadowToast.shownToastCount() > toasts);
            assertEquals(off, !off.equals("reduce"), alarm("reduce") != null);
            // The stop alarm is expected whichever switch is off.
            assertNotNull(alarm("stop"));
            toggleRow();
        }
    }

    @Test
    public void theFirstReduceStepWaitsForTheFadeWindowAndLaterStepsSpreadOverIt() throws Exception {
        // A 300 s fade on a 600 s timer, starting from volume 10.
        prefs.edit().putInt("reduceTime", 300).commit();
        showRow(600, 10);
        long now = SystemClock.elapsedRealtime();
        toggleRow();
        // 330 s matches 600 − 300 = 300 s until the fade window starts, plus one step of 300 s /
        // 10 volume levels = 30 s.
        assertEquals(now + 330_000, alarm("reduce").triggerAtTime);
        now = SystemClock.elapsedRealtime();
        fire("reduce");
        // Each later step is expected 30 s after the previous one.
        assertEquals(now + 30_000, alarm("reduce").triggerAtTime);
    }
}
