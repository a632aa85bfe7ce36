package unnamed

/*
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
*/
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
/*
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
*/
import com.garvonex.a14kplayer.data.PortalViewModel
import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.UserPortal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * kind decides what each of the five slots holds. Kind 2 has no secondary constructor: it expects
 * first a PortalViewModel, second a CoroutineScope, third a SnapshotStateList, fourth a
 * MutableState<UserPortal?> and fifth SettingsPreferences. The other kinds are library lambdas that
 * call minified members no published library has; they stand in block comments, left out.
 */
class PortalSelectionHandler(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val fifth: Any,
    private val kind: Int
) : Function1<Any?, Any?> {

    /*
    /**
     * The arguments are stored in a different order from the one they are passed in; kind 0 below
     * reads them back by slot.
     */
    constructor(
        animationSpec: AnimationSpec<*>,
        decayAnimationSpec: DecayAnimationSpec<*>,
        firstCallback: Function1<*, *>,
        valueProvider: Function0<*>,
        secondCallback: Function1<*, *>
    ) : this(firstCallback, secondCallback, valueProvider, animationSpec, decayAnimationSpec, 0)

    constructor(
        value: TextFieldValue,
        adapter: AndroidLegacyPlatformTextInputServiceAdapter,
        imeOptions: ImeOptions,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>
    ) : this(firstCallback, secondCallback, value, adapter, imeOptions, 1)

    */

    /**
     * A slot holding the wrong type fails with ClassCastException only when invoked, not when
     * constructed.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        /*
        0 -> AnchoredDraggableState.Companion.h(
            first as Function1<*, *>,
            third as Function0<*>,
            fourth as AnimationSpec<*>,
            fifth as DecayAnimationSpec<*>,
            second as Function1<*, *>,
            o
        )
        1 -> AndroidLegacyPlatformTextInputServiceAdapter.a(
            third as TextFieldValue,
            fourth as AndroidLegacyPlatformTextInputServiceAdapter,
            fifth as ImeOptions,
            first as Function1<*, *>,
            second as Function1<*, *>,
            o as LegacyTextInputMethodRequest
        )
        */
        2 -> {
            // For kind 2 the argument must be a UserPortal.
            val portal = o as UserPortal
            (fourth as MutableState<UserPortal?>).value = portal
            (first as PortalViewModel).save(portal)
            (second as CoroutineScope).launch { SetLastPortalIdBlock(fifth as SettingsPreferences, portal)() }
            // replace the last entry with the selected portal
            (third as SnapshotStateList<Any?>).removeAt(third.size - 1)
            third.add(PortalHolder(portal))
            // Kind 2 always returns Unit.
            Unit
        }
        /*
        else -> androidx.compose.foundation.text.a(
            first as CursorAnimationState,
            second as OffsetMapping,
            third as TextFieldValue,
            fourth as LegacyTextFieldState,
            fifth as Brush,
            o as ContentDrawScope
        )
        */
        else -> null
    }
}
