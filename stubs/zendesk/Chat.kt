/*
 * Stand-in for Zendesk Chat SDK v3 (zendesk.chat, not served here): the app's support code runs
 * against it; no agent is ever online, so no chat state, connection change or push arrives.
 */
package zendesk.chat

import android.content.Context

fun interface Observer<T> {
    fun update(value: T)
}

fun interface ZendeskCallback<T> {
    fun onResult(value: T?)
}

class ObservationScope {
    var isCancelled = false
        private set

    fun cancel() {
        isCancelled = true
    }
}

enum class ChatSessionStatus { INITIALIZING, CONFIGURING, STARTED, ENDING, ENDED }

enum class ConnectionStatus { CONNECTING, CONNECTED, DISCONNECTED, FAILED }

enum class PreChatFormFieldStatus { REQUIRED, OPTIONAL, HIDDEN }

class ChatState(val chatSessionStatus: ChatSessionStatus)

class PushData(val type: Type, val author: String?, val message: String?) {
    enum class Type { MESSAGE, END }
}

class VisitorPath private constructor(val path: String) {
    companion object {
        @JvmStatic
        fun create(path: String) = VisitorPath(path)
    }
}

class VisitorInfo private constructor(val name: String, val email: String, val phoneNumber: String) {
    class Builder {
        private var name = ""
        private var email = ""
        private var phone = ""
        fun withName(name: String) = apply { this.name = name }
        fun withEmail(email: String) = apply { this.email = email }
        fun withPhoneNumber(phone: String) = apply { this.phone = phone }
        fun build() = VisitorInfo(name, email, phone)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class ChatConfiguration private constructor(val preChatFormEnabled: Boolean) {
    class Builder {
        private var preChat = true
        /**
         * This stub ignores agent availability, the offline form and the three field statuses here
         * and below, and keeps only the pre-chat flag, whereas the SDK's builder applies each
         * setting to the chat it configures.
         */
        fun withAgentAvailabilityEnabled(enabled: Boolean) = this
        fun withOfflineFormEnabled(enabled: Boolean) = this
        fun withPreChatFormEnabled(enabled: Boolean) = apply { preChat = enabled }
        fun withNameFieldStatus(status: PreChatFormFieldStatus) = this
        fun withEmailFieldStatus(status: PreChatFormFieldStatus) = this
        fun withPhoneFieldStatus(status: PreChatFormFieldStatus) = this
        fun build() = ChatConfiguration(preChat)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class ChatEngine private constructor() {
    companion object {
        @JvmStatic
        fun engine() = ChatEngine()
    }
}

class ChatProvider {
    fun observeChatState(scope: ObservationScope, observer: Observer<ChatState>) {}
}

class ConnectionProvider {
    fun observeConnectionStatus(scope: ObservationScope, observer: Observer<ConnectionStatus>) {}
}

/** Keeps what the app sets on the visitor, so it can be read back. */
class ProfileProvider {
    val visitorTags = mutableListOf<String>()
    var visitorNote: String? = null
        private set
    var visitorInfo: VisitorInfo? = null
        private set
    val visitorPaths = mutableListOf<String>()

    fun addVisitorTags(tags: List<String>, callback: ZendeskCallback<Void>?) {
        visitorTags.addAll(tags)
        callback?.onResult(null)
    }

    fun removeVisitorTags(tags: List<String>, callback: ZendeskCallback<Void>?) {
        visitorTags.removeAll(tags)
        callback?.onResult(null)
    }

    fun setVisitorNote(note: String) {
        visitorNote = note
    }

    fun setVisitorInfo(info: VisitorInfo, callback: ZendeskCallback<Void>?) {
        visitorInfo = info
        callback?.onResult(null)
    }

    fun trackVisitorPath(path: VisitorPath, callback: ZendeskCallback<Void>?) {
        visitorPaths.add(path.path)
        callback?.onResult(null)
    }
}

/** Pushes from the Zendesk chat carry "zendesk" keys; nothing else is a chat push. */
class PushNotificationsProvider {
    var pushToken: String? = null
        private set

    fun registerPushToken(token: String) {
        pushToken = token
    }

    fun processPushNotification(data: Map<String, String>): PushData? = when (data["zendesk_type"]) {
        "message" -> PushData(PushData.Type.MESSAGE, data["author"], data["message"])
        "end" -> PushData(PushData.Type.END, null, null)
        else -> null
    }
}

class Providers {
    private val chat = ChatProvider()
    private val connection = ConnectionProvider()
    private val profile = ProfileProvider()
    private val push = PushNotificationsProvider()
    fun chatProvider() = chat
    fun connectionProvider() = connection
    fun profileProvider() = profile
    fun pushNotificationsProvider() = push
}

class Chat private constructor() {
    private var providers: Providers? = null

    /** Providers exist only after init, as in the SDK. */
    fun init(context: Context, accountKey: String, appId: String) {
        // The account key and app id are ignored in this stub, so no account is set up, unlike the
        // SDK, which uses them to configure chat for that account; calls after the first keep the
        // same Providers.
        if (providers == null) providers = Providers()
    }

    fun providers(): Providers? = providers

    fun resetIdentity() {
        providers?.profileProvider()?.let { it.visitorTags.clear(); it.visitorPaths.clear() }
    }

    companion object {
        @JvmField
        val INSTANCE = Chat()
    }
}
