/*
 * The four resting values a bottom sheet's anchors can name.
 */
package app.compose

enum class BottomSheetValue {
    Hidden,
    Collapsed,
    HalfExpanded,
    Expanded,
}
