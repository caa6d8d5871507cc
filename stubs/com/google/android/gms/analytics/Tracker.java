// Plain stand-in written for this project: an analytics tracker that only logs each hit it is
// handed (Log.i, tag "Analytics").
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    public void send(Map<String, String> hit) {
        Log.i(GoogleAnalytics.TAG, "send " + hit);
    }
}
