package app.ui.text

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

/** The movement method that makes links in a text view tappable. */
fun linkMovementMethod(): MovementMethod = LinkMovementMethod.getInstance()
