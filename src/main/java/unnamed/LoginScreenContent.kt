/*
 * Draws the login screen as a full-size BoxWithConstraints with a fixed background color. The box
 * gets a tap handler built from the keyboard controller, focus manager and active-field state. Its
 * content is a LoginContent that receives every constructor value except the modifier. The class
 * adds no logic of its own: it forwards references unchanged, so all reads and writes of login
 * state happen inside LoginTapHandler and LoginContent.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.garvonex.a14kplayer.data.PortalViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Callers must pass the same MutableState instances the rest of the login flow reads, because this
 * class forwards the references rather than copies. The argument order differs between this
 * constructor and LoginContent. keyboardController and focusManager move after secondaryColor, and
 * activeFieldState moves after infoState, so positional edits must be made carefully on both
 * sides.
 */
class LoginScreenContent(
    private val modifier: Modifier,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val activeFieldState: MutableState<*>,
    private val isBusy: Boolean,
    private val usernameState: MutableState<*>,
    private val selectedTabState: MutableIntState,
    private val passwordState: MutableState<*>,
    private val serverUrlState: MutableState<*>,
    private val loadingState: MutableState<*>,
    private val errorMessageState: MutableState<*>,
    private val context: Context,
    private val showPasswordState: MutableState<*>,
    private val rememberMeState: MutableState<*>,
    private val showDialogState: MutableState<*>,
    private val portalState: MutableState<*>,
    private val horizontalPadding: Float,
    private val primaryColor: Long,
    private val secondaryColor: Long,
    private val portalViewModel: PortalViewModel,
    private val onLoginClick: ComposeCallback,
    private val coroutineScope: CoroutineScope,
    private val textColor: Long,
    private val onForgotPassword: ComposeCallback,
    private val usernameFocusRequester: FocusRequester,
    private val passwordFocusRequester: FocusRequester,
    private val loginFocusRequester: FocusRequester,
    private val buttonColors: ButtonColors,
    private val buttonElevation: Float,
    private val serverFocusRequester: FocusRequester,
    private val isEnabled: Boolean,
    private val errorDialogState: MutableState<*>,
    private val infoState: MutableState<*>,
    private val statusState: MutableState<*>,
    private val retryState: MutableState<*>,
    private val tokenState: MutableState<*>,
    private val accountState: MutableState<*>,
    private val sessionState: MutableState<*>,
    private val selectionState: MutableState<*>,
    private val warningState: MutableState<*>,
    private val progressState: MutableState<*>,
    private val hintState: MutableState<*>,
    private val dialogState: MutableState<*>,
    private val toastState: MutableState<*>,
    private val visibilityState: MutableState<*>,
    private val cacheState: MutableState<*>,
    private val loginResultState: State<*>,
) : LazyItemContent {
    // This runs as animated-visibility content. The scope, composer and version parameters come
    // from the LazyItemContent signature, and the body uses none of them.
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer?,
        version: Int,
    ) {
        // fillMaxSize is applied before background and pointerInput, so the color and the tap area
        // both cover the whole space the box is given, not just its content.
        BoxWithConstraints(
            modifier = modifier
                .fillMaxSize()
                .background(Color(4278848010))
                .pointerInput(
                    Unit,
                    remember(keyboardController, focusManager) {
                        // remember keys on the keyboard controller and focus manager, so a new
                        // handler is built only when one of them changes. activeFieldState is also
                        // handed to LoginContent, so taps and the fields share one active-field
                        // holder.
                        LoginTapHandler(keyboardController, focusManager, activeFieldState)
                    }
                ),
            propagateMinConstraints = false,
            content = LoginContent(
                isBusy,
                usernameState,
                selectedTabState,
                passwordState,
                serverUrlState,
                loadingState,
                errorMessageState,
                context,
                showPasswordState,
                rememberMeState,
                showDialogState,
                portalState,
                horizontalPadding,
                primaryColor,
                secondaryColor,
                keyboardController,
                focusManager,
                portalViewModel,
                onLoginClick,
                coroutineScope,
                textColor,
                onForgotPassword,
                usernameFocusRequester,
                passwordFocusRequester,
                loginFocusRequester,
                buttonColors,
                buttonElevation,
                serverFocusRequester,
                isEnabled,
                errorDialogState,
                infoState,
                activeFieldState,
                statusState,
                retryState,
                tokenState,
                accountState,
                sessionState,
                selectionState,
                warningState,
                progressState,
                hintState,
                dialogState,
                toastState,
                visibilityState,
                cacheState,
                loginResultState,
            ),
        )
    }
}
