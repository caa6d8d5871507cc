/*
 * Application that registers the TimerModel metadata with TorchService at startup and lazily
 * builds one j object per TrackerType. Each object is built from an XML resource and cached for
 * reuse. getTracker is synchronized, so concurrent callers find the entry already cached instead
 * of each building and storing their own.
 */
package org.brilero.musicstopper;

import android.app.Application;

import com.google.android.gms.b.c;
import com.google.android.gms.b.j;

import java.util.HashMap;

import org.brilero.musicstopper.model.TimerModelMetadata;
import org.brilero.torch.TorchService;

public class TrackerApplication extends Application {

    /**
     * Keyed by TrackerType; an entry is created on first request and never removed.
     */
    private HashMap trackers;

    public TrackerApplication() {
        trackers = new HashMap();
    }

    public final synchronized j getTracker(TrackerType trackertype) {
        j j1;
        if (!trackers.containsKey(trackertype)) {
            c c1 = c.a(this);
            if (trackertype == TrackerType.APP_TRACKER) {
                j1 = c1.a(R.xml.app_tracker);
            } else {
                if (trackertype == TrackerType.GLOBAL_TRACKER) {
                    j1 = c1.a(R.xml.global_tracker);
                }
                else {
                    // Every other value, ECOMMERCE_TRACKER and also null (which HashMap accepts as
                    // a key), falls through to the ecommerce XML.
                    j1 = c1.a(R.xml.ecommerce_tracker);
                }
            }
            trackers.put(trackertype, j1);
        }
        return (j) trackers.get(trackertype);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so TimerModel is registered
        // before any screen loads timers through TorchService.
        TorchService.with(this).register(TimerModelMetadata.create());
    }
}
