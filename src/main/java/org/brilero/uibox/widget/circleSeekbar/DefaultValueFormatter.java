/*
 * Turns a progress value into its plain decimal text; for example, 42 becomes "42".
 */
package org.brilero.uibox.widget.circleSeekbar;

final class DefaultValueFormatter implements ValueFormatter {
    DefaultValueFormatter(CircleSeekbarConfig seekbarConfig) {
    }

    @Override
    public final String format(int value) {
        return String.valueOf(value);
    }
}
