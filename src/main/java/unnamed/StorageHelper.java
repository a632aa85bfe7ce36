/*
 * Forwards the device-protected storage check to the Context; this platform method exists from API
 * 24.
 */
package unnamed;

import android.content.Context;

public abstract class StorageHelper {
   public static boolean isDeviceProtectedStorage(Context context) {
      return context.isDeviceProtectedStorage();
   }
}
