package org.brilero.musicstopper.view;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import org.brilero.musicstopper.activity.NewTimerActivity_;
import org.brilero.musicstopper.helper.TimeFormatter;
import org.brilero.musicstopper.model.TimerModel;

/**
 * View that displays a timer switch and its duration. Clicking the texts
 * opens the timer editor.
 */
public class TimerView extends RelativeLayout {
	/**
	 * Listener that listens to user's action and notifies given listener.
	 */
	private CompoundButton.OnCheckedChangeListener checkedListener;
	/**
	 * Switch for switching the timer on or off.
	 */
	protected Switch enableSwitch;
	/**
	 * Textview for time duration type display (hour or minute).
	 */
	protected TextView captionText;
	/**
	 * Textview for time duration (number) display.
	 */
	protected TextView numberText;
	/**
	 * Active timer that is displayed.
	 */
	TimerModel currentTimer;
	/**
	 * Active formatter.
	 */
	protected TimeFormatter formatter;

	/**
	 * Currently registered TimerChangeListener.
	 */
	TimerChangeListener timerListener = new NoOpTimerChangeListener(this);

	/**
	 * The constructing Context is kept so it can start the editor activity.
	 */
	private Context context;

	public TimerView(Context context) {
		super(context);
		this.checkedListener = new TimerSwitchListener(this);
		this.context = context;
	}

	/**
	 * Attaches the checked listener to the switch.
	 */
	protected final void bindSwitch() {
		// enableSwitch must be assigned first, otherwise this throws NullPointerException.
		enableSwitch.setOnCheckedChangeListener(checkedListener);
	}

	/**
	 * Opens the activity to edit the timer.
	 */
	protected final void openTimerEditor() {
		// Needs currentTimer set through setTimer first.
		Intent intent = new Intent(context,
				NewTimerActivity_.class);
		intent.putExtra("newTimerActivityExtra",
				currentTimer.getTime());
		context.startActivity(intent);
	}

	/**
	 * Sets current timer to provided instance and updates visuals.
	 */
	public final void setTimer(TimerModel model) {
		// formatter and both text views must be ready before this runs.
		currentTimer = model;
		numberText.setText(formatter.formatHoursMinutes(model.getTime()));
		captionText.setText(formatter.shortDuration(model.getTime()));
	}

	/**
	 * Marks the timer as checked. Display only. Is used to make appearance
	 * match the state of underlying data.
	 */
	public final void setChecked(boolean checked) {
		// The listener is detached during the change, so a programmatic update never reaches
		// timerListener.
		if (enableSwitch.isChecked() != checked) {
			enableSwitch.setOnCheckedChangeListener(null);
			enableSwitch.setChecked(checked);
			enableSwitch.setOnCheckedChangeListener(checkedListener);
		}
	}

	/**
	 * Assigns a listener to the view, that listens only to user's actions.
	 */
	public final void setTimerListener(TimerChangeListener listener) {
		// Null is allowed here; TimerSwitchListener checks for it before calling.
		timerListener = listener;
	}
}
