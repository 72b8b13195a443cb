package app.view.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

// Observers have to be attached and removed on the main thread
val <T> LiveData<T>.asFlow: Flow<T>
    get() = callbackFlow {
        // trySend never suspends the observer callback; a value is dropped if the channel buffer
        // is full.
        val observer = Observer<T> { value -> trySend(value) }
        observeForever(observer)
        // Detaching on close keeps the observer from outliving the collector.
        awaitClose { removeObserver(observer) }
    }.flowOn(Dispatchers.Main)
