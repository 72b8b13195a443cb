/*
 * Supplies a ChatStore to Koin by resolving the SharedPreferences qualified as "support-state"
 * from the current scope and wrapping it in ChatPrefs; parameters are unused.
 */
package app.di2

import android.content.SharedPreferences
import app.storage2.ChatPrefs
import app.storage2.ChatStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
internal object SupportStateDefinition : Function2<Scope, ParametersHolder, ChatStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChatStore =
        /* ChatPrefs will be created with SharedPreferences */
        ChatPrefs(scope.get(SharedPreferences::class, named("support-state"), null) as SharedPreferences)

}
