/*
 * The project's helper that saves, deletes and looks up timers through TorchService.
 */
package a.a.a.a;

import org.brilero.musicstopper.model.TimerModel;
import org.brilero.musicstopper.model.TimerModelMetadata;
import org.brilero.torch.TorchService;

public final class b {

    private b() {
    }

    /** Saves the entity. */
    public static void a(Object entity) {
        TorchService.torch().save(entity);
    }

    /** Deletes the entity; does nothing for null. */
    public static void b(Object entity) {
        if (entity != null) {
            TorchService.torch().delete(entity);
        }
    }

    /** True when a TimerModel with this time is stored. */
    public static boolean e(int time) {
        return TorchService.torch().load().type(TimerModel.class)
                .filter(TimerModelMetadata.timeColumn.equalTo(time)).single() != null;
    }
}
