package config

/** A single of the DI graph, built once from its constructor (app.di.AppModule); no member of it is called. */
class ApiConfig
