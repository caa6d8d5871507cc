/*
 * Lets the user pick a time for one home-screen widget on a circular seekbar. onCreate marks the
 * result as cancelled up front. saveWidget stores the chosen time, tells
 * MusicStopperWidgetProvider to update that single widget, returns RESULT_OK and finishes.
 * updateView styles the screen and runs the tutorial; it reads seekbar, seekbarContainer, root and
 * settings, so all four must be assigned before it is called.
 */
package org.brilero.musicstopper.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.brilero.musicstopper.R;
import org.brilero.musicstopper.model.TimerModel;
import org.brilero.musicstopper.model.TimerStore;
import org.brilero.musicstopper.helper.AppPreferences;
import org.brilero.musicstopper.view.TutorialHelper;
import org.brilero.musicstopper.widget.MusicStopperWidgetProvider;
import org.brilero.uibox.widget.circleSeekbar.CircleSeekbar;

public class WidgetConfigurationActivity extends Activity {

    protected int widgetId;
    protected LinearLayout root;
    protected CircleSeekbar seekbar;
    protected RelativeLayout seekbarContainer;
    protected AppPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so that leaving by back or cancel reports RESULT_CANCELED to
        // the widget host. Only saveWidget replaces it with RESULT_OK.
        setResult(RESULT_CANCELED);
    }

    protected final void saveWidget() {
        int time = seekbar.getProgress();
        // A timer with this time is added only when none with this time is stored.
        if (!TimerStore.exists(time)) {
            TimerModel model = new TimerModel();
            model.setTime(time);
            TimerStore.save(model);
        }

        // Keyed by widgetId, so each widget keeps its own time apart from the stored timer list.
        settings.setDelay(widgetId, time);

        Intent intent = new Intent(getApplicationContext(), MusicStopperWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        // The update action carries the id in the array extra. The same intent is also returned as
        // the configuration result, which carries it in the single-id extra.
        int widgetIds[] = new int[]{widgetId};
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        sendBroadcast(intent);

        setResult(RESULT_OK, intent);
        finish();
    }

    protected final void updateView() {
        seekbar.getController().setMode(60);

        // Tutorial is set up in first-run mode when the flag says so, and the flag is then updated
        // through markFirstRunDone.
        if (settings.isFirstRun()) {
            TutorialHelper.setupTutorial(seekbar, seekbarContainer, true);
            settings.markFirstRunDone(false);
        } else {
            TutorialHelper.setupTutorial(seekbar, seekbarContainer, false);
        }
        root.setBackgroundColor(getResources().getColor(R.color.grey));
    }

}
