/*
 * Groups thin static wrappers around Android platform calls: a PackageInfo lookup, typed Bundle
 * getters that take a class argument, and two accessibility node queries. Every platform method
 * called here was added in API level 33, so each call needs a device at that level or newer.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class CompatHelper {
   public static PackageInfo getPackageInfo(PackageManager manager, Context context) throws PackageManager.NameNotFoundException {
      // Looks up the calling app's own package with no extra flags and throws
      // NameNotFoundException if the manager cannot resolve it.
      return manager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
   }

   /**
    * The typed Bundle getters return null when no value of the requested type is stored under the
    * key.
    */
   public static Object getParcelable(Bundle bundle, String key, Class type) {
      return bundle.getParcelable(key, type);
   }

   public static Object[] getParcelableArray(Bundle bundle, String key, Class type) {
      return bundle.getParcelableArray(key, type);
   }

   public static ArrayList getParcelableArrayList(Bundle bundle, String key, Class type) {
      return bundle.getParcelableArrayList(key, type);
   }

   public static Serializable getSerializable(Bundle bundle, String key, Class type) {
      return bundle.getSerializable(key, type);
   }

   public static SparseArray getSparseParcelableArray(Bundle bundle, String key, Class type) {
      return bundle.getSparseParcelableArray(key, type);
   }

   public static String getUniqueId(AccessibilityNodeInfo info) {
      return info.getUniqueId();
   }

   public static boolean isTextSelectable(AccessibilityNodeInfo info) {
      return info.isTextSelectable();
   }
}
