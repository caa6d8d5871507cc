/*
 * Receives positions from the list's swipe listener, deletes each one through the adapter, then
 * reloads the list once.
 */
package org.brilero.musicstopper.activity;

import com.b.a.a.DismissCallback;

final class DeleteCallback implements DismissCallback {

    private DonationActivity owner;

    DeleteCallback(DonationActivity donationactivity) {
        owner = donationactivity;
    }

    @Override
    public final void onDismiss(int[] positions) {
        // Positions index the list as last loaded, since the adapter is only reloaded after the
        // loop.
        for (int position : positions) {
            owner.timerAdapter.deleteTimer(position);
        }
        owner.reloadList();
    }
}
