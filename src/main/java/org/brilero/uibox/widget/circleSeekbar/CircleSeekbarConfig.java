/*
 * Holds the settings and drawing styles of a CircleSeekbar. They are first filled with
 * density-scaled defaults and then, when an AttributeSet is given, overwritten by values read from
 * XML. Each constructor stores the view and drawer, sets the values, then sends the graphic styles
 * to the drawer through pushToDrawer. Setters for progress limits and mode pass the view's current
 * progress back through setProgress and invalidate the view. The text setters resend the whole
 * text style to the drawer before redrawing.
 */
package org.brilero.uibox.widget.circleSeekbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
final public class CircleSeekbarConfig {

    //region Seekbar settings variables
    private SeekbarListener listener = null;
    private TouchListener touchListener = null;
    private int maxProgress;
    private int minProgress;
    private int totalProgress;
    private int totalAngle;
    private int mode;
    private int startAngle;
    private int thumbRadius;
    private ValueFormatter formatter;
    private boolean enabled;
    //endregion

    //region Seekbar graphic variables
    private float barWidth;
    private int barColor;
    private float progressWidth;
    private List colors;
    private float labelSize;
    private int labelColor;
    private float labelMargin;
    private int pointerColor;
    private float borderWidth;
    private int borderColor;
    private float textSize;
    private int textColor;
    private String fontFamily;
    private int fontStyle;
    //endregion

    //region Local
    private CircleSeekbarDrawer drawer;
    private CircleSeekbar view;
    //endregion

    public CircleSeekbarConfig(CircleSeekbar cView, CircleSeekbarDrawer mainDrawer) {
        // Used for views built in code: with no attributes to read, the defaults go straight to
        // the drawer.
        drawer = mainDrawer;
        view = cView;
        setDefaults();
        pushToDrawer();
    }

    /**
     * Used when inflated from XML; readAttributes sets the defaults itself, so any attribute
     * missing from the layout keeps its default value.
     */
    public CircleSeekbarConfig(CircleSeekbar cView, CircleSeekbarDrawer mainDrawer, AttributeSet attrs, Context context) {
        drawer = mainDrawer;
        view = cView;
        readAttributes(attrs, context);
        pushToDrawer();
    }

    private void readAttributes(AttributeSet attrs, Context context) {
        // Defaults must be set first because each getter below uses the current field as its
        // fallback; for example, a layout without index 0 leaves maxProgress at 100.
        setDefaults();

        // indices follow the order of the styleable attribute array
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                CircleSeekbarStyleable.attrs,
                0,
                0
        );
        try {
            maxProgress = a.getInt(0, maxProgress);
            minProgress = a.getInt(1, minProgress);
            totalProgress = a.getInt(2, totalProgress);
            totalAngle = a.getInt(3, totalAngle);
            thumbRadius = (int) a.getDimension(4, thumbRadius);
            enabled = a.getBoolean(5, enabled);
            startAngle = a.getInt(6, startAngle);
            mode = a.getInt(7, mode);

            barWidth = a.getDimension(8, barWidth);
            barColor = a.getColor(9, barColor);
            progressWidth = a.getDimension(10, progressWidth);
            // In the layout editor preview the integer-array resource is not resolved, so the
            // default single-color list is kept.
            if (!view.isInEditMode()) {
                int progressColorArrayId = a.getResourceId(11, 0);
                // A zero id means no array was given; only a nonzero id replaces the default list
                // with the array's colors, in array order.
                if (progressColorArrayId != 0) {
                    colors = new ArrayList();
                    for (int color : context.getResources().getIntArray(progressColorArrayId))
                        colors.add(color);
                }
            }
            labelSize =  a.getDimension(12, labelSize);
            labelColor = a.getColor(13, labelColor);
            labelMargin = a.getDimension(14, labelMargin);
            pointerColor = a.getColor(15, pointerColor);
            borderWidth = a.getDimension(16, borderWidth);
            borderColor = a.getColor(17, borderColor);

            textSize = a.getDimension(18, textSize);
            textColor = a.getColor(19, textColor);
            fontFamily = a.getString(20);
            // getString has no default parameter, so an absent font family is set back to
            // sans-serif here.
            if (fontFamily == null)
                fontFamily = "sans-serif";
            fontStyle = a.getInt(21, 0);
        } finally {
            // Recycling in finally releases the TypedArray even if one of the reads throws.
            a.recycle();
        }
    }

    private void setDefaults() {
        // Sizes below are given in dp and converted with the system display density; if the
        // metrics cannot be read, density stays 1 and the dp values are used as raw pixels.
        float            density = 1;
        float scaledDensity = 1;
        try {
            density = Resources.getSystem().getDisplayMetrics().density;
            scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
        } catch (Exception e) {
            e.printStackTrace();
            density = 1;
        }

        maxProgress = 100;
        minProgress = 0;
        totalProgress = 100;
        totalAngle = 360;
        // Truncated to int; for example, density 2.625 gives 65.625, which is stored as 65.
        thumbRadius = (int) (25 * density);
        formatter = new DefaultValueFormatter(this);
        enabled = true;

        startAngle = 270;
        mode = 1;

        barWidth = 6 * density;
        barColor = Color.parseColor("#FF888888");
        progressWidth = 4 * density;
        colors = new ArrayList<>();
        colors.add(Color.parseColor("#FF33B5E5"));

        labelSize = 20 * density;
        labelColor = Color.parseColor("#7733B5E5");
        labelMargin = 10 * density;
        pointerColor = Color.parseColor("#FF33B5E5");

        borderWidth = 2 * density;
        // Must come after pointerColor is assigned, since the border takes the same color.
        borderColor = pointerColor;

        // Scaled density also follows the user's font scale, so text size, unlike the other sizes,
        // grows with that setting.
        textSize = 50 * scaledDensity;
        textColor = Color.parseColor("#FFFFFFFF");
        fontFamily = "sans-serif";
        fontStyle = 0;
    }

    /**
     * Runs last in both constructors so that the drawer receives the final values for bar,
     * progress, label color, pointer, border and text.
     */
    private void pushToDrawer() {
        drawer.setBarStyle(barWidth, barColor);
        drawer.setProgressStyle(progressWidth, colors);
        drawer.setLabelColor(labelColor);

        drawer.setPointerColor(pointerColor);
        drawer.setBorderStyle(borderWidth, borderColor);
        drawer.setTextStyle(textSize, textColor, fontFamily, fontStyle);
    }

    public final int getMaxProgress() {
        return maxProgress;
    }

    public final void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        // Passing the current progress back through the view lets it handle that value again under
        // the new limit before the redraw.
        view.setProgress(view.getProgress());
        view.invalidate();
    }

    public final int getMinProgress() {
        return minProgress;
    }

    public final void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
        view.setProgress(view.getProgress());
        view.invalidate();
    }

    public final int getTotalProgress() {
        return totalProgress;
    }

    public final void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
        view.setProgress(view.getProgress());
        view.invalidate();
    }

    public final int getTotalAngle() {
        return totalAngle;
    }

      public final void setMode(int mode) {
        this.mode = mode;
        view.setProgress(view.getProgress());
        view.invalidate();
    }

    public final int getThumbRadius() {
        return thumbRadius;
    }

    public final ValueFormatter getFormatter() {
        return formatter;
    }

    public final void setFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
        // Only invalidates the view; the formatter is not passed to the drawer.
        view.invalidate();
    }

    public final SeekbarListener getListener() {
        return listener;
    }

    public final void setListener(SeekbarListener listener) {
        this.listener = listener;
    }

    public final TouchListener getTouchListener() {
        return touchListener;
    }

    public final void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getStartAngle() {
        return startAngle;
    }

    public final int getMode() {
        return mode;
    }

    public final float getBarWidth() {
        return barWidth;
    }

    public final float getProgressWidth() {
        return progressWidth;
    }

    public final float getLabelSize() {
        return labelSize;
    }

    public final float getLabelMargin() {
        return labelMargin;
    }

    public final float getBorderWidth() {
        return borderWidth;
    }

    /**
     * Inset of the circle in pixels, so the pointer with its border, the label and the bar
     * strokes all stay inside the view.
     */
    public final int getPadding() {
        // With the defaults at density 1: max(25 + 2, 20) = 27.
        float pointer = Math.max(thumbRadius + borderWidth, labelSize);
        // Only half of a stroke lies outside the circle's path, so the wider of the bar (6) and
        // progress (4) strokes gives 3.
        float stroke = Math.max(barWidth, progressWidth) / 2;
        // The larger of 27 and 3 is 27, rounded up so that a fractional size never loses a pixel.
        return (int) Math.ceil(Math.max(pointer, stroke));
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
        // The drawer takes all four text values in one call, so the unchanged color, font and
        // style are resent along with the new size.
        drawer.setTextStyle(textSize, textColor, fontFamily, fontStyle);
        view.invalidate();
    }

    public final void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
        drawer.setTextStyle(textSize, textColor, fontFamily, fontStyle);
        view.invalidate();
    }
}
