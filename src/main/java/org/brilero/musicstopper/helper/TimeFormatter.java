package org.brilero.musicstopper.helper;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

import org.brilero.musicstopper.R;

/**
 * The string fields stay null until a subclass fills them in; the methods below depend on them.
 */
public class TimeFormatter {
	
	protected AppPreferences preferences;
	protected Context context;
	protected String andWord;
	protected String notificationTime;
	protected String fadeNotificationTime;
	protected String beforeStop;
	protected String minuteShortcut;
	protected String hourShortcut;
	protected String toastPrefix;
	protected String reductionStart;
	
	/**
	 * Formats some duration given in seconds to the form: prefix H hours and
	 * M minutes.
	 * 
	 * @return String representation of input duration.
	 */
	public final String describeDuration(int seconds) {
		// Seconds are dropped, for example 5430 gives 1 hour and 30 minutes.
		int minutes = seconds % 3600 / 60;
		int hours = seconds / 3600;
		boolean hasOnlyMinutes = true;
		String result = "";

		if (hours != 0) {
			result += String.valueOf(hours) + " "
					+ context.getResources().getQuantityString(R.plurals.hourAk, hours);
			hasOnlyMinutes = false;
		}

		// When both parts are zero, as with input under 60, the result is only the prefix followed
		// by " .".
		if (minutes != 0) {
			if (!hasOnlyMinutes)
				result += " " + andWord + " ";

			result += String.valueOf(minutes) + " "
					+ context.getResources().getQuantityString(R.plurals.minuteAk, minutes);
		}

		return toastPrefix + " " + result + ".";
	}
	
	/** 
	 * Returns only the unit word of some duration given in seconds
	 * (hours or minutes), without the number.
	 * 
	 */
	public final String shortDuration(int seconds) {
		// Only the unit word is returned, in plural form for the hour count or the minute count;
		// 3600 or more always picks hours.
		int minutes = seconds % 3600 / 60;
		int hours = seconds / 3600;

		return hours != 0 ? " " + context.getResources().getQuantityString(R.plurals.hour, hours)
				: " " + context.getResources().getQuantityString(R.plurals.minute, minutes);
	}
	
	/**
	 * Formats some duration given in seconds to form H:MM. (Omits minutes
	 * if equal to 0.)
	 * 
	 */
	public final String formatHoursMinutes(int seconds) {
		int minutes = seconds % 3600 / 60;
		int hours = seconds / 3600;
		String result = "";

		// For example 3900 gives "1:05", 3600 gives "1" and 300 gives "5".
		if (hours != 0) {
			result += String.valueOf(hours);
			if (minutes != 0)
				result += ":" + twoDigits(minutes);
		} else
			result += String.valueOf(minutes);

		return result;
	}
	
	/**
	 * Formats some duration into the time of day (H:MM) the duration will
	 * last till, shortened by the reduction time when reduction is on.
	 * 
	 */
	public final String formatEndTime(int seconds) {
		Calendar localCalendar1 = Calendar.getInstance();
		String reductionShift = notificationTime;
		// With reduction on, the shown end time moves earlier by the reduce time, and the fade
		// wording is used.
		if (this.preferences.isReduce()) {
			reductionShift = this.fadeNotificationTime;
			seconds -= this.preferences.getReduceTime();
		}
		// The max keeps the time from going into the past when the reduce time is longer than the
		// duration. Beyond about 24 days, seconds * 1000 overflows int.
		Date localDate = new Date(Math.max(System.currentTimeMillis(),
				System.currentTimeMillis() + seconds * 1000));
		localCalendar1.setTime(localDate);
		int hour = localCalendar1.get(Calendar.HOUR_OF_DAY);
		int minutes = localCalendar1.get(Calendar.MINUTE);
		return reductionShift + " " + String.valueOf(hour) + ":"
				+ twoDigits(minutes) + ".";
	}
	
	/**
	 * Returns the hour shortcut for durations of at least an hour, else the
	 * minute shortcut.
	 */
	public final String pickShortcut(int seconds) {
		return seconds >= 3600 ? hourShortcut : minuteShortcut;
	}

	/**
	 * Describes in minutes and seconds how long before the stop the
	 * reduction starts.
	 */
	public final String describeSeconds(int seconds) {
		// For example 90 gives 1 minute and 30 seconds; an input of 0 leaves an empty middle part.
		int minutes = seconds / 60;
		int secs = seconds % 60;
		boolean hasOnlyMinutes = true;
		String result = "";
		if (minutes != 0) {
			hasOnlyMinutes = false;
			result += String.valueOf(minutes) + " "
					+ context.getResources().getQuantityString(R.plurals.minuteAk, minutes);
		}
		if (secs != 0) {
			if (!hasOnlyMinutes)
				result += " " + andWord + " ";
			result += String.valueOf(secs) + " "
					+ context.getResources().getQuantityString(R.plurals.secondAk, secs);
		}
		return reductionStart + " " + result + " " + beforeStop + ".";
	}

	/**
	 * Pads only values below 10, so 7 becomes "07".
	 */
	private static String twoDigits(int value) {
		String symbols = "";
		if (value < 10) {
			symbols += "0";
		}
		symbols += String.valueOf(value);
		return symbols;
	}
}
