/*
 * Passes the foreground service type to the four-argument Service.startForeground, which the
 * platform provides from API level 29.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;

public abstract class ForegroundServiceCompat {
    public static void startForeground(Service service, int id, Notification notification,
                                       int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }
}
