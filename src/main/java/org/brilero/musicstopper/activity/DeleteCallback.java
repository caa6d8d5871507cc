/*
 * Receives positions from the list's swipe listener, deletes each one through the adapter, then
 * reloads the list once.
 */
package org.brilero.musicstopper.activity;

final class DeleteCallback implements com.b.a.a.f {

    private DonationActivity owner;

    DeleteCallback(DonationActivity donationactivity) {
        owner = donationactivity;
    }

    @Override
    public final void a(int[] positions) {
        int[] items = positions;
        int count = items.length;
        // Positions index the list as last loaded, since the adapter is only reloaded after the
        // loop.
        for (int index = 0; index < count; index++) {
            int position = items[index];
            owner.timerAdapter.deleteTimer(position);
        }
        owner.reloadList();
    }
}
