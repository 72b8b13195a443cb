/*
 * Serializes the fields all protocol messages share: type, version, the three transaction IDs, a
 * formatted SDK counter and an optional requestor app URL. Subclasses extend the object returned
 * by super.toJsonObject() and declare through isResponseExpected whether a reply follows.
 */
package atd.message

import atd.field.MessageField
import atd.json.Message
import atd.protocol.MessageType
import atd.strings.StringDecoder
import atd.transaction.TransactionIds
import org.json.JSONObject
import java.util.Locale

/**
 * Provides common functionality for message subclasses.
 *
 * @param messageType       Message type
 * @param transactionIds    transaction IDs
 * @param messageVersion    Message version
 */
abstract class AbstractMessage(
    val messageType: MessageType,
    val transactionIds: TransactionIds,
    val messageVersion: String?,
    val threeDsRequestorAppUrl: String?
) : Message {

    /**
     * Read only at serialization time, so it must be set before toJsonObject is called.
     */
    var sdkCounter: Int = 0

    override fun toJsonObject(): JSONObject = JSONObject().apply {
        put(MessageField.MESSAGE_TYPE.fieldName(), messageType.value())
        put(MessageField.MESSAGE_VERSION.fieldName(), messageVersion)
        put(MessageField.THREEDS_SERVER_TRANSACTION_ID.fieldName(), transactionIds.threeDsServerTransactionId())
        put(MessageField.ACS_TRANSACTION_ID.fieldName(), transactionIds.acsTransactionId())
        put(MessageField.SDK_TRANSACTION_ID.fieldName(), transactionIds.sdkTransactionId())
        // Locale.ROOT keeps the formatted counter independent of the device's default locale.
        put(
            MessageField.SDK_COUNTER_A_TO_S.fieldName(),
            String.format(Locale.ROOT, StringDecoder.decode(-900879330049124L), sdkCounter)
        )
        putOpt(MessageField.THREEDS_REQUESTOR_APP_URL.fieldName(), threeDsRequestorAppUrl)
    }

    abstract fun isResponseExpected(): Boolean

}
