/*
 * Robolectric checks of main-screen extras: swipe-to-delete on the timer list, the donate dialog
 * with and without a billing service, the share prompt driven by a launch counter in the default
 * shared preferences, and start and stop reports read back from the log tag Analytics. Store
 * answers the billing calls with one priced donate item and a buy intent, and it is bound through
 * the shadow application. MainScreenTest supplies the helpers that launch the activity and store
 * timers.
 */
package org.brilero.musicstopper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.*;
import android.os.*;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.android.vending.billing.IInAppBillingService;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.brilero.musicstopper.activity.MainActivity_;
import org.brilero.musicstopper.helper.ActiveSettings;
import org.brilero.musicstopper.service.ContextMusicTimerController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainExtrasTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** Prices the donation at 1,50 EUR; owns it once paid. */
    private static final class Store extends IInAppBillingService.Stub {
        /**
         * Switches getPurchases between listing donate and listing an unrelated item.
         */
        boolean paid;
        /**
         * The test expects the activity to start this PendingIntent's IntentSender when buying.
         */
        final PendingIntent buy = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("buy"), 0);
        public Bundle getSkuDetails(int v, String p, String type, Bundle skus) {
            // The price string here becomes the positive button's label.
            return list("DETAILS_LIST", "{\"productId\":\"donate\",\"price\":\"1,50 EUR\"}");
        }
        public Bundle getPurchases(int v, String p, String type, String token) {
            return list("INAPP_PURCHASE_ITEM_LIST", paid ? "donate" : "other");
        }
        public Bundle getBuyIntent(int v, String p, String sku, String type, String payload) {
            Bundle b = new Bundle();
            b.putParcelable("BUY_INTENT", buy);
            return b;
        }
        /**
         * Every reply is a one-item string list under the given key.
         */
        private static Bundle list(String key, String item) {
            Bundle b = new Bundle();
            b.putStringArrayList(key, new ArrayList<>(Collections.singletonList(item)));
            return b;
        }
    }

    private static void drag(ListView list, float dx) {
        View row = list.getChildAt(0);
        // Between the texts and the switch: no child takes the touch.
        float x = (row.findViewById(R.id.timerTexts).getRight() + row.findViewById(R.id.timerSwitch).getLeft()) / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The down event sits at x, and the move and up events sit at x + dx, with event times
            // 50 ms apart.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t += 50, action, action == 0 ? x : x + dx, y, 0));
        }
        // Idling the main looper runs the work the gesture posted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swipingARowSidewaysDeletesItsTimerAndCancelsTheActiveOne() {
        prefs.edit().putBoolean("reduce", false).commit();
        MainScreenTest.storeTimer(5400);
        MainScreenTest.storeTimer(1800);
        // Starting the 1800 timer schedules alarms, which the swipe must later cancel.
        ContextMusicTimerController.create(app).startTimer(1800);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertFalse(alarms.getScheduledAlarms().isEmpty());
        MainActivity_ activity = MainScreenTest.launch();
        ListView list = (ListView) activity.findViewById(R.id.timerListView);

        // A drag with no sideways travel must leave both rows.
        drag(list, 0);
        assertEquals(2, list.getChildCount());

        // Swiping 80% of the width removes the top row, the active 1800 timer. The 5400 timer
        // remains and shows as 1:30, the active timer becomes -1, and the alarms are gone.
        drag(list, list.getWidth() * 0.8f);
        assertEquals(1, list.getChildCount());
        assertEquals("1:30", ((TextView) list.getChildAt(0).findViewById(R.id.timerNumber)).getText().toString());
        assertEquals(-1, new ActiveSettings(app).getActiveTimer());
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Removing the last row leaves the list empty, and the hint shows.
        drag(list, list.getWidth() * 0.8f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hintTextView).getVisibility());
    }

    private static AlertDialog openDonateDialog(Activity activity) {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.actionDonate));
        // Returns the dialog that the menu click just opened.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        // The click is followed by idling so posted work runs, and every button must close the
        // dialog.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void donateDialogWithoutBillingShowsTheFallbackPriceAndAnErrorOrJustCloses() {
        MainActivity_ activity = MainScreenTest.launch();
        AlertDialog dialog = openDonateDialog(activity);
        assertEquals(app.getString(R.string.donateDialogTitle), shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.donateDialogMessage), shadowOf(dialog).getMessage().toString());
        assertEquals("Donate 0.99$", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Without billing, the positive button shows the billing error toast and logs both
        // donation events.
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.billingErrorText), ShadowToast.getTextOfLatestToast());
        assertTrue(analytics().contains("send {category=donation, action=pig_clicked}"));
        assertTrue(analytics().contains("send {category=donation, action=donation_clicked}"));

        // Cancelling a reopened dialog adds no toast, so the count stays at one.
        click(openDonateDialog(activity), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void withBillingBoundTheStorePriceShowsAndADonationHidesTheItem() {
        Store store = new Store();
        // This is the bind intent the app is expected to use, and the shadow answers it with
        // Store.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName("com.android.vending", "Billing"), store);
        MainActivity_ activity = MainScreenTest.launch();
        Menu menu = shadowOf(activity).getOptionsMenu();
        // getPurchases lists only the unrelated item here, and the donate item is visible.
        assertTrue(menu.findItem(R.id.actionDonate).isVisible());
        AlertDialog dialog = openDonateDialog(activity);
        assertEquals("Donate 1,50 EUR", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // 77 is the purchase request code, which the results below reuse.
        assertEquals(77, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertEquals(store.buy.getIntentSender(), shadowOf(activity).getLastIntentSenderRequest().intentSender);

        // A cancelled purchase leaves the item visible, while RESULT_OK hides it.
        activity.onActivityResult(77, Activity.RESULT_CANCELED, null);
        assertTrue(menu.findItem(R.id.actionDonate).isVisible());
        activity.onActivityResult(77, Activity.RESULT_OK, null);
        assertFalse(menu.findItem(R.id.actionDonate).isVisible());

        // With donate now owned, a fresh launch hides the item at once.
        store.paid = true;
        assertFalse(shadowOf(MainScreenTest.launch()).getOptionsMenu().findItem(R.id.actionDonate).isVisible());
    }

    /** The sharing toast of a new launch, a second later. */
    private static View promptAfterLaunch() {
        View toast = MainScreenTest.launch().findViewById(R.id.sharingToast);
        assertEquals(View.GONE, toast.getVisibility());
        // One second of main-looper time passes, which is when the prompt would appear.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return toast;
    }

    @Test
    public void theSharePromptShowsOnTheFourthAndFifthLaunchSharesAndCloses() {
        // Starting from 2, the launches here raise the count to 3, 4, 5 and 6, and only the fourth
        // and fifth show the prompt.
        prefs.edit().putInt("launch_count", 2).commit();
        assertEquals(View.GONE, promptAfterLaunch().getVisibility());
        View toast = promptAfterLaunch();
        assertEquals(View.VISIBLE, toast.getVisibility());

        // Tapping the prompt starts a chooser wrapping a plain-text ACTION_SEND of shareText.
        toast.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " text/plain " + app.getString(R.string.shareText),
                send.getAction() + " " + send.getType() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
        // The close button hides the prompt again.
        toast.findViewById(R.id.toastClose).performClick();
        assertEquals(View.GONE, toast.getVisibility());

        assertEquals(View.VISIBLE, promptAfterLaunch().getVisibility());
        assertEquals(View.GONE, promptAfterLaunch().getVisibility());
        assertEquals(6, prefs.getInt("launch_count", 0));
    }

    @Test
    public void theMainScreenReportsItsStartAndStop() {
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        // setup logs the start, and the stop appears only after pause and stop.
        assertTrue(analytics().contains("start MainActivity_"));
        assertFalse(analytics().contains("stop MainActivity_"));
        controller.pause().stop();
        assertTrue(analytics().contains("stop MainActivity_"));
    }

    private static List<String> analytics() {
        // Collects the messages logged under the tag Analytics, in the order they were written.
        return ShadowLog.getLogsForTag("Analytics").stream().map(i -> i.msg).collect(Collectors.toList());
    }
}
