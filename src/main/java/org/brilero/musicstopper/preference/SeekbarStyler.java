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
        $.b().a(300);
        $.b().b(30);
        $.b().d(30);
        $.b().c(300);

        TutorialHelper.attachLabelFormatter($);

        $.b().a("sans-serif-thin");
        $.b().a(fragment.getResources().getDimension(R.dimen.circleSeekbar_text));
    }
}
