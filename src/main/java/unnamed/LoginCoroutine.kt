/*
 * Runs one login attempt as a suspend block. It first turns the entered server code into a server
 * string, then authenticates with the username and the password field. On success it saves the
 * credentials, hides the content, logs an analytics login and passes a UserPortal to
 * onLoginSuccess. The Compose states are shared UI flags. isSubmitting is set to false before
 * either normal exit, and errorMessage is set whenever the attempt fails.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.garvonex.a14kplayer.data.AnalyticsManager
import com.garvonex.a14kplayer.data.PanelType
import com.garvonex.a14kplayer.data.ServerCodeResolver
import com.garvonex.a14kplayer.data.SessionManager
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.XtreamApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class LoginCoroutine(
    private val context: Context,
    private val username: String,
    private val onLoginSuccess: (UserPortal) -> Unit,
    private val portalName: String,
    private val isResolvingCode: MutableState<Boolean>,
    private val serverCodeInput: MutableState<String>,
    private val isSubmitting: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val passwordInput: MutableState<String>,
    private val showContent: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        isResolvingCode.value = true
        // isResolvingCode covers only the server lookup, not authentication.
        val server = ServerCodeResolver.resolve(serverCodeInput.value)
        isResolvingCode.value = false

        // An empty resolved string means the code matched no server, so the attempt ends here and
        // authentication is never called.
        if (server.isEmpty()) {
            isSubmitting.value = false
            errorMessage.value = "Invalid server code. Please enter 1-5 or a valid server URL."
            return
        }

        // Cancellation is rethrown; every other Throwable becomes null and is reported as a failed
        // login.
        val info = try {
            XtreamApi.authenticate(
                serverUrl = server,
                username = username,
                password = passwordInput.value,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        // This is cleared before the result is checked, so it is false on both the success and
        // failure branches; a rethrown cancellation skips it.
        isSubmitting.value = false
        // A null result and a response whose success is false both end in the same error message.
        // On success, the saved credentials and the portal use the resolved server string, not the
        // raw input.
        if (info != null && info.success) {
            SessionManager.saveCredentials(
                context = context,
                serverUrl = server,
                username = username,
                password = passwordInput.value,
            )
            showContent.value = false
            AnalyticsManager.INSTANCE.logLogin("xtream")
            val portal = UserPortal(
                panelType = PanelType.XTREAM_CODES,
                serverUrl = server,
                username = username,
                password = passwordInput.value,
                displayName = portalName,
            )
            onLoginSuccess(portal)
        } else {
            errorMessage.value = "Login failed — check your server URL, username and password"
        }
    }
}
