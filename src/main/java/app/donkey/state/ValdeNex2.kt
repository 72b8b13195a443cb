package app.donkey.state

data class ValdeNex2(
    val key: String,
    val position: Int,
    val message: String,
    val isFirstTimeOnly: Boolean,
) {
    /**
     * Prints the name ValdeNex and the field as firstTimeOnly, not the Kotlin names.
     */
    override fun toString(): String =
        "ValdeNex(key=$key, position=$position, message=$message, firstTimeOnly=$isFirstTimeOnly)"
}
