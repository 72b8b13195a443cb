package app.rx

import io.reactivex.rxjava3.plugins.RxJavaPlugins

class ErrorLogger {
    // Installs a global Rx error handler that prints the stack trace of undelivered errors.
    fun subscribeAndLogErrors() {
        // RxJavaPlugins holds one handler, so each call replaces any set before.
        RxJavaPlugins.setErrorHandler { it.printStackTrace() }
    }
}
