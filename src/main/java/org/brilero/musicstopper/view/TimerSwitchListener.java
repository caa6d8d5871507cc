/*
 * Passes a user's toggle of the switch to the view's current timerListener, along with the timer
 * on show. Calls to setChecked detach it first, so those are not passed on.
 */
package org.brilero.musicstopper.view;

import android.widget.CompoundButton;

final class TimerSwitchListener implements CompoundButton.OnCheckedChangeListener {

	private TimerView view;

	TimerSwitchListener(TimerView timerView) {
		view = timerView;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// setTimerListener can store null, so the call is skipped in that case.
		if (view.timerListener != null)
			view.timerListener.onTimerChanged(view.currentTimer, checked);
	}
}
