/*
 * Hosts the account creation screen and reports how it ended as an activity result. onProceed
 * closes with result code 4 whatever its argument is. Back presses and the header close or back
 * button close with RESULT_CANCELED. Both paths go through finishWithResult and use the same
 * slide-out-to-the-right transition.
 */
package com.cyvizo.bike.android.screens.create_account

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import bike.donkey.core.util.ResourceStrings
import bike.donkey.core.util.ViewClicks
import bike.donkey.views.util.Popups
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.base.BaseActivity

class CreateAccountActivity: BaseActivity(), CreateAccountNavigator {

    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
        overridePendingTransition(bike.donkey.model.R.anim.slide_in_from_left, bike.donkey.model.R.anim.slide_out_to_right)
    }

    override fun onFinished() {
    }

    override fun onProceed(proceed: Boolean) {
        finishWithResult(4)
    }

    override fun initView(savedInstanceState: Bundle?) {

        setContentView(R.layout.activity_create_account)

        Popups.bindScrollTitle(
            this,
            ResourceStrings.get(bike.donkey.model.R.string.create_account),
            findViewById<TextView>(R.id.titleLabel),
            findViewById<NestedScrollView>(R.id.scroll)
        )
        (findViewById<ImageButton?>(bike.donkey.views.R.id.closeHomeBtn)
            ?: findViewById<ImageButton?>(bike.donkey.views.R.id.backHomeBtn)
            ?: findViewById<ImageButton?>(bike.donkey.views.R.id.backHomeLightBtn))?.run {
                // Only the first of the three header button IDs found in the layout gets this
                // click handler.
                ViewClicks.onClick(this) {
                    onBackPressed()
                }
            }
    }

    /**
     * Super is not called, so a back press always ends the activity through finishWithResult with
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        finishWithResult(RESULT_CANCELED)
    }
}
