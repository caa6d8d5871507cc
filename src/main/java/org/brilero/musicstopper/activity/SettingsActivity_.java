/*
 * Settings screen wrapper that installs its own TutorialHelper only while SettingsActivity's
 * onCreate runs, restoring the previous helper afterwards. It notifies that helper after each
 * setContentView variant. Unlike the other screens here, it inflates no layout itself and does not
 * add itself as a listener. intentBuilder gives callers a SettingsActivityBuilder to launch it.
 */
package org.brilero.musicstopper.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.brilero.musicstopper.view.TutorialHelper;

public final class SettingsActivity_ extends SettingsActivity
    implements org.androidannotations.api.view.HasViews
{
    private final TutorialHelper viewHelper = new TutorialHelper();

    public SettingsActivity_()
    {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        TutorialHelper previousHelper = TutorialHelper.swapInstance(viewHelper);
        super.onCreate(savedInstanceState);
        TutorialHelper.swapInstance(previousHelper);
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        viewHelper.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewHelper.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        viewHelper.notifyListeners(this);
    }

    public static SettingsActivityBuilder intentBuilder(Context context)
    {
        return new SettingsActivityBuilder(context);
    }
}
