/*
 * Connection callbacks for the billing binding. On connect it stores the service that
 * IInAppBillingService.Stub.asInterface builds from the binder in the owner's billingService. On
 * disconnect it clears that field, so the activity's null checks fall back.
 */
package org.brilero.musicstopper.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

final class BillingServiceConnection implements ServiceConnection {

    private DonationActivity owner;

    BillingServiceConnection(DonationActivity donationactivity) {
        owner = donationactivity;
    }

    @Override
    public final void onServiceConnected(ComponentName componentname,
            IBinder ibinder) {
        owner.billingService = IInAppBillingService.Stub.asInterface(ibinder);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentname) {
        owner.billingService = null;
    }
}
