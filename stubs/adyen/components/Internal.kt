/* Stand-in for Adyen Checkout 5.x components-core internal interfaces (not served here). */
package com.adyen.checkout.components.core.internal

import android.os.Parcelable
import com.adyen.checkout.core.Environment

interface Configuration : Parcelable {
    val environment: Environment
    val clientKey: String
}

interface ButtonConfiguration {
    val isSubmitButtonVisible: Boolean?
}
