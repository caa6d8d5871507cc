package org.brilero.musicstopper.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the STOP_MUSIC alarms and notification actions that MusicTimerController schedules;
 * the extra "action" tells stop, disable and reduce apart. After a stop or a disable an open main
 * screen is told to redraw through UPDATE_ACTIVITY.
 */
public final class StopMusicReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        MusicTimerController controller = ContextMusicTimerController.create(context);
        String action = intent.getStringExtra("action");
        if ("reduce".equals(action)) {
            controller.reduceVolume();
            return;
        }
        if ("stop".equals(action)) {
            controller.stopMusic();
        } else if ("disable".equals(action)) {
            controller.cancel();
        } else {
            return;
        }
        context.sendBroadcast(new Intent("org.brilero.musicstopper.UPDATE_ACTIVITY"));
    }
}
