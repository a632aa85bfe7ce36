package unnamed

import android.content.Context
import android.content.pm.PackageManager

/**
 * A device counts as a TV when it has the leanback feature, as in PlaylistViewModel; the screens
 * switch to D-pad focus and TV layouts on it.
 */
fun isTvDevice(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

fun Context.isAndroidTv(): Boolean = isTvDevice(this)
