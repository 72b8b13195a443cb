package app.core2

/**
 * It goes back only for a nonzero result code; 0 does nothing.
 */
fun ActivityContext.navigateBackIfResult(resultCode: Int) {
    if (resultCode != 0) back(resultCode)
}
