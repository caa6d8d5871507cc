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
     * The passed flags are not used; the intent always gets FLAG_ACTIVITY_NEW_TASK.
     */
    public final SettingsActivityBuilder withFlags(int flags) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return this;
    }

    /**
     * Starts the activity from the context given at construction.
     */
    public final void start() {
        context.startActivity(intent);
    }
}
