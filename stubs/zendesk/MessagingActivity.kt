/*
 * Stand-in for Zendesk classic messaging (zendesk.classic.messaging, not served here): the chat
 * screen shows a plain "no agent available" dialog in place of the Zendesk conversation UI.
 */
package zendesk.classic.messaging

import android.app.AlertDialog
import android.content.Context
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine

class MessagingActivity {
    class Builder {
        private var title: String? = null
        private var emptyState: String? = null
        fun withEngines(vararg engines: ChatEngine) = this
        fun withToolbarTitle(title: String) = apply { this.title = title }
        fun withBotLabelString(label: String) = apply { emptyState = label }
        fun withBotAvatarDrawable(drawable: Int) = this
        fun show(context: Context, vararg configurations: ChatConfiguration) {
            AlertDialog.Builder(context).setTitle(title).setMessage(emptyState)
                .setPositiveButton(android.R.string.ok, null).show()
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
