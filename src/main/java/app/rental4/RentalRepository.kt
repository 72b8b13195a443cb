/*
 * Sits between callers and the local rental cache, a RxJava rental API, a coroutine API scope, a
 * rental config store and remote app config. Rental reads come from the cache and pass through
 * detachCopy. Switch, cancel and end calls send the authorization id from AuthStore and convert
 * each returned network rental with toRealm. Welvetec title and message are fetched from the API
 * once per booking and saved in the config store, so the getters return text only after
 * checkWelvetecInstructions has stored it.
 */
package app.rental4

import app.billing.OngoingChargeRepository
import app.billing.RentalConfig2
import app.billing.RentalConfigStore
import app.config2.ConfigSource
import app.network.result.CallResult
import app.network.result.toSuccess
import app.rental2.DropoffStatus
import app.donkey.state.Receipt
import app.donkey.state.isDone
import app.storage2.RentalStore2 as RentalCache
import app.storage2.AuthStore
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.RentalStatus
import bike.donkey.core.android.model.mapper.toRealm
import bike.donkey.core.android.networking.errors.NotFoundError
import bike.donkey.core.android.networking.model.Rental as NetworkRental
import bike.donkey.core.android.networking.requests.CancelRentalRequest
import bike.donkey.core.android.networking.requests.SyveFenRequest
import bike.donkey.core.android.networking.requests.SwitchVehicleRequest
import checks.isNotNull
import checks.orFalse
import checks.toSingletonList
import data.realm.detachCopy
import feature.Feature
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import networking.api.RentalApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single as RxSingle

/**
 * The internal constructor means instances can only be built inside this module, with every
 * collaborator passed in.
 */
class RentalRepository internal constructor(
    private val cache: RentalCache,
    private val session: AuthStore,
    private val service: RentalApi,
    private val coroutinesService: RentalApi.RentalApiScope,
    private val chargeStore: OngoingChargeRepository,
    private val rentalConfigStore: RentalConfigStore,
    private val appConfig: ConfigSource,
) {

    fun assignVehicle(rentalId: Int, vehicleId: Int) {
        cache.setRentalVehicle(rentalId, vehicleId)
    }

    /**
     * Both flags read the same single event source, so at most one is true at a time. Each mark
     * call replaces the other, and markWelvetecOkay clears both.
     */
    val isDropoffsUnknown: Boolean
        get() = cache.getRentalEventSource() == DropoffStatus.UNKNOWN_DROPOFFS

    val isBatteryUnknown: Boolean
        get() = cache.getRentalEventSource() == DropoffStatus.UNKNOWN_BATTERY

    fun markBatteryUnknown() {
        cache.saveRentalState(DropoffStatus.UNKNOWN_BATTERY)
    }

    fun markDropoffsUnknown() {
        cache.saveRentalState(DropoffStatus.UNKNOWN_DROPOFFS)
    }

    fun switchVehicle(rentalId: Int?, vehicleId: Int, reason: String): RxSingle<Rental> {
        // A null rentalId is passed to the API unchanged, and the response is converted to the
        // model rental by SwitchMapper.
        return service.switchBluetooth(session.getAuthorizationId(), rentalId, SwitchVehicleRequest(SwitchVehicleRequest.Instance(vehicleId, reason))).map(SwitchMapper)
    }

    fun updateRental(rentalId: Int, update: (Rental) -> Unit) {
        cache.updateRental(rentalId, update)
    }

    /**
     * Turns the network rental from a switch response into the model type with toRealm;
     * CancelMapper and EndMapper do the same conversion for their calls.
     */
    private object SwitchMapper : (NetworkRental) -> Rental {
        override fun invoke(cycle: NetworkRental): Rental {
            return cycle.toRealm()
        }
    }

    fun uploadWelvetecPhoto(rentalId: Int, photoFile: File): Completable {
        // The file is streamed as a request body with a wildcard image media type and sent as the
        // multipart field welvetec_photo.
        val body = photoFile.asRequestBody("image/*".toMediaType())
        val uploadFile = MultipartBody.Part.createFormData("welvetec_photo", "test", body)

        return service.uploadWelvetecPhoto(
            userId = session.getAuthorizationId(),
            rentalId = rentalId,
            filePart = uploadFile
        )
    }

    fun isVehicleOnRental(rentalId: Int, vehicleId: Int): Boolean {
        // A vehicle counts as on the rental only when the cache holds a low battery notification
        // for this exact rental and vehicle pair.
        return cache.getLowBatteryNotification(rentalId, vehicleId).isNotNull()
    }

    /**
     * all() on an empty list is true, so with no cached rentals this reports that every rental has
     * ended.
     */
    fun areAllRentalsEnded() : Boolean = rentals
        .all { rental -> rental.isDone() }


    // When no status is stored, a default one is stored for the rental and the lookup is repeated.
    private fun findRentalStatus(rentalId: Int): RentalStatus {
        // The recursive call ends once saveDefaultRentalStatus has made a status readable for this
        // id.
        return cache.getRentalStatus(rentalId)?.detachCopy() ?: run {
            cache.saveDefaultRentalStatus(rentalId)
            findRentalStatus(rentalId)
        }
    }

    fun saveRental(rental: Rental) {
        cache.saveRental(rental)
    }

    fun cancelRental(rentalId: Int, type: String, reason: String?): RxSingle<Rental> {
        return service.cancelRental(session.getAuthorizationId(), rentalId, CancelRentalRequest.create(type, reason)).map(CancelMapper)
    }

    private object CancelMapper : (NetworkRental) -> Rental {
        override fun invoke(cycle: NetworkRental): Rental =
            cycle.toRealm()
    }

    fun markWelvetecOkay() {
        cache.saveRentalState(DropoffStatus.OKAY)
    }

    /**
     * Every finished field except finishedWithVehicle and finishedAtDropoffId must be present; a
     * missing finishedWithVehicle is sent as false, and a missing dropoff id is sent as null.
     */
    fun syveFen(rentalStatus: RentalStatus?): RxSingle<Rental> {
        if (rentalStatus != null) {
            val rentalId = rentalStatus?.rentalId
            val finishedEndMode = rentalStatus?.finishedEndMode
            val finishedLat = rentalStatus?.finishedAtLat
            val finishedLon = rentalStatus?.finishedAtLong
            val finishedError = rentalStatus?.finishedAtAccuracy
            if (rentalId != null && finishedEndMode != null && finishedLat != null && finishedLon != null && finishedError != null) {
                return service.endBluetoothRental(
                    session.getAuthorizationId(),
                    rentalId.toInt(),
                    SyveFenRequest.create(
                        endMode = finishedEndMode,
                        withVehicle = rentalStatus?.finishedWithVehicle.orFalse(),
                        latitude = finishedLat.toDouble(),
                        longitude = finishedLon.toDouble(),
                        accuracy = finishedError.toFloat(),
                        withHubIdentifier = rentalStatus?.finishedAtDropoffId
                    )
                ).map(EndMapper)
            }
        }
        // Reached when the status is null or any required field is missing, so the Single fails
        // without making a network call.
        return RxSingle.error(NullPointerException())
    }

    private object EndMapper : (NetworkRental) -> Rental {
        override fun invoke(cycle: NetworkRental): Rental =
            cycle.toRealm()
    }

    fun getRental(rentalId: Int): Rental? = cache.getRental(rentalId)?.detachCopy()

    /**
     * Because findRentalStatus stores a default when none exists, this returns a status even for a
     * rental that was never saved.
     */
    fun getRentalStatus(rentalId: Int): RentalStatus? = findRentalStatus(rentalId)

    /**
     * A null list from the cache is turned into an empty list, so callers never see null here.
     */
    val rentals: List<Rental>
        get() = cache.getRentals() ?: emptyList()

    fun observeRentals(): Flow<List<Rental>?> {
        return cache.observeRentals()
    }

    suspend fun getWelvetecMessage(bookingId: Int): String? {
        // Reads only the stored config and never calls the API, so it is null until
        // checkWelvetecInstructions has saved text for this booking.
        return rentalConfigStore.find(bookingId)?.welvetecInstructionDescription
    }

    suspend fun getWelvetecTitle(bookingId: Int): String? {
        return rentalConfigStore.find(bookingId)?.welvetecInstructionTitle
    }

    suspend fun checkWelvetecInstructions(id: Int, bookingId: Int) {
        // An existing config for the booking, even one with null text, stops any further fetch.
        if (rentalConfigStore.find(bookingId) != null) {
            return
        }
        val configResult = coroutinesService.getRentalConfig(session.getAuthorizationId(), id)
        val welvetecInstruction = when (configResult) {
            is CallResult.Success -> {
                val welvetecPhoto = configResult.data.welvetecPhoto
                // Blank strings become null, so a title of "  " is stored as no title.
                val title = welvetecPhoto?.title?.takeIf { it.isNotBlank() }
                val message = welvetecPhoto?.message?.takeIf { it.isNotBlank() }
                (title to message).toSuccess()
            }
            is CallResult.Fail -> configResult
        }
        if (welvetecInstruction is CallResult.Success) {
            val (title, message) = welvetecInstruction.data
            rentalConfigStore.save(RentalConfig2(id, bookingId, title, message))
        }
        // A not-found error stores an empty config so later calls skip the fetch, while other
        // failures store nothing and the next call tries again.
        if (welvetecInstruction is CallResult.Fail && welvetecInstruction.error is NotFoundError) {
            rentalConfigStore.save(RentalConfig2(id, bookingId, null, null))
        }
    }

    val liveActivityAccountIds: List<Int>
        get() {
            // A value of "12, 7,x" yields [12, 7], because entries are trimmed and any that do not
            // parse as integers are dropped.
            val value = appConfig.getString2("live_activity_account_ids")
            return value
                .split(',')
                .mapNotNull { it.trim().toIntOrNull() }
        }

    /**
     * A null account gives null, an enabled LiveActivity feature gives true for any account, and
     * otherwise the account must appear in the configured list.
     */
    fun isLiveActivityAccount(accountId: Int?): Boolean? {
        if (accountId == null) return null

        if (Feature.LiveActivity.isEnabled()) {
            return true
        }

        return liveActivityAccountIds.contains(accountId)
    }

    /**
     * With every rental ended the receipt lists all cached rentals; otherwise it holds only the
     * given rental, or nothing when that id is not cached.
     */
    fun getRentalList(rentalId: Int) =
        Receipt(if (areAllRentalsEnded())
            rentals
        else
            (getRental(rentalId)?.toSingletonList().orEmpty()))

    // First limit reported by any rental, 5 when none reports one.
    val maxVehiclesForDiscount2: Int get() = rentals.firstNotNullOfOrNull { it.maxVehiclesForDiscount } ?: 5

    /**
     * The cache read runs on the IO dispatcher so that callers on other threads do not block on
     * it.
     */
    suspend fun loadRentals(): List<Rental> = withContext(Dispatchers.IO) { rentals }

    companion object
}
