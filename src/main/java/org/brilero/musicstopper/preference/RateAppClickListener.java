package org.brilero.musicstopper.preference;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens this app's page in the store, where it can be rated.
 */
final class RateAppClickListener implements Preference.OnPreferenceClickListener {

    private SettingsFragment fragment;

    RateAppClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The fragment must be attached when the click arrives, since the package name comes from
        // getActivity().
        fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + fragment.getActivity().getPackageName())));
        // Returning true reports the click as handled.
        return true;
    }
}
