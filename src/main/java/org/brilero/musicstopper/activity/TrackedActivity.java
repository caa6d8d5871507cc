/*
 * Base activity that makes sure the APP_TRACKER entry exists in TrackerApplication's cache on
 * creation. It calls a on the object from c.a(this) in onStart and b in onStop. getTracker hands
 * subclasses the same cached entry.
 */
package org.brilero.musicstopper.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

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
		com.google.android.gms.b.c.a((Context) this).a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.android.gms.b.c.a((Context) this).b(this);
	}

	protected final com.google.android.gms.b.j getTracker() {
		return ((TrackerApplication)getApplication()).getTracker(TrackerType.APP_TRACKER);
	}

	public TrackedActivity() {
	}
}
