/*
 * Pairs a fee held as BigDecimal with a duration held as Long.
 */
package bike.donkey.core.model

import java.math.BigDecimal

data class Reservation(
    val fee: BigDecimal,
    val duration: Long
)
