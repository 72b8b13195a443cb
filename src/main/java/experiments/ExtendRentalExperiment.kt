package experiments

import analytics.AnalyticsTrackers
import app.rental4.RentalRepository
import app.config2.ConfigSource
import app.donkey.state.elapsedMinutes
import app.donkey.state.paidMinutes
import app.donkey.state.parseStartedAt
import app.donkey.state.priceForMinutes
import app.donkey.state.singularName
import app.exit.EndingVariant
import app.exit.orDefault
import app.storage2.RentalDurationExperimentStore
import app.format.DateFormatter
import app.view.ext.formatAmount
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.extensions.orDefaultType
import checks.bigDecimalOrZero
import checks.hasValue
import checks.longOrZero
import java.util.Calendar
import java.util.Date

/**
 * Experiment to extend rental at the end of the ride.
 */
class ExtendRentalExperiment(
    private val config: ConfigSource,
    private val cache: RentalDurationExperimentStore,
    private val tracking: AnalyticsTrackers,
) : Experiment<EndingVariant>(config, tracking) {

    /**
     * Name is used as a prefix for all related config parameters.
     */
    override val name = "extend_rental"

    /**
     * Extra properties to add to tracked event.
     */
    override val properties
        get() = mapOf(
            minLengthKey to minLength,
            maxLengthKey to maxLength,
            targetLengthKey to targetLength,
        )

    private val maxLengthKey by lazy { "$keyPrefix${name}_max_length" }
    private val minLengthKey by lazy { "$keyPrefix${name}_min_length" }
    private val targetLengthKey by lazy { "$keyPrefix${name}_target_length" }

    /**
     * Read from config on every access, so the values follow config changes.
     */
    private val maxLength: Long get() = config.getLong(maxLengthKey)
    private val minLength: Long get() = config.getLong(minLengthKey)
    private val targetLength: Long get() = config.getLong(targetLengthKey)

    /**
     * Determines if the current date falls on another day of the year than the last save.
     *
     * @param lastTime The date of the last save.
     * @param current The current date.
     * @return True if dates are on different days.
     */
    private fun isDifferentDay(lastTime: Date, current: Date): Boolean {
        // Only the day of year is compared, so the same calendar day in different years counts as
        // the same day.
        val lastSave = DateFormatter.toCalendar(lastTime).get(Calendar.DAY_OF_YEAR)
        return lastSave != DateFormatter.toCalendar(current).get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Creates parameters required to display the dialog.
     *
     * @param rentalRepository The rental repository.
     * @return Data class with parameters to display in the dialog.
     */
    fun createDialogParams(rental: Rental, rentalRepository: RentalRepository): DialogParams {
        // Pricing comes from the hub of the first rental in the repository, not from the given
        // rental.
        val firstHub = rentalRepository.rentals.firstOrNull()?.hub
        val pricing = firstHub?.pricing
        val priceForTripSoFar = pricing.priceForMinutes(rental.paidMinutes, rental.evleRix)

        // Only pricing keys that parse as integers count as minute tiers, sorted ascending;
        // without pricing the list is empty.
        val targetMinutes = pricing?.list?.keys
            ?.filter { it.toIntOrNull() != null }
            ?.map(String::toInt)
            ?.sorted() ?: emptyList()

        // Smallest price tier at or above targetLength, else the first beyond elapsed minutes,
        // else the largest, else 0. Tiers 30, 60, 120 with targetLength 90 give 120.
        val targetMinute = targetMinutes.firstOrNull { it >= targetLength }
            ?: targetMinutes.firstOrNull { it > rental.elapsedMinutes }
            ?: targetMinutes.lastOrNull() ?: 0

        // Price of the chosen tier minus the cost so far; a missing tier price counts as zero.
        val targetPrice = pricing?.list?.get("$targetMinute").bigDecimalOrZero().subtract(priceForTripSoFar)

        // targetDuration uses integer division, so 90 minutes gives "1"; a missing start time
        // counts as 0 for the ending time.
        return DialogParams(
            extraPrice = targetPrice.formatAmount(pricing?.currency),
            vehicleName = rental.vehicle?.name ?: rental.vehicle?.type.orDefaultType().singularName(),
            targetEndingTime = Date(rental.parseStartedAt()?.time.longOrZero() + targetMinute * ONE_MINUTE_IN_MILLIS)
                .let(DateFormatter::formatTime),
            targetDuration = "${targetMinute / 60}",
        )
    }

    /**
     * Class holding parameters required for dialog.
     *
     * @param extraPrice Extra price if rental is extended.
     * @param vehicleName Vehicle name.
     * @param targetEndingTime Extended rental ending time.
     * @param targetDuration Extended rental duration in hours.
     */
    data class DialogParams(
        val extraPrice: String,
        val vehicleName: String,
        val targetEndingTime: String,
        val targetDuration: String,
    )

    /**
     * Resolves the experiment variant from the config.
     *
     * @return Experiment variant.
     */
    fun createEvent() = EndingVariant.fromEntry(variant).orDefault()

    /**
     * Determines if dialog should be shown.
     *
     * @param rental The rental.
     * @return True if dialog should be shown.
     */
    fun shouldShowDialog(rental: Rental) = isEnabled()
        && !rental.discount.hasValue()
        && !rental.freeTime.hasValue()
        && (rental.elapsedMinutes in minLength..maxLength)
        && isDifferentDay(cache.getLastRunAt(), Date())

    /**
     * Tracks that dialog was shown (do not allow to show more than once a day) if `Yes`.
     *
     * @param rental The rental.
     */
    fun trackDialogShown(rental: Rental) {
        /**
         * Storing the run time makes shouldShowDialog false for the rest of the day.
         */
        cache.updateLastTimeExtendRentalExperimentRun()
        tracking.hubTracker.trackRentalExtension(rental, true, variant, minLength, maxLength, targetLength)
    }

    /**
     * Tracks that dialog was shown (do not allow to show more than once a day) if `No`.
     *
     * @param rental The rental.
     */
    fun trackDialogDismissed(rental: Rental) {
        cache.updateLastTimeExtendRentalExperimentRun()
        tracking.hubTracker.trackRentalExtension(rental, false, variant, minLength, maxLength, targetLength)
    }

    private companion object {
        private const val ONE_MINUTE_IN_MILLIS = 60000
    }
}
