package org.brilero.musicstopper.helper;

import android.content.Context;
import android.content.res.Resources;

import org.brilero.musicstopper.R;

public final class ContextTimeFormatter extends TimeFormatter{

	private Context context4;

	
	/**
	 * All strings are loaded once at construction, so a later locale change is not seen by this
	 * instance.
	 */
	private ContextTimeFormatter(Context paramContext) {
		this.context4 = paramContext;
		Resources resources = context4.getResources();
		andWord = resources.getString(R.string.and);
		notificationTime = resources.getString(R.string.notificationTime);
		fadeNotificationTime = resources.getString(R.string.notificationTimeFade);
		beforeStop = resources.getString(R.string.beforeStop);
		minuteShortcut = resources.getString(R.string.minuteShortcut);
		toastPrefix = resources.getString(R.string.toastText);
		// The result is thrown away and no field is set from it.
		resources.getString(R.string.currentValue);
		reductionStart = resources.getString(R.string.reductionStart);
		hourShortcut = resources.getString(R.string.hourShortcut);
		context = context4;
		preferences = ContextAppPreferences.create(context4);
	}
	
	public static ContextTimeFormatter create(Context paramContext) {
		return new ContextTimeFormatter(paramContext);
	}
}
