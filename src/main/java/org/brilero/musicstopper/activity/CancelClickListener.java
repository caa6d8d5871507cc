/*
 * Click listener that finishes the NewTimerActivity_ passed to its constructor, so the screen
 * closes without calling saveTimer.
 */
package org.brilero.musicstopper.activity;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    private NewTimerActivity_ activity;

    CancelClickListener(NewTimerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
