package app.coroutines.android

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerDispatchers {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Dispatcher on the main looper, or null if it could not be created.
     */
    @JvmField
    val Main: MainDispatcher? = runCatching { AppModules(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

    /**
     * Creates a handler for [looper]; when [async] is set, an asynchronous one where the platform allows it.
     */
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)
        // From API 28, Handler.createAsync builds the asynchronous handler.
        if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }
        return try {
            // Before API 28, the constructor with an async flag is tried. Passing true makes
            // messages asynchronous, so sync barriers do not hold them back.
            Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
                    .newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Without that constructor, a plain synchronous handler is returned, so async is not
            // guaranteed.
            Handler(looper)
        }
    }

    fun createDispatcher(handler: Handler, name: String): MainDispatcher = AppModules(handler, name)
}
