/*
 * Background executor task that runs the controller's blocking volume restore through
 * super$fadeVolume, away from the calling thread. Any Throwable is passed to the default
 * uncaught-exception handler.
 */
package org.brilero.musicstopper.service;

final class VolumeStepTask extends org.androidannotations.api.BackgroundExecutor.Task {

    private ContextMusicTimerController context;
    private int targetVolume;
    private int time;

    VolumeStepTask(ContextMusicTimerController context,
                   String threadName, int threadId, String uuid, int targetVolume, int time) {
        // The threadId parameter is not forwarded; the parent's second argument is always 0.
        super(threadName, 0, uuid);
        this.context = context;
        this.targetVolume = targetVolume;
        this.time = time;
    }

    @Override
    public final void execute() {
        try {
            context.super$fadeVolume(targetVolume, time);
        } catch (Throwable t) {
            Thread.UncaughtExceptionHandler eh = Thread.getDefaultUncaughtExceptionHandler();
            eh.uncaughtException(Thread.currentThread(), t);
        }
    }
}
