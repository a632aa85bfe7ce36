/*
 * Wraps Firebase Remote Config as one app-wide source for update gating, support contact details
 * and a pro-access flag. The Remote Config instance is obtained lazily and is null when Firebase
 * cannot be reached. Every getter then falls back to a local constant, so callers need no null
 * check. Defaults are pushed when the object loads and again in init, which also sets the fetch
 * interval and awaits fetchAndActivate. Until that finishes, getters return defaults or previously
 * activated values, and the build*Uri helpers turn the current values into links that
 * openSupportLink opens.
 */
package com.garvonex.a14kplayer.data

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.core.net.toUri
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.tasks.await
import unnamed.UpdateResult
import unnamed.checkMinVersionCode

object RemoteConfigManager {

    // ✅ Firebase keys
    private const val KEY_UPDATE_MESSAGE = "update_message"
    private const val KEY_MIN_VERSION_CODE = "min_version_code"
    private const val KEY_UPDATE_URL = "update_url"

    private const val KEY_SUPPORT_MESSAGE = "support_message"
    private const val KEY_TELEGRAM_NUMBER = "telegram_number"
    private const val KEY_WHATSAPP_NUMBER = "whatsapp_number"
    private const val KEY_WEBSITE_URL = "website_url"

    // ✅ Fallbacks
    private const val DEFAULT_UPDATE_MESSAGE = "A new version is available. Please update."
    private const val DEFAULT_MIN_VERSION_CODE = 100
    private const val DEFAULT_UPDATE_URL = "https://support.example"

    private const val DEFAULT_SUPPORT_MESSAGE = "Contact us for subscription & support"
    private const val DEFAULT_TELEGRAM_NUMBER = ""
    private const val DEFAULT_WHATSAPP_NUMBER = "+447700900123"
    private const val DEFAULT_WEBSITE_URL = "https://support.example"


    private const val KEY_SHOW_TELEGRAM = "show_telegram"
    private const val KEY_SHOW_WHATSAPP = "show_whatsapp"
    private const val KEY_SHOW_WEBSITE  = "show_website"

    private const val DEFAULT_SHOW_TELEGRAM = false
    private const val DEFAULT_SHOW_WHATSAPP = false
    private const val DEFAULT_SHOW_WEBSITE  = false
    private const val KEY_ALL_USERS_PRO = "all_users_pro"

    /**
     * Remote Config returns these for keys the server does not supply; the version code is stored
     * as Long because it is read back with getLong.
     */
    private val defaults: HashMap<String, Any> = hashMapOf(
        KEY_WHATSAPP_NUMBER to DEFAULT_WHATSAPP_NUMBER,
        KEY_WEBSITE_URL to DEFAULT_WEBSITE_URL,
        KEY_SUPPORT_MESSAGE to DEFAULT_SUPPORT_MESSAGE,
        KEY_SHOW_WHATSAPP to DEFAULT_SHOW_WHATSAPP,
        KEY_SHOW_TELEGRAM to DEFAULT_SHOW_TELEGRAM,
        KEY_SHOW_WEBSITE to DEFAULT_SHOW_WEBSITE,
        KEY_TELEGRAM_NUMBER to DEFAULT_TELEGRAM_NUMBER,
        KEY_MIN_VERSION_CODE to DEFAULT_MIN_VERSION_CODE.toLong(),
        KEY_UPDATE_MESSAGE to DEFAULT_UPDATE_MESSAGE,
        KEY_UPDATE_URL to DEFAULT_UPDATE_URL,
        KEY_ALL_USERS_PRO to true // ✅ default PRO ON
    )

    // Null when Firebase is not available
    private val remoteConfig: FirebaseRemoteConfig? by lazy {
        // runCatching turns a failure to get the instance, such as no FirebaseApp being set up,
        // into null; lazy means this is tried only on first access.
        runCatching { Firebase.remoteConfig }.getOrNull()
    }

    /**
     * Written by init inside a coroutine and read from any thread, so volatile makes the write
     * visible. It becomes true even when the fetch fails, so it records that init ran, not that
     * server values arrived.
     */
    @Volatile
    private var isInitialized = false

    init {
        // Apply defaults as soon as the object is loaded
        try {
            // This call is not awaited, and its errors are discarded so that loading the object
            // cannot throw; init awaits its own call before fetching.
            remoteConfig?.setDefaultsAsync(defaults)
        } catch (_: Throwable) {
        }
    }

    fun isInitialized(): Boolean = isInitialized

    // --------------------------------------------------------------------
    // Message getters (safe with null remoteConfig)
    // --------------------------------------------------------------------
    val updateMessage: String
        get() = remoteConfig
            ?.getString(KEY_UPDATE_MESSAGE)
            ?.takeIf { it.isNotBlank() }
            ?: DEFAULT_UPDATE_MESSAGE

    /**
     * Read as Long and narrowed with toInt, to match the Long stored in defaults.
     */
    val minVersionCode: Int
        get() = remoteConfig
            ?.getLong(KEY_MIN_VERSION_CODE)
            ?.toInt()
            ?: DEFAULT_MIN_VERSION_CODE

    val updateUrl: String
        get() = remoteConfig
            ?.getString(KEY_UPDATE_URL)
            ?.takeIf { it.isNotBlank() }
            ?: DEFAULT_UPDATE_URL

    val supportMsg: String
        get() = remoteConfig
            ?.getString(KEY_SUPPORT_MESSAGE)
            ?.takeIf { it.isNotBlank() }
            ?: DEFAULT_SUPPORT_MESSAGE

    /**
     * Unlike the other string getters, no default constant is substituted; the raw value is only
     * cleaned.
     */
    val telegram: String
        get() {
            val raw = remoteConfig?.getString(KEY_TELEGRAM_NUMBER).orEmpty()
            // Example: "@t.me/demo " loses "@", then "t.me/", then the trailing space, giving
            // "demo".
            return cleanTelegramHandle(raw)
        }

    val whatsApp: String
        get() = remoteConfig
            ?.getString(KEY_WHATSAPP_NUMBER)
            ?.takeIf { it.isNotBlank() }
            ?: DEFAULT_WHATSAPP_NUMBER

    val website: String
        get() = remoteConfig
            ?.getString(KEY_WEBSITE_URL)
            ?.takeIf { it.isNotBlank() }
            ?: DEFAULT_WEBSITE_URL

    /**
     * The boolean flags have no blank check; once defaults are applied, a key the server omits
     * reads as its defaults entry.
     */
    val showWhatsApp: Boolean
        get() = remoteConfig?.getBoolean(KEY_SHOW_WHATSAPP) ?: DEFAULT_SHOW_WHATSAPP

    val showTelegram: Boolean
        get() = remoteConfig?.getBoolean(KEY_SHOW_TELEGRAM) ?: DEFAULT_SHOW_TELEGRAM

    val showWebsite: Boolean
        get() = remoteConfig?.getBoolean(KEY_SHOW_WEBSITE) ?: DEFAULT_SHOW_WEBSITE

    // --------------------------------------------------------------------
    // Utilities (name/format cleaners)
    // --------------------------------------------------------------------
    fun cleanTelegramHandle(raw: String): String =
        raw.removePrefix("@")
            .removePrefix("t.me/")
            .trim()

    fun buildTelegramUri(): Uri = "https://t.me/$telegram".toUri()

    fun buildWhatsAppUri(): Uri {
        val digits = whatsApp.filter { it.isDigit() }
        return "https://wa.me/$digits".toUri()
    }

    fun buildWebsiteUri(): Uri {
        val raw = website
        return if (raw.startsWith("http")) raw.toUri() else "https://$raw".toUri()
    }

    fun buildUpdateUri(): Uri {
        val raw = updateUrl
        return if (raw.startsWith("http")) raw.toUri() else "https://$raw".toUri()
    }

    /**
     * Safely open a support link (Telegram / WhatsApp / Website).
     */
    fun openSupportLink(context: Context, uri: Uri) {
        // A failure such as no app handling the link is swallowed, so the tap simply does nothing.
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        } catch (_: Throwable) {
            // no-op
        }
    }

    fun openTelegramLink(context: Context) {
        // buildTelegramUri() gives https://t.me/<handle>
        openSupportLink(context, buildTelegramUri())
    }

    // --------------------------------------------------------------------
    // Init & fetch (safe if Firebase not ready)
    // --------------------------------------------------------------------

    suspend fun fetchAndApply() {
        // Runs the whole init sequence again on every call.
        init()
    }

    // --------------------------------------------------------------------
    // Init & fetch (safe if Firebase not ready)
    // --------------------------------------------------------------------
    suspend fun init() {
        val rc = remoteConfig
        // 1) If Firebase isn't available (e.g., in a test env without FirebaseApp),
        //    do nothing and treat as initialized.
        if (rc == null) {
            isInitialized = true
            return
        }

        try {
            // Set fetch interval (how often to fetch)
            val configSettings = remoteConfigSettings {
                // Remote Config serves cached values for fetches within 300 seconds of the last
                // successful one.
                minimumFetchIntervalInSeconds = 300
            }

            // Each step is awaited in order so the interval and defaults are in place before
            // fetchAndActivate; an exception at any step skips the rest.
            rc.setConfigSettingsAsync(configSettings).await()

            rc.setDefaultsAsync(defaults).await()

            // Fetch from server and apply immediately
            rc.fetchAndActivate().await()
        } catch (_: Exception) {
            // swallow errors; initialized is still set below
        } finally {
            isInitialized = true
        }
    }

    /**
     * Fetches the config as init does, then answers BLOCK when this build is below the configured
     * minimum version.
     */
    suspend fun fetch(): UpdateResult {
        // init runs first so that any fetched values are active before checkMinVersionCode is
        // called. A new state holder is passed in, and only its value after the call is read: true
        // maps to BLOCK, false to OK.
        init()
        val updateRequired = mutableStateOf(false)
        checkMinVersionCode(updateRequired)
        return if (updateRequired.value) UpdateResult.BLOCK else UpdateResult.OK
    }

    // ✅ helper with default = true (so if Firebase missing, users are PRO)
    fun isAllUsersPro(): Boolean =
        try {
            // A missing instance and a thrown exception both give true.
            remoteConfig?.getBoolean(KEY_ALL_USERS_PRO) ?: true
        } catch (_: Exception) {
            true
        }

    /**
     * These function forms read the current property value on each call.
     */
    fun getTelegramNumber() = telegram

    fun showWhatsApp(): Boolean = showWhatsApp
    fun showTelegram(): Boolean = showTelegram
    fun showWebsite(): Boolean = showWebsite

}
