/*
 * Turns a value from the reduce-time seekbar into display text via TimeFormatter.describeSeconds.
 * The fragment argument is accepted but not kept.
 */
package org.brilero.musicstopper.preference;

import org.brilero.musicstopper.helper.TimeFormatter;
import org.brilero.uibox.preference.circleSeekbar.LabelProvider;

final class ReduceTimeLabelProvider implements LabelProvider {

    private TimeFormatter formatter;

    ReduceTimeLabelProvider(SettingsFragment fragment, TimeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public final CharSequence getLabel(int value) {
        return formatter.describeSeconds(value);
    }
}
