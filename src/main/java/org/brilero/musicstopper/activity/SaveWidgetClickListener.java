package org.brilero.musicstopper.activity;

import android.view.View;

/**
 * Click listener that forwards each click to saveWidget on the WidgetConfigurationActivity_ passed
 * to its constructor, with no checks of its own.
 */
final class SaveWidgetClickListener implements View.OnClickListener {

    private WidgetConfigurationActivity_ activity;

    SaveWidgetClickListener(WidgetConfigurationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.saveWidget();
    }
}
