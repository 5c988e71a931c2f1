/*
 * Turns any map into a string-to-string map within Firebase's limits, keeping the input order;
 * values of any type become their toString.
 */
package app.analytics

/**
 * Event parameters as Firebase Analytics takes them: null values dropped, names cut to 40
 * characters and values to 100, at most 25 parameters.
 */
object AnalyticsParams {
    private const val MAX_PARAMS = 25
    private const val MAX_NAME_LENGTH = 40
    private const val MAX_VALUE_LENGTH = 100

    @JvmStatic
    fun normalize(params: Map<*, *>): LinkedHashMap<String, String> {
        val normalized = LinkedHashMap<String, String>()
        for ((name, value) in params) {
            if (name == null || value == null) continue
            // Checked before adding, so the 26th non-null entry stops the loop; entries with a
            // null name or value do not count.
            if (normalized.size == MAX_PARAMS) break
            // Two names equal in their first 40 characters collide: the later value wins but keeps
            // the earlier one's position.
            normalized[name.toString().take(MAX_NAME_LENGTH)] = value.toString().take(MAX_VALUE_LENGTH)
        }
        return normalized
    }
}
