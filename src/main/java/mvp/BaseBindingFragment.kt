package mvp

import app.core2.BaseActivity

/**
 * Adds nothing to BaseActivity; it only limits B to M1.a_2.
 */
abstract class BaseBindingFragment<B : M1.a_2> : BaseActivity<B>() {

}
