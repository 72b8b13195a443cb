package atd.exception

import atd.field.MessageField
import atd.field.ResultCode
import atd.protocol.ErrorCode

/**
 * Exception carrying an error type, a result code and the related message field.
 *
 * @param message        Exception message
 * @property errorType      Error type
 * @property resultCode     Result code
 * @property messageField   Message field
 */
class ThreeDsException(
    message: String,
    val errorType: ErrorCode,
    val resultCode: ResultCode,
    val messageField: MessageField
) : Exception(message) {

    /**
     * For errors tied to no particular field; messageField becomes MessageField.NONE.
     */
    constructor(message: String, errorType: ErrorCode, resultCode: ResultCode) : this(
        message = message,
        errorType = errorType,
        resultCode = resultCode,
        messageField = MessageField.NONE
    )

    companion object

}
