package atd.protocol.error

import atd.strings.StringDecoder
import com.adyen.threeds2.ErrorMessage
import com.adyen.threeds2.ProtocolErrorEvent

/**
 * Default implementation of [ProtocolErrorEvent]
 *
 * @property sdkTransactionID SDK Transaction ID
 * @property errorMessage Error message
 * @property additionalDetails Additional details of the error
 */
class ProtocolErrorEventImpl(private val sdkTransactionID: String?, private val errorMessage: ErrorMessage, private val additionalDetails: String) : ProtocolErrorEvent {

    /**
     * May be null, so callers must handle an event without a transaction ID.
     */
    override fun getSDKTransactionID(): String? {
        return sdkTransactionID
    }

    override fun getErrorMessage(): ErrorMessage = errorMessage

    override fun getAdditionalDetails(): String = additionalDetails

    /**
     * Only the transaction ID and error message appear between the decoded fragments;
     * additionalDetails is never included.
     */
    override fun toString() =
        """${StringDecoder.decode(-925708535987300L)}${sdkTransactionID}${StringDecoder.decode(-925901809515620L)}$errorMessage${StringDecoder.decode(-926022068599908L)}""".trimIndent()
}
