/*
 * Widget configuration screen that reuses the new_timer layout. It reads the widget id from the
 * appWidgetId extra, sets settings, runs WidgetConfigurationActivity's onCreate with its own
 * TutorialHelper swapped in, and then inflates the layout. onViewChanged stores the seekbar, root
 * layout and save container, binds the widget-specific cancel and save listeners, and refreshes
 * the view. setIntent re-reads the extra so a newer intent updates widgetId.
 */
package org.brilero.musicstopper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.brilero.musicstopper.R;
import org.brilero.musicstopper.helper.ContextAppPreferences;
import org.brilero.musicstopper.view.TutorialHelper;
import org.brilero.uibox.widget.circleSeekbar.CircleSeekbar;

public final class WidgetConfigurationActivity_ extends WidgetConfigurationActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final TutorialHelper viewHelper = new TutorialHelper();

    public WidgetConfigurationActivity_()
    {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        TutorialHelper previousHelper = TutorialHelper.swapInstance(viewHelper);
        TutorialHelper.addListener(this);
        // Read before the base onCreate so widgetId is known while the base class is created.
        readIntentExtras();
        settings = ContextAppPreferences.create(this);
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

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews views)
    {
        super.seekbar = (CircleSeekbar)views.findViewById(R.id.CircleSeekbar);
        super.root = (LinearLayout)views.findViewById(R.id.newTimerLayout);
        // The container and the save button share the saveNewTimer id.
        super.seekbarContainer = (RelativeLayout)views.findViewById(R.id.saveNewTimer);
        View cancelView = views.findViewById(R.id.cancelNewTimer);
        if(cancelView != null)
            cancelView.setOnClickListener(new CancelWidgetClickListener(this));
        View saveView = views.findViewById(R.id.saveNewTimer);
        if(saveView != null)
            saveView.setOnClickListener(new SaveWidgetClickListener(this));
        updateView();
    }

    private void readIntentExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
            if(bundle.containsKey("appWidgetId"))
                super.widgetId = bundle.getInt("appWidgetId");
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        readIntentExtras();
    }
}
