package app.tracking

/** A single of the DI graph (app.di2.AppModule); no member of it is called. */
class TrackingService
