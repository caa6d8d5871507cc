// Plain stand-in written for this project: analytics entry point that only logs what it is
// handed (Log.i, tag "Analytics").
package com.google.android.gms.b;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class c {

    static final String TAG = "Analytics";
    private static c instance;

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    public j a(int xmlResId) {
        Log.i(TAG, "tracker " + xmlResId);
        return new j();
    }

    public void a(Activity activity) {
        Log.i(TAG, "start " + activity.getClass().getSimpleName());
    }

    public void b(Activity activity) {
        Log.i(TAG, "stop " + activity.getClass().getSimpleName());
    }
}
