/*
 * Wraps the app's default SharedPreferences. Each timer's delay is stored under its own key built
 * by delayKey, and the other settings sit under fixed keys. Each read returns a default when its
 * key is absent, and each write is saved with commit(), which writes synchronously.
 */
package org.brilero.musicstopper.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {
	private SharedPreferences preferences;
	
	public AppPreferences(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public final void setDelay(int id, int seconds) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(delayKey("delayValue", id), seconds);
		editor.commit();
	}

	public final int getDelay(int id) {
		// Returns 1 when no delay has been stored for this id.
		return preferences.getInt(delayKey("delayValue", id), 1);
	}

	public final void removeDelay(int id) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(delayKey("delayValue", id));
		editor.commit();
	}

	public final boolean isNotification() {
		return preferences.getBoolean("notification", true);
	}

	public final boolean isToast() {
		return preferences.getBoolean("toast", true);
	}
	
	public final boolean isReduce() {
		return preferences.getBoolean("reduce", true);
	}
	
	public final int getReduceTime() {
		return preferences.getInt("reduceTime", 60);
	}

	public final boolean isFirstRun() {
		return preferences.getBoolean("firstRun", true);
	}
	/**
	 * The argument is not read: whatever is passed, "firstRun" becomes false, so isFirstRun
	 * returns false from then on.
	 */
	public final void markFirstRunDone(boolean paramBoolean) {
		SharedPreferences.Editor localEditor = preferences.edit();

		localEditor.putBoolean("firstRun", false);

		localEditor.commit();
	}

	/**
	 * Builds the per-timer key, for example ("delayValue", 3) gives "delayValue#3", so each id
	 * gets its own entry.
	 */
	private static String delayKey(String key, int id) {
		return key + "#" + String.valueOf(id);
	}
	
	public final int getLaunchCount() {
		return preferences.getInt("launch_count", 0);
	}

	public final void setLaunchCount(int count) {
		SharedPreferences.Editor localEditor = preferences.edit();
		localEditor.putInt("launch_count", count);
		localEditor.commit();
	}
}
