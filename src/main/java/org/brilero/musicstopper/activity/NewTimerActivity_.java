/*
 * Screen for creating or editing a timer. It reads an optional timer id from the launching intent
 * and sets settings. It then lets BaseTimerActivity's onCreate run with its own TutorialHelper
 * swapped in, and finally inflates new_timer. onViewChanged stores the seekbar and its container,
 * hooks the cancel and save clicks, and refreshes the view. setIntent re-reads the extra, so a
 * newer intent replaces the id.
 */
package org.brilero.musicstopper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import org.brilero.musicstopper.R;
import org.brilero.musicstopper.helper.ContextAppPreferences;
import org.brilero.musicstopper.view.TutorialHelper;
import org.brilero.uibox.widget.circleSeekbar.CircleSeekbar;

public final class NewTimerActivity_ extends BaseTimerActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final TutorialHelper viewHelper = new TutorialHelper();

    public NewTimerActivity_()
    {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        TutorialHelper previousHelper = TutorialHelper.swapInstance(viewHelper);
        TutorialHelper.addListener(this);
        // Extras are read before super.onCreate so timerId is already set while the base class is
        // created.
        readIntentExtras();
        settings = ContextAppPreferences.create(this);
        // Window features must be requested before content is set, and setContentView only follows
        // below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        TutorialHelper.swapInstance(previousHelper);
        setContentView(R.layout.new_timer);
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

    public static NewTimerActivityBuilder intentBuilder(Context context)
    {
        return new NewTimerActivityBuilder(context);
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews views)
    {
        // The container and the save button are the same view, both found under saveNewTimer.
        super.seekbarContainer = (RelativeLayout)views.findViewById(R.id.saveNewTimer);
        super.seekbar = (CircleSeekbar)views.findViewById(R.id.CircleSeekbar);
        View cancelView = views.findViewById(R.id.cancelNewTimer);
        if(cancelView != null)
            cancelView.setOnClickListener(new CancelClickListener(this));
        View saveView = views.findViewById(R.id.saveNewTimer);
        if(saveView != null)
            saveView.setOnClickListener(new SaveClickListener(this));
        updateView();
    }

    private void readIntentExtras()
    {
        Bundle bundle = getIntent().getExtras();
        // Without the extra, timerId keeps whatever value it already had.
        if(bundle != null)
            if(bundle.containsKey("newTimerActivityExtra"))
                timerId = bundle.getInt("newTimerActivityExtra");
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Re-reading here lets an activity that receives a new intent pick up the new id.
        readIntentExtras();
    }
}
