/*
 * Small helpers that adapt rentals and the Me repository for RxJava callers.
 */
package app.rental4

import io.reactivex.rxjava3.core.Single
import bike.donkey.core.android.model.Me
import bike.donkey.core.android.model.Rental
import checks.orFalse
import kotlinx.coroutines.rx3.rxSingle

fun List<Rental>.hasOnlineVehicle() = anyVehicleOnline()

/**
 * Anything thrown by getOrThrow inside map becomes the Single's error.
 */
fun MeRepository.fetchMeSingle(): Single<Me> = rxSingle { fetchMe() }
    .map { it.getOrThrow() }

private fun List<Rental>.anyVehicleOnline() = any { it.vehicle?.isOnline.orFalse() }
