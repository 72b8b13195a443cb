/*
 * Carries the column adapter that converts Ekey positions between Int and Long.
 */
package app.donkey

import app.cash.sqldelight.ColumnAdapter

class EkeyAdapter(
    val positionAdapter: ColumnAdapter<Int, Long>
)
