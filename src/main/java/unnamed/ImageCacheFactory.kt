package unnamed

import android.content.Context
import coil.disk.DiskCache
import coil.memory.MemoryCache

/**
 * Builds the Coil caches: [kind] 0 gives the memory cache, any other kind the disk cache. Java
 * passes it raw, so one class serves both builder slots.
 */
class ImageCacheFactory<T>(val context: Context, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        // The share of the app's memory comes from Tuning, so low-RAM devices get a smaller cache.
        0 -> MemoryCache.Builder(context).maxSizePercent(Tuning.cacheFraction).build()
        else -> DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).build()
    } as T
}
