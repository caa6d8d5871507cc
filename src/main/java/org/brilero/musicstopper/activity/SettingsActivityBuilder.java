/*
 * Builds an explicit Intent for SettingsActivity_ and launches it from the given Context.
 * withFlags can be chained before start.
 */
package org.brilero.musicstopper.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Intent creator for {@link org.brilero.musicstopper.activity.SettingsActivity_}.
 */
public final class SettingsActivityBuilder {

    private Context context;
    private final Intent intent;

    public SettingsActivityBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, SettingsActivity_.class);
    }

    /**
     * Sets the passed flags on the intent.
     */
    public final SettingsActivityBuilder withFlags(int flags) {
        // setFlags replaces any flags set earlier, so a second withFlags call discards the first
        // one's flags.
        intent.setFlags(flags);
        return this;
    }

    public final void start() {
        // Launching from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, set through
        // withFlags first.
        context.startActivity(intent);
    }
}
