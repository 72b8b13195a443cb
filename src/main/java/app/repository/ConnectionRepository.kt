package app.repository

import app.remote.NetworkClient
import app.storage.ScanService
import app.storage.StateStore
import app.timing.Clock

/** The lock library's link to its server, with the stores it syncs. */
class ConnectionRepository(
    private val stateStore: StateStore,
    private val scanService: ScanService,
    private val networkClient: NetworkClient,
    private val clock: Clock
)
