/*
 * Maps wallet network data to model types. A top-up result pairs its converted detail with a newly
 * converted wallet, and neither is null-checked.
 */
package bike.donkey.core.android.model.mapper

import bike.donkey.core.android.networking.model.Wallet

/**
 * The offer is converted only when present; otherwise it stays null.
 */
fun Wallet.toDomain() = bike.donkey.core.android.model.Wallet(
    deposited,
    bonus,
    currency,
    elmeLinOffer?.toDomain()
)

fun Wallet.Offer.toDomain() = bike.donkey.core.android.model.Wallet.Offer(
    id,
    currency,
    amount,
    bonus,
    tag,
    isDefault,
    minAmount,
    minAmountTotal
)

fun Wallet.TopUp.toDomain() = bike.donkey.core.android.model.Wallet.TopUp(
    detail.toDomain(),
    wallet.toDomain()
)

/**
 * Every field, including the client secret, is copied unchanged.
 */
fun Wallet.TopUpDetail.toDomain() = bike.donkey.core.android.model.Wallet.TopUpDetail(
    id,
    stateEntry,
    error,
    clientSecret,
    paymentMethodId,
    currencyExchange
)
