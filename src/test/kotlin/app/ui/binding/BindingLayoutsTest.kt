package app.ui.binding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.cyvizo.bike.android.R
import duration.format.FormatterRegistry
import services.AppServices
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Every binding class of the app in the build finds each view it binds, by its id, in the layout it
 * inflates. The layouts whose fragment container names the screen it hosts are left out, as only their screen's
 * Activity can inflate them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsOwnLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The widgets read dimens and formatters through the app's services, as under CyviZo.
        AppServices(context)
        FormatterRegistry.initialize(context)
        val failures = bindings().mapNotNull { type ->
            val inflate = type.methods.filter { it.name == "inflate" }.maxByOrNull { it.parameterCount }
                ?: return@mapNotNull null
            val args = arrayOf(inflater, FrameLayout(context), false).copyOf(inflate.parameterCount)
            runCatching { inflate.invoke(null, *args) }.exceptionOrNull()
                ?.takeIf { e -> generateSequence(e) { it.cause }.none { "FragmentActivity" in it.message.orEmpty() } }
                ?.let { "${type.simpleName}: ${it.cause ?: it}" }
        }

        assertEquals(emptyList<String>(), failures)
    }

    private fun bindings(): List<Class<*>> =
        listOf("app/ui/binding", "app/includes").flatMap { dir ->
            javaClass.classLoader!!.getResources(dir).toList().flatMap { url ->
                File(url.toURI()).listFiles().orEmpty().filter { it.name.endsWith("Binding.class") || it.name.matches(Regex(".*Binding\\d\\.class")) }
                    .map { Class.forName(dir.replace('/', '.') + "." + it.name.removeSuffix(".class")) }
            }
        }.distinct().filter { ViewBinding::class.java.isAssignableFrom(it) }
}
