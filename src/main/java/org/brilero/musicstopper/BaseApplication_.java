/*
 * Application class that only defers to TrackerApplication's startup and adds nothing of its own.
 */
package org.brilero.musicstopper;

public final class BaseApplication_ extends TrackerApplication
{

    @Override
    public final void onCreate() {
        super.onCreate();
    }

}
