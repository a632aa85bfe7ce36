package unnamed

/** What AppNavHostContent does with a route none of its branches knows: the sealed when's error. */
object Diagnostics {
    @JvmStatic
    fun reportUnknownRoute(): Nothing = throw NoWhenBranchMatchedException()
}
