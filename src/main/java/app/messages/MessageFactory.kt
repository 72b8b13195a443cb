package app.messages

import androidx.appcompat.app.AlertDialog
import app.core2.ActivityContext

/** A dialog handed to a host to be put on screen; null when there was no context to build it. */
class Message(val dialog: AlertDialog?)

object MessageFactory {
    fun create(dialog: AlertDialog?) = Message(dialog)
}

/** Puts the message's dialog on screen unless it is showing already. */
fun ActivityContext.show(message: Message) {
    message.dialog?.takeUnless { it.isShowing }?.show()
}
