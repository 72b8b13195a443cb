package extensions

import bike.donkey.core.android.model.Rental

/** A rental whose vehicle was taken outside any hub, so there is no hub lock to work with. */
val Rental.isFreeFloating: Boolean get() = hub == null
