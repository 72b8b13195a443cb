/*
 * Base exception for networking errors, in which each subclass supplies a message and a status
 * code. The analytics flag defaults to true and the title defaults to the generic localized error
 * string. getLocalizedMessage returns the same text as message.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

abstract class Error(
	val trackAnalytics: Boolean = true,
	val title: String = getStringOrEmpty(R.string.error),
	final override val message: String,
	val statusCode: Int,
) : Exception() {

	override fun getLocalizedMessage(): String = message
}
