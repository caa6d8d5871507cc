/*
 * Formats a seconds value as a seekbar label. Zero hours and minutes are left out, but seconds are
 * always shown: 3605 gives "1 h 5 s" and 0 gives "0 s".
 */
package org.brilero.musicstopper.view;

import org.brilero.uibox.widget.circleSeekbar.ValueFormatter;

final class HourMinuteSecondLabelFormatter implements ValueFormatter {

	@Override
	public String format(int value) {
		int seconds = value % 60;
		int minutes = value % 3600 / 60;
		int hours = value / 3600;
		String str = "";
		boolean flag = true;
		if (hours != 0) {
			str += String.valueOf(hours) + " h";
			flag = false;
		}
		if (minutes != 0) {
			if (!flag) {
				str += " ";
			}
			flag = false;
			str += String.valueOf(minutes) + " m";
		}
		// flag is false once an hours or minutes part was written, so a space goes before the
		// seconds only in that case.
		if (!flag) {
			str += " ";
		}
		str += String.valueOf(seconds) + " s";

		return str;
	}
}
