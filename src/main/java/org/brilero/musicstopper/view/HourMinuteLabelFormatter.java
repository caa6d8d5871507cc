/*
 * Formats a seconds value as a seekbar label with hours and minutes, dropping leftover seconds.
 * For example, 3720 gives "1 h 2 m" and 59 gives "0 m".
 */
package org.brilero.musicstopper.view;

import org.brilero.uibox.widget.circleSeekbar.ValueFormatter;

final class HourMinuteLabelFormatter implements ValueFormatter {
	
	@Override
	public String format(int value) {
		int minutes = value % 3600
				/ 60;
		int hours = value / 3600;
		boolean flag = true;
		String str = "";
		if (hours != 0) {
			str += String.valueOf(hours) + " h";
			flag = false;
		}
		// A space is added only after an hours part, and the minutes part is always written, even
		// when it is 0.
		if (!flag) {
			str += " ";
		}
		str += String.valueOf(minutes) + " m";
		return str;
	}
}
