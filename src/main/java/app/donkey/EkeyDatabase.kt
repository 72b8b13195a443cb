package app.donkey

import app.lockdb.newInstance
import app.lockdb.schema
import o2.h_2
import q2.b_2
import q2.d_2
import q2.f_2

interface EkeyDatabase : h_2 {
    companion object {
        /**
         * Read through a getter, so each access evaluates schema again.
         */
        val Schema: f_2<b_2.b_3<Unit>>
            get() = EkeyDatabase::class.schema

        operator fun invoke(driver: d_2, EkeyAdapter: EkeyAdapter): EkeyDatabase =
            EkeyDatabase::class.newInstance(driver, EkeyAdapter)
    }

    fun queries(): EkeyQueries
}
