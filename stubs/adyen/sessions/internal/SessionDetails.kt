/* Stand-in for Adyen Checkout 5.x sessions-core SessionDetails (not served here). */
package com.adyen.checkout.sessions.core.internal.data.model

import android.os.Parcelable
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.core.Environment
import com.adyen.checkout.sessions.core.SessionSetupConfiguration
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionDetails(
    val id: String,
    val sessionData: String,
    val amount: Amount?,
    val expiresAt: String,
    val returnUrl: String?,
    val sessionSetupConfiguration: SessionSetupConfiguration?,
    val shopperLocale: String?,
    val environment: Environment,
    val clientKey: String,
) : Parcelable
