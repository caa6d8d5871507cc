/*
 * Settings screen built from the activity_settings XML. The reduceTime seekbar preference gets a
 * label provider and a styler, the app version appears as a summary, and the developer-info and
 * rate-app entries get click listeners. Each preference is looked up by key and skipped when
 * absent, so a key missing from the XML causes no crash.
 */
package org.brilero.musicstopper.preference;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import org.brilero.musicstopper.R;
import org.brilero.musicstopper.helper.ContextTimeFormatter;
import org.brilero.uibox.preference.circleSeekbar.CircleSeekbarPreference;

public final class SettingsFragment extends PreferenceFragment {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Formatter is built from the activity, so onCreate must run after the fragment is
        // attached.
        final ContextTimeFormatter formatter = ContextTimeFormatter.create(getActivity());
        addPreferencesFromResource(R.xml.activity_settings);
        CircleSeekbarPreference reduceTime = (CircleSeekbarPreference) findPreference("reduceTime");
        if (reduceTime != null) {
            reduceTime.setLabelProvider(new ReduceTimeLabelProvider(this, formatter));
            reduceTime.setStyler(new SeekbarStyler(this));
        }

        Preference appVersion = findPreference("appVersion");
        Activity activity = getActivity();
        if (appVersion != null && activity != null) {
            try {
                // Reads the version name of this app's own package; flags 0 requests no extra
                // package details.
                appVersion.setSummary(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                // On lookup failure the stack trace is printed and the summary keeps its XML
                // value.
                e.printStackTrace();
            }
        }

        Preference developerInfo = findPreference("developerInfo");
        if (developerInfo != null) {
            developerInfo.setOnPreferenceClickListener(new DeveloperInfoClickListener(this));
        }

        Preference rateApp = findPreference("rateApp");
        if (rateApp != null) {
            rateApp.setOnPreferenceClickListener(new RateAppClickListener(this));
        }
    }
}
