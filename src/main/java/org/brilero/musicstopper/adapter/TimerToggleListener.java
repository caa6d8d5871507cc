/*
 * Per-adapter listener that turns a row's toggle into starting or cancelling the adapter's player,
 * then redraws the list so the checked states follow the change.
 */
package org.brilero.musicstopper.adapter;

import org.brilero.musicstopper.model.TimerModel;
import org.brilero.musicstopper.view.TimerChangeListener;

final class TimerToggleListener implements TimerChangeListener {

    private TimerAdapter adapter;

    TimerToggleListener(TimerAdapter timeradapter) {
        adapter = timeradapter;
    }

    @Override
    public final void onTimerChanged(TimerModel timermodel, boolean flag) {
        // Stays 1 when the model is not found in the adapter by identity; for example, a model
        // held from before a reload would start a timer with time 1.
        int i = 1;
        for (int j = 0; j < adapter.getCount(); j++)
            if (timermodel == adapter.getTimer(j))
                i = timermodel.getTime();
        if (flag)
            adapter.player.startTimer(i);
        else
            adapter.player.cancel();
        adapter.notifyDataSetChanged();
    }
}
