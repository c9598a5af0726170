package jp.co.renmeto.sdk.core

/**
 * Holds one value that lives for maxAge seconds after the last cache call. expired is true when
 * nothing is held or that time has passed, and in the second case it also drops the value.
 */
internal data class DataCache <CacheDataType>(val maxAge: Long) {
    private var cacheData: CacheDataType? = null
    private var expireTime: Long = 0

    fun cache(data: CacheDataType) {
        cacheData = data
        expireTime = System.currentTimeMillis() + (maxAge * 1000)
    }

    /**
     * Does not check expiry; read expired first to clear a stale value.
     */
    fun getData(): CacheDataType? {
        return cacheData
    }

    fun resetForTest() {
        cacheData = null
        expireTime = 0
    }

    val expired: Boolean
        get() {
            if (cacheData == null) {
                return true
            }
            // Example: with maxAge 60, a value cached at t ms expires after t + 60,000 ms.
            if (System.currentTimeMillis() > expireTime) {
                cacheData = null
                return true
            }
            return false
        }
}
