/*
 * Broadcast receiver that reloads the owning DonationActivity's timer list whenever an update
 * broadcast arrives, ignoring the intent's contents.
 */
package org.brilero.musicstopper.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class UpdateReceiver extends BroadcastReceiver {

    private DonationActivity owner;

    UpdateReceiver(DonationActivity donationactivity) {
        owner = donationactivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        owner.reloadList();
    }
}
