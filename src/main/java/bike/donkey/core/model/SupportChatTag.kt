/*
 * Builds the string tags for a support chat. get always starts with "rider_app" and "lang:<code>",
 * then appends "chat_testing" and "greeted" when asked, in that order. For example, all("de")
 * gives ["rider_app", "lang:de", "chat_testing", "greeted"].
 */
package bike.donkey.core.model

sealed class SupportChatTag(val entry: String) {

    data object App : SupportChatTag(entry = "rider_app")
    data object Testing : SupportChatTag("chat_testing")
    data object Greeted : SupportChatTag("greeted")
    data class Language(val langCode: String) : SupportChatTag("lang:${langCode}")

    companion object {
        fun all(langCode: String): List<String> = get(langCode, includeGreeted = true, true)

        fun get(langCode: String, includeGreeted: Boolean = false, testing: Boolean = false): List<String> {
            return mutableListOf(
                App.entry,
                Language(langCode).entry
            ).apply {
                if (testing) {
                    add(Testing.entry)
                }
                if (includeGreeted) {
                    add(Greeted.entry)
                }
            }
        }
    }
}
