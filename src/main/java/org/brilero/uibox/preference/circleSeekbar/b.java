package org.brilero.uibox.preference.circleSeekbar;

/**
 * Label provider: gives the summary text for a stored value.
 */
public interface b {
    CharSequence a(int value);
}
