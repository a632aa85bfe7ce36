/*
 * Suspend function object whose kind, set by the constructor used, either reloads a captured
 * FlowSource and returns Unit, or awaits a RetryFlow passed as first argument.
 */
package unnamed

class FlowCollectCoroutine private constructor(
    private val kind: Int,
    private val captured: Any?
) : suspend (Any?, Any?) -> Any? {

    constructor(source: FlowSource) : this(0, source)

    constructor() : this(1, null)

    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                FlowSource.reload(captured as FlowSource)
                Unit
            }
            else -> RetryFlow.awaitResult(p1 as RetryFlow)
        }
    }
}
