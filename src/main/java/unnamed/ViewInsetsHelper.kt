package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import java.lang.reflect.Field

object ViewInsetsHelper {
    @JvmStatic
    fun setListener(view: View, listener: OnApplyWindowInsetsListener) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

/** The reflective field androidx.core caches for old API levels; nothing here looks one up. */
object ViewReflection {
    @JvmField var cachedField: Field? = null
}
