/*
 * Concrete TimerAdapter whose constructor fills the base class's protected context, player and
 * activeTimerStore from a single Context passed to create.
 */
package org.brilero.musicstopper.adapter;

import android.content.Context;

import org.brilero.musicstopper.service.ContextMusicTimerController;
import org.brilero.musicstopper.helper.ContextActiveSettings;

public final class DefaultTimerAdapter extends TimerAdapter {
    /**
     * Private, so create is the only way to build one.
     */
    private DefaultTimerAdapter(Context context)
    {
        this.context = context;
        player = ContextMusicTimerController.create(context);
        activeTimerStore = ContextActiveSettings.create(context);
    }

    public static DefaultTimerAdapter create(Context context) 
    {
        return new DefaultTimerAdapter(context);
    }
    
}
