package errorhandling

import errors.ConnectionError

/** Runs block with the failure of a lock request; a failure that is no ConnectionError becomes Unexpected. */
inline fun Result<*>.handle(block: (ConnectionError) -> Unit) {
    exceptionOrNull()?.let { block(it as? ConnectionError ?: ConnectionError.Unexpected(it)) }
}
