/*
 * Registers three experiment types as Koin factories. Each is built from ConfigSource and
 * AnalyticsTrackers. ExtendRentalExperiment also receives RentalDurationExperimentStore.
 */
package app.di2

import analytics.AnalyticsTrackers
import app.config2.ConfigSource
import app.storage2.RentalDurationExperimentStore
import experiments.ExtendRentalExperiment
import experiments.GetStartedExperiment
import experiments.WalletFirstExperiment
import org.koin.dsl.module

val DataModule = module {
    // Because this is a factory, every injection site gets its own experiment object, so no
    // in-memory state is shared between holders.
    factory {
        ExtendRentalExperiment(
            get<ConfigSource>(),
            get<RentalDurationExperimentStore>(),
            get<AnalyticsTrackers>(),
        )
    }

    factory {
        GetStartedExperiment(
            get<ConfigSource>(),
            get<AnalyticsTrackers>(),
        )
    }

    factory {
        WalletFirstExperiment(
            get<ConfigSource>(),
            get<AnalyticsTrackers>(),
        )
    }
}
