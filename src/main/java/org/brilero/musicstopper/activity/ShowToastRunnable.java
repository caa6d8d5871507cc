/*
 * Delayed task posted by MainActivity_.showPromptIfNeeded that runs the inherited launch-count
 * prompt when it fires.
 */
package org.brilero.musicstopper.activity;

final class ShowToastRunnable
    implements Runnable
{

    private MainActivity_ owner;

    ShowToastRunnable(MainActivity_ mainactivity_)
    {
        owner = mainactivity_;
    }

    @Override
    public final void run()
    {
        owner.showPromptNow();
    }
}
