/*
 * Fills TimeFormatter's protected word fields once from the context's string resources. It also
 * keeps the context, because the duration methods look up plural words when they are called. It
 * sets the preferences that formatEndTime reads, so everything the base class needs is in place
 * once create returns.
 */
package org.brilero.musicstopper.helper;

import android.content.Context;
import android.content.res.Resources;

import org.brilero.musicstopper.R;

public final class ContextTimeFormatter extends TimeFormatter{

	private ContextTimeFormatter(Context context) {
		Resources resources = context.getResources();
		andWord = resources.getString(R.string.and);
		notificationTime = resources.getString(R.string.notificationTime);
		fadeNotificationTime = resources.getString(R.string.notificationTimeFade);
		beforeStop = resources.getString(R.string.beforeStop);
		minuteShortcut = resources.getString(R.string.minuteShortcut);
		toastPrefix = resources.getString(R.string.toastText);
		resources.getString(R.string.currentValue);
		reductionStart = resources.getString(R.string.reductionStart);
		hourShortcut = resources.getString(R.string.hourShortcut);
		this.context = context;
		// formatEndTime reads the reduce flag and the reduce time from these preferences.
		preferences = ContextAppPreferences.create(context);
	}
	
	public static ContextTimeFormatter create(Context context) {
		return new ContextTimeFormatter(context);
	}
}
