/*
 * Fades the offerTag label of one offer item in over 300 ms, decelerating, while moving it to a
 * translation of -32 dp; WalletView applies it to each offer item when offers appear.
 */
package com.cyvizo.bike.android.screens.wallet

import android.content.res.Resources
import android.util.TypedValue
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvizo.bike.android.R

object ShowOfferTagsAction : (ConstraintLayout, Int) -> Unit {
    override fun invoke(view: ConstraintLayout, index: Int) {
        animateOfferTagIn(view, index)
    }

    private fun animateOfferTagIn(view: ConstraintLayout, index: Int) {
        // Converts -32 dp to pixels with the system display metrics, so on a screen with density
        // 2.0 the target translation is -64 pixels.
        val animY = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            -32f,
            Resources.getSystem().displayMetrics
        )

        // Resets alpha first so the label always fades in from fully transparent, even if it was
        // still visible from an earlier run.
        view.findViewById<TextView>(R.id.offerTag)!!.alpha = 0f

        view.findViewById<TextView>(R.id.offerTag)!!
            .animate()
            .setDuration(300L)
            .translationY(animY)
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }
}
