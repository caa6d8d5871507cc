package org.brilero.musicstopper.activity;

import android.view.View;

/**
 * Click listener that finishes the WidgetConfigurationActivity_ passed to its constructor, without
 * calling saveWidget, so no delay gets stored.
 */
final class CancelWidgetClickListener implements View.OnClickListener {

    private WidgetConfigurationActivity_ activity;

    CancelWidgetClickListener(WidgetConfigurationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
