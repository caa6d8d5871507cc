/*
 * When its preference is clicked, opens the URI in the developerPage string resource with
 * ACTION_VIEW, started from the held fragment, and returns true so the click counts as handled.
 */
package org.brilero.musicstopper.preference;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import org.brilero.musicstopper.R;

/**
 * Opens the developer's page in the store.
 */
final class DeveloperInfoClickListener implements Preference.OnPreferenceClickListener {

    private SettingsFragment fragment;

    DeveloperInfoClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.developerPage))));
        return true;
    }
}
