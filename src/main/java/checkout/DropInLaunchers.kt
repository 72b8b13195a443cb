package checkout

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import com.adyen.checkout.dropin.DropInCallback
import com.adyen.checkout.dropin.DropInResult
import com.adyen.checkout.dropin.SessionDropInCallback
import com.adyen.checkout.dropin.SessionDropInResult
import com.adyen.checkout.dropin.compose.rememberLauncherForDropInResult
import com.adyen.checkout.dropin.internal.ui.model.DropInResultContractParams
import com.adyen.checkout.dropin.internal.ui.model.SessionDropInResultContractParams

/** Registers the Drop-in launcher of a session payment; onResult gets what Drop-in reports. */
@Composable
fun rememberSessionLauncher(onResult: (SessionDropInResult?) -> Unit): ActivityResultLauncher<SessionDropInResultContractParams> =
    rememberLauncherForDropInResult(SessionDropInCallback(onResult))

/** Registers the Drop-in launcher of a payment with the app's DropInService; onResult gets what Drop-in reports. */
@Composable
fun rememberPaymentLauncher(onResult: (DropInResult?) -> Unit): ActivityResultLauncher<DropInResultContractParams> =
    rememberLauncherForDropInResult(DropInCallback(onResult))
