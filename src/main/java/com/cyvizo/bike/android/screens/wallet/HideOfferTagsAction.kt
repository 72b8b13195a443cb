/*
 * Fades the offerTag label of one offer item out over 300 ms, accelerating, while moving it to a
 * translation of 32 pixels; WalletView applies it to each offer item when its payment section
 * closes.
 */
package com.cyvizo.bike.android.screens.wallet

import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvizo.bike.android.R

object HideOfferTagsAction : (ConstraintLayout, Int) -> Unit {
    override fun invoke(view: ConstraintLayout, index: Int) {
        animateOfferTagOut(view, index)
    }

    private fun animateOfferTagOut(view: ConstraintLayout, index: Int) {
        view.findViewById<TextView>(R.id.offerTag)!!
            .animate()
            .setDuration(300L)
            .translationY(32f)
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }
}
