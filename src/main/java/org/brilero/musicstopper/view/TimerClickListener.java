package org.brilero.musicstopper.view;

import android.view.View;

final class TimerClickListener implements View.OnClickListener {
	private ShowTimerView owner;

	TimerClickListener(ShowTimerView paramShowTimerView) {
		owner = paramShowTimerView;
	}

	@Override
	public void onClick(View paramView) {
		owner.openTimerEditor();
	}
}
