/*
 * Lists three result states, each carrying its own name as value.
 */
package analytics

enum class Outcome(val value: String) {
    SUCCEEDED("SUCCEEDED"),
    FAILED("FAILED"),
    CANCELED("CANCELED")
}
