package placeholders

/** What a value tile shows when there is no value to show. */
object EmptyValue {
    fun text(): String = "-"
}
