/*
 * Suspends until the downstream collector accepts the text, which is emitted unchanged.
 */
package com.cyvizo.bike.android.screens.addvehicle

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<String>.emitValue(createText: String) {
    emit(createText)
}
