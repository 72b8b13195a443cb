/*
 * Converts networking membership models into their Realm-backed counterparts. Membership.toRealm
 * composes the others: its plan and next plan go through the plan mapper, its payment options
 * through the payment-option mapper, and each balance entry through the balance mapper. The plan
 * mapper in turn maps items, payment options and account. Collections are copied into new
 * RealmLists, and nullable single objects stay null.
 */
package bike.donkey.core.android.model.mapper

import bike.donkey.core.android.model.Membership
import bike.donkey.core.android.networking.model.MembershipBalance
import bike.donkey.core.android.networking.model.MembershipPaymentOption
import bike.donkey.core.android.networking.model.MembershipPlan
import bike.donkey.core.android.networking.model.MembershipPlanAccount
import bike.donkey.core.android.networking.model.MembershipPlanItem
import io.realm.RealmList

/**
 * plan and nextPlan, and likewise paymentOption and nextPaymentOption, are mapped independently,
 * so a null current value does not affect the next one. balance is read without a null check and
 * copied entry by entry in order, so an empty list gives an empty RealmList.
 */
fun bike.donkey.core.android.networking.model.Membership.toRealm(): Membership {
    return Membership(
        id = id,
        stateEntry = stateEntry,
        referenceNumber = referenceNumber,
        periodEndsAt = periodEndsAt,
        plan = plan?.toRealm(),
        paymentOption = paymentOption?.toRealm(),
        nextPlan = nextPlan?.toRealm(),
        nextPaymentOption = nextPaymentOption?.toRealm(),
        balance = balance.mapTo(RealmList()) { it.toRealm() }
    )
}

/**
 * Each item and payment option becomes a new object in a new RealmList, so options listed here and
 * on a Membership are mapped into separate objects; accountIds are copied as plain values.
 */
fun MembershipPlan.toRealm(): bike.donkey.core.android.model.MembershipPlan {
    return bike.donkey.core.android.model.MembershipPlan(
        id = id,
        name = name,
        shortDescription = shortDescription,
        fullDescription = fullDescription,
        intervalEntry = intervalEntry,
        currencyCode = currencyCode,
        priceValue = priceValue,
        exclusive = exclusive,
        footnote = footnote,
        referenceCode = referenceCode,
        items = items.mapTo(RealmList()) { it.toRealm() },
        paymentOptions = paymentOptions.mapTo(RealmList()) { it.toRealm() },
        providerEntry = providerEntry,
        accountIds = accountIds.toCollection(RealmList()),
        account = account?.toRealm(),
        isPreselected = isPreselected
    )
}

private fun MembershipPlanAccount.toRealm(): bike.donkey.core.android.model.MembershipPlanAccount {
    return bike.donkey.core.android.model.MembershipPlanAccount(
        id = id,
        name = name
    )
}

/**
 * Used both for a plan's option list and for a membership's current and next option.
 */
fun MembershipPaymentOption.toRealm(): bike.donkey.core.android.model.MembershipPaymentOption {
    return bike.donkey.core.android.model.MembershipPaymentOption(
        uuid = uuid,
        typeEntry = typeEntry,
        yearlyDiscountValue = yearlyDiscountValue,
        initialFeeValue = initialFeeValue,
        minimumDurationValue = minimumDurationValue,
        tag = tag
    )
}

fun MembershipPlanItem.toRealm(): bike.donkey.core.android.model.MembershipPlanItem {
    return bike.donkey.core.android.model.MembershipPlanItem(
        vehicleTypeEntry = vehicleTypeEntry,
        name = name,
        description = description,
        ridesCount = ridesCount,
        freeTime = freeTime,
        isLimited = isLimited,
        timeLimit = timeLimit,
        hasCustomPricing = hasCustomPricing,
        customPriceValue = customPriceValue,
        customStep = customStep
    )
}

fun MembershipBalance.toRealm(): bike.donkey.core.android.model.MembershipBalance {
    return bike.donkey.core.android.model.MembershipBalance(
        vehicleTypeEntry = vehicleTypeEntry,
        usedRides = usedRides,
        ridesLimit = ridesLimit,
        timeLimit = timeLimit,
        timeLeft = timeLeft
    )
}
