package unnamed

// The composer's trace hooks under the facade name the decompiled Kotlin calls them by
// (`ComposerKt.traceEventStart(...)`); Kotlin sees the real ones only as top-level functions.
object ComposerKt {
    @JvmStatic
    fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()

    @JvmStatic
    fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) =
        androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)

    @JvmStatic
    fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
}
