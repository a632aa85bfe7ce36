/*
 * Applies a transform to held data under a mutex, writing the result downstream and caching it
 * only when it differs from the current value.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class DataStoreUpdater(
	@JvmField val mutex: Mutex,
	@JvmField val dataState: ProgressFlag,
	@JvmField val dataHolder: ResultHolder,
	@JvmField val dataStore: FlowSource
) {
	/**
	 * Throws once dataState.finished is true. If writeData throws, the holder keeps its old value
	 * and finally still releases the lock.
	 */
	suspend fun updateData(transform: CoroutineTask): Any? {
		mutex.lock()
		try {
			if (dataState.finished) {
				throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
			}

			val updatedData = transform(dataHolder.value)
			val currentState = dataHolder.value

			// Comparison uses equals, so a transform that returns an equal value causes no write.
			if (updatedData != currentState) {
				dataStore.writeData(updatedData, false)

				// If the downstream write succeeded, update the in-memory reference
				dataHolder.value = updatedData
			}

			return dataHolder.value
		} finally {
			mutex.unlock()
		}
	}
}
