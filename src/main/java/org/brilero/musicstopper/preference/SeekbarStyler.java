package org.brilero.musicstopper.preference;

import org.brilero.musicstopper.R;
import org.brilero.musicstopper.view.TutorialHelper;
import org.brilero.uibox.preference.circleSeekbar.a_2;
import org.brilero.uibox.widget.circleSeekbar.CircleSeekbar;

final class SeekbarStyler implements a_2 {

    private SettingsFragment fragment;

    SeekbarStyler(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(CircleSeekbar $) {
        // Configures the reduce-time seekbar with the values 300, 30, 30 and 300, plus the label
        // formatter, font and text size.
        $.getController().setMaxProgress(300);
        $.getController().setMinProgress(30);
        $.getController().setMode(30);
        $.getController().setTotalProgress(300);

        TutorialHelper.attachLabelFormatter($);

        $.getController().setFontFamily("sans-serif-thin");
        $.getController().setTextSize(fragment.getResources().getDimension(R.dimen.circleSeekbar_text));
    }
}
