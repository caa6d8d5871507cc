/*
 * Timer row built in code rather than from XML. The constructor puts its own TutorialHelper in as
 * the static instance and registers the view with it. create then calls onFinishInflate, which
 * inflates the show_timer layout and notifies that helper, so onViewChanged finds the child views,
 * hooks up clicks and the switch.
 */
package org.brilero.musicstopper.view;

import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.brilero.musicstopper.R;
import org.brilero.musicstopper.service.ContextMusicTimerController;
import org.brilero.musicstopper.helper.ContextTimeFormatter;

public final class ShowTimerView extends TimerView implements HasViews, OnViewChangedListener {
	private boolean inflated = false;
	private final TutorialHelper tutorial;

	private ShowTimerView(Context context) {
		super(context);
		tutorial = new TutorialHelper();
		// addListener registers only with the current static instance, so this view's own helper
		// goes in first; the old one is restored afterwards, so other users of the static instance
		// keep it.
		TutorialHelper helper = TutorialHelper.swapInstance(tutorial);
		TutorialHelper.addListener(this);
		ContextMusicTimerController.create(getContext());
		formatter = ContextTimeFormatter.create(getContext());
		TutorialHelper.swapInstance(helper);
	}

	public static TimerView create(Context context) {
		ShowTimerView instance = new ShowTimerView(context);
		// Views created in code are not inflated by the framework, so this must be called by hand.
		// The inflated flag keeps a second call from inflating the layout again.
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public final void onFinishInflate() {
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.show_timer, this);
			tutorial.notifyListeners(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews view) {
		// These ids must exist in show_timer: bindSwitch and setTimer use the switch and texts
		// without null checks.
		enableSwitch = (Switch) view.findViewById(R.id.timerSwitch);
		captionText = (TextView) view.findViewById(R.id.timerText);
		numberText = (TextView) view.findViewById(R.id.timerNumber);
		View timerTexts = view.findViewById(R.id.timerTexts);
		if (timerTexts != null)
			timerTexts.setOnClickListener(new TimerClickListener(this));
		bindSwitch();
	}
}
