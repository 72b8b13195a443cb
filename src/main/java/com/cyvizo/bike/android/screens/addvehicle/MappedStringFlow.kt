/*
 * Flow that replaces every upstream value with the same fixed text, emitting it once for each
 * upstream value and ignoring the values themselves.
 */
package com.cyvizo.bike.android.screens.addvehicle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MappedStringFlow(
    private val source: Flow<Any?>,
    private val text: String,
) : Flow<String> {


    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(MappingCollector(collector, text))
    }
}
