package helper

/** What the DI graph holds under Helper, unqualified and as named("bg") (app.di.AppModule); no member of it is called. */
interface Helper
