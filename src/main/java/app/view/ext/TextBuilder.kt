/*
 * Collects text in one StringBuilder through the Appendable calls, and build reads it out as a
 * String.
 */
package app.view.ext

/**
 * Small helper around [StringBuilder].
 */
class TextBuilder : Appendable {
    private var builder = StringBuilder()

    fun build(): String = builder.toString()

    /**
     * This returns the inner builder, so chained appends still reach the same text.
     */
    override fun append(csq: CharSequence?): Appendable = builder.append(csq)

    override fun append(csq: CharSequence?, start: Int, end: Int): Appendable = builder.append(csq, start, end)

    override fun append(c: Char): Appendable = builder.append(c)
}
