/*
 * Enumerates two check kinds, API and connectivity, with no data.
 */
package app.check

enum class CheckKind {

    API,
    CONNECTIVITY
}
