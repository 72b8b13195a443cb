/*
 * Converts the network Nearby response into model objects. Hub spots and accounts are mapped one
 * by one, in order. Each account's reservations, the optional schedules and the optional area go
 * through the private helpers below. Account day deals are the only Realm list built here, and
 * they are built through EvleRix.toRealm.
 */
package bike.donkey.core.android.model.mapper

import bike.donkey.core.android.networking.model.Account
import bike.donkey.core.android.networking.model.HubSpot
import bike.donkey.core.android.networking.model.Nearby
import checks.orDefault
import io.realm.RealmList

/**
 * Day deals are copied into a new RealmList through the shared EvleRix mapper. A null reservations
 * map stays null, and the keys are kept as they are.
 */
fun Account.toDomain() = bike.donkey.core.android.model.Account(
    id,
    supportedVehicleTypeValues,
    dayDeals.mapTo(RealmList<bike.donkey.core.android.model.EvleRix>()) { it.toRealm() },
    consentRequired,
    currency.orDefault(),
    relocationFeesRaw,
    lostVehicleFeesRaw,
    lostInsuredVehicleFeesRaw,
    reservationsValue?.mapValues { it.value.toDomain() }
)

/**
 * The constructor arguments are positional, so enabled, fee and duration must stay in the order
 * the model Reservation expects.
 */
private fun Account.Reservation.toDomain() = bike.donkey.core.android.model.Account.Reservation(
    isEnabled,
    feeValue,
    duration
)

/**
 * hubSpots and accounts are mapped without any null check. A missing schedule list or area is
 * passed on as null instead of becoming empty.
 */
fun Nearby.toDomain() = bike.donkey.core.android.model.Nearby(
    hubSpots.map(HubSpot::toDomain),
    accounts.map(Account::toDomain),
    scheduleValues?.map(Nearby.Schedule::toDomain),
    area?.toDomain()
)

/**
 * Each of the seven weekdays is converted on its own, and no day is null-checked.
 */
private fun Nearby.Schedule.toDomain() = bike.donkey.core.android.model.Nearby.Schedule(
    hubId,
    monday.toDomain(),
    tuesday.toDomain(),
    wednesday.toDomain(),
    thursday.toDomain(),
    friday.toDomain(),
    saturday.toDomain(),
    sunday.toDomain()
)

/**
 * Both values pass through unchanged, and nothing here checks the hours value against the closed
 * flag.
 */
private fun Nearby.Schedule.WorkingHours.toDomain() =
    bike.donkey.core.android.model.Nearby.Schedule.WorkingHours(
        openingHoursValue,
        isClosed
    )

/**
 * The two corner values are handed on without any conversion.
 */
private fun Nearby.Area.toDomain() = bike.donkey.core.android.model.Nearby.Area(
    northeast,
    southwest
)
