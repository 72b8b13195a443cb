/*
 * Maps a null Boolean to false with orFalse or true with orTrue.
 */
package checks

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

fun Boolean?.orTrue(): Boolean {
    return this ?: true
}
