/*
 * Builds BookingRepository2 from the auth store, the booking API, the file downloader and the
 * ride-history store, each looked up by type in the scope.
 */
package app.di2

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleFactoryT : Lambda<app.rental4.BookingRepository2>(2), Function2<Scope, ParametersHolder, app.rental4.BookingRepository2> {
    override fun invoke(scope: Scope, params: ParametersHolder) = app.rental4.BookingRepository2(
        scope.get<app.storage2.AuthStore>(null, null),
        scope.get<networking.api.BookingApi>(null, null),
        scope.get<app.download.FileDownloader>(null, null),
        scope.get<app.storage2.RideHistoryStore>(null, null)
    )
}
