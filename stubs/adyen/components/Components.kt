/*
 * Stand-in for Adyen Checkout Android 5.x components-core (not served here; 4.8.0 has another
 * package layout): the data classes the app reads and builds, under their real names. Nothing here
 * talks to Adyen.
 */
package com.adyen.checkout.components.core

import android.os.Parcelable
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.internal.Configuration
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.core.Environment
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import java.util.Locale

/** Turns a model into the JSON the backend forwards to Adyen, and back where the app reads one. */
interface Serializer<T> {
    fun serialize(model: T): JSONObject
    /**
     * Throws for any model whose serializer does not override it, as PaymentComponentData and
     * ActionComponentData do not here. In Adyen's library, deserialize has no default body.
     */
    fun deserialize(jsonObject: JSONObject): T = throw UnsupportedOperationException("not read by the app")
}

@Parcelize
data class Amount(var currency: String? = null, var value: Long = 0) : Parcelable

@Parcelize
data class AnalyticsConfiguration(val level: String? = null) : Parcelable

@Parcelize
data class Item(var id: String? = null, var name: String? = null) : Parcelable

@Parcelize
data class Issuer(var id: String? = null, var name: String? = null, var isDisabled: Boolean = false) : Parcelable

@Parcelize
data class InputDetail(var items: List<Item>? = null) : Parcelable

@Parcelize
data class OrderRequest(val pspReference: String, val orderData: String) : Parcelable

@Parcelize
data class PaymentMethod(
    var type: String? = null,
    var name: String? = null,
    var brands: List<String>? = null,
    var details: List<InputDetail>? = null,
    var issuers: List<Issuer>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val SERIALIZER = object : Serializer<PaymentMethod> {
            // Writes only type, name and brands. Adyen's serializer also writes details, issuers
            // and the method's other fields.
            override fun serialize(model: PaymentMethod): JSONObject = JSONObject().putOpt("type", model.type)
                .putOpt("name", model.name).putOpt("brands", model.brands?.let { org.json.JSONArray(it) })

            // Reads back only type, name and brands, so details and issuers stay null. optString
            // gives an empty string for a missing key, and ifEmpty turns it into null.
            override fun deserialize(jsonObject: JSONObject): PaymentMethod = PaymentMethod(
                jsonObject.optString("type").ifEmpty { null },
                jsonObject.optString("name").ifEmpty { null },
                jsonObject.optJSONArray("brands")?.let { brands -> List(brands.length()) { brands.getString(it) } },
            )
        }
    }
}

@Parcelize
data class StoredPaymentMethod(
    var type: String? = null,
    var name: String? = null,
    var id: String? = null,
    var lastFour: String? = null,
) : Parcelable

@Parcelize
data class PaymentMethodsApiResponse(
    var storedPaymentMethods: List<StoredPaymentMethod>? = null,
    var paymentMethods: List<PaymentMethod>? = null,
) : Parcelable

data class PaymentComponentData<T : PaymentMethodDetails>(
    var paymentMethod: T? = null,
    var order: OrderRequest? = null,
    var amount: Amount? = null,
) {
    companion object {
        @JvmField
        val SERIALIZER = object : Serializer<PaymentComponentData<*>> {
            // Writes only paymentMethod, so order and amount never reach the JSON. Adyen's
            // serializer writes those too.
            override fun serialize(model: PaymentComponentData<*>): JSONObject = JSONObject()
                .putOpt("paymentMethod", model.paymentMethod?.let { PaymentMethodDetails.SERIALIZER.serialize(it) })
        }
    }
}

interface PaymentComponentState<T : PaymentMethodDetails> {
    val data: PaymentComponentData<T>
    val isInputValid: Boolean
    val isReady: Boolean
    val isValid: Boolean get() = isInputValid && isReady
}

data class ActionComponentData(var paymentData: String? = null, var details: JSONObject? = null) {
    companion object {
        @JvmField
        val SERIALIZER = object : Serializer<ActionComponentData> {
            override fun serialize(model: ActionComponentData): JSONObject =
                JSONObject().putOpt("paymentData", model.paymentData).putOpt("details", model.details)
        }
    }
}

/** Holds the configurations of the payment methods and actions, by key. */
class CheckoutConfiguration @JvmOverloads constructor(
    val environment: Environment,
    val clientKey: String,
    val shopperLocale: Locale? = null,
    val amount: Amount? = null,
    val analyticsConfiguration: AnalyticsConfiguration? = null,
    config: CheckoutConfiguration.() -> Unit = {},
) {
    private val configurations = mutableMapOf<String, Configuration>()
    private val actionConfigurations = mutableMapOf<Class<*>, Configuration>()

    init {
        config()
    }

    fun addConfiguration(key: String, configuration: Configuration) {
        configurations[key] = configuration
    }

    fun addActionConfiguration(configuration: Configuration) {
        actionConfigurations[configuration.javaClass] = configuration
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Configuration> getConfiguration(key: String): T? = configurations[key] as T?

    @Suppress("UNCHECKED_CAST")
    fun <T : Configuration> getActionConfiguration(type: Class<T>): T? = actionConfigurations[type] as T?
}

@Parcelize
data class LookupAddress(val id: String = "") : Parcelable
