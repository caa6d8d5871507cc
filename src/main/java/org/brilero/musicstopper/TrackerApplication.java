/*
 * Application that registers the TimerModel metadata with TorchService at startup and lazily
 * builds one Tracker per TrackerType. Each object is built from an XML resource and cached for
 * reuse. getTracker is synchronized, so concurrent callers find the entry already cached instead
 * of each building and storing their own.
 */
package org.brilero.musicstopper;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

import org.brilero.musicstopper.model.TimerModelMetadata;
import org.brilero.torch.TorchService;

public class TrackerApplication extends Application {

    /**
     * Keyed by TrackerType; an entry is created on first request and never removed.
     */
    private HashMap<TrackerType, Tracker> trackers;

    public TrackerApplication() {
        trackers = new HashMap<TrackerType, Tracker>();
    }

    public final synchronized Tracker getTracker(TrackerType trackerType) {
        Tracker tracker;
        if (!trackers.containsKey(trackerType)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            if (trackerType == TrackerType.APP_TRACKER) {
                tracker = analytics.newTracker(R.xml.app_tracker);
            } else {
                if (trackerType == TrackerType.GLOBAL_TRACKER) {
                    tracker = analytics.newTracker(R.xml.global_tracker);
                }
                else {
                    // Every other value, ECOMMERCE_TRACKER and also null (which HashMap accepts as
                    // a key), falls through to the ecommerce XML.
                    tracker = analytics.newTracker(R.xml.ecommerce_tracker);
                }
            }
            trackers.put(trackerType, tracker);
        }
        return trackers.get(trackerType);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so TimerModel is registered
        // before any screen loads timers through TorchService.
        TorchService.with(this).register(TimerModelMetadata.create());
    }
}
