/*
 * Configures the reduce-time seekbar. Progress is limited to 30 through 300 with a total of 300
 * and mode 30. It attaches the shared tutorial label formatter and uses a thin sans-serif font.
 */
package org.brilero.musicstopper.preference;

import org.brilero.musicstopper.R;
import org.brilero.musicstopper.view.TutorialHelper;
import org.brilero.uibox.preference.circleSeekbar.CircleSeekbarStyler;
import org.brilero.uibox.widget.circleSeekbar.CircleSeekbar;

final class SeekbarStyler implements CircleSeekbarStyler {

    private SettingsFragment fragment;

    SeekbarStyler(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void style(CircleSeekbar seekbar) {
        seekbar.getController().setMaxProgress(300);
        seekbar.getController().setMinProgress(30);
        seekbar.getController().setMode(30);
        seekbar.getController().setTotalProgress(300);

        TutorialHelper.attachLabelFormatter(seekbar);

        seekbar.getController().setFontFamily("sans-serif-thin");
        // Fragment.getResources throws IllegalStateException when the fragment is not attached, so
        // style must run while it is attached.
        seekbar.getController().setTextSize(fragment.getResources().getDimension(R.dimen.circleSeekbar_text));
    }
}
