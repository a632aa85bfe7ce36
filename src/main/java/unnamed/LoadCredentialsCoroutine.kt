/*
 * Coroutine body that loads saved credentials through SessionManager for the given context and
 * copies the server URL, username and password into their Compose states. When rememberMe is set,
 * it then waits 300 ms and sets the loading state to 0.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.garvonex.a14kplayer.data.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LoadCredentialsCoroutine(
    private val context: Context,
    private val rememberMe: Boolean,
    private val serverUrlState: MutableState<String>,
    private val usernameState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val loadingState: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val credentials = SessionManager.loadCredentials(context)
        serverUrlState.value = credentials.serverUrl
        usernameState.value = credentials.username
        passwordState.value = credentials.password
        // The delay and loading change run only after all three fields are filled, so loadingState
        // always changes last.
        if (rememberMe) {
            delay(300L)
            loadingState.value = 0
        }
    }
}
