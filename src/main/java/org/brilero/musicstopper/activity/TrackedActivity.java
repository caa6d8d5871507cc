/*
 * Base activity that makes sure the APP_TRACKER entry exists in TrackerApplication's cache on
 * creation. It reports its start and stop to GoogleAnalytics. getTracker hands
 * subclasses the same cached entry.
 */
package org.brilero.musicstopper.activity;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.brilero.musicstopper.TrackerApplication;
import org.brilero.musicstopper.TrackerType;

public class TrackedActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TrackerApplication)getApplication()).getTracker(TrackerType.APP_TRACKER);
	}

	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	protected final Tracker getTracker() {
		return ((TrackerApplication)getApplication()).getTracker(TrackerType.APP_TRACKER);
	}

	public TrackedActivity() {
	}
}
