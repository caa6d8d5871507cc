/*
 * List adapter that shows the stored TimerModel entries sorted by time, one ShowTimerView row
 * each. The row whose time equals the active timer is shown checked. reload pulls the list from
 * TorchService, and the subclass must fill context, player and activeTimerStore before getView or
 * deleteTimer run. Toggle events from every row go to one shared TimerToggleListener, which drives
 * the player.
 */
package org.brilero.musicstopper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.brilero.musicstopper.service.MusicTimerController;
import org.brilero.musicstopper.model.TimerModel;
import org.brilero.musicstopper.model.TimerModelMetadata;
import org.brilero.musicstopper.model.TimerStore;
import org.brilero.musicstopper.helper.ActiveSettings;
import org.brilero.musicstopper.view.ShowTimerView;
import org.brilero.musicstopper.view.TimerChangeListener;
import org.brilero.musicstopper.view.TimerView;
import org.brilero.torch.TorchService;

public class TimerAdapter extends BaseAdapter {

    /**
     * Empty until reload is first called, so getCount is zero before that.
     */
    private List<TimerModel> timers = new ArrayList<TimerModel>();
    private TimerChangeListener toggleListener = new TimerToggleListener(this);

    protected Context context;
    protected MusicTimerController player;
    protected ActiveSettings activeTimerStore;

    @Override
    public int getCount() {
        return timers.size();
    }

    @Override
    public Object getItem(int i) {
        return getTimer(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id does not follow a timer across reloads or deletions.
        return i;
    }

    public final TimerModel getTimer(int i) {
        return timers.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // Only a null view gets a new ShowTimerView; a recycled view is reused as-is and must
        // already be a TimerView for the cast below.
        if (view == null) {
            view = ShowTimerView.create(context);
        }
        TimerModel timermodel = timers.get(i);
        TimerView timerview = (TimerView)view;
        timerview.setTimer(timermodel);
        // The active timer is matched by time value, not identity, so two timers with equal times
        // would both show checked.
        if (timermodel.getTime() == activeTimerStore.getActiveTimer())
            timerview.setChecked(true);
        else
            timerview.setChecked(false);
        timerview.setTimerListener(toggleListener);
        return view;
    }

    public final void reload() {
        timers = TorchService.torch().load().type(TimerModel.class).orderBy(TimerModelMetadata.timeColumn).list();
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list, so index i refers to the list as last loaded; the caller reloads
     * afterwards, as DeleteCallback does.
     */
    public final void deleteTimer(int i) {
        TimerModel timermodel = getTimer(i);
        // Deleting the row of the active timer also cancels the player.
        if (timermodel.getTime() == activeTimerStore.getActiveTimer())
            player.cancel();
        TimerStore.delete(timermodel);
    }


}
