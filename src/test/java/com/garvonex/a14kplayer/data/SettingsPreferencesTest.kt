package com.garvonex.a14kplayer.data

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: the settings DataStore is a process-wide singleton that keeps the files of
// whichever test reaches it first, and this test reads the file back from its own files.
@Config(application = Application::class, instrumentedPackages = ["androidx.datastore"])
class SettingsPreferencesTest {
    @Test
    fun settingIsReadBackAfterRestart() = runBlocking {
        val context: Context = ApplicationProvider.getApplicationContext()
        SettingsPreferences(context).setLanguage("Deutsch")
        // A restarted app opens the settings file with a new DataStore; this one reads a copy, as
        // the running process still holds the file.
        val saved = context.preferencesDataStoreFile("a14k_settings")
        val copy = saved.copyTo(File(saved.parentFile, "restarted.preferences_pb"))
        val restarted = PreferenceDataStoreFactory.create { copy }
        assertEquals("Deutsch", restarted.data.first()[SettingsPreferences.Keys.LANGUAGE])
    }
}
