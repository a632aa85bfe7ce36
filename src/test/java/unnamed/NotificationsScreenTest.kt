/*
 * Checks that notifications stored in the database are listed, that opening one marks it read, and
 * that Mark All Read clears the rest. The test empties the notification table and inserts two
 * rows, which the screen counts as unread. It then composes NotificationsScreen with a fresh
 * NotificationsViewModel. Each step polls both the DAO's unread count and the text shown.
 */
package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.NotificationsViewModel
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.NotificationEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule(order = 0) val host = activityHost(app)
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Substring match with a 10 000 ms limit, so "2 unread" is found inside a longer label.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun storedNotificationsAreListedAndMarkedRead() {
        val dao = AppDatabase.getInstance(app).notificationDao()
        runBlocking {
            // Emptied first so the unread count comes only from the two rows inserted below.
            dao.deleteAll()
            dao.insert(NotificationEntity(title = "Maintenance tonight", body = "The portal is down from 2 to 4.", receivedAt = 1_000))
            dao.insert(NotificationEntity(title = "New movies", body = "Ten new titles this week.", receivedAt = 2_000))
        }
        val viewModel = NotificationsViewModel(app)
        compose.setContent { NotificationsScreen(false, {}, null, viewModel) }
        waitForText("New movies"); waitForText("Maintenance tonight"); waitForText("2 unread")

        compose.onNodeWithText("Maintenance tonight").performClick()
        waitForText("The portal is down from 2 to 4.")
        compose.onNodeWithText("Close").performClick()
        // Opening one notification and closing it lowers the stored unread count from 2 to 1.
        compose.waitUntil(10_000) { runBlocking { dao.unreadCountFlow().first() } == 1 }
        waitForText("1 unread")

        compose.onNodeWithText("Mark All Read").performClick()
        compose.waitUntil(10_000) { runBlocking { dao.unreadCountFlow().first() } == 0 }
        // Once nothing is unread, the Mark All Read button is no longer shown.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Mark All Read")).fetchSemanticsNodes().isEmpty() }
    }
}
