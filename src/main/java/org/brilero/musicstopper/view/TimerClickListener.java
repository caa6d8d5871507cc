/*
 * Sends a click on the timer texts to the owner's openTimerEditor, which opens the editor with the
 * timer's time.
 */
package org.brilero.musicstopper.view;

import android.view.View;

final class TimerClickListener implements View.OnClickListener {
	private ShowTimerView owner;

	TimerClickListener(ShowTimerView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.openTimerEditor();
	}
}
