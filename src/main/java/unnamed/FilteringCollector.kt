package unnamed

import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.FlowCollector
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener

class FilteringCollector(
    private val target: Any?,
    private val extra: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Kind 0 needs target as FlowCollector<Set<String>> and extra as Array<String>; any other kind
     * forwards a ConstraintsState with extra as WorkSpec.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val downstream = target as FlowCollector<Set<String>>
                val tables = value as Set<String>
                // Keep the observed names that match an invalidated table, ignoring case
                val matched = buildSet {
                    for (name in extra as Array<String>) {
                        for (table in tables) {
                            if (name.equals(table, ignoreCase = true)) {
                                add(name)
                            }
                        }
                    }
                }
                // A set with no matching name sends nothing downstream.
                if (matched.isNotEmpty()) {
                    downstream.emit(matched)
                }
            }
            else -> {
                val status = value as ConstraintsState
                (target as OnConstraintsStateChangedListener).onConstraintsStateChanged(extra as WorkSpec, status)
            }
        }
    }
}
