package org.brilero.uibox.widget.circleSeekbar;

/**
 * Called when a touch on the seekbar starts.
 */
public interface TouchListener {
    void onTouch();
}
