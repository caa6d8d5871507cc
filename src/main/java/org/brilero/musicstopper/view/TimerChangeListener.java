package org.brilero.musicstopper.view;

import org.brilero.musicstopper.model.TimerModel;

/**
 * Listener that informs about timer being enabled/disabled.
 */
public interface TimerChangeListener {

	/**
	 * Notifies about a change in activity of a TimerModel instance.
	 */
	void onTimerChanged(TimerModel model, boolean enabled);

}
