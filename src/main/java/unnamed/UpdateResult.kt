package unnamed

/** RemoteConfigManager.fetch's answer: BLOCK when this build is below the configured minimum. */
enum class UpdateResult { OK, BLOCK }
