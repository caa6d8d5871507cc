/*
 * TutorialHelper has two roles. An instance keeps a list of OnViewChangedListener objects: a view
 * registers through the static instance and is notified once its layout is inflated, as
 * ShowTimerView does. The static helpers set up the new-timer seekbar: they pick its label
 * formatter, show or hide the arrow and text tutorial, and turn the Save button off or on as the
 * chosen value changes.
 */
package org.brilero.musicstopper.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.brilero.musicstopper.R;
import org.brilero.uibox.widget.circleSeekbar.CircleSeekbar;

public class TutorialHelper {
	/**
	 * Shared by all callers and null until swapInstance is first called; while it is null,
	 * addListener does nothing.
	 */
	private static TutorialHelper instance;
	private final List<OnViewChangedListener> listeners = new LinkedList<OnViewChangedListener>();

	/**
	 * Applies listeners to provided seekbar that displays the tutorial.
	 */
	public static void setupTutorial(CircleSeekbar seekbar,
			RelativeLayout saveButton, boolean firstRun) {
		HourMinuteLabelFormatter formatter = new HourMinuteLabelFormatter();
		seekbar.getController().setFormatter(formatter);
		// On the first run the arrow stays visible, and each touch resets its margins from the
		// seekbar's padding; otherwise both tutorial hints are hidden right away.
		if (firstRun)
			seekbar.getController().setTouchListener(new ArrowMarginListener(seekbar));
		else
			hideArrowTutorial(seekbar);
		// Save starts disabled; SeekbarTutorialListener enables it once the value rises above 0,
		// disables it at 0 or below, and hides the tutorial on any change.
		setSaveEnabled(saveButton, false);
		seekbar.getController().setListener(new SeekbarTutorialListener(seekbar, saveButton));
	}

	/**
	 * Replaces the current instance and returns the previous one.
	 */
	public static TutorialHelper swapInstance(TutorialHelper newInstance) {
		TutorialHelper old = instance;
		instance = newInstance;
		return old;
	}

	public static void addListener(OnViewChangedListener listener) {
		if (instance != null)
			instance.listeners.add(listener);
	}

	/**
	 * Walks this instance's own list, not the static instance's, so only views registered while it
	 * was installed are notified.
	 */
	public void notifyListeners(HasViews hasViews) {
		for (OnViewChangedListener listener : listeners)
			listener.onViewChanged(hasViews);
	}

	/**
	 * Attaches labels to provided seekbar, that is, lets it display the time
	 * chosen.
	 */
	public static void attachLabelFormatter(CircleSeekbar seekbar) {
		HourMinuteSecondLabelFormatter formatter = new HourMinuteSecondLabelFormatter();
		seekbar.getController().setFormatter(formatter);
	}

	/**
	 * Makes the arrow tutorial hidden.
	 */
	public static void hideArrowTutorial(CircleSeekbar seekbar) {
		// Expects the seekbar's parent to be a RelativeLayout holding arrowTutorial, inside a
		// LinearLayout holding textTutorial; any other nesting makes these casts throw. INVISIBLE
		// keeps the space the views take up.
		RelativeLayout layout = (RelativeLayout) seekbar.getParent();
		layout.findViewById(R.id.arrowTutorial).setVisibility(View.INVISIBLE);
		((LinearLayout) (layout.getParent()))
				.findViewById(R.id.textTutorial)
				.setVisibility(View.INVISIBLE);
	}

	/**
	 * Enables/disables the Save button (touch and visuals).
	 */
	static void setSaveEnabled(RelativeLayout layout, boolean enabled) {
		// Disabling is always applied; enabling runs only while the button is not clickable, so a
		// second enable does nothing.
		if (!enabled) {
			layout.setClickable(false);
			((TextView) (layout.findViewById(R.id.textSave)))
					.setTextColor(layout.getResources().getColor(
							R.color.textDisabled));
			// Half opacity makes the image look disabled, along with the greyed-out text.
			layout.findViewById(R.id.imageSave).setAlpha(0.5f);
		} else if (!layout.isClickable()) {
			layout.setClickable(true);
			((TextView) (layout.findViewById(R.id.textSave)))
					.setTextColor(layout.getResources().getColor(R.color.white));
			layout.findViewById(R.id.imageSave).setAlpha(1f);
		}
	}

}
