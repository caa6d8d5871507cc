package org.brilero.musicstopper.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Provides access to saved values of current volume and active timer.
 */
public class ActiveSettings {

	private SharedPreferences preferences;

	public ActiveSettings(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Getter for saved active timer.
	 */
	public final int getActiveTimer() {
		// Defaults to 0 when no timer has been saved.
		return preferences.getInt("activeTimer", 0);
	}

	/**
	 * Setter for saved active timer.
	 */
	public final void setActiveTimer(int paramInt) {
		// commit() writes synchronously, so the value is on disk before this method returns.
		SharedPreferences.Editor localEditor = preferences.edit();
		localEditor.putInt("activeTimer", paramInt);
		localEditor.commit();
	}

	/**
	 * Getter for saved active volume.
	 */
	public final int getActiveVolume() {
		// Defaults to -1 when no volume has been saved, which sets "unset" apart from a real
		// volume of 0.
		return preferences.getInt("activeVolume", -1);
	}

	/**
	 * Setter for saved active volume.
	 */
	public final void setActiveVolume(int paramInt) {
		SharedPreferences.Editor localEditor = preferences.edit();
		localEditor.putInt("activeVolume", paramInt);
		localEditor.commit();
	}

}
