// Plain stand-in written for this project: the callback that receives the list positions
// dismissed by SwipeDismissTouchListener.
package com.b.a.a;

public interface DismissCallback {
    void onDismiss(int[] positions);
}
