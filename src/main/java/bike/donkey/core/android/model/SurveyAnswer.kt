/*
 * An answer option whose text uses its string resource first and its raw text otherwise, and whose
 * resource and comment flag are Transient.
 */
package bike.donkey.core.android.model

import app.view.ext.getStringOrEmpty

data class SurveyAnswer(
    val key: String = "",
    val textRaw: String? = null,
    @Transient val textRes: Int? = null,
    @Transient val requiresComment: Boolean = false,
) {
    val text: String?
        get() = textRes?.let { getStringOrEmpty(it) } ?: textRaw
}
