package org.brilero.musicstopper.model;

import org.brilero.torch.TorchService;

/**
 * Saves, deletes and looks up timers through TorchService.
 */
public final class TimerStore {

    private TimerStore() {
    }

    /** Saves the entity. */
    public static void save(Object entity) {
        TorchService.torch().save(entity);
    }

    /** Deletes the entity; does nothing for null. */
    public static void delete(Object entity) {
        if (entity != null) {
            TorchService.torch().delete(entity);
        }
    }

    /** The stored TimerModel with this time, or null. */
    public static TimerModel find(int time) {
        return TorchService.torch().load().type(TimerModel.class)
                .filter(TimerModelMetadata.timeColumn.equalTo(time)).single();
    }

    /** True when a TimerModel with this time is stored. */
    public static boolean exists(int time) {
        return find(time) != null;
    }
}
