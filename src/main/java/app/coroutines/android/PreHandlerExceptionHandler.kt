package app.coroutines.android

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import og.J_2

internal class PreHandlerExceptionHandler : J_2, AbstractCoroutineContextElement(J_2) {
    // Holds `this` until the lookup has run, then the found method or null.
    @Volatile
    private var _preHandler: Any? = this

    /**
     * The lookup runs at most once. A failed lookup is cached as null, so reflection is not
     * retried.
     */
    private fun findPreHandler(): Method? {
        val value = _preHandler
        // Any value other than this means the lookup has already run.
        if (value !== this) return value as Method?
        val method = try {
            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
        } catch (t: Throwable) {
            null
        }
        _preHandler = method
        return method
    }

    // On API 26 and 27 the exception is also passed to the thread's uncaught exception pre-handler.
    override fun o0(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            (findPreHandler()?.invoke(null) as? Thread.UncaughtExceptionHandler)
                    ?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
