/*
 * ViewModel that ties a delegate to its own lifetime. Properties initialize in declaration order,
 * so the state value is taken from the delegate before the init block passes it viewModelScope.
 * observe forwards a lifecycle owner and callback together with that scope, and onCleared logs at
 * debug level when that level is enabled, then makes a final call on the delegate.
 */
package app.threeds2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration

class ThreeDs2ViewModel(
    private val delegate: z4.b_2,
    val actionComponentEventHandler: t5.c_2,
) : ViewModel(), t5.a_2, K7.A_2 {

    companion object {
        /**
         * Exposes FACTORY to Java callers as a static field.
         */
        @JvmField
        val FACTORY: w5.a_2<ThreeDs2ViewModel, Adyen3DS2Configuration, z4.b_2> = y4.a_2()
    }

    private val detailsState: rg.g_2<K7.j_2> = g().h()

    init {
        g().j(viewModelScope)
    }

    override fun g(): z4.b_2 = delegate

    override fun h(): rg.g_2<K7.j_2> = detailsState

    fun observe(
        lifecycleOwner: LifecycleOwner,
        callback: (t5.b_2) -> Unit
    ) {
        g().q(lifecycleOwner, viewModelScope, callback)
    }

    override fun onCleared() {
        super.onCleared()
        val level = C5.a_2.DEBUG
        // The tag and log call are built only after the level check passes.
        if (C5.b_2.a().a(level)) {
            val name = ThreeDs2ViewModel::class.java.name
            // Tag is the simple name of the outermost class, or the full name if that is empty
            val outerName = name.substringBefore('$').substringAfterLast('.')
            val tag = "" + (if (outerName.isNotEmpty()) outerName.removeSuffix("") else name)
            C5.b_2.a().b(
                level,
                tag,
                "onCleared",
                null
            )
        }
        g().o()
    }
}
