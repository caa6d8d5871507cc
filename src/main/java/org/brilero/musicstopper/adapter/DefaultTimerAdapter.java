/*
 * Concrete TimerAdapter whose constructor fills the base class's protected context, player and
 * activeTimerStore from a single Context passed to create.
 */
package org.brilero.musicstopper.adapter;

import android.content.Context;

import org.brilero.musicstopper.service.ContextMusicTimerController;
import org.brilero.musicstopper.helper.ContextActiveSettings;

public final class DefaultTimerAdapter extends TimerAdapter {
    private Context appContext;

    /**
     * Private, so create is the only way to build one.
     */
    private DefaultTimerAdapter(Context context)
    {
        appContext = context;
        this.context = appContext;
        player = ContextMusicTimerController.create(appContext);
        activeTimerStore = ContextActiveSettings.create(appContext);
    }

    public static DefaultTimerAdapter create(Context context) 
    {
        return new DefaultTimerAdapter(context);
    }
    
}
