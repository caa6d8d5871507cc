// Plain stand-in written for this project: an analytics tracker that only logs each hit it is
// handed (Log.i, tag "Analytics").
package com.google.android.gms.b;

import android.util.Log;

import java.util.Map;

public class j {

    public void a(Map<String, String> hit) {
        Log.i(c.TAG, "send " + hit);
    }
}
