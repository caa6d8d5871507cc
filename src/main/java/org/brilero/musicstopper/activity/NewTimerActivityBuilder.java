/*
 * Builds an explicit Intent for NewTimerActivity_ and launches it from the given Context.
 * withFlags can be chained before start.
 */
package org.brilero.musicstopper.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Intent creator for {@link org.brilero.musicstopper.activity.NewTimerActivity_}.
 */
public final class NewTimerActivityBuilder {

    private Context context;
    private final Intent intent;

    public NewTimerActivityBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, NewTimerActivity_.class);
    }

    /**
     * Sets the passed flags on the intent.
     */
    public final NewTimerActivityBuilder withFlags(int flags) {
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
