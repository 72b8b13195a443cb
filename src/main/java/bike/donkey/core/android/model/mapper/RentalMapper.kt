/*
 * Turns network rentals into Realm model objects. Nested vehicle, hub, free-time, discount and
 * EvleRix parts go to their own converters, and a missing nested part stays null. EvleRix.toRealm
 * is public so that account day deals can reuse it.
 */
package bike.donkey.core.android.model.mapper

import bike.donkey.core.android.networking.model.EvleRix
import bike.donkey.core.android.networking.model.Discount
import bike.donkey.core.android.networking.model.FreeTime
import bike.donkey.core.android.networking.model.Rental
import io.realm.RealmList

/**
 * Returns a plain List in input order, and an empty input gives an empty list.
 */
fun List<Rental>.toRealm() = map { it.toRealm() }

/**
 * The arguments are positional, so their order must follow the model Rental constructor exactly.
 */
fun Rental.toRealm() = bike.donkey.core.android.model.Rental(
    id,
    startedAt,
    pickupAt,
    finishedAt,
    expiresAt,
    lastActivityAtText,
    stateValue,
    typeValue,
    rsk,
    theftInsurance,
    reservation,
    vehicle?.toRealm(),
    hub?.toRealm(),
    freeTime?.toRealm(),
    discount?.toRealm(),
    evleRix?.toRealm(),
    endMode,
    finishedWithVehicle,
    welvetecPhotoRequired,
    organizerId,
    bookingId,
    wasAdded
)

/**
 * The supported vehicle types are copied into a new RealmList, so the model gets a Realm
 * collection type.
 */
fun EvleRix.toRealm() = bike.donkey.core.android.model.EvleRix(
    id,
    name,
    supportedVehicleTypeValues.toCollection(RealmList<String>()),
    shortDescription,
    fullDescription,
    footnote,
    currencyCode,
    priceValue,
    duration,
    tag
)

/**
 * This differs from FreeTime only in passing percentage where FreeTime passes minutes.
 */
private fun Discount.toRealm() = bike.donkey.core.android.model.Discount(
    sourceId,
    sourceName,
    sourceTypeValue,
    percentage,
    code,
    maxVehicles
)

private fun FreeTime.toRealm() = bike.donkey.core.android.model.FreeTime(
    sourceId,
    sourceName,
    sourceTypeValue,
    minutes,
    code,
    maxVehicles
)
