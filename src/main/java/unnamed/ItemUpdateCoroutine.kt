/*
 * Stores the source's current version in data, emits value, then, if lock is set, caches it as an
 * ItemEvent.
 */
package unnamed

suspend fun CoroutineScope2.updateItem(
    data: MutableInt,
    array: FlowSource,
    value: Any?,
    lock: Boolean,
) {
    data.value = (array.versionSource().readVersion() as Number).toInt()
    emit(value)
    if (lock) {
        array.cache.update(ItemEvent(value, value?.hashCode() ?: 0, data.value))
    }
}
