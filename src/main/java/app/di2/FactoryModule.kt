/*
 * Registers four config classes as Koin factories. Each get() builds a new instance that wraps the
 * ConfigSource the graph supplies, so none of these configs is cached or shared.
 */
package app.di2

import app.config2.ConfigSource
import app.config2.NearbyCacheConfig
import app.config2.OpeningHoursConfig
import app.config2.PaymentVerificationFeeConfig
import app.config2.SnowfallConfig
import org.koin.core.module.Module

object FactoryModule {
    fun defineModule(module: Module) {
        module.factory {
            SnowfallConfig(get<ConfigSource>())
        }
        module.factory {
            NearbyCacheConfig(get<ConfigSource>())
        }
        module.factory {
            PaymentVerificationFeeConfig(get<ConfigSource>())
        }
        module.factory {
            OpeningHoursConfig(get<ConfigSource>())
        }
    }
}
