/*
 * Shows the settings screen by placing a new SettingsFragment in the activity's root content view.
 */
package org.brilero.musicstopper.activity;

import android.os.Bundle;

import org.brilero.musicstopper.preference.SettingsFragment;

/**
 * Settings screen; its whole content is a SettingsFragment.
 */
public class SettingsActivity extends TrackedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace drops any fragment already in that container, including one the framework
        // restored after recreation.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }
}
