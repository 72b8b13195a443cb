/*
 * Keeps two chat flags in the injected preferences. Each setter writes its key in an edit block,
 * and each getter reads it back as false when it was never written. clear delegates to the clear
 * extension on the same prefs object.
 */
package app.storage2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.view.ext.clear

class ChatPrefs(
    private val prefs: SharedPreferences
) : ChatStore {

    override fun setChatSessionStarted(value: Boolean) = prefs.edit {
        putBoolean(Keys.CHAT_SESSION_ACTIVE, value)
    }

    override fun hasChatSessionStarted() =
        prefs.getBoolean(Keys.CHAT_SESSION_ACTIVE, false)

    override fun setBackToChatShown(value: Boolean) = prefs.edit {
        putBoolean(Keys.BACK_TO_CHAT, value)
    }

    override val isBackToChatShown: Boolean
        get() = prefs.getBoolean(Keys.BACK_TO_CHAT, false)

    override fun clear() = prefs.clear()

    private object Keys {
        const val CHAT_SESSION_ACTIVE = "has_chat_session_started"
        const val BACK_TO_CHAT = "back-to-chat-shown"
    }
}
