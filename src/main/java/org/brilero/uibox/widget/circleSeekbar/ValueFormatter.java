package org.brilero.uibox.widget.circleSeekbar;

/**
 * Turns the seekbar value into the text shown in the middle of the circle.
 */
public interface ValueFormatter {
    String format(int value);
}
