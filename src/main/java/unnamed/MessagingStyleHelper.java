/*
 * A static helper that adds a historic message to a notification messaging style and returns that
 * same style, so calls can be chained.
 */
package unnamed;

import android.app.Notification;

public abstract class MessagingStyleHelper {
    public static Notification.MessagingStyle addHistoric(Notification.MessagingStyle style,
            Notification.MessagingStyle.Message message) {
        return style.addHistoricMessage(message);
    }
}
