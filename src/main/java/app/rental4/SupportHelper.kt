/*
 * Gathers what the support screen needs: merged support hours, the membership FAQ list, whether
 * support is open right now, and the contact flow opened through the navigator. isOpenNow builds
 * on getSupportHours and the private comparator. It picks the highest-priority entry that covers
 * today, then checks that entry's time window. The chat store holds a flag that markSeen sets and
 * shouldShowContactUs reads, so once markSeen runs the contact prompt stays hidden.
 */
package app.rental4

import app.config2.OpeningHoursConfig
import app.di2.SupportNavigator
import app.storage2.ChatStore
import app.storage2.NearbyStore
import app.view.ext.orNotAvailable
import bike.donkey.core.android.model.ClosedHours
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.android.model.OpeningHours
import bike.donkey.core.android.model.OpeningHoursSpecial
import bike.donkey.core.android.model.SupportHours
import bike.donkey.model.SupportPhoneNumber
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.getLostVehicleFee
import bike.donkey.core.model.ContactUsEntryPoint
import checks.orFalse
import clock.Clock
import com.cyvizo.bike.android.screens.support.SupportItem
import com.cyvizo.bike.android.screens.support.SupportItem.DetailedItem
import help.AccountSection
import java.time.temporal.ChronoUnit

class SupportHelper(
    private val chat: SupportNavigator,
    private val cache: ChatStore,
    private val config: OpeningHoursConfig,
    private val clock: Clock,
    private val accountCache: NearbyStore,
) {
    // Falls back to the default opening hours when the configured hours contain no regular opening hours
    fun getSupportHours(): List<SupportHours> {
        val hours = config.supportHours
        // The default is placed first, but in isOpenNow the order only breaks ties between entries
        // of the same kind; for example, [closed] becomes [default, closed].
        return if (hours.any { it is OpeningHours }) hours else listOf(config.defaultOpeningHours) + hours
    }

    fun getMembershipFaq(plan: MembershipPlan): List<SupportItem> {
        // Any item with positive freeTime picks the per-rental first entry and drops the
        // switch-bike entry.
        val isFreeTimePerRental = plan.items.any { it.freeTime > 0 }
        // Null entries are skipped, such as the switch-bike one when free time is per rental.
        return listOfNotNull(
            DetailedItem.fromContentData(if (isFreeTimePerRental) AccountSection.MEMBERSHIP_FAQ_FREE_TIME_PER_RENTAL else AccountSection.MEMBERSHIP_FAQ_FREE_TIME),
            DetailedItem.fromContentData(AccountSection.MEMBERSHIP_FAQ_BIKES_AND_EBIKES),
            DetailedItem.fromContentData(AccountSection.MEMBERSHIP_FAQ_MULTIPLE_BIKES),
            if (isFreeTimePerRental) null else DetailedItem.fromContentData(AccountSection.MEMBERSHIP_FAQ_SWITCH_BIKE),
            DetailedItem.fromContentData(AccountSection.MEMBERSHIP_FAQ_EXTRA_COSTS),
            DetailedItem.fromContentData(AccountSection.MEMBERSHIP_FAQ_EXTRA_TIME_PAYMENT),
            DetailedItem.fromContentData(AccountSection.MEMBERSHIP_FAQ_CITIES),
            DetailedItem.fromContentData(
                AccountSection.MEMBERSHIP_FAQ_THEFT_INSURANCE,
                args = run {
                    // The insured fees of the closest stored location fill the theft insurance
                    // text; without one, getLostVehicleFee(true) supplies the bike and e-bike
                    // values.
                    val defaults = accountCache.getClosest()?.getLostVehicleFees()
                    if (defaults == null) {
                        arrayOf(
                            VehicleType.BIKE.getLostVehicleFee(true),
                            VehicleType.EBIKE.getLostVehicleFee(true)
                        )
                    } else {
                        // The two slots are always bike then e-bike; a type missing from the list
                        // falls back to orNotAvailable.
                        arrayOf(
                            defaults.find { it.type == VehicleType.BIKE }?.insuredFee.orNotAvailable(),
                            defaults.find { it.type == VehicleType.EBIKE }?.insuredFee.orNotAvailable()
                        )
                    }
                }
            ),
            DetailedItem.fromContentData(AccountSection.MEMBERSHIP_FAQ_PAYMENT_OPTIONS),
            DetailedItem.fromContentData(AccountSection.MEMBERSHIP_FAQ_BILLING),
            DetailedItem.fromContentData(AccountSection.MEMBERSHIP_FAQ_CANCELLATION),
            DetailedItem.fromContentData(AccountSection.MEMBERSHIP_FAQ_SWITCHING)
        )
    }

    fun getPhoneNumber(countryCode: String) = SupportPhoneNumber.from(countryCode)

    fun isOpenNow(): Boolean {
        // Seconds are dropped and both ends are inclusive, so an end time of 17:00 still matches
        // at 17:00:30.
        val time = clock.timeOfDayIn.truncatedTo(ChronoUnit.MINUTES) ?: return false
        val date = clock.todayIn ?: return false
        // Regular hours match when today's day-of-week value lies within their start and end
        // values. Special and closed entries match by an inclusive date range, and a null start or
        // end date excludes the entry.
        return getSupportHours()
            .filter { hours ->
                when (hours) {
                    is OpeningHours -> hours.startDay.value <=
                        date.dayOfWeek.value && date.dayOfWeek.value <= hours.endDay.value
                    is OpeningHoursSpecial -> hours.startDate?.isAfter(date)?.not().orFalse() &&
                        hours.endDate?.isBefore(date)?.not().orFalse()
                    is ClosedHours -> hours.startDate?.isAfter(date)?.not().orFalse() &&
                        hours.endDate?.isBefore(date)?.not().orFalse()
                }
            }
            .sortedWith(SupportHoursComparator())
            .firstOrNull()
            ?.let { hours ->
                when (hours) {
                    is ClosedHours -> false
                    is OpeningHoursSpecial -> hours.startTime <= time && time <= hours.endTime
                    is OpeningHours -> hours.startTime <= time && time <= hours.endTime
                }
            }.orFalse()
    }

    fun openContactUs(
        from: ContactUsEntryPoint,
        rentalId: Int? = null,
        vehicleName: String? = null,
        vehicleType: VehicleType? = null,
        closeHandler: (() -> Unit)? = null
    ) {
        // Rental support opens on top of contact-us only when all three rental details are
        // non-null.
        chat.openContactUs(from, closeHandler)
        if (rentalId != null && vehicleName != null && vehicleType != null) {
            chat.openRentalSupport(rentalId, vehicleName, vehicleType)
        }
    }

    fun markSeen() {
        cache.setBackToChatShown(true)
    }

    /**
     * The side menu never shows the prompt; other entry points show it until markSeen sets the
     * flag.
     */
    fun shouldShowContactUs(entryPoint: ContactUsEntryPoint) = cache.isBackToChatShown.not() && entryPoint != ContactUsEntryPoint.SIDE_MENU

    // Closed hours take precedence over special hours, which take precedence over regular opening hours
    private class SupportHoursComparator : Comparator<SupportHours> {

        override fun compare(o1: SupportHours, o2: SupportHours): Int {
            val w1 = when (o1) {
                is ClosedHours -> 1
                is OpeningHoursSpecial -> 2
                is OpeningHours -> 3
            }
            val w2 = when (o2) {
                is ClosedHours -> 1
                is OpeningHoursSpecial -> 2
                is OpeningHours -> 3
            }
            // Lower weight sorts first; ties return 0, and sortedWith is stable, so same-kind
            // entries keep their list order.
            return w1.compareTo(w2)
        }
    }
}
