package text.editor

/**
 * Configures how the platform keyboard gets created.
 */
data class ImeOptions(
    val singleLine: Boolean = false,
    val capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    val autoCorrect: Boolean = true,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val imeAction: ImeAction = ImeAction.default,
    val platformImeOptions: PlatformImeOptions? = null
) {
    /**
     * Data-class equality means any ImeOptions() with no arguments equals this instance.
     */
    companion object {
        // Options with every value left at its default
        val default = ImeOptions()
    }
}
