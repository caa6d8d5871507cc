/*
 * Robolectric tests of the settings screen, which is reached by clicking the main screen's
 * settings menu item and then starting the activity from the recorded intent. openSettings returns
 * the PreferenceFragment placed in android.R.id.content, and tap clicks a preference's row in that
 * fragment's list as a touch would. startTimerExpecting clears notifications, toasts and alarms,
 * starts a 30-minute timer and checks which of the three side effects appear. The tests cover the
 * notification, toast and fade switches, the version row and the two rows that send view intents.
 */
package org.brilero.musicstopper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import org.brilero.musicstopper.activity.SettingsActivity_;
import org.brilero.musicstopper.service.ContextMusicTimerController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens Settings from the main screen's menu, as a user does. */
    private PreferenceFragment openSettings() {
        // A menu click in Robolectric only records the intent of the activity it would start; the
        // next line reads that intent back.
        shadowOf(MainScreenTest.launch()).clickMenuItem(R.id.actionSettings);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity_.class.getName(), intent.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_NEW_TASK checks that flag alone, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        SettingsActivity_ activity = Robolectric.buildActivity(SettingsActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Taps the preference's row in the settings list. */
    private static void tap(PreferenceFragment fragment, String key) {
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        android.widget.ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Identity comparison: the adapter item must be the very Preference object that
            // findPreference returns for the key.
            if (adapter.getItem(i) == fragment.findPreference(key)) {
                // performItemClick goes through the list's item click listener, so the preference
                // reacts as it would to a real tap on its row.
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                return;
            }
        }
        // Reached only when no adapter row holds the preference, for example when the key is
        // misspelled.
        throw new AssertionError("no row for " + key);
    }

    /** Starts a timer and checks which of its side effects happen. */
    private void startTimerExpecting(boolean notification, boolean toast, boolean fade) {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Each check starts from a clean slate (notifications cancelled, the toast count reset,
        // every scheduled alarm removed), so the results below reflect only this one start.
        notifications.cancelAll();
        ShadowToast.reset();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            alarms.cancel(alarm.operation);
        }
        ContextMusicTimerController.create(app).startTimer(1800);
        // Notification id 1 is the one the running timer posts.
        assertEquals(notification, shadowOf(notifications).getNotification(1) != null);
        assertEquals(toast, ShadowToast.shownToastCount() == 1);
        // One alarm is expected without fading and two with it, so the count shows whether the
        // fade was scheduled.
        assertEquals(fade ? 2 : 1, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void theSwitchesTurnOffTheTimersNotificationToastAndFade() {
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        PreferenceFragment fragment = openSettings();
        // All three switches start on, so the first start shows every side effect; each tap below
        // turns one more off, and the next start must lose exactly that effect while keeping the
        // ones still on.
        startTimerExpecting(true, true, true);
        tap(fragment, "notification");
        startTimerExpecting(false, true, true);
        tap(fragment, "toast");
        startTimerExpecting(false, false, true);
        tap(fragment, "reduce");
        startTimerExpecting(false, false, false);
    }

    @Test
    public void theVersionRowShowsTheManifestVersionName() {
        // The summary is expected to equal the manifest's versionName, which is 1.0 here.
        assertEquals("1.0", openSettings().findPreference("appVersion").getSummary().toString());
    }

    @Test
    public void developerInfoAndRateAppOpenTheStorePages() {
        PreferenceFragment fragment = openSettings();
        tap(fragment, "developerInfo");
        assertView(fragment, app.getString(R.string.developerPage));
        tap(fragment, "rateApp");
        // The rate row targets the store's details page for this package id.
        assertView(fragment, "market://details?id=org.brilero.musicstopper");
    }

    private static void assertView(PreferenceFragment fragment, String uri) {
        // The intent is read from the settings activity's shadow, because the fragment starts it
        // through that activity.
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }
}
