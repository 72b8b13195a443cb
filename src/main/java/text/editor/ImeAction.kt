package text.editor

/**
 * The Input Method Editor (IME) action to be reported to the system.
 */
@JvmInline
value class ImeAction internal constructor(
    @Suppress("unused")
    private val value: Int
) {

    /**
     * Value-class equality compares the wrapped Int. That is why the getters, which build new
     * instances, still match here. Values outside 0..7 print as Invalid.
     */
    override fun toString(): String {
        return when (this) {
            none -> "None"
            default -> "Default"
            go -> "Go"
            search -> "Search"
            send -> "Send"
            previous -> "Previous"
            next -> "Next"
            done -> "Done"
            else -> "Invalid"
        }
    }

    /**
     * The constructor is internal, so callers outside the module can only use these predefined
     * actions.
     */
    companion object {
        /**
         * The default IME action.
         */
        val default: ImeAction
            get() = ImeAction(1)

        val none: ImeAction
            get() = ImeAction(0)

        /**
         * Submit the current text field for collection/processing.
         */
        val go: ImeAction
            get() = ImeAction(2)

        /**
         * Find a result from the current text field's content.
         */
        val search: ImeAction
            get() = ImeAction(3)

        /**
         * Delivers the current text field's content to its target.
         */
        val send: ImeAction
            get() = ImeAction(4)

        /**
         * Move keyboard focus to the previous elements on the screen.
         */
        val previous: ImeAction
            get() = ImeAction(5)

        /**
         * Move keyboard focus to the next element on the screen.
         */
        val next: ImeAction
            get() = ImeAction(6)

        val done: ImeAction
            get() = ImeAction(7)
    }
}
