// Plain stand-in written for this project: turns a billing binder into an a_2 only when it
// holds a local one; there is no remote proxy, so no store is ever contacted.
package com.a.a.a;

import android.os.IBinder;
import android.os.IInterface;

public final class b {

    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    private b() {
    }

    public static a_2 a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof a_2 ? (a_2) local : null;
    }
}
