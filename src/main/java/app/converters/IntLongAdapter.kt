package app.converters

import o2.b_2

object IntLongAdapter : b_2<Int, Long> {
    /**
     * Keeps only the low 32 bits, so stored longs outside Int range wrap.
     */
    override fun b(databaseValue: Long): Int = databaseValue.toInt()

    override fun a(value: Int): Long = value.toLong()
}
