/*
 * Stand-in for Adyen Checkout 5.x sessions-core (not served here). The app gets a session id and
 * data from its own backend; setting the session up with Adyen is the remote part, and this
 * stand-in answers it locally with the session as given and no payment methods.
 */
package com.adyen.checkout.sessions.core

import android.os.Parcelable
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.internal.Configuration
import com.adyen.checkout.core.Environment
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionModel(val id: String, val sessionData: String?) : Parcelable

@Parcelize
data class SessionSetupConfiguration(val enableStoreDetails: Boolean? = null) : Parcelable

@Parcelize
data class SessionSetupResponse(
    val id: String,
    val sessionData: String,
    val amount: Amount? = null,
    val expiresAt: String = "",
    val paymentMethodsApiResponse: PaymentMethodsApiResponse? = null,
    val returnUrl: String? = null,
    val configuration: SessionSetupConfiguration? = null,
    val shopperLocale: String? = null,
) : Parcelable

@Parcelize
data class CheckoutSession(
    val sessionSetupResponse: SessionSetupResponse,
    val environment: Environment,
    val clientKey: String,
) : Parcelable

/** What Drop-in reports when a session payment ends; resultCode is Adyen's ("Authorised", "Refused", ...). */
@Parcelize
data class SessionPaymentResult(
    val sessionId: String?,
    val sessionResult: String?,
    val sessionData: String?,
    val resultCode: String?,
) : Parcelable

sealed class CheckoutSessionResult {
    class Success(val checkoutSession: CheckoutSession) : CheckoutSessionResult()
    class Error(val exception: Exception) : CheckoutSessionResult()
}

object CheckoutSessionProvider {
    suspend fun createCheckoutSession(sessionModel: SessionModel, checkoutConfiguration: CheckoutConfiguration): CheckoutSessionResult =
        CheckoutSessionResult.Success(
            CheckoutSession(
                SessionSetupResponse(sessionModel.id, sessionModel.sessionData.orEmpty(), checkoutConfiguration.amount,
                    paymentMethodsApiResponse = PaymentMethodsApiResponse(emptyList(), emptyList())),
                checkoutConfiguration.environment,
                checkoutConfiguration.clientKey,
            )
        )

    suspend fun createSession(sessionModel: SessionModel, configuration: Configuration): CheckoutSessionResult =
        CheckoutSessionResult.Success(
            CheckoutSession(
                SessionSetupResponse(sessionModel.id, sessionModel.sessionData.orEmpty(),
                    paymentMethodsApiResponse = PaymentMethodsApiResponse(emptyList(), emptyList())),
                configuration.environment,
                configuration.clientKey,
            )
        )
}
