package org.brilero.musicstopper.activity;

import android.view.View;

/**
 * Click listener that forwards each click to saveTimer on the NewTimerActivity_ passed to its
 * constructor.
 */
final class SaveClickListener implements View.OnClickListener {

    private NewTimerActivity_ activity;

    SaveClickListener(NewTimerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.saveTimer();
    }
}
