/*
 * Exposes ContextCompat's permission check as a static method for Java callers.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat

object ArrayCopies {
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
