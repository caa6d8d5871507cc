/*
 * Click handler for the sharing toast that opens the share chooser through the owning main
 * activity's shareApp.
 */
package org.brilero.musicstopper.activity;

import android.view.View;

final class ShareClickListener
    implements android.view.View.OnClickListener
{

    private MainActivity_ owner;

    ShareClickListener(MainActivity_ mainactivity_)
    {
        owner = mainactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        owner.shareApp();
    }
}
