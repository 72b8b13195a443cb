/*
 * Koin module registering ValueSource.DEFAULT as a single, so every injection gets the same
 * instance.
 */
package app.di3

import org.koin.dsl.module
import app.value.ValueSource

val AppModule = module {
    single { ValueSource.DEFAULT }
}
