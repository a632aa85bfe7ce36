package unnamed

import android.content.Context
import com.garvonex.a14kplayer.data.RemoteConfigManager

/**
 * Opens a page Remote Config names: 11 WhatsApp, 12 Telegram and 13 the website (the support
 * dialog's rows), 14 the update page (the update blocker's button).
 */
class ContactActionLambda(val context: Context, val kind: Int) : () -> Unit {
    override fun invoke() = RemoteConfigManager.openSupportLink(context, when (kind) {
        11 -> RemoteConfigManager.buildWhatsAppUri()
        12 -> RemoteConfigManager.buildTelegramUri()
        13 -> RemoteConfigManager.buildWebsiteUri()
        else -> RemoteConfigManager.buildUpdateUri()
    })
}

/** The support dialog's name for the same actions. */
typealias ContextActionDispatcher = ContactActionLambda
