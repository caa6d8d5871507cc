package org.brilero.musicstopper.view;

import android.widget.RelativeLayout;

import org.brilero.uibox.widget.circleSeekbar.CircleSeekbar;
import org.brilero.uibox.widget.circleSeekbar.SeekbarListener;

/**
 * Helper listener that enables/disables the "Save" button for the new
 * timer and hides the arrow tutorial when the value changes.
 */
final class SeekbarTutorialListener implements SeekbarListener {

	private CircleSeekbar seekbar;
	private RelativeLayout layout;

	SeekbarTutorialListener(CircleSeekbar seekbar, RelativeLayout layout) {
		this.seekbar = seekbar;
		this.layout = layout;
	}

	@Override
	public void onValueChanged(int value) {
		TutorialHelper.hideArrowTutorial(seekbar);
		// Save stays disabled for a value of 0 or less.
		if (value <= 0) {
			TutorialHelper.setSaveEnabled(layout, false);
		} else if (layout.isClickable() == false) {
			TutorialHelper.setSaveEnabled(layout, true);
		}
	}
}
