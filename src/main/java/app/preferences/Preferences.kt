package app.preferences

/** The preferences single of the DI graph (app.di.AppModule); no member of it is called. */
interface Preferences
