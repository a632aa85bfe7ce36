package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/** The update blocker's fixed button label ("UPDATE NOW"). */
object UpdateBlockerSingletons {
    @JvmField val buttonContent: @Composable RowScope.() -> Unit =
        asComposable(composableLambdaInstance(780523686, false, SingletonComposable(15)))
}

/** A composable lambda instance as the composable function type it is; it implements every arity. */
@Suppress("UNCHECKED_CAST")
private fun <T> asComposable(lambda: Any): T = lambda as T
