/*
 * Runs a support screen whose presenter is a SupportPresenter, built from the SUPPORT_CATEGORY and
 * CONTENT_NAME extras and attached with the screen layout in setupScreen. Once the bar is ready,
 * the matching bar is inflated and the content layout gets change animations. The overridden show
 * methods switch among the progress bar, the recycler and the error layer. The POPUP extra, read
 * once, picks both the bar layout and the exit animation, and the bar button and Back both leave
 * through finishWithTransition.
 */
package com.cyvizo.bike.android.screens.support

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import bike.donkey.core.extensions.getExtra
import app.view.ext.getExtraOrDefault
import bike.donkey.core.extensions.getStringExtra
import bike.donkey.core.extensions.onClick
import bike.donkey.mvp.PresenterFactory
import bike.donkey.views.extensions.bind
import com.cyvizo.bike.android.R
import supportscreen.BaseActivity
import supportscreen.SupportPresenter

class SupportActivity : BaseActivity() {

    /**
     * A missing POPUP extra means false; lazy, so the intent is read once, on first use.
     */
    private val popupEnabledLazy by lazy {
        getExtraOrDefault("POPUP", false)
    }

    private fun finishWithTransition() {
        // finish comes before overridePendingTransition so the chosen animation applies to this
        // exit; popup mode holds the screen below and slides this one down.
        finish()
        if (isPopup()) {
            overridePendingTransition(bike.donkey.model.R.anim.hold, bike.donkey.model.R.anim.slide_out_to_bottom)
        } else {
            overridePendingTransition(
                bike.donkey.model.R.anim.slide_in_from_left,
                bike.donkey.model.R.anim.slide_out_to_right
            )
        }
    }

    private fun isPopup() = popupEnabledLazy

    // Inflates the bar matching the presentation mode and wires whichever home button it contains.
    private fun setupBar() {
        val barLayout = findViewById<ViewStub>(R.id.barLayout)
        // A ViewStub's layoutResource must be set before inflate, and the stub leaves the
        // hierarchy once inflated, so a second setupBar call would not find barLayout.
        barLayout.layoutResource = if (isPopup()) 2131558461 else 2131558459
        barLayout.inflate()
        // The first button found wins; if the bar has none of the three, no click handler is set.
        val button = findViewById<ImageButton>(bike.donkey.views.R.id.closeHomeBtn)
            ?: findViewById<ImageButton>(bike.donkey.views.R.id.backHomeBtn)
            ?: findViewById<ImageButton>(bike.donkey.views.R.id.backHomeLightBtn)
        button?.onClick {
            finishWithTransition()
        }
    }

    override fun showSupportItems(list: List<SupportItem>) {
        // Each call builds a new EvleRix2, replacing the shown list instead of updating it.
        findViewById<RecyclerView>(R.id.contentRecycler).adapter = EvleRix2(list)
    }

    /**
     * Progress and content are shown one at a time, and the error layer is always hidden, so
     * starting a load clears an earlier error.
     */
    override fun showLoading(loading: Boolean) {
        findViewById<ProgressBar>(R.id.progress).visibility = if (loading) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.contentRecycler).visibility = if (loading) View.GONE else View.VISIBLE
        findViewById<View>(R.id.errorLayer).visibility = View.GONE
    }

    override fun showTitle(title: String) {
        bind(title, findViewById<TextView>(R.id.titleLabel), findViewById<NestedScrollView>(R.id.scroll))
    }

    override fun setupScreen(savedInstanceState: Bundle?) {
        val layout = 2131558443
        // Wrapped in a lambda, so the extras are read only when it is invoked, not here.
        val params: () -> m.b.b.i.a = {
            m.b.b.i.b_2.b(getStringExtra("SUPPORT_CATEGORY"), getExtra("CONTENT_NAME"))
        }
        attach(
            layout,
            PresenterFactory.create(
                this,
                null,
                SupportPresenter::class,
                params
            ),
            on_bar_ready = {
                setupBar()
                findViewById<LinearLayout>(R.id.contentLayout).layoutTransition
                    .enableTransitionType(LayoutTransition.CHANGING)
            },
            origin = savedInstanceState
        )
    }

    override fun onBackPressed() {
        finishWithTransition()
    }

    /**
     * A null message leaves the error label empty.
     */
    override fun showError(message: String?) {
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        findViewById<RecyclerView>(R.id.contentRecycler).visibility = View.GONE
        findViewById<View>(R.id.errorLayer).findViewById<TextView>(R.id.errorLabel).text = message
        findViewById<View>(R.id.errorLayer).visibility = View.VISIBLE
    }

}
