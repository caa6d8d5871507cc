/*
 * TimerChangeListener that ignores every change. TimerView starts with it, so it has a listener
 * before setTimerListener is called.
 */
package org.brilero.musicstopper.view;

import org.brilero.musicstopper.model.TimerModel;

final class NoOpTimerChangeListener implements TimerChangeListener {
	NoOpTimerChangeListener(TimerView timerView) {}
	@Override
	public void onTimerChanged(TimerModel model, boolean enabled) {}
}
