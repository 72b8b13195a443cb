/*
 * Maps entry strings to RentalAction; a null string is looked up as empty, and a null result
 * becomes DEFAULT.
 */
package bike.donkey.model.extensions

import bike.donkey.model.RentalAction

fun String?.toRentalAction(): RentalAction =
    RentalAction.fromEntry(this.orEmpty()).orDefault()


fun RentalAction?.orDefault(): RentalAction =
    this ?: RentalAction.DEFAULT
