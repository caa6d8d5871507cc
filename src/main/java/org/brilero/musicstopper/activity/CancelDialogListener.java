/*
 * Negative-button handler that only dismisses the donate dialog; the activity passed in is not
 * kept.
 */
package org.brilero.musicstopper.activity;

import android.content.DialogInterface;

final class CancelDialogListener
    implements android.content.DialogInterface.OnClickListener {

    CancelDialogListener(DonationActivity donationactivity) {
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
