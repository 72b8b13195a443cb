package placeholders

/** The text shown in place of a value that is not known. */
object DefaultText {
    fun placeholder(): String = "-"
}
