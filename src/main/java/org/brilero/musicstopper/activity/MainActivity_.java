/*
 * Main screen that fills the strings, preferences and adapter DonationActivity needs before the
 * base onCreate runs, then inflates activity_main. During super.onCreate its own TutorialHelper is
 * installed as the current instance, and the previous one is restored afterwards. Every
 * setContentView variant then passes this activity to that helper's listeners. onViewChanged binds
 * the list, hint and share toast from the given views and then sets up the list. Menu items open
 * the new-timer and settings screens or the donate dialog, and the share prompt is deferred by one
 * second on the main thread.
 */
package org.brilero.musicstopper.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.brilero.musicstopper.R;
import org.brilero.musicstopper.adapter.DefaultTimerAdapter;
import org.brilero.musicstopper.helper.ContextAppPreferences;
import org.brilero.musicstopper.view.TutorialHelper;

public final class MainActivity_ extends DonationActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final TutorialHelper viewHelper = new TutorialHelper();
    /**
     * Bound to the main looper, so the delayed prompt runs on the UI thread no matter which thread
     * posts it.
     */
    private Handler uiHandler;

    public MainActivity_()
    {
        uiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The returned helper is kept so it can be restored; the swap covers super.onCreate only.
        TutorialHelper previousHelper = TutorialHelper.swapInstance(viewHelper);
        TutorialHelper.addListener(this);
        Resources resources = getResources();
        shareText = resources.getString(R.string.shareText);
        donateDialogCancel = resources.getString(R.string.donateDialogCancel);
        donateDialogMessage = resources.getString(R.string.donateDialogMessage);
        donateDialogTitle = resources.getString(R.string.donateDialogTitle);
        shareTitle = resources.getString(R.string.shareTitle);
        donateButtonText = resources.getString(R.string.donateButtonText);
        itemOwnedToast = resources.getString(R.string.itemOwnedToast);
        billingErrorText = resources.getString(R.string.billingErrorText);
        // Set before super.onCreate so these exist before any DonationActivity callback reads
        // them.
        launchCounter = ContextAppPreferences.create(this);
        timerAdapter = DefaultTimerAdapter.create(this);
        super.onCreate(savedInstanceState);
        TutorialHelper.swapInstance(previousHelper);
        // Called last, so the strings, adapter and preferences are ready when the override below
        // notifies viewHelper's listeners.
        setContentView(R.layout.activity_main);
    }

    @Override
    public final void setContentView(int i) {
        super.setContentView(i);
        // Listeners are notified only after the content view is in place; the other two overloads
        // do the same.
        viewHelper.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        viewHelper.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyListeners(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuitem) {
        // The base handler sees the item first; only if it declines are this screen's items
        // checked, and an unknown id returns false.
        if (!super.onOptionsItemSelected(menuitem)) {
            int itemId = menuitem.getItemId();
            if (itemId == R.id.actionNewTime) {
                NewTimerActivity_.intentBuilder(getApplicationContext()).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
            } else if (itemId == R.id.actionDonate) {
                showDonateDialog();
            } else if (itemId == R.id.actionSettings) {
                SettingsActivity_.intentBuilder(getApplicationContext()).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 77 is the request code of the donation purchase flow
        switch (requestCode) {
            // Matches the request code DonateClickListener passes to startIntentSenderForResult.
            case 77:
                onDonateResult(resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews views) {
        // Written through super so DonationActivity's reloadList, showPromptIfNeeded and hideToast
        // use these same views.
        super.timerListView = (ListView)views.findViewById(R.id.timerListView);
        super.hintView = (TextView)views.findViewById(R.id.hintTextView);
        super.toastLayout = (LinearLayout)views.findViewById(R.id.sharingToast);
        View shareView = views.findViewById(R.id.sharingToast);
        // A listener is attached only when the id exists in the layout; otherwise that control
        // does nothing.
        if (shareView != null)
            shareView.setOnClickListener(new ShareClickListener(this));
        View closeView = views.findViewById(R.id.toastClose);
        if (closeView != null)
            closeView.setOnClickListener(new ToastCloseListener(this));
        // Must come after timerListView and hintView are assigned, since setupList and reloadList
        // use them.
        setupList();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        // Kept so onResume and onDonateResult can hide it once a donation is owned.
        donateMenuItem = menu.findItem(R.id.actionDonate);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void showPromptIfNeeded()
    {
        // Defers the base prompt by 1000 ms, so the launch count is only incremented when the
        // runnable fires and calls showPromptNow.
        uiHandler.postDelayed(new ShowToastRunnable(this), 1000L);
    }

    // Runs the inherited prompt logic once the delay has passed.
    void showPromptNow()
    {
        super.showPromptIfNeeded();
    }

}
