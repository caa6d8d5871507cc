// Small working replacement written for this project: an inbox (multi-line) notification style
// that wraps android.app.Notification.InboxStyle.
package a.a.a.a;

import android.app.Notification;

public class f {

    final Notification.InboxStyle style = new Notification.InboxStyle();

    public f() {
    }

    public f a(CharSequence line) {
        style.addLine(line);
        return this;
    }
}
