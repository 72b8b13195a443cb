/*
 * Builds support chat tag strings from fixed tags plus a language tag.
 */
package bike.donkey.model

sealed class SupportChatTag(val entry: String) {
    object Testing : SupportChatTag("chat_testing")
    object App : SupportChatTag("rider_app")
    data class Language(val langCode: String) : SupportChatTag("lang:$langCode")

    object Greeted : SupportChatTag("greeted")

    companion object {
        /**
         * Includes both optional tags, so the result always has four entries.
         */
        fun all(langCode: String): List<String> = get(langCode, true, true)

        fun get(
            langCode: String,
            includeGreeted: Boolean = false,
            testing: Boolean = false
        ): List<String> {
            // Order is fixed: for example get("da", testing = true) returns rider_app, lang:da,
            // chat_testing.
            val tags = mutableListOf<String>()
            tags.add(App.entry)
            tags.add(Language(langCode).entry)
            if (testing) tags.add(Testing.entry)
            if (includeGreeted) tags.add(Greeted.entry)
            return tags
        }
    }
}
