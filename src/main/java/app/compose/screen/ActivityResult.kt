/*
 * Pairs a request code with an event-wrapped result code and optional Intent.
 */
package app.compose.screen

import android.content.Intent
import events.Event

data class ActivityResult(val requestCode: Int, val data: Event<Response>) {
    data class Response(
        val responseCode: Int,
        val data: Intent?
    )
}
