package unnamed

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeTestRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Registers the compose test rule's ComponentActivity, which the app's manifest does not declare. */
fun activityHost(app: Application) = object : ExternalResource() {
    override fun before() {
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}

/**
 * Waits for [condition], running the main looper's tasks too (Room and view-model work resumes there),
 * its clock 50 ms on each turn so that a view model's delay ends after as many turns however slow the machine.
 */
fun ComposeTestRule.waitFor(condition: () -> Boolean) = waitUntil(20_000) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    condition()
}

/**
 * Checks [condition] on IO, false after a second: a read that waits for a write whose work runs on
 * the main thread lets the caller's wait run the looper, instead of hanging it.
 */
fun checkOffMain(condition: suspend () -> Boolean) = runBlocking(Dispatchers.IO) { withTimeoutOrNull(1_000) { condition() } } == true
