/*
 * Connects the app's support screens to the Zendesk Chat SDK. It opens the messaging screen with
 * visitor details, tags and notes taken from the auth, rental and chat stores, routes chat push
 * payloads, and registers the Firebase installation token. setLanguage must run first, because it
 * initializes Chat and sets langCode, which the tag calls read. As a lifecycle observer it watches
 * chat state, connection status and sign-in state between ON_START and ON_STOP. Any provider
 * getter may return null, and the call that needed it is then skipped.
 */
package app.di2

import app.activity.ActivityTracker
import app.donkey.state.joinChatNotes
import appinfo.AppInfo
import keys.ApiKeys
import app.rx.subscribeWithDisposables
import app.storage2.ChatStore
import app.storage2.RentalStore2
import app.storage2.AuthStore
import resources.StringResolver
import checks.getNoOpFunction0
import checks.isNotNull
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.notifications.NotificationScheduler
import com.google.firebase.installations.FirebaseInstallations

import android.app.Activity
import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import bike.donkey.core.android.model.User
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.model.ContactUsEntryPoint
import bike.donkey.core.model.SupportChatTag

import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.ChatProvider
import zendesk.chat.ChatSessionStatus
import zendesk.chat.ConnectionProvider
import zendesk.chat.ConnectionStatus
import zendesk.chat.ObservationScope
import zendesk.chat.PreChatFormFieldStatus
import zendesk.chat.ProfileProvider
import zendesk.chat.PushData
import zendesk.chat.PushNotificationsProvider
import zendesk.chat.VisitorInfo
import zendesk.chat.VisitorPath
import zendesk.classic.messaging.MessagingActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class SupportChatManager(
    private val context: Context,
    private val appInfo: AppInfo,
    private val session: AuthStore,
    private val rentals: RentalStore2,
    private val support: ChatStore,
    private val strings: StringResolver,
    private val activityProvider: ActivityTracker,
    private val notifications: NotificationScheduler,
    private val installations: FirebaseInstallations,
    private val keys: ApiKeys
) : SupportNavigator, LifecycleEventObserver {

    /**
     * Holds the chat and connection observers registered in startObserving. It is a var so
     * stopObserving can replace a cancelled scope with a fresh one.
     */
    private var scope = ObservationScope()
    private val disposables = CompositeDisposable()

    /**
     * Assigned only in setLanguage. Reading it earlier, through removeTags or addTags, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var langCode: String
    /**
     * Set on each openChat. It runs when a connection that reached CONNECTED later drops.
     */
    private var closeHandler: (() -> Unit)? = null
    /**
     * Guards closeHandler so it fires once per connection. For example, CONNECTED then
     * DISCONNECTED invokes it once, and a second DISCONNECTED does nothing.
     */
    var chatActive = false

    private fun startObserving() {
        getChatProvider()?.observeChatState(scope) { chatState ->
            when (chatState.chatSessionStatus) {
                // ENDING and ENDED both go to endChat, which clears the started flag and removes
                // the tags.
                ChatSessionStatus.STARTED -> support.setChatSessionStarted(true)
                ChatSessionStatus.ENDING -> endChat()
                ChatSessionStatus.ENDED -> endChat()
                else -> getNoOpFunction0<Unit>()
            }
        }
        getConnectionProvider()?.observeConnectionStatus(scope) {
            when (it) {
                ConnectionStatus.CONNECTED -> chatActive = true
                ConnectionStatus.DISCONNECTED -> {
                    if (chatActive) {
                        chatActive = false
                        closeHandler?.invoke()
                    }
                }
                else -> getNoOpFunction0<Unit>()
            }
        }
        // Observed on the main thread. A sign-out clears the visitor's name, email and phone, and
        // resets the chat identity.
        session.observeAuthorized()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { authorized ->
                if (!authorized) {
                    resetIdentity()
                }
            }
            .subscribeWithDisposables(disposables)
    }

    private fun stopObserving() {
        // Clears the subscriptions but keeps the CompositeDisposable usable for the next ON_START.
        disposables.clear()
        scope.cancel()
        // Gives the next startObserving a scope that has not been cancelled.
        scope = ObservationScope()
    }

    private fun endChat() {
        support.setChatSessionStarted(false)
        removeTags()
    }

    private fun resetIdentity() {
        // Blank visitor fields are sent before the SDK identity is reset.
        updateVisitorInfo(null)
        Chat.INSTANCE.resetIdentity()
    }

    private fun getChatProvider(): ChatProvider? {
        return Chat.INSTANCE.providers()?.chatProvider()
    }

    private fun getConnectionProvider(): ConnectionProvider? {
        return Chat.INSTANCE.providers()?.connectionProvider()
    }

    private fun getProfileProvider(): ProfileProvider? {
        return Chat.INSTANCE.providers()?.profileProvider()
    }

    private fun getPushNotificationsProvider(): PushNotificationsProvider? {
        return Chat.INSTANCE.providers()?.pushNotificationsProvider()
    }

    private fun openChat(activity: Activity, entryPoint: ContactUsEntryPoint, closeHandler: (() -> Unit)?) {
        this.closeHandler = closeHandler

        // Update extra visitor information
        updateVisitorInfo(session.getUser())
        // The rental text gets two leading newlines when joinChatNotes returns text. When it
        // returns null, the note holds only the version and user ID.
        updateVisitorNote(joinChatNotes(rentals.getRentals())?.let { "\n\n$it" } ?: "")

        // Clean & Set visitor tags
        removeTags()
        // Existing tags are removed first so tags from an earlier opening don't remain. The
        // greeted variant is requested when a session has already started or the user is not
        // validly signed in.
        addTags(support.hasChatSessionStarted() || !session.isValid())

        // Track the user's path
        trackPath(entryPoint.entry)

        val user = session.getUser()

        // The pre-chat form is enabled only for users without a valid session. Each field is
        // hidden when the user already has a value. Otherwise email is required, while name and
        // phone are optional.
        val chatConfiguration = ChatConfiguration.builder()
            .withAgentAvailabilityEnabled(true)
            .withOfflineFormEnabled(true)
            .withPreChatFormEnabled(!session.isValid())
            .withNameFieldStatus(if (user?.name == null) PreChatFormFieldStatus.OPTIONAL else PreChatFormFieldStatus.HIDDEN)
            .withEmailFieldStatus(if (user?.email == null) PreChatFormFieldStatus.REQUIRED else PreChatFormFieldStatus.HIDDEN)
            .withPhoneFieldStatus(if (user?.phone == null) PreChatFormFieldStatus.OPTIONAL else PreChatFormFieldStatus.HIDDEN)
            .build()

        MessagingActivity.builder()
            .withEngines(ChatEngine.engine())
            .withToolbarTitle(strings.get(R.string.zendesk_messaging_view_title))
            .withBotLabelString(strings[R.string.zendesk_messaging_view_empty_state])
            .withBotAvatarDrawable(0x7f080263)
            .show(activity, chatConfiguration)

        // Sets the slide animation for the transition into the messaging screen that show just
        // started.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * Returns whether openChat ran, which depends on ActivityTracker having a started activity to
     * launch from.
     */
    override fun openContactUs(from: ContactUsEntryPoint, closeHandler: (() -> Unit)?) =
        activityProvider.startedActivity?.let { this.openChat(it, from, closeHandler) }.isNotNull()

    /**
     * The result is false when the provider is missing or yields no push data. A MESSAGE payload
     * counts as handled only when both author and message are present. An END payload ends the
     * chat.
     */
    override fun handleNotification(message: Map<String, String>) =
        getPushNotificationsProvider()
            ?.processPushNotification(message)
            ?.let { pushData ->
                when (pushData.type) {
                    PushData.Type.MESSAGE -> {
                        val author = pushData.author
                        val pushMessage = pushData.message
                        if (author != null && pushMessage != null) {
                            notifications.scheduleSupportChatResponse(author, pushMessage)
                            Unit
                        } else {
                            null
                        }
                    }

                    PushData.Type.END -> endChat()
                }
            }.isNotNull()

    /**
     * Replaces the visitor note with rental details only. This text is not trimmed. A later
     * openChat overwrites it with the version, user and rentals note.
     */
    override fun openRentalSupport(rentalId: Int, vehicleName: String, vehicleType: VehicleType) {
        updateVisitorNote(
            """
            Rental ID: $rentalId
            Vehicle Type: $vehicleType
            Vehicle Name: $vehicleName
        """
        )
    }

    override fun setLanguage(langCode: String) {
        this.langCode = langCode
        // Chat is initialized with the decrypted account key and app ID. The provider getters can
        // only return providers after this.
        Chat.INSTANCE.init(
            context,
            this.keys.cipher.decrypt(this.keys.secrets.zendeskAccountKeyBytes),
            this.keys.cipher.decrypt(this.keys.secrets.zendeskAppIdBytes)
        )
        // The token arrives asynchronously without a forced refresh, so registration happens after
        // this method returns.
        installations.getToken(false).addOnSuccessListener { tokenResult ->
            updatePushToken(tokenResult.token)
        }
    }

    private fun removeTags() {
        // Removes every tag that SupportChatTag.all defines for the current language, not just the
        // ones addTags added.
        getProfileProvider()?.removeVisitorTags(SupportChatTag.all(langCode), null)
    }

    /**
     * The caller supplies any needed leading whitespace. trimIndent removes the common indentation
     * from the template lines.
     */
    private fun updateVisitorNote(rentals: String) {
        // Send visitor extra information
        getProfileProvider()?.setVisitorNote(
            """
            App version: ${appInfo.version()}
            User ID: ${session.getAuthorizationId()}
            $rentals
        """.trimIndent()
        )
    }

    private fun updateVisitorInfo(user: User?) {
        // Missing user fields are sent as empty strings.
        getProfileProvider()?.setVisitorInfo(
            VisitorInfo.builder()
                .withName(user?.name ?: "")
                .withEmail(user?.email ?: "")
                .withPhoneNumber(user?.phone ?: "")
                .build(), null
        )
    }

    private fun addTags(includeGreeted: Boolean) {
        getProfileProvider()?.addVisitorTags(
            SupportChatTag.get(
                langCode,
                includeGreeted,
                appInfo.isPrivateRent()
            ), null
        )
    }

    private fun trackPath(path: String) {
        getProfileProvider()?.trackVisitorPath(VisitorPath.create(path), null)
    }

    /**
     * This class receives events only while registered on a lifecycle, so its observers exist only
     * between start and stop.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> startObserving()
            Lifecycle.Event.ON_STOP -> stopObserving()
            else -> getNoOpFunction0<Unit>()
        }
    }

    /**
     * Called from setLanguage with the installation token, and also available for later token
     * updates.
     */
    override fun updatePushToken(newToken: String) {
        getPushNotificationsProvider()?.registerPushToken(newToken)
    }
}
