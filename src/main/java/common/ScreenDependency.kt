package common

/**
 * A dependency that the DI graph hands out new on each request (app.di2.AppModule4); no member of
 * it is called.
 */
class ScreenDependency
