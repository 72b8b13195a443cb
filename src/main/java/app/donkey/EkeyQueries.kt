package app.donkey

import o2.j_2
import q2.b_2
import q2.c_2

class EkeyQueries(
    driver: q2.d_2,
    private val EkeyAdapter: EkeyAdapter
) : j_2(driver) {
    fun insertEkey(
        name: String,
        key: String,
        passKey: String
    ) {
        // OR REPLACE drops a row that conflicts on a unique constraint; position is not listed, so
        // the new row gets its column default.
        f().Y0(1955018931, """
        |INSERT OR REPLACE INTO Ekey (lockName, key, passKey)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
            e(0, name)
            e(1, key)
            e(2, passKey)
        }
        g(1955018931) { emit ->
            emit("Ekey")
        }
    }

    /**
     * Does nothing when no row has this lockName.
     */
    fun incrementPosition(name: String) {
        f().Y0(-1887196946, "UPDATE Ekey SET position = position + 1 WHERE lockName = ?", 1) {
            e(0, name)
        }
        g(-1887196946) { emit ->
            emit("Ekey")
        }
    }

    fun deleteEkey(name: String) {
        f().Y0(1853975943, "DELETE FROM Ekey WHERE lockName = ?", 1) {
            e(0, name)
        }
        g(1853975943) { emit ->
            emit("Ekey")
        }
    }

    /**
     * Columns are read by index from SELECT *, so the table must order them key, lockName,
     * passKey, position; a null in any of them throws.
     */
    fun <T : Any> selectEkey(name: String, mapper: (
        key: String,
        lockName: String,
        passKey: String,
        position: Int
    ) -> T): o2.d_2<T> = EkeyQuery(name) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            EkeyAdapter.positionAdapter.b(cursor.getLong(3)!!)
        )
    }

    private inner class EkeyQuery<out T : Any>(
        val name: String,
        mapper: (c_2) -> T
    ) : o2.d_2<T>(mapper) {
        override fun <R> a(mapper: (c_2) -> b_2<R>): b_2<R> =
        f().F0(1955009786, "SELECT * FROM Ekey WHERE ? = lockName", mapper, 1) {
            e(0, name)
        }

        override fun toString(): String = "Ekey.sq:get"
    }
}
