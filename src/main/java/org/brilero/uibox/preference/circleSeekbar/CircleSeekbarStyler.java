package org.brilero.uibox.preference.circleSeekbar;

import org.brilero.uibox.widget.circleSeekbar.CircleSeekbar;

/**
 * Styler: configures the seekbar built for the dialog before the value is set.
 */
public interface CircleSeekbarStyler {
    void style(CircleSeekbar seekbar);
}
