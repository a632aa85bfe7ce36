package unnamed

import android.content.Context
import com.garvonex.a14kplayer.data.RemoteConfigManager

/** Opens the update page Remote Config names; 14, the update blocker's button, is the only kind. */
class ContactActionLambda(val context: Context, val kind: Int) : () -> Unit {
    override fun invoke() = RemoteConfigManager.openSupportLink(context, RemoteConfigManager.buildUpdateUri())
}
