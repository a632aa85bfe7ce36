package unnamed

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * MainActivity's two callbacks that act on nothing: the notification permission's answer, and the
 * decor view's insets listener, which hands the insets on to the content unchanged.
 */
class Preconditions : ActivityResultCallback<Boolean>, OnApplyWindowInsetsListener {
    override fun onActivityResult(result: Boolean) {}

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
}
