package app.di2

import android.content.SharedPreferences
import app.storage2.ChatPrefs
import app.storage2.ChatStore
import oh.b_2

internal object SupportStateDefinition : Function2<qh.a_2, nh.a_2, ChatStore> {
    /**
     * Each invocation builds a separate ChatPrefs; nothing here caches the instance.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): ChatStore =
        /* ChatPrefs will be created with SharedPreferences */
        ChatPrefs(scope.b(SharedPreferences::class, b_2.b("support-state"), null) as SharedPreferences)

}
