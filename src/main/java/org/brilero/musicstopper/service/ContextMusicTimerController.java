/*
 * Concrete MusicTimerController that fills every inherited field from a Context: localized
 * strings, audio, notification and alarm services, and the context-backed preference, formatter,
 * pauser and volume-store helpers. fadeVolume is overridden to hand the blocking wait to a
 * VolumeStepTask on a background executor. The task calls back into super$fadeVolume to run the
 * inherited wait-then-restore code.
 */
package org.brilero.musicstopper.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;

import org.brilero.musicstopper.R;
import org.brilero.musicstopper.helper.ContextActiveSettings;
import org.brilero.musicstopper.helper.ContextAppPreferences;
import org.brilero.musicstopper.helper.ContextMusicPauser;
import org.brilero.musicstopper.helper.ContextTimeFormatter;

public final class ContextMusicTimerController extends MusicTimerController {

    private ContextMusicTimerController(Context context) {
        // The base constructor only builds the three PendingIntents. All fields it leaves unset
        // are filled below, before any timer method can be called.
        super(context);
        Resources r = context.getResources();
        contentText = r.getString(R.string.notificationContentText);
        disableToast = r.getString(R.string.disableTimerToast);
        stopLabel = r.getString(R.string.stopMusic);
        appName = r.getString(R.string.appName);
        disableLabel = r.getString(R.string.disable);
        stopToast = r.getString(R.string.stopMusicToast);
        expandText = r.getString(R.string.notificationExpand);

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Base methods such as startTimer and showToast use this context for intents and toasts.
        this.context = context;
        prefs = ContextAppPreferences.create(context);
        timeFormatter = ContextTimeFormatter.create(context);
        musicPauser = ContextMusicPauser.create(context);
        volumeStore = ContextActiveSettings.create(context);
    }

    /**
     * Only way to build an instance, since the constructor is private.
     */
    public static ContextMusicTimerController create(Context context) {
        return new ContextMusicTimerController(context);
    }

    // The fade sleeps, so it runs as a background task.
    @Override
    public final void fadeVolume(int targetVolume, int time) {
        // Returns immediately, so cancelAll and its callers are not blocked for the fade time. The
        // empty strings and 0 are the task's thread name, id and uuid.
        org.androidannotations.api.BackgroundExecutor.execute(new VolumeStepTask(this, "", 0, "", targetVolume, time));
    }

    // Runs the inherited blocking fade; called from the background task.
    void super$fadeVolume(int targetVolume, int time) {
        super.fadeVolume(targetVolume, time);
    }
}
