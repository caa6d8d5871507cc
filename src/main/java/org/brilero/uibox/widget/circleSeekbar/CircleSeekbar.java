package org.brilero.uibox.widget.circleSeekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Circular seekbar: one turn of totalAngle degrees is totalProgress, and dragging past the
 * start carries on into the next turn, up to maxProgress.
 */
public class CircleSeekbar extends View {

    // Side used when neither measure spec gives a size, in dp.
    private static final int DEFAULT_SIZE_DP = 200;

    private final CircleSeekbarDrawer drawer = new CircleSeekbarDrawer();
    private final RectF circle = new RectF();
    // Null while the config constructor runs; it may call back into the view.
    private CircleSeekbarConfig config;
    private int progress;

    public CircleSeekbar(Context context) {
        super(context);
        config = new CircleSeekbarConfig(this, drawer);
        setProgress(progress);
    }

    public CircleSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config = new CircleSeekbarConfig(this, drawer, attrs, context);
        setProgress(progress);
    }

    public CircleSeekbarConfig getController() {
        return config;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Clamps the value to min..max and snaps it to a multiple of the mode; the listener hears
     * only of real changes.
     */
    public void setProgress(int value) {
        if (config == null)
            return;
        int min = config.getMinProgress();
        int max = config.getMaxProgress();
        int step = Math.max(1, config.getMode());
        value = Math.max(min, Math.min(max, value));
        value = (int) Math.round((double) value / step) * step;
        // Rounding may leave the range; the nearest multiple inside it is taken, else the bound.
        if (value > max) {
            value = (int) Math.floor((double) max / step) * step;
            if (value < min)
                value = max;
        } else if (value < min) {
            value = (int) Math.ceil((double) min / step) * step;
            if (value > max)
                value = min;
        }
        if (value == progress)
            return;
        progress = value;
        invalidate();
        if (config.getListener() != null)
            config.getListener().onValueChanged(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        boolean noWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        boolean noHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int size;
        if (noWidth && noHeight)
            size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        else if (noWidth)
            size = height;
        else if (noHeight)
            size = width;
        else
            size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int side = Math.min(getWidth(), getHeight());
        int padding = config.getPadding();
        float left = (getWidth() - side) / 2f + padding;
        float top = (getHeight() - side) / 2f + padding;
        float diameter = side - 2f * padding;
        if (diameter <= 0)
            return;
        circle.set(left, top, left + diameter, top + diameter);

        // Values past one turn wrap; an exact non-zero multiple of a turn shows a full ring.
        int total = config.getTotalProgress();
        float sweep = 0;
        if (total > 0) {
            int inTurn = progress % total;
            if (inTurn < 0)
                inTurn += total;
            if (inTurn == 0 && progress != 0)
                inTurn = total;
            sweep = (float) inTurn / total * config.getTotalAngle();
        }
        double pointerAngle = Math.toRadians(config.getStartAngle() + sweep);
        float radius = diameter / 2;
        float pointerX = circle.centerX() + radius * (float) Math.cos(pointerAngle);
        float pointerY = circle.centerY() + radius * (float) Math.sin(pointerAngle);

        ValueFormatter formatter = config.getFormatter();
        String text = formatter != null ? formatter.format(progress) : String.valueOf(progress);
        drawer.draw(canvas, circle, config.getStartAngle(), sweep, pointerX, pointerY,
                config.getThumbRadius(), config.getLabelSize(), text);
    }

    /**
     * Moves the pointer to the touch; among the turns the one closest to the current value wins.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!config.isEnabled())
            return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (config.getTouchListener() != null)
                config.getTouchListener().onTouch();
            ViewParent parent = getParent();
            if (parent != null)
                parent.requestDisallowInterceptTouchEvent(true);
        }
        int total = config.getTotalProgress();
        int totalAngle = config.getTotalAngle();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)
                && total > 0 && totalAngle > 0) {
            // Canvas angles grow clockwise because the y axis points down.
            double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f,
                    event.getX() - getWidth() / 2f));
            angle = ((angle - config.getStartAngle()) % 360 + 360) % 360;
            double inTurn = angle / totalAngle * total;
            long turn = Math.max(0, Math.round((progress - inTurn) / total));
            setProgress((int) Math.round(inTurn + turn * (double) total));
        }
        return true;
    }
}
