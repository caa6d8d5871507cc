/*
 * Lets the user pick an int on a CircleSeekbar in a dialog and persists it under the preference
 * key. The value field mirrors the stored int: onSetInitialValue fills it, each opening of the
 * dialog builds a fresh seekbar from it, and a positive close that the change listener accepts
 * writes the seekbar's progress back. A label provider, when set, turns value into the summary.
 */
package org.brilero.uibox.preference.circleSeekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import org.brilero.uibox.widget.circleSeekbar.CircleSeekbar;

/**
 * Dialog preference that picks an int on a CircleSeekbar and stores it under its key.
 */
public class CircleSeekbarPreference extends DialogPreference {

    // Padding around the seekbar in the dialog, in dp.
    private static final int DIALOG_PADDING_DP = 16;

    private LabelProvider labelProvider;
    private CircleSeekbarStyler styler;
    private CircleSeekbar seekbar;
    private int value;

    public CircleSeekbarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the label provider; the summary is redrawn with it.
     */
    public void setLabelProvider(LabelProvider labelProvider) {
        this.labelProvider = labelProvider;
        // notifyChanged rebinds the preference, so getSummary runs again with the new provider.
        notifyChanged();
    }

    public void setStyler(CircleSeekbarStyler styler) {
        this.styler = styler;
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        if (restorePersistedValue) {
            // The current value, 0 when the preference is new, is the fallback if nothing is
            // stored.
            value = getPersistedInt(value);
        } else {
            value = defaultValue instanceof Integer ? (Integer) defaultValue : 0;
            persistInt(value);
        }
    }

    /**
     * The seekbar is styled first, so the stored value is clamped and snapped by its settings.
     */
    @Override
    protected View onCreateDialogView() {
        seekbar = new CircleSeekbar(getContext());
        if (styler != null)
            styler.style(seekbar);
        seekbar.setProgress(value);
        FrameLayout frame = new FrameLayout(getContext());
        // Converts dp to px: at density 2.0, 16 dp gives 32 px.
        int padding = (int) (DIALOG_PADDING_DP * getContext().getResources().getDisplayMetrics().density);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(seekbar);
        return frame;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult && seekbar != null) {
            int newValue = seekbar.getProgress();
            // A false from the listener vetoes the change and leaves the stored value as it was.
            if (callChangeListener(newValue)) {
                value = newValue;
                persistInt(value);
                notifyChanged();
            }
        }
        // The next opening builds its own seekbar, so the old one is not kept.
        seekbar = null;
    }

    @Override
    public CharSequence getSummary() {
        if (labelProvider == null)
            return super.getSummary();
        return labelProvider.getLabel(value);
    }
}
