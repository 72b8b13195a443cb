/*
 * Builds the view model and component for redirect actions. a gets the view model through a
 * factory whose lambda calls e. e assembles the component from the checkout configuration, the
 * locale from localeProvider and the optional overrideParams. c accepts an action only if its type
 * is listed by i, and d accepts every action.
 */
package r7

import E1.e_2
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.action.Action
import s7.c_2
import t5.m_2
import t5.s_2
import y5.h_2
import y5.k_2
import y5.n_2
import z5.q_2

class a_2(
    private val overrideParams: k_2? = null,
    private val localeProvider: G5.c_2 = G5.c_2(),
) : w5.a_2<p7.a_2, Any, c_2> {
    override fun c(action: Action): Boolean {
        // Example: an action of type redirect or nativeRedirect returns true; any other type
        // returns false.
        return i().contains(action.type)
    }

    override fun d(action: Action): Boolean = true

    override fun a(
        savedStateRegistryOwner: e_2,
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        application: Application,
        checkoutConfiguration: CheckoutConfiguration,
        callback: s5.a_2,
        key: String?
    ): p7.a_2 {
        val dropInViewModelFactory = q_2.b(savedStateRegistryOwner, null) { savedStateHandle: SavedStateHandle ->
            p7.a_2(
                e(checkoutConfiguration, savedStateHandle, application),
                m_2(callback)
            )
        }
        return q_2.a(ViewModelProvider(viewModelStoreOwner, dropInViewModelFactory), key, p7.a_2::class.java)
            .also { vmInstance ->
                vmInstance.Y(
                    lifecycleOwner,
                    vmInstance.W()::a
                )
            }
    }

    override fun e(
        checkoutConfiguration: CheckoutConfiguration,
        savedStateHandle: SavedStateHandle,
        application: Application
    ): c_2 {
        val factory = n_2(h_2())
        val component = factory.a(
            checkoutConfiguration,
            localeProvider.a(application),
            overrideParams,
            null,
        )
        val statusProvider = I7.a_2()
        val store = s_2(savedStateHandle)
        // This configuration is derived from the component built just above, so the component must
        // be created first.
        val configuration = D5.c_2.b(component.r())
        val analyticsProvider = q7.a_2(configuration)
        // Combines the component, a new status provider, a store over savedStateHandle and the
        // analytics provider.
        return s7.a_2(
            t5.e_2(),
            component,
            statusProvider,
            store,
            analyticsProvider,
        )
    }

    fun i(): List<String> {
        return listOf("redirect", "nativeRedirect")
    }
}
