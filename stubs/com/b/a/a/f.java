// Plain stand-in written for this project: the callback that receives the list positions
// dismissed by the swipe listener a_2.
package com.b.a.a;

public interface f {
    void a(int[] positions);
}
