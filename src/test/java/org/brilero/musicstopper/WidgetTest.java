/*
 * Robolectric tests of the home-screen widget. Each test creates a MusicStopperWidgetProvider
 * widget with the widget layout; configure opens WidgetConfigurationActivity_ with that widget's
 * id, as a launcher would, and save sets the seekbar, clicks save and drains the main looper.
 * widgetText reads the time shown on the widget's rendered view. The tests check that saving
 * stores one timer per distinct time plus a delay for the widget id and returns RESULT_OK with the
 * id, that cancel returns RESULT_CANCELED, that tapping the widget starts its timer, and that
 * deleting the widget resets its delay.
 */
package org.brilero.musicstopper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.brilero.musicstopper.activity.WidgetConfigurationActivity_;
import org.brilero.musicstopper.helper.ActiveSettings;
import org.brilero.musicstopper.helper.AppPreferences;
import org.brilero.musicstopper.widget.MusicStopperWidgetProvider;
import org.brilero.uibox.widget.circleSeekbar.CircleSeekbar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    /**
     * JUnit makes a new test instance for each test, so each test gets a widget of its own.
     */
    private final int widgetId = widgets.createWidget(MusicStopperWidgetProvider.class, R.layout.widget);

    /** Opens the setup as the launcher does after the widget is placed. */
    private WidgetConfigurationActivity_ configure() {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, WidgetConfigurationActivity_.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return Robolectric.buildActivity(WidgetConfigurationActivity_.class, intent).setup().get();
    }

    private void save(WidgetConfigurationActivity_ activity, int seconds) {
        ((CircleSeekbar) activity.findViewById(R.id.CircleSeekbar)).setProgress(seconds);
        activity.findViewById(R.id.saveNewTimer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String widgetText() {
        // getViewFor gives the widget's views as rendered from its latest RemoteViews update.
        return ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.widgetTime)).getText().toString();
    }

    @Test
    public void savingTheChosenTimeStoresATimerAndShowsItOnTheWidget() {
        WidgetConfigurationActivity_ activity = configure();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.CircleSeekbar).getVisibility());
        ColorDrawable background = (ColorDrawable) activity.findViewById(R.id.newTimerLayout).getBackground();
        // The setup screen's background is expected to be the grey color resource.
        assertEquals(app.getResources().getColor(R.color.grey), background.getColor());

        save(activity, 1800);
        assertEquals(1, TimerEditorTest.timers().size());
        // The delay is stored in seconds and keyed by the widget id.
        assertEquals(1800, new AppPreferences(app).getDelay(widgetId));
        // 1800 s is shown as 30 min on the widget, while 5400 s shows as 1:30 h in the next test.
        assertEquals("30 min", widgetText());
        // A launcher keeps a configured widget only when setup returns RESULT_OK with the widget
        // id in the result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTimeThatIsAlreadyStoredIsNotStoredTwice() {
        MainScreenTest.storeTimer(5400);
        // Saving 5400 s while a 5400 s timer already exists must still leave one timer.
        save(configure(), 5400);
        assertEquals(1, TimerEditorTest.timers().size());
        assertEquals("1:30 h", widgetText());
    }

    @Test
    public void cancelEndsTheSetupAsCanceled() {
        WidgetConfigurationActivity_ activity = configure();
        activity.findViewById(R.id.cancelNewTimer).performClick();
        // RESULT_CANCELED tells the launcher not to add the widget.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheWidgetStartsItsTimer() {
        save(configure(), 1800);
        // Clicking the rendered view runs the PendingIntent set on it for clicks.
        widgets.getViewFor(widgetId).findViewById(R.id.widgetTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1800, new ActiveSettings(app).getActiveTimer());
        // The stop is expected at now + 1 800 000 ms; the check accepts any scheduled alarm at
        // that time, because a fade alarm may also be scheduled.
        long stopAt = SystemClock.elapsedRealtime() + 1800 * 1000L;
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarms).getScheduledAlarms().stream().anyMatch(alarm -> alarm.triggerAtTime == stopAt));
    }

    @Test
    public void deletingTheWidgetForgetsItsTime() {
        save(configure(), 1800);
        // The deletion broadcast is addressed to the provider class directly and carries the
        // widget id.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setClass(app, MusicStopperWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        shadowOf(Looper.getMainLooper()).idle();
        // After the deletion, getDelay gives 1 for this id rather than the saved 1800.
        assertEquals(1, new AppPreferences(app).getDelay(widgetId));
    }
}
