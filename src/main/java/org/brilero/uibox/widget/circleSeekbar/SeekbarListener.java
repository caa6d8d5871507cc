package org.brilero.uibox.widget.circleSeekbar;

/**
 * Called with the new value each time the stored progress changes.
 */
public interface SeekbarListener {
    void onValueChanged(int value);
}
