/*
 * Supplies Koin with a BookingStateStore by resolving the SharedPreferences registered under
 * "unchargeable-state-id" and passing it to BookingStatePrefs, without reading the
 * ParametersHolder.
 */
package app.di2

import android.content.SharedPreferences
import app.storage2.BookingStatePrefs
import app.storage2.BookingStateStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
internal object UnchargeableStateDefinition : Function2<Scope, ParametersHolder, BookingStateStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): BookingStateStore =
        /* BookingStatePrefs will be created with SharedPreferences */
        BookingStatePrefs(scope.get(SharedPreferences::class, named("unchargeable-state-id"), null) as SharedPreferences)

}
