/*
 * Fetches a live count for one category and falls back to its stored count on failure.
 */
package com.garvonex.a14kplayer.data

import java.util.concurrent.CancellationException

internal class CategoryCountTask(
    private val category: XtreamCategory,
    private val fetchCount: suspend (String) -> Int
) {
    suspend operator fun invoke(): Pair<String, Int> =
        try {
            category.id to fetchCount(category.id)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            category.id to category.count
        }
}
