/*
 * Runs as a coroutine block that either requests focus on a FocusRequester or sends a query to
 * GlobalSearchViewModel, depending on an integer kind fixed at construction. Every constructor
 * stores its arguments in the same target and state slots, and invoke casts them back by kind, so
 * the slot types must match that kind.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.garvonex.a14kplayer.data.GlobalSearchViewModel
import kotlinx.coroutines.CoroutineScope

class FocusRequestAction private constructor(
    private val kind: Int,
    private val suppressed: Boolean,
    private val target: Any,
    private val state: Any
) : suspend (CoroutineScope) -> Unit {

    constructor(items: List<*>, suppressed: Boolean, focusRequester: FocusRequester) :
        this(1, suppressed, focusRequester, items)

    constructor(suppressed: Boolean, callback: (Boolean) -> Unit, focusRequester: FocusRequester) :
        this(3, suppressed, focusRequester, callback)

    constructor(suppressed: Boolean, target: Any, state: State<*>, kind: Int) :
        this(kind, suppressed, target, state)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Kind 0 requests focus only when suppressed is true and the list in state is
                // non-empty, and it drops any exception from requestFocus.
                if (suppressed && (state as State<List<Any?>>).value.isNotEmpty()) {
                    try { (target as androidx.compose.ui.focus.FocusRequester).requestFocus() } catch (e: Exception) {}
                }
            }
            1 -> {
                if ((state as List<Any?>).isNotEmpty() && !suppressed) {
                    try { (target as androidx.compose.ui.focus.FocusRequester).requestFocus() } catch (e: Exception) {}
                }
            }
            2 -> {
                if (!suppressed) {
                    (target as GlobalSearchViewModel)
                        .onQueryChanged((state as MutableState<String>).value)
                }
            }
            else -> {
                if (!suppressed) {
                    (state as (Boolean) -> Unit).invoke(false)
                    try { (target as androidx.compose.ui.focus.FocusRequester).requestFocus() } catch (e: Exception) {}
                }
            }
        }
    }
}
