package app.ui.binding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.cyvizo.bike.android.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every binding class in the build finds each view it binds, by its id, in the layout it inflates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsOwnLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failures = bindings().mapNotNull { type ->
            val inflate = type.methods.filter { it.name == "inflate" }.maxByOrNull { it.parameterCount }
                ?: return@mapNotNull null
            runCatching {
                if (inflate.parameterCount == 3) inflate.invoke(null, inflater, FrameLayout(context), false)
                else inflate.invoke(null, inflater, FrameLayout(context))
            }.exceptionOrNull()?.let { "${type.simpleName}: ${it.cause ?: it}" }
        }
        assertEquals(emptyList<String>(), failures)
    }

    private fun bindings(): List<Class<*>> =
        listOf("app/ui/binding", "app/includes", "card/ui/binding", "checkout/ui/binding").flatMap { dir ->
            javaClass.classLoader!!.getResources(dir).toList().flatMap { url ->
                File(url.toURI()).listFiles().orEmpty().filter { it.name.endsWith("Binding.class") || it.name.matches(Regex(".*Binding\\d\\.class")) }
                    .map { Class.forName(dir.replace('/', '.') + "." + it.name.removeSuffix(".class")) }
            }
        }.filter { ViewBinding::class.java.isAssignableFrom(it) }
}
