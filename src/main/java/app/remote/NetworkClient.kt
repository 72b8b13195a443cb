package app.remote

/** The lock library's Retrofit service; created by ApiClientService.create. */
interface NetworkClient
