package org.brilero.musicstopper.view;

import android.widget.RelativeLayout;

import org.brilero.uibox.widget.circleSeekbar.CircleSeekbar;
import org.brilero.uibox.widget.circleSeekbar.SeekbarListener;

/**
 * Helper listener that enables/disables the "Save" button for the new
 * timer and hides the arrow tutorial when the value changes.
 */
final class SeekbarTutorialListener implements SeekbarListener {

	private CircleSeekbar seekbar1;
	private RelativeLayout layout1;

	SeekbarTutorialListener(CircleSeekbar seekbar_, RelativeLayout layout) {
		seekbar1 = seekbar_;
		layout1 = layout;
	}

	@Override
	public void onValueChanged(int paramInt) {
		TutorialHelper.hideArrowTutorial(seekbar1);
		// Save stays disabled for a value of 0 or less.
		if (paramInt <= 0) {
			TutorialHelper.setSaveEnabled(layout1, false);
		} else if (layout1.isClickable() == false) {
			TutorialHelper.setSaveEnabled(layout1, true);
		}
	}
}
