/*
 * Registers an AuthProvider and several String singletons for Koin. The Strings share one type, so
 * each is told apart only by its name qualifier, and a consumer must ask for a String with the
 * matching name.
 */
package app.di2

import auth.AuthProvider
import app.recaptcha.SessionIdProvider
import app.storage2.AuthStore
import app.value.ValueSource
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object ConfigModule {
    fun defineModule(module: Module) {
        // Any request for AuthProvider gets one shared SessionIdProvider, built from the AuthStore
        // the graph supplies.
        module.single<AuthProvider> {
            SessionIdProvider(get<AuthStore>())
        }
        // Uses the configured server address, falling back to the default one
        module.single(named("server_url")) {
            val label = get<ValueSource>().label
            if (label == null) "https://server.example/" else label
        }
        module.single(named("google_url")) {
            "https://maps.googleapis.com/"
        }
        module.single(named("version_name")) {
            "15.9.2"
        }
        // The version code is registered as a String, not a number.
        module.single(named("version_code")) {
            "802"
        }
    }
}
