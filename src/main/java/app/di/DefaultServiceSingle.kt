/*
 * Obtains the Google Play services FusedLocationProviderClient bound to the scope's Android
 * context. DefaultCompositeSingle resolves this type as the first argument of
 * DefaultLocationSource, so this definition feeds the location source.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

internal object DefaultServiceSingle : Function2<Scope, ParametersHolder, FusedLocationProviderClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(scope.androidContext())
    }
}
