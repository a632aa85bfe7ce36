package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/** Label of DialogTextButtonContent's edit-portal button (index 0): "Cancel". */
object AccountsScreenLambdas {
    @JvmField val editPortalButtonLabel: @Composable RowScope.() -> Unit =
        rowSlot(composableLambdaInstance(2069964985, false, ComposableLambdaDispatcher(4)))
}

/** Label of DialogTextButtonContent's track-selector button (index 1): "Close". */
object PlayerScreenLambdas {
    @JvmField val trackSelectorButtonLabel: @Composable RowScope.() -> Unit =
        rowSlot(composableLambdaInstance(-1830217514, false, ComposableLambdaHolder(9)))
}
