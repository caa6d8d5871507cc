/*
 * Runs a music sleep timer with alarms. startTimer records the timer length and current music
 * volume, schedules a stop alarm and, when enabled, a chain of reduce alarms. It also shows an
 * optional notification and toast. Each reduce alarm lowers volume by one step via reduceVolume,
 * which schedules the next. stopMusic pauses playback and cancel does not; both then go through
 * cancelAll. cancelAll clears the alarms and notification and restores the recorded volume after a
 * delay. Subclasses must set the protected fields before any timer method runs.
 */
package org.brilero.musicstopper.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.SystemClock;
import android.widget.Toast;

import org.brilero.musicstopper.R;
import org.brilero.musicstopper.activity.MainActivity_;
import org.brilero.musicstopper.helper.ActiveSettings;
import org.brilero.musicstopper.helper.AppPreferences;
import org.brilero.musicstopper.helper.MusicPauser;
import org.brilero.musicstopper.helper.TimeFormatter;

public class MusicTimerController {

    protected String contentText;
    protected String disableToast;
    protected String stopLabel;
    protected String appName;
    protected String disableLabel;
    protected String stopToast;
    protected String expandText;
    protected NotificationManager notificationManager;
    protected AudioManager audioManager;
    protected AlarmManager alarmManager;
    protected Context context;
    protected AppPreferences prefs;
    protected MusicPauser musicPauser;
    protected ActiveSettings volumeStore;
    protected TimeFormatter timeFormatter;

    /**
     * Reused for every alarm and notification action, so alarmManager.cancel in cancelAll matches
     * the alarms set by scheduleAlarm.
     */
    private PendingIntent stopIntent;
    private PendingIntent disableIntent;
    private PendingIntent reduceIntent;

    public MusicTimerController(Context context) {
        // Each PendingIntent gets its own copy of the intent; distinct request codes 0, 1 and 2
        // keep three separate PendingIntents, each with its own "action".
        Intent intent = new Intent("org.brilero.musicstopper.STOP_MUSIC");

        intent.putExtra("action", "stop");
        stopIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        intent = new Intent(intent).putExtra("action", "disable");
        disableIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        intent = new Intent(intent).putExtra("action", "reduce");
        reduceIntent = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * time is in seconds; scheduleAlarm converts it to milliseconds.
     */
    public final void startTimer(int time) {
        scheduleAlarm(time, stopIntent);

        // Stored before scheduleReduce runs at the end, because it reads both the active timer and
        // this starting volume.
        volumeStore.setActiveTimer(time);
        volumeStore.setActiveVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));


        if (prefs.isNotification()) {
            Notification.InboxStyle bigStyle = new Notification.InboxStyle();
            bigStyle.addLine(contentText);
            bigStyle.addLine(timeFormatter.formatEndTime(time));

            Intent intent = new Intent(context, MainActivity_.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

            Notification.Builder notification = new Notification.Builder(context)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(appName)
                    .setContentText(expandText)
                    .addAction(R.drawable.ic_disable, disableLabel, disableIntent)
                    .addAction(R.drawable.ic_stop, stopLabel, stopIntent)
                    .setContentIntent(pendingIntent)
                    .setDeleteIntent(disableIntent)
                    .setStyle(bigStyle);

            // Id 1 must match notificationManager.cancel(1) in cancelAll.
            notificationManager.notify(1, notification.build());
        }

        showToast(timeFormatter.describeDuration(time));

        scheduleReduce();
    }

    /**
     * Lowers volume one step and reschedules only while the new volume stays above 1. For example,
     * 3 becomes 2 and schedules again, while 2 becomes 1 and stops the chain. Volume 1 or 0 is
     * left unchanged.
     */
    public final void reduceVolume() {
        if (prefs.isReduce()) {
            int oldVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (oldVolume > 1) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, oldVolume - 1, 0);
            }

            if (oldVolume > 2) {
                scheduleReduce();
            }
        }
    }

    public final void stopMusic() {
        musicPauser.pauseMusic();

        showToast(stopToast);

        cancelAll(false);
    }

    public final void cancel() {
        cancelAll(true);
    }

    /**
     * Sleeps fadeTime milliseconds on the calling thread, then sets the music volume in one step.
     * An interrupt only shortens the wait.
     */
    protected void fadeVolume(int originalVolume, int fadeTime) {
        try {
            Thread.sleep(fadeTime);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
    }

    private void scheduleAlarm(int time, PendingIntent intent) {
        // From API 19, set() may be batched by the system, so setExact keeps the alarm on time.
        // Both forms count from elapsed time since boot and wake the device.
        if (Build.VERSION.SDK_INT >= 19) {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000 * time, intent);
        } else {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000 * time, intent);
        }
    }

    private void scheduleReduce() {
        if (prefs.isReduce()) {
            int oldVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            if (oldVolume > 1) {
                float originalVolume = volumeStore.getActiveVolume();
                // Step spacing is min(reduceTime, activeTimer) / originalVolume. Example: timer
                // 600, reduceTime 120, volume 10 gives 120/10 = 12 seconds per step.
                float reducedTime = (float) oldVolume * Math.min((float) prefs.getReduceTime(), (float) volumeStore.getActiveTimer()) / originalVolume;
                float time = reducedTime / (float) oldVolume;

                // On the first step, volume still equals the start value, so activeTimer minus
                // reducedTime is added. Example: 12 + (600 - 120) = 492, then 504, 516 and so on,
                // reaching volume 1 at 588, before the stop alarm at 600. The int cast truncates
                // fractions.
                if (originalVolume == oldVolume) {
                    time += volumeStore.getActiveTimer() - reducedTime;
                }

                scheduleAlarm((int) time, reduceIntent);
            }
        }
    }

    private void cancelAll(boolean showToast) {
        // Alarms are cancelled before the volume restore, so no pending reduce step can lower the
        // volume afterwards.
        volumeStore.setActiveTimer(0);
        alarmManager.cancel(stopIntent);
        alarmManager.cancel(reduceIntent);

        if (prefs.isReduce()) {
            // Restores the volume recorded at startTimer after 5000 ms. The base version blocks
            // for that time; ContextMusicTimerController runs it in the background.
            fadeVolume(volumeStore.getActiveVolume(), 5000);
        }

        volumeStore.setActiveTimer(-1);
        notificationManager.cancel(1);

        if (showToast) {
            showToast(disableToast);
        }
    }

    private void showToast(String text) {
        if (prefs.isToast()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
