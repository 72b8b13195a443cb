package app.rental2

/**
 * Result callback that discards any result, whether success or failure.
 */
internal object IgnoreResultLambda : (Result<*>) -> Unit {
    private fun ignoreResult(result: Result<*>) {}

    override fun invoke(result: Result<*>) {
        ignoreResult(result)
    }
}
