/*
 * Sealed set of follow-up checkout steps: a wrapped redirect action, a wrapped 3DS2 action, or a
 * raw JSON object of details.
 */
package checkout.action

import com.adyen.checkout.components.core.action.RedirectAction
import com.adyen.checkout.components.core.action.Threeds2Action
import org.json.JSONObject

sealed class AdditionalAction {
    class RedirectActionWrapper(val action: RedirectAction) : AdditionalAction()
    class Threeds2ActionWrapper(val action: Threeds2Action) : AdditionalAction()
    class DetailsAction(val details: JSONObject) : AdditionalAction()
}
