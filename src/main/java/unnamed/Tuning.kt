package unnamed

/**
 * Image-loading limits that the application lowers on low-RAM devices before the Coil loader is
 * built. [ImageCacheFactory] reads the memory-cache share from here.
 */
object Tuning {
    @JvmField var maxCacheEntries: Int = 40
    @JvmField var cacheFraction: Double = 0.25
    @JvmField var maxWidth: Int = 480
    @JvmField var maxHeight: Int = 720
}
