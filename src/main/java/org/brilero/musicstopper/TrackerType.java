/*
 * Keys the cache in TrackerApplication; each constant selects a separate XML configuration.
 */
package org.brilero.musicstopper;

public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER;
}
