/*
 * Click handler for the toast's close control that hides the whole sharing toast through the
 * owning main activity.
 */
package org.brilero.musicstopper.activity;

import android.view.View;

final class ToastCloseListener
    implements android.view.View.OnClickListener
{

    private MainActivity_ owner;

    ToastCloseListener(MainActivity_ mainactivity_)
    {
        owner = mainactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        owner.hideToast();
    }
}
