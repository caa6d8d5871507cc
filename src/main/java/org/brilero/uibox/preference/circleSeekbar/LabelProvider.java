package org.brilero.uibox.preference.circleSeekbar;

/**
 * Label provider: gives the summary text for a stored value.
 */
public interface LabelProvider {
    CharSequence getLabel(int value);
}
