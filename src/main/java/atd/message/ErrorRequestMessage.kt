package atd.message

import atd.field.MessageField
import atd.protocol.ErrorCode
import atd.protocol.MessageType
import atd.strings.StringDecoder
import atd.transaction.TransactionIds
import org.json.JSONObject

/**
 * Error message carrying an [ErrorCode] and an optional error detail.
 *
 * @param errorCode         Error code
 * @param transactionIds    Transaction IDs
 * @param errorDetail       Error detail
 * @param messageVersion    Message version
 */

class ErrorRequestMessage(
    private val errorCode: ErrorCode,
    transactionIds: TransactionIds,
    private val errorDetail: String?,
    messageVersion: String?,
    threeDsRequestorAppUrl: String?
) : AbstractMessage(
    MessageType.ERROR,
    transactionIds,
    messageVersion,
    threeDsRequestorAppUrl
) {

    override fun toJsonObject(): JSONObject = super.toJsonObject().apply {
        put(MessageField.ERROR_CODE.fieldName(), errorCode.code())
        // Component and message type are fixed decoded constants, the same for every error this
        // class sends.
        put(MessageField.ERROR_COMPONENT.fieldName(), StringDecoder.decode(-900698941422692L))
        put(MessageField.ERROR_DESCRIPTION.fieldName(), errorCode.description())
        put(MessageField.ERROR_MESSAGE_TYPE.fieldName(), StringDecoder.decode(-900707531357284L))
        // org.json's put removes the key for a null value, so a missing errorDetail leaves the
        // field out.
        put(MessageField.ERROR_DETAIL.fieldName(), errorDetail)
    }

    /**
     * The error is sent without waiting for a reply.
     */
    override fun isResponseExpected(): Boolean = false

}
