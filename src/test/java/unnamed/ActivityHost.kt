package unnamed

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Registers the compose test rule's ComponentActivity, which the app's manifest does not declare. */
fun activityHost(app: Application) = object : ExternalResource() {
    override fun before() {
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}
