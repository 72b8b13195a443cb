/*
 * Null-test helpers whose contracts let the compiler smart-cast the receiver after a true result,
 * plus orDefault variants that replace null with a given value, 0 or false.
 */
package checks

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
@Deprecated("nullity checks smells are a sign of unclear modeling")
fun Any?.isNotNull(): Boolean {
    contract {
        returns(true) implies (this@isNotNull != null)
    }
    return this != null
}

@OptIn(ExperimentalContracts::class)
@Deprecated("nullity checks smells are a sign of unclear modeling")
fun Any?.isNull(): Boolean {
    contract {
        returns(true) implies (this@isNull == null)
    }
    return this == null
}

fun <T : Any> T?.orDefault(default: T): T = this ?: default

fun Int?.orDefault(): Int = this ?: 0

fun Boolean?.orDefault(): Boolean = this ?: false
