/*
 * Builds challenge request JSON on top of the base fields, adding the challenge data, or only a
 * flag for a ChallengeExtension under matching versions, plus optional whitelisting data. When
 * messageVersion matches V2_2_0, construction also prepares one message extension, which
 * toJsonObject emits as an array. A response is always expected.
 */
package atd.message

import atd.challenge.ChallengeData
import atd.challenge.ChallengeExtension
import atd.field.MessageField
import atd.json.JsonUtils
import atd.protocol.MessageType
import atd.strings.StringDecoder
import atd.transaction.TransactionIds
import com.adyen.threeds2.internal.d_2
import org.json.JSONArray
import org.json.JSONObject

/**
 * Challenge request message.
 *
 * @property challengeData Challenge data
 * @property messageExtensions Message extensions
 * @property messageVersion Message version
 */
class ChallengeRequestMessage @JvmOverloads constructor(
        transactionIds: TransactionIds,
        threeDsRequestorAppUrl: String?,
        messageVersion: String?,
        val challengeData: ChallengeData<*>? = null,
        private val whitelistingData: String? = null,
) : AbstractMessage(MessageType.CHALLENGE_REQUEST, transactionIds,messageVersion,threeDsRequestorAppUrl) {
    /**
     * Filled only in init, so its content is fixed after construction; while it is empty, no
     * extension field is written.
     */
    private val messageExtensions: MutableMap<String, LocationProvider> = mutableMapOf()

    init {
        if (supportsVersion(d_2.V2_2_0)) {
            // The as? cast yields null for absent or non-extension challenge data, and the
            // extension is then built with null value and detail.
            messageExtensions[StringDecoder.decode(-899230062607460L)] =
                    buildChallengeExtension(challengeData as? ChallengeExtension)
        }
    }

    override fun toJsonObject(): JSONObject {
        var jsonObject = super.toJsonObject()

        if (challengeData != null) {
            if (challengeData is ChallengeExtension) {
                // For a ChallengeExtension, V2_1_0 and V2_2_0 messages carry only the shared
                // extensionFlag; any other version merges the full challenge JSON instead.
                jsonObject =
                    if (supportsVersion(d_2.V2_1_0) || supportsVersion(d_2.V2_2_0)) {
                        jsonObject.put(StringDecoder.decode(-899294487116900L), ChallengeExtension.extensionFlag)
                    } else {
                        JsonUtils.merge(jsonObject, challengeData.toJson())
                    }
            } else {
                jsonObject = JsonUtils.merge(jsonObject, challengeData.toJson())
            }
        }
        // putOpt leaves the field out when whitelistingData is null.
        jsonObject.putOpt(MessageField.WHITELISTING_DATA_ENTRY.fieldName(), whitelistingData)

        val extensions = JSONArray()
        for ((_, value) in messageExtensions) {
            extensions.put(value.toJson())
        }

        // The extension field is added only when at least one extension exists.
        if (extensions.length() != 0) {
            jsonObject.put(MessageField.MESSAGE_EXTENSION.fieldName(), extensions)
        }

        return jsonObject
    }

    override fun isResponseExpected(): Boolean = true

    /**
     * Exact equality with messageVersion, not a range check, so a later version does not match.
     */
    private fun supportsVersion(version: d_2): Boolean {
        return version.c() == messageVersion
    }

    /**
     * The extension is marked non-critical, and its data object holds the value and detail read
     * from the given ChallengeExtension.
     */
    private fun buildChallengeExtension(extension: ChallengeExtension?): LocationProvider {
        val extensionCriticalityIndicator = false
        val extensionId = StringDecoder.decode(-900041811426404L)

        val challengeExtensionData = JSONObject().apply {
            put(StringDecoder.decode(-899865717767268L), StringDecoder.decode(-899921552342116L))
            put(StringDecoder.decode(-899934437244004L), extension?.extensionValue())
            put(StringDecoder.decode(-899985976851556L), extension?.extensionDetail())
        }

        val expandedInfo = JSONObject().apply {
            put(MessageField.MESSAGE_EXTENSION_VERSION.fieldName(), StringDecoder.decode(-900144890641508L))
            put(MessageField.MESSAGE_EXTENSION_CHALLENGE_DATA.fieldName(), challengeExtensionData)
        }

        return LocationProvider(
            extensionId,
            StringDecoder.decode(-900080466132068L),
            extensionCriticalityIndicator,
            expandedInfo
        )
    }
}
