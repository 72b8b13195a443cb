/*
 * Mutable settings that ViewBindingAdapter reads on each call rather than copying.
 */
package ui.viewbinding

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Config used to setup a view binding adapter
 */
class AdapterConfig<VB : ViewBinding> {
    /**
     * Must be set in the setup block, since reading an unset lateinit throws.
     */
    lateinit var onCreateBinding: (parent: ViewGroup) -> VB
    var bindAction: (position: Int, binding: VB) -> Unit = { _, _ -> }
    var attachAction: ((position: Int, binding: VB) -> Unit)? = null
    var detachAction: ((position: Int, binding: VB) -> Unit)? = null
    var itemCount: Int = 0
}
