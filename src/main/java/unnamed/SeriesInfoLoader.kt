/*
 * Fills Compose MutableState holders in one of two ways, chosen by the constructor used. Kind 0
 * refreshes RemoteConfigManager and copies its contact flags, links and support message, and kind
 * 1 fetches series info for a portal and stream through XtreamApi. Each constructor sets only its
 * own group of lateinit fields, so the other group stays uninitialized and is never read for that
 * kind. The scope argument is not used.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.RemoteConfigManager
import com.garvonex.a14kplayer.data.SeriesInfo
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.XtreamApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class SeriesInfoLoader : suspend (CoroutineScope) -> Unit {
    /**
     * Set once by the constructor and chooses the branch in invoke, and 0 and 1 are the only
     * values either constructor assigns.
     */
    private val kind: Int
    private lateinit var showWhatsApp: MutableState<Boolean>
    private lateinit var showTelegram: MutableState<Boolean>
    private lateinit var showWebsite: MutableState<Boolean>
    private lateinit var whatsAppLink: MutableState<String>
    private lateinit var telegramLink: MutableState<String>
    private lateinit var websiteLink: MutableState<String>
    private lateinit var supportMessage: MutableState<String>
    private lateinit var portal: UserPortal
    private lateinit var stream: IptvStream
    private lateinit var loading: MutableState<Boolean>
    private lateinit var errorMessage: MutableState<String?>
    private lateinit var seriesInfo: MutableState<SeriesInfo?>
    private lateinit var selectedSeason: MutableState<String>

    constructor(
        showWhatsApp: MutableState<Boolean>,
        showTelegram: MutableState<Boolean>,
        showWebsite: MutableState<Boolean>,
        whatsAppLink: MutableState<String>,
        telegramLink: MutableState<String>,
        websiteLink: MutableState<String>,
        supportMessage: MutableState<String>
    ) {
        kind = 0
        this.showWhatsApp = showWhatsApp
        this.showTelegram = showTelegram
        this.showWebsite = showWebsite
        this.whatsAppLink = whatsAppLink
        this.telegramLink = telegramLink
        this.websiteLink = websiteLink
        this.supportMessage = supportMessage
    }

    constructor(
        portal: UserPortal,
        stream: IptvStream,
        loading: MutableState<Boolean>,
        errorMessage: MutableState<String?>,
        seriesInfo: MutableState<SeriesInfo?>,
        selectedSeason: MutableState<String>
    ) {
        kind = 1
        this.portal = portal
        this.stream = stream
        this.loading = loading
        this.errorMessage = errorMessage
        this.seriesInfo = seriesInfo
        this.selectedSeason = selectedSeason
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            // fetchAndApply is awaited first, so the values copied below come from the refreshed
            // config.
            RemoteConfigManager.fetchAndApply()
            showWhatsApp.value = RemoteConfigManager.showWhatsApp()
            showTelegram.value = RemoteConfigManager.showTelegram()
            showWebsite.value = RemoteConfigManager.showWebsite()
            whatsAppLink.value = RemoteConfigManager.whatsApp
            telegramLink.value = RemoteConfigManager.telegram
            websiteLink.value = RemoteConfigManager.website
            supportMessage.value = RemoteConfigManager.supportMsg
            return
        }
        // loading is raised and any earlier error is cleared before the request, so the screen
        // shows progress without a stale message.
        loading.value = true
        errorMessage.value = null
        try {
            // A null seriesId is sent as an empty string.
            val info = XtreamApi.getSeriesInfo(portal, stream.seriesId ?: "")
            // The info is stored first because the season pick reads seriesInfo.value. Keys
            // compare as integers and non-numeric keys count as 0, so keys "10" and "2" pick "2",
            // and null or empty seasons leave selectedSeason unchanged.
            seriesInfo.value = info
            // select the lowest numbered season
            seriesInfo.value?.seasons?.keys?.minByOrNull { it.toIntOrNull() ?: 0 }?.let { selectedSeason.value = it }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On failure the earlier info is dropped and the exception message is shown, or the
            // fallback text when that message is null.
            seriesInfo.value = null
            errorMessage.value = e.message ?: "Failed to load series. Please try again."
        }
        // Not in a finally block. A cancelled load is rethrown above and does not reach this line,
        // so it leaves loading to the load that replaced it.
        loading.value = false
    }
}
