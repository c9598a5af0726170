/*
 * Holds optional search settings and flattens them into a key-value map.
 */
package jp.renmeto.appsdk.data

data class TVerAppSearchOptions(
    var sortKey: String? = null,
    var filterKey: List<String>? = null,
    var limit: Int? = null
) {
    /**
     * Every key is always present, with null kept as null; filterKey is comma-joined, so ["a","b"]
     * becomes "a,b".
     */
    internal fun toMap():Map<String, Any?> {
        return mapOf(
            "sortKey" to this.sortKey,
            "filterKey" to this.filterKey?.joinToString(","),
            "limit" to this.limit
        )
    }
}
