/*
 * Names the two list presentations: a recycler view or a spinner.
 */
package ui.viewmode

enum class ListViewType {
    RECYCLER_VIEW,
    SPINNER_VIEW
}
