/*
 * Obtains a Google Play services SettingsClient for the scope's Android context, so Koin needs an
 * Android context to be registered. DefaultCompositeSingle consumes this type when it builds the
 * location source.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

internal object DefaultRepositorySingle : Function2<Scope, ParametersHolder, SettingsClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsClient {
        return LocationServices.getSettingsClient((scope.androidContext()))
    }
}
