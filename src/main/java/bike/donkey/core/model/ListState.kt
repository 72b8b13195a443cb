package bike.donkey.core.model

/**
 * Placeholder rows of a list or pager while its real items are not there: loading, location turned
 * off, or an error message.
 */
sealed class ListState {
    data object Loader : ListState()

    data object LocationOff : ListState()

    data class ErrorMessage(val message: String?) : ListState()
}
