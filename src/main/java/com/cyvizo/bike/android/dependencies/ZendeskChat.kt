/*
 * Connects the app to the Zendesk Chat SDK. It initializes the SDK and remembers a language code.
 * It turns incoming push payloads into local notifications or end-of-chat cleanup. It opens the
 * messaging screen over the current activity with the visitor's details, note, tags and path
 * filled in. As a lifecycle observer it subscribes to chat state, connection status and session
 * validity on start and drops those subscriptions on stop. initialize must run before any tag
 * work, since that work reads languageCode.
 */
package com.cyvizo.bike.android.dependencies

import android.app.Activity
import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import bike.donkey.core.activities.ActivityProvider
import appinfo.AppInfo
import app.strings.StringProvider
import bike.donkey.core.rx.subscribeIn
import bike.donkey.core.util.doNothing
import bike.donkey.model.ContactUsEntryPoint
import bike.donkey.model.R
import bike.donkey.model.SupportChatTag
import bike.donkey.model.User

import com.cyvizo.bike.android.data.repositories.RentalsRepository
import com.cyvizo.bike.android.data.repositories.SessionRepository
import com.cyvizo.bike.android.data.repositories.SupportRepository
import com.cyvizo.bike.android.extensions.describeForSupport
import com.cyvizo.bike.android.notifications.Notifications
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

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
import zendesk.messaging.MessagingActivity

class ZendeskChat(
    private val context: Context,
    private val appInfo: AppInfo,
    private val session: SessionRepository,
    private val rentals: RentalsRepository,
    private val support: SupportRepository,
    private val strings: StringProvider,
    private val activities: ActivityProvider,
    private val notifications: Notifications,
    private val firebaseInstanceId: FirebaseInstanceId
) : EvleRix2, LifecycleObserver {

    /**
     * Set on CONNECTED and cleared on DISCONNECTED, so the close handler fires only when a
     * connection that was up drops, not on an initial disconnected status.
     */
    var isConnected: Boolean = false

    /**
     * Replaced by each startChat call and invoked from the connection observer.
     */
    private var closeHandler: (() -> Unit)? = null
    /**
     * Assigned only in initialize; reading it earlier, as tag updates do, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var languageCode: String

    /**
     * These getters query the SDK on every access and yield null when providers() is null, which
     * turns each use into a no-op.
     */
    private val chatProvider: ChatProvider?
        get() = Chat.INSTANCE.providers()?.chatProvider()

    private val connectionProvider: ConnectionProvider?
        get() = Chat.INSTANCE.providers()?.connectionProvider()

    private val profileProvider: ProfileProvider?
        get() = Chat.INSTANCE.providers()?.profileProvider()

    private val pushNotificationsProvider: PushNotificationsProvider?
        get() = Chat.INSTANCE.providers()?.pushNotificationsProvider()

    /**
     * A var because stop cancels the scope and swaps in a fresh one, so the next ON_START can
     * observe again.
     */
    private var observationScope = ObservationScope()
    private val disposables = CompositeDisposable()

    override fun initialize(langCode: String) {
        languageCode = langCode
        Chat.INSTANCE.init(context, "YOUR_ZENDESK_ACCOUNT_KEY", "YOUR_ZENDESK_APP_ID")
        // The push token is registered asynchronously, once Firebase delivers the instance id.
        firebaseInstanceId.instanceId.addOnSuccessListener(this::onInstanceIdResult)
    }

    /**
     * True only when the SDK parses the payload and the branch yields non-null. A MESSAGE with
     * both author and text shows a notification. END runs chat cleanup, which returns Unit. A
     * MESSAGE missing either author or text gives false.
     */
    override fun handlePushMessage(message: Map<String, String>): Boolean {
        return pushNotificationsProvider?.processPushNotification(message)?.run {
            when (type) {
                PushData.Type.MESSAGE -> {
                    val theAuthor = author
                    val theMessage = this.message
                    if (theAuthor != null && theMessage != null) {
                        notifications.showChatMessage(theAuthor, theMessage)
                        // A non-null value here makes the message count as handled.
                        Unit
                    } else {
                        null
                    }
                }
                PushData.Type.END -> onChatEnded()
            }
        } != null
    }

    /**
     * Returns false, starting nothing, when no activity is current.
     */
    override fun showChat(
        from: ContactUsEntryPoint,
        closeHandler: (() -> Unit)?
    ): Boolean = activities.current()?.let { activity ->
        startChat(activity, from, closeHandler)
    } != null

    override fun registerPushToken(newToken: String) {
        pushNotificationsProvider?.registerPushToken(newToken)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun create() {
        chatProvider?.observeChatState(observationScope) { state ->
            when (state.chatSessionStatus) {
                ChatSessionStatus.STARTED -> support.setChatActive(true)
                // Both the ending and the ended states mark the chat inactive and strip the
                // visitor tags.
                ChatSessionStatus.ENDING,
                ChatSessionStatus.ENDED -> onChatEnded()
                else -> doNothing()
            }
        }

        connectionProvider?.observeConnectionStatus(observationScope) { status ->
            when (status) {
                ConnectionStatus.CONNECTED -> {
                    isConnected = true
                }
                ConnectionStatus.DISCONNECTED -> {
                    if (isConnected) {
                        isConnected = false
                        closeHandler?.invoke()
                    }
                }
                else -> doNothing()
            }
        }

        // When the session becomes invalid, visitor details and identity are wiped on the main
        // thread.
        session.sessionValidationChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { valid -> if (!valid) clearVisitorData() }
            .subscribeIn(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun stop() {
        // clear, unlike dispose, leaves the container usable for the next ON_START.
        disposables.clear()
        observationScope.cancel()
        observationScope = ObservationScope()
    }

    private fun onInstanceIdResult(instanceIdResult: InstanceIdResult) {
        registerPushToken(instanceIdResult.token)
    }

    private fun onChatEnded() {
        support.setChatActive(false)
        removeVisitorTags()
    }

    // Removes all user info from the chat
    private fun clearVisitorData() {
        updateVisitorInfo(null)
        Chat.INSTANCE.resetIdentity()
    }

    private fun startChat(activity: Activity, entryPoint: ContactUsEntryPoint, closeHandler: (() -> Unit)?) {
        this.closeHandler = closeHandler
        updateVisitorInfo(session.currentUser())
        updateVisitorNote()
        // Old tags are removed before new ones are added, so tags from an earlier chat or greeting
        // state don't pile up.
        removeVisitorTags()
        // The greeted tag is included when the user was already greeted or is logged out; a
        // logged-in, ungreeted user gets it excluded.
        updateVisitorTags(support.wasGreeted() || !session.isLoggedIn())
        trackVisitorPath(entryPoint.entry)

        val user = session.currentUser()
        // The pre-chat form is on only for logged-out users. Each field is hidden when the user
        // already has that value. Otherwise email is required and name and phone are optional.
        val chatConfig = ChatConfiguration.builder()
            .withAgentAvailabilityEnabled(true)
            .withOfflineFormEnabled(true)
            .withPreChatFormEnabled(!session.isLoggedIn())
            .withNameFieldStatus(if (user?.name == null) PreChatFormFieldStatus.OPTIONAL else PreChatFormFieldStatus.HIDDEN)
            .withEmailFieldStatus(if (user?.email == null) PreChatFormFieldStatus.REQUIRED else PreChatFormFieldStatus.HIDDEN)
            .withPhoneFieldStatus(if (user?.phone == null) PreChatFormFieldStatus.OPTIONAL else PreChatFormFieldStatus.HIDDEN)
            .build()

        MessagingActivity.builder()
            .withEngines(ChatEngine.engine())
            .withToolbarTitle(strings.get(R.string.chat_title))
            .withBotLabelString(strings.get(R.string.chat_bot_name))
            .withBotAvatarDrawable(R.drawable.donkey_logo_img)
            .show(activity, chatConfig)

        // The transition applies to the activity launch just requested by show.
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    private fun trackVisitorPath(path: String) {
        profileProvider?.trackVisitorPath(VisitorPath.create(path), null)
    }

    /**
     * A null user sets name, email and phone all to empty strings; clearVisitorData relies on
     * this.
     */
    private fun updateVisitorInfo(user: User?) {
        val visitorInfo = VisitorInfo.builder()
            .withName(user?.name.orEmpty())
            .withEmail(user?.email.orEmpty())
            .withPhoneNumber(user?.phone.orEmpty())
            .build()

        profileProvider?.setVisitorInfo(visitorInfo, null)
    }

    private fun updateVisitorNote() {
        profileProvider?.let { provider ->
            var visitorNote = "App version: ${appInfo.versionName()} "
            visitorNote += describeForSupport(rentals.currentRental())?.run { "\n\n$this" }.orEmpty()

            provider.setVisitorNote(visitorNote)
        }
    }

    private fun updateVisitorTags(includeGreeted: Boolean) {
        profileProvider?.addVisitorTags(SupportChatTag.get(languageCode, includeGreeted, appInfo.flavor()), null)
    }

    private fun removeVisitorTags() {
        // Removes every tag defined for the language, whatever the greeting or flavor was.
        profileProvider?.removeVisitorTags(SupportChatTag.all(languageCode), null)
    }
}
