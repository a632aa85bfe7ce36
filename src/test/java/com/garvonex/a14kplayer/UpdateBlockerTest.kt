/*
 * Checks that a Remote Config minimum above this build's version code stops the app on an update
 * screen, and that its button opens the configured link. The values are written into Remote
 * Config's activated cache before MainActivity starts, and clearConfig wipes them after the test
 * so that other tests see no minimum.
 */
package com.garvonex.a14kplayer

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateBlockerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val compose = createEmptyComposeRule()

    /** Remote Config's activated values, as a fetch from the console would leave them (the fetch itself can't run offline). */
    private val activated by lazy {
        // Named from the Firebase app's id, so this cache and the app's Remote Config read the
        // same file.
        val file = "frc_${FirebaseApp.getInstance().options.applicationId}_firebase_activate.json"
        ConfigCacheClient.getInstance(Executors.newSingleThreadExecutor(), ConfigStorageClient.getInstance(app, file))
    }

    @After fun clearConfig() = activated.clear()

    @Test fun aMinimumAboveThisBuildBlocksTheAppWithTheUpdateButton() {
        val stored = activated.put(ConfigContainer.newBuilder().replaceConfigsWith(mapOf(
            "min_version_code" to "313", "update_message" to "Version 3 is out", "update_url" to "https://example.org/a14k.apk",
        )).build())
        // Spins the main looper until the put has completed, so MainActivity never starts before
        // the values are stored.
        while (!stored.isComplete) shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText("Version 3 is out")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Update Required").assertExists()
        // No Sign In anywhere: the block replaces the login screen instead of sitting over it.
        assertEquals(0, compose.onAllNodes(hasText("Sign In")).fetchSemanticsNodes().size)

        compose.onNodeWithText("UPDATE NOW").performClick()
        // Robolectric records the started intent; it must view exactly the configured update_url.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, Uri.parse("https://example.org/a14k.apk")), listOf(opened.action, opened.data))
    }
}
