package com.garvonex.a14kplayer.data

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

// count items per category, 5 at a time with a small delay
private suspend fun CoroutineScope.countCategoriesInParallel(
    categories: List<XtreamCategory>,
    fetchCount: suspend (categoryId: String) -> Int
): List<XtreamCategory> {
        // Keyed by category id, so a repeated id keeps only the last result written.
        val counts = LinkedHashMap<String, Int>()
        // At most 5 fetches run at once; 7 categories make chunks of 5 and 2.
        for (chunk in categories.chunked(5)) {
            val results = chunk.map { c ->
                async(Dispatchers.IO) {
                    try {
                    val n = fetchCount(c.id)
                    c.id to n
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // on failure fall back to the category's reported count
                    c.id to c.count
                }
            }
        }.awaitAll()
        results.forEach { (id, n) -> counts[id] = n }
        // Pause after every chunk, including the last.
        delay(200)
    }
        // keep the larger of the fetched and the reported count
        return categories.map { c -> c.copy(count = maxOf(counts[c.id] ?: 0, c.count)) }
    }
