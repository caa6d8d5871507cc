package org.brilero.musicstopper.activity;

import android.app.Activity;
import android.widget.RelativeLayout;

import org.brilero.musicstopper.model.TimerModel;
import org.brilero.musicstopper.model.TimerStore;
import org.brilero.musicstopper.helper.AppPreferences;
import org.brilero.musicstopper.view.TutorialHelper;
import org.brilero.uibox.widget.circleSeekbar.CircleSeekbar;

public class BaseTimerActivity extends Activity {

    protected int timerId;
    protected RelativeLayout seekbarContainer;
    protected CircleSeekbar seekbar;
    protected AppPreferences settings;

    /**
     * Saves the seekbar value as a new timer and closes the screen. When editing (timerId above
     * zero), the matching stored timer is deleted before the new one is created.
     */
    protected final void saveTimer() {

        if (timerId > 0) {
            TimerStore.delete(TimerStore.find(timerId));
        }

        TimerModel model = new TimerModel();
        // The seekbar value is stored as the timer time, in seconds.
        model.setTime(seekbar.getProgress());
        TimerStore.save(model);
        finish();
    }

    protected final void updateView() {
        // The first-run flag is cleared right after showing the tutorial, so it appears only once.
        seekbar.getController().setMode(60);

        if (settings.isFirstRun()) {
            TutorialHelper.setupTutorial(seekbar, seekbarContainer, true);
            settings.markFirstRunDone(false);
        } else {
            TutorialHelper.setupTutorial(seekbar, seekbarContainer, false);
        }

        // Restores the edited timer's value onto the seekbar.
        seekbar.setProgress(timerId);
    }
}
