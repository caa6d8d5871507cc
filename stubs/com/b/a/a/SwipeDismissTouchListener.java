// Small working replacement written for this project: swipe-to-dismiss for a ListView; a row
// dragged sideways past half the list width is reported to the callback (no animations).
package com.b.a.a;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

public class SwipeDismissTouchListener implements View.OnTouchListener {

    private final ListView list;
    private final DismissCallback callback;
    private final int slop;
    private boolean paused;
    private boolean swiping;
    private float downX;
    private float downY;
    private int position = ListView.INVALID_POSITION;
    private View row;

    public SwipeDismissTouchListener(ListView list, DismissCallback callback) {
        this.list = list;
        this.callback = callback;
        slop = ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
    }

    /** Pauses swiping while the list is scrolled by touch and resumes it once scrolling stops. */
    public AbsListView.OnScrollListener makeScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                if (state == SCROLL_STATE_TOUCH_SCROLL) {
                    paused = true;
                } else if (state == SCROLL_STATE_IDLE) {
                    paused = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        };
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                swiping = false;
                row = null;
                position = ListView.INVALID_POSITION;
                if (!paused) {
                    downX = event.getX();
                    downY = event.getY();
                    position = list.pointToPosition((int) downX, (int) downY);
                    if (position != ListView.INVALID_POSITION) {
                        row = list.getChildAt(position - list.getFirstVisiblePosition());
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE: {
                if (row == null) {
                    return false;
                }
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!swiping && !paused && Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy)) {
                    swiping = true;
                    list.requestDisallowInterceptTouchEvent(true);
                    // The list stops tracking this gesture, so no press, click or long click follows.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    list.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    row.setTranslationX(dx);
                }
                return swiping;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean wasSwiping = swiping;
                if (row != null) {
                    row.setTranslationX(0);
                }
                float dx = event.getX() - downX;
                if (wasSwiping && event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dx) > list.getWidth() / 2f) {
                    callback.onDismiss(new int[] {position});
                }
                swiping = false;
                row = null;
                position = ListView.INVALID_POSITION;
                return wasSwiping;
            }
            default:
                return swiping;
        }
    }
}
