package org.brilero.uibox.widget.circleSeekbar;

public final class CircleSeekbarStyleable {

    /**
     * Styleable array for CircleSeekbar; the indices are the ones CircleSeekbarConfig reads.
     */
    public static final int attrs[] = new int[] {
            // 0-7 settings: maxProgress, minProgress, totalProgress, totalAngle, thumbRadius,
            // enabled, startAngle, mode
            2130771968, 2130771969, 2130771970, 2130771971,
            2130771972, 2130771973, 2130771974, 2130771975,
            // 8-11 bar and progress: barWidth, barColor, progressWidth, progressColors
            2130771976, 2130771977, 2130771978, 2130771979,
            // 12-17 label and pointer: labelSize, labelColor, labelMargin, pointerColor,
            // borderWidth, borderColor
            2130771980, 2130771981, 2130771982, 2130771983,
            2130771984, 2130771985,
            // 18-21 text: textSize, textColor, fontFamily, fontStyle
            2130771986, 2130771987, 2130771988, 2130771989
    };

}
