package domain

import bike.donkey.core.android.model.Rental

/** The state the rental's state entry names; a missing one reads as ongoing. */
fun Rental.effectiveState(): Rental.State = Rental.State.fromEntry(stateValue.orEmpty())

/** Finished or cancelled. */
fun Rental.isEnded(): Boolean = effectiveState() != Rental.State.ONGOING
