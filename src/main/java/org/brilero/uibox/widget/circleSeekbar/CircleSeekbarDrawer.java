/*
 * Keeps six anti-aliased Paints for one circular seekbar and draws it from geometry that the
 * caller computes for each frame. The setters change only widths, colours and the typeface and
 * never invalidate anything, so a new style appears on the next draw. draw paints back to front:
 * the full ring, the progress arc, a label disc and the pointer disc at the pointer position, an
 * optional border ring, then text centred in the circle.
 */
package org.brilero.uibox.widget.circleSeekbar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.List;

/**
 * Holds the paints of one CircleSeekbar and draws it; the config sets the styles.
 */
public final class CircleSeekbarDrawer {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleSeekbarDrawer() {
        // Because they are strokes, the bar and the arc have their width centred on the circle's
        // edge.
        barPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        labelPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Centre alignment makes the x given to drawText the middle of the text.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final void setBarStyle(float width, int color) {
        barPaint.setStrokeWidth(width);
        barPaint.setColor(color);
    }

    /**
     * Only the first color is used; an empty list keeps the current one.
     */
    public final void setProgressStyle(float width, List colors) {
        progressPaint.setStrokeWidth(width);
        if (colors != null && !colors.isEmpty())
            progressPaint.setColor((Integer) colors.get(0));
    }

    public final void setLabelColor(int color) {
        labelPaint.setColor(color);
    }

    public final void setPointerColor(int color) {
        pointerPaint.setColor(color);
    }

    public final void setBorderStyle(float width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
    }

    public final void setTextStyle(float size, int color, String fontFamily, int fontStyle) {
        textPaint.setTextSize(size);
        textPaint.setColor(color);
        textPaint.setTypeface(Typeface.create(fontFamily, fontStyle));
    }

    /**
     * Draws bar, progress arc, label, pointer with border and the centred text, in that order.
     */
    public final void draw(Canvas canvas, RectF circle, float startAngle, float sweepAngle,
                           float pointerX, float pointerY, float thumbRadius, float labelRadius,
                           String text) {
        canvas.drawOval(circle, barPaint);
        if (sweepAngle > 0)
            canvas.drawArc(circle, startAngle, sweepAngle, false, progressPaint);

        // The label disc goes down first so the pointer disc drawn next lies on top of it.
        canvas.drawCircle(pointerX, pointerY, labelRadius, labelPaint);
        canvas.drawCircle(pointerX, pointerY, thumbRadius, pointerPaint);
        // Width 0 is skipped because Android strokes a width of 0 as a one-pixel hairline.
        if (borderPaint.getStrokeWidth() > 0)
            canvas.drawCircle(pointerX, pointerY, thumbRadius, borderPaint);

        if (text != null) {
            // The baseline is moved so the text is centred vertically as well.
            float y = circle.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, circle.centerX(), y, textPaint);
        }
    }
}
