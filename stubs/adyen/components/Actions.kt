/* Stand-in for Adyen Checkout 5.x components-core actions (not served here). */
package com.adyen.checkout.components.core.action

import com.adyen.checkout.components.core.Serializer
import org.json.JSONObject

open class Action(var type: String? = null, var paymentData: String? = null, var paymentMethodType: String? = null) {
    companion object {
        @JvmField
        val SERIALIZER = object : Serializer<Action> {
            override fun serialize(model: Action): JSONObject = JSONObject().putOpt("type", model.type)
                .putOpt("paymentData", model.paymentData).putOpt("paymentMethodType", model.paymentMethodType)

            // Always gives a plain Action with these three fields, whatever the type. Adyen's
            // serializer builds the subclass that the type names.
            override fun deserialize(json: JSONObject): Action = Action(
                json.optString("type").ifEmpty { null },
                json.optString("paymentData").ifEmpty { null },
                json.optString("paymentMethodType").ifEmpty { null },
            )
        }
    }
}

class RedirectAction(var url: String? = null) : Action("redirect")

class Threeds2Action(var token: String? = null, var subtype: String? = null) : Action("threeDS2")

data class WeChatPaySdkData(
    var appid: String? = null,
    var noncestr: String? = null,
    var packageValue: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    var sign: String? = null,
    var timestamp: String? = null,
)
