/*
 * Hosts the get-started screen: it sets up the scrolling title, wires whichever back button the
 * layout has, and opens the create-account, login or free-ride screens when the view-contract
 * methods are called. Create-account and login are started for a result under one shared request
 * code. When either returns RESULT_OK or 4, or when onProceedChanged fires, the screen finishes
 * with result 4. Dismissing by button or system back detaches the injected presenter's view first,
 * then finishes with 0.
 */
package com.cyvizo.bike.android.screens.get_started

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import bike.donkey.core.extensions.onClick
import bike.donkey.core.extensions.resourceString
import bike.donkey.views.extensions.setupTitleScroll
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.base.BaseActivity
import com.cyvizo.bike.android.common.AppPresenter
import com.cyvizo.bike.android.screens.create_account.CreateAccountActivity
import com.cyvizo.bike.android.screens.free_ride.FreeRideActivity
import com.cyvizo.bike.android.screens.login.LoginActivity
import org.koin.android.ext.android.inject
import bike.donkey.model.R as ModelR
import bike.donkey.views.R as ViewsR

class GetStartedActivity : BaseActivity(), GetStartedContract.GetStartedView {

    /**
     * Koin resolves this lazily; it is only touched on dismissal.
     */
    private val presenter by inject<AppPresenter>()

    override fun initViews(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_get_started)

        setupTitleScroll(ModelR.string.get_started.resourceString,
            findViewById<TextView>(R.id.titleLabel),
            findViewById<NestedScrollView>(R.id.scroll))

        // Use whichever close/back button the layout provides
        val backBtn: ImageButton? = findViewById<ImageButton>(ViewsR.id.closeHomeBtn)
            ?: findViewById<ImageButton>(ViewsR.id.backHomeBtn)
            ?: findViewById<ImageButton>(ViewsR.id.backHomeLightBtn)

        // If none of the three ids exists, no click handler is set, but onBackPressed still
        // dismisses the screen.
        backBtn?.onClick { dismissScreen() }
    }

    override fun openCreateAccount() {
        // Shares LOGIN_REQUEST_CODE with openLogin, so onActivityResult handles both screens'
        // results the same way.
        intentOf(CreateAccountActivity::class).startForResult(LOGIN_REQUEST_CODE)
            .withTransition(ModelR.anim.slide_in_from_right, ModelR.anim.slide_out_to_left)
    }

    override fun openLogin() {
        intentOf(LoginActivity::class).startForResult(LOGIN_REQUEST_CODE)
            .withTransition(ModelR.anim.slide_in_from_right, ModelR.anim.slide_out_to_left)
    }

    override fun openFreeRide() {
        // The result is set before FreeRideActivity starts without a request code, so the
        // free-ride result never reaches this activity.
        finishWithResult(4)
        intentOf(FreeRideActivity::class).start()
            .withTransition(ModelR.anim.slide_in_from_right, ModelR.anim.slide_out_to_left)
    }

    private fun dismissScreen()  {
        presenter.setView(null)
        finishWithResult(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For example, login returning RESULT_OK (-1) finishes with 4, while RESULT_CANCELED (0)
        // keeps this screen open; other request codes are ignored.
        if ((requestCode == LOGIN_REQUEST_CODE) &&
            (resultCode == Activity.RESULT_OK ||
                resultCode == 4))
            finishWithResult(4)
    }

    override fun onProceedChanged(proceed: Boolean) {
        // The proceed value is not read; any call finishes with 4.
        finishWithResult(4)
    }

    /**
     * System back takes the same path as the on-screen button.
     */
    override fun onBackPressed() = dismissScreen()
}

private const val LOGIN_REQUEST_CODE = 1
