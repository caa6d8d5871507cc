/*
 * Drives home-screen widgets that each show a stored delay and start a timer of that delay when
 * tapped. onUpdate reads each widget's delay from AppPreferences, writes the formatted time into
 * its RemoteViews and attaches a broadcast PendingIntent that comes back to this same provider
 * with the START_TIMER action and the widget id. onReceive catches that broadcast, looks the delay
 * up again by id and hands it to the timer controller. onDeleted removes the stored delays of
 * widgets that were removed.
 */
package org.brilero.musicstopper.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import org.brilero.musicstopper.R;
import org.brilero.musicstopper.helper.AppPreferences;
import org.brilero.musicstopper.helper.ContextAppPreferences;
import org.brilero.musicstopper.helper.ContextTimeFormatter;
import org.brilero.musicstopper.helper.TimeFormatter;
import org.brilero.musicstopper.service.ContextMusicTimerController;

/**
 * Home-screen widget: shows the time that WidgetConfigurationActivity stored for it, and a tap
 * starts a timer of that time.
 */
public final class MusicStopperWidgetProvider extends AppWidgetProvider {

    /**
     * A private action name that keeps the widget's own tap broadcasts apart from the system's
     * widget broadcasts.
     */
    private static final String START_TIMER = "org.brilero.musicstopper.START_WIDGET_TIMER";

    @Override
    public final void onUpdate(Context context, AppWidgetManager manager, int[] widgetIds) {
        AppPreferences settings = ContextAppPreferences.create(context);
        TimeFormatter formatter = ContextTimeFormatter.create(context);
        for (int widgetId : widgetIds) {
            int delay = settings.getDelay(widgetId);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
            views.setTextViewText(R.id.widgetTime, formatter.formatHoursMinutes(delay) + " " + formatter.pickShortcut(delay));
            // The widget id is the request code, so each widget keeps its own tap intent.
            Intent intent = new Intent(context, MusicStopperWidgetProvider.class);
            intent.setAction(START_TIMER);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            views.setOnClickPendingIntent(R.id.widgetTime,
                    PendingIntent.getBroadcast(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            manager.updateAppWidget(widgetId, views);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // super runs first so the standard widget broadcasts still reach onUpdate and onDeleted.
        super.onReceive(context, intent);
        if (START_TIMER.equals(intent.getAction())) {
            int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            ContextMusicTimerController.create(context).startTimer(ContextAppPreferences.create(context).getDelay(widgetId));
        }
    }

    @Override
    public final void onDeleted(Context context, int[] widgetIds) {
        AppPreferences settings = ContextAppPreferences.create(context);
        for (int widgetId : widgetIds) {
            settings.removeDelay(widgetId);
        }
    }
}
