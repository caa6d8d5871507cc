// Small working replacement written for this project: a chained notification builder
// that wraps android.app.Notification.Builder.
package a.a.a.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class e {

    private final Notification.Builder builder;

    public e(Context context) {
        builder = new Notification.Builder(context);
    }

    public e a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    public e a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public e b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    @SuppressWarnings("deprecation")
    public e a(int icon, CharSequence title, PendingIntent intent) {
        builder.addAction(icon, title, intent);
        return this;
    }

    public e a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    public e b(PendingIntent intent) {
        builder.setDeleteIntent(intent);
        return this;
    }

    public e a(f style) {
        builder.setStyle(style.style);
        return this;
    }

    public Notification a() {
        return builder.build();
    }
}
