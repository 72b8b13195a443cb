package app.core2

import android.os.Bundle
import M1.a_2
import og.M_2

interface MvpView<P, B : a_2> : ActivityContext, M_2 {
    /**
     * Every parameter except presenter has a default. BaseMvpFragment still needs either a layout
     * or a binding, or onCreateView throws.
     */
    fun injectWith(
        layout: Int? = null,
        binding: B? = null,
        presenter: P,
        onLayoutInflated: (() -> Unit)? = null,
        onLayoutBound: ((B) -> Unit)? = null,
        blockActivityClicks: Boolean = false,
        state: Bundle? = null,
    )

    fun getPresenter(): P?

    fun showUpgradeRequired()
}
