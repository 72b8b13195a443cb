package core

/** A single of the DI graph (app.di.AppModule); no member of it is called. */
class ContactOption
