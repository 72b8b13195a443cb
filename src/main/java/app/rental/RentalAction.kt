/*
 * Maps an Intent's action to a RentalAction: CLOSE gives Close, END_RENTAL gives SyveFen with the
 * RENTAL_ID extra, and anything else or a null intent gives null.
 */
package app.rental

import android.content.Intent
import checks.intOrMinusOne

/**
 * key is a plain constructor parameter and is not stored.
 */
sealed class RentalAction(key: String) {
    companion object Factory {
        fun fromIntent(intent: Intent?): RentalAction? = when (intent?.action) {
            "CLOSE" -> Close
            "END_RENTAL" -> {
                val extras = intent?.extras
                val rentalId = extras?.getInt("RENTAL_ID").intOrMinusOne()
                SyveFen(rentalId)
            }

            else -> null
        }
    }

    data class SyveFen(val rentalId: Int) : RentalAction("END_RENTAL")

    data object Close : RentalAction("CLOSE")
}
