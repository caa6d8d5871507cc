package org.brilero.musicstopper.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.brilero.musicstopper.R;
import org.brilero.uibox.widget.circleSeekbar.CircleSeekbar;
import org.brilero.uibox.widget.circleSeekbar.TouchListener;

/**
 * Helper class responsible for correcting the position of ImageView that has
 * the arrow tutorial at the first start of the app.
 */
final class ArrowMarginListener implements TouchListener {

	private CircleSeekbar seekbar;

	ArrowMarginListener(CircleSeekbar seekbar) {
		super();
		this.seekbar = seekbar;
	}

	@Override
	public void onTouch() {
		ImageView localImageView = (ImageView) ((RelativeLayout) seekbar
				.getParent()).findViewById(R.id.arrowTutorial);
		// Margins are set to 95% of the seekbar padding, for example padding 40 gives 38.
		int i = (int) (0.95F * seekbar.getController().getPadding());
		RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) localImageView
				.getLayoutParams();
		// Nothing happens when the arrow has no layout params yet.
		if (localLayoutParams != null)
			localLayoutParams.setMargins(i, i, i, i);
	}
}
