/*
 * Collector adapter that sends the fixed text downstream each time any value arrives and discards
 * the value.
 */
package com.cyvizo.bike.android.screens.addvehicle

import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector<T>(
    private val collector: FlowCollector<String>,
    private val text: String,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(text)
    }
}
