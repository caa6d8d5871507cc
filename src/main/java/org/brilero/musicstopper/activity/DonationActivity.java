/*
 * Base for the main screen. It shows the stored timers in a swipe-to-delete list, replaces the
 * list with a hint when none exist, shows a share prompt on certain launches, and offers a
 * donation through the billing service bound in onCreate. billingService is written by
 * BillingServiceConnection and stays null until the connection arrives, so every billing path
 * checks it and falls back. An UPDATE_ACTIVITY broadcast, handled only between onResume and
 * onPause, reloads the list. The subclass must set the strings, timerAdapter, launchCounter and
 * view fields before these lifecycle methods use them.
 */
package org.brilero.musicstopper.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import org.brilero.musicstopper.R;
import org.brilero.musicstopper.adapter.TimerAdapter;
import org.brilero.musicstopper.model.TimerModel;
import org.brilero.musicstopper.helper.AppPreferences;
import org.brilero.torch.TorchService;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.vending.billing.IInAppBillingService;
import com.b.a.a.SwipeDismissTouchListener;
import com.google.android.gms.analytics.HitBuilders;

public class DonationActivity extends TrackedActivity {

    protected MenuItem donateMenuItem;
    protected TimerAdapter timerAdapter;
    protected ListView timerListView;
    protected TextView hintView;
    protected LinearLayout toastLayout;
    protected AppPreferences launchCounter;

    protected String shareText;
    protected String shareTitle;
    protected String donateDialogTitle;
    protected String donateDialogMessage;
    protected String donateButtonText;
    protected String itemOwnedToast;
    protected String billingErrorText;
    protected String donateDialogCancel;

    /**
     * Package-private so BillingServiceConnection can set it and DonateClickListener can use it;
     * null while unbound.
     */
    IInAppBillingService billingService;
    private IntentFilter updateFilter = new IntentFilter("org.brilero.musicstopper.UPDATE_ACTIVITY");
    /**
     * Created once, so the same instance is registered in onResume and unregistered in onPause.
     */
    private BroadcastReceiver updateReceiver = new UpdateReceiver(this);
    private ServiceConnection billingConnection = new BillingServiceConnection(this);

    public DonationActivity() {
    }

    protected final void shareApp() {
        // A plain-text send intent wrapped in a chooser titled shareTitle, so the target app is
        // picked each time.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", shareText);
        startActivity(Intent.createChooser(intent, shareTitle));

    }

    protected final void hideToast() {
        toastLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so broadcasts are only handled while the
        // screen is in the foreground.
        registerReceiver(updateReceiver, updateFilter);
        reloadList();

        // The menu may not exist yet on the first resume, hence the null check;
        // onCreateOptionsMenu covers that case.
        if (donateMenuItem != null && hasDonated()) {
            donateMenuItem.setVisible(false);
        }

    }

    final void reloadList() {
        // Loads every TimerModel only to count them; the adapter then loads them again, sorted.
        if (TorchService.torch().load().type(TimerModel.class).list().size() == 0) {
            timerListView.setVisibility(View.GONE);
            hintView.setVisibility(View.VISIBLE);
        } else {
            timerListView.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.GONE);
        }
        // reload already calls notifyDataSetChanged; the following calls repeat it and then
        // invalidate the list.
        timerAdapter.reload();
        timerAdapter.notifyDataSetChanged();
        timerAdapter.notifyDataSetInvalidated();
    }

    protected final void setupList() {
        timerListView.setAdapter(timerAdapter);
        // The same swipe listener takes the list's touches, and the listener its makeScrollListener
        // returns takes scrolling; DeleteCallback receives its positions.
        SwipeDismissTouchListener swipeListener = new SwipeDismissTouchListener(timerListView, new DeleteCallback(this));
        timerListView.setOnTouchListener(swipeListener);
        timerListView.setOnScrollListener(swipeListener.makeScrollListener());
        reloadList();
        // Counts as one launch each time the list is set up.
        showPromptIfNeeded();
    }

    // Counts launches and shows the sharing prompt on the fourth and fifth one.
    protected void showPromptIfNeeded() {
        // Incremented before it is read back; for example, a stored 3 becomes 4 and the prompt
        // shows, 5 shows it again, and from 6 upward it never does.
        launchCounter.setLaunchCount(1 + launchCounter.getLaunchCount());
        int i = launchCounter.getLaunchCount();
        if (i == 4 || i == 5) {
            toastLayout.setVisibility(View.VISIBLE);
        }
    }

    private boolean hasDonated() {
        try {
            // Before the service connects this reports false, so the donate item stays visible.
            if (billingService != null) {
                // Donated means the list under INAPP_PURCHASE_ITEM_LIST in the returned bundle
                // contains the product id donate.
                return billingService.getPurchases(3, getPackageName(), "inapp", null)
                        .getStringArrayList("INAPP_PURCHASE_ITEM_LIST").contains("donate");
            }
        } catch (RemoteException remoteexception) {
            remoteexception.printStackTrace();
        }
        return false;
    }

    protected final void showDonateDialog() {
        getTracker().send(new HitBuilders.EventBuilder("donation", "pig_clicked").build());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setNegativeButton(donateDialogCancel, new CancelDialogListener(this));
        // The price is formatted into donateButtonText, which needs one placeholder to receive it.
        builder.setPositiveButton(String.format(donateButtonText, new Object[] {
            getDonatePrice()
        }), new DonateClickListener(this));
        builder.setTitle(donateDialogTitle);
        builder.setMessage(donateDialogMessage);
        builder.show();
    }

    private String getDonatePrice() {
        ArrayList<String> arraylist = new ArrayList<String>();
        arraylist.add("donate");
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("ITEM_ID_LIST", arraylist);
        try {
            // Without a connection the dialog shows the fixed fallback price.
            if (billingService == null) {
                return "0.99$";
            }
            Bundle bundle1 = billingService.getSkuDetails(3, getPackageName(), "inapp", bundle);
            // Only a response code of 0 is used; otherwise, or when no entry has productId donate,
            // the fallback is returned.
            if (bundle1.getInt("RESPONSE_CODE") == 0) {
                Iterator<String> iterator = bundle1.getStringArrayList("DETAILS_LIST").iterator();
                while (iterator.hasNext()) {
                    String s = iterator.next();
                    // Each DETAILS_LIST entry is a JSON string; the first one whose productId is
                    // donate supplies the price text.
                    JSONObject jsonobject = new JSONObject(s);
                    if ("donate".equals(jsonobject.getString("productId"))) {
                        return jsonobject.getString("price");
                    }
                }
            }
        } catch (RemoteException remoteexception) {
            remoteexception.printStackTrace();
        } catch (JSONException jsonexception) {
            // A parse error is logged and also ends in the fallback price.
            jsonexception.printStackTrace();
        }
        return "0.99$";
    }

    protected final void onDonateResult(int i) {
        // Only RESULT_OK records the donation and hides the menu item; any other result
        // changes nothing.
        if (i == RESULT_OK) {
            getTracker().send(new HitBuilders.EventBuilder("donation", "donation_performed").build());
            donateMenuItem.setVisible(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws, so the two calls must stay balanced.
        unregisterReceiver(updateReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent serviceintent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceintent.setPackage("com.android.vending");
        // Binding completes asynchronously; billingService is filled later by
        // BillingServiceConnection.
        bindService(serviceintent, billingConnection, BIND_AUTO_CREATE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Looks up the item in the menu passed in, which MainActivity_ inflates before calling
        // super.
        MenuItem donatemenuitem = menu.findItem(R.id.actionDonate);
        if (hasDonated())
            donatemenuitem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only while billingService is set; after a disconnect it is null and no unbind
        // happens.
        if (billingService != null)
            unbindService(billingConnection);
    }

}
