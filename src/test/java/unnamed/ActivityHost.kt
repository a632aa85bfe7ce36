package unnamed

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Registers the compose test rule's ComponentActivity, which the app's manifest does not declare. */
fun activityHost(app: Application) = object : ExternalResource() {
    override fun before() {
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}

/** Waits for [condition], running the main looper's tasks too (Room and view-model work resumes there). */
fun ComposeContentTestRule.waitFor(condition: () -> Boolean) = waitUntil(10_000) {
    shadowOf(Looper.getMainLooper()).idle()
    condition()
}
