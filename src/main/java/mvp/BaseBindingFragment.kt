package mvp

import app.core2.BaseActivity
import androidx.viewbinding.ViewBinding

/**
 * Adds nothing to BaseActivity; it only limits B to ViewBinding.
 */
abstract class BaseBindingFragment<B : ViewBinding> : BaseActivity<B>() {

}
