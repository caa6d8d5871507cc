/*
 * Positive-button handler of the donate dialog. It asks the billing service for a purchase bundle
 * for product donate and launches the BUY_INTENT for a result, which MainActivity_ routes to
 * onDonateResult through request code 77. Without a connection, or when no intent comes back, a
 * toast is shown instead. The dialog is dismissed at the end, including after a caught remote or
 * send exception.
 */
package org.brilero.musicstopper.activity;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

final class DonateClickListener implements android.content.DialogInterface.OnClickListener {

    private DonationActivity owner;

    DonateClickListener(DonationActivity donationactivity) {
        owner = donationactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        owner.getTracker().send(new HitBuilders.EventBuilder("donation", "donation_clicked").build());
        try {
            if (owner.billingService != null) {
                Bundle bundle = owner.billingService.getBuyIntent(3, owner.getPackageName(),
                        "donate", "inapp", "");
                PendingIntent pendingintent = (PendingIntent)bundle.getParcelable("BUY_INTENT");
                // A missing BUY_INTENT is reported with itemOwnedToast.
                if (pendingintent != null)
                    owner.startIntentSenderForResult(pendingintent.getIntentSender(),
                            77, new Intent(), 0, 0, 0);
                else
                    Toast.makeText(owner, owner.itemOwnedToast, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(owner, owner.billingErrorText, Toast.LENGTH_SHORT).show();
            }
        } catch (RemoteException remoteexception) {
            remoteexception.printStackTrace();
        } catch (IntentSender.SendIntentException sendintentexception) {
            sendintentexception.printStackTrace();
        }
        dialoginterface.dismiss();
    }
}
