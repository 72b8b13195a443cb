/*
 * Stores Int values in Long SQLDelight columns, widening on encode, narrowing on decode.
 */
package app.converters

import app.cash.sqldelight.ColumnAdapter

object IntLongAdapter : ColumnAdapter<Int, Long> {
    override fun decode(databaseValue: Long): Int = databaseValue.toInt()

    override fun encode(value: Int): Long = value.toLong()
}
