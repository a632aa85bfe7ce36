/*
 * Refreshes category counts by running fetches five at a time on the IO dispatcher, with a 200 ms
 * pause after each batch. It then returns copies of the categories with the merged counts.
 */
package com.garvonex.a14kplayer.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.countCategoriesInParallel(
    categories: List<XtreamCategory>,
    fetchCount: suspend (String) -> Int
): List<XtreamCategory> {
    val counts = mutableMapOf<String, Int>()
    
    // Process in batches of five
    categories.chunked(5).forEach { batch ->
        val results = batch.map { cat ->
            async(Dispatchers.IO) {
                CategoryCountTask(cat, fetchCount)()
            }
        }.awaitAll()
        
        results.forEach { (id, count) ->
            counts[id] = count
        }
        
        // Small delay between batches
        delay(200)
    }
    
    // Takes the larger of the fetched and stored count, so fetched 3 and stored 7 gives 7.
    return categories.map { cat ->
        cat.copy(count = maxOf(counts[cat.id] ?: 0, cat.count))
    }
}
