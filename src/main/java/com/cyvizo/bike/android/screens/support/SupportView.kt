/*
 * An activity that lists support items. It gets its SupportRouter presenter from Koin, using the
 * category and content name from the intent. The POPUP intent extra decides the header layout and
 * the exit animation. Back presses and the header's close button both go through onNavigateBack.
 * The loading and error methods switch which of the progress bar, list and state panel is visible.
 */
package com.cyvizo.bike.android.screens.support

import android.animation.LayoutTransition
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.cyvizo.bike.android.R
import com.google.android.material.appbar.AppBarLayout
import app.core2.createBackCallback
import app.ui.binding.ListScreenBinding2
import app.view.ext.getIntentExtra
import app.view.ext.getIntentExtraOrNull
import app.view.ext.getIntentExtraValue
import app.view.ext.setThrottledClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.ui.ext.bindScrollableHeader

class SupportView : SupportNavigator.SupportMvpView() {

    /**
     * Read from the intent once, on first use, and defaults to false.
     */
    private val popupFlag by lazy { getIntentExtra("POPUP", false) }

    override fun onInitialize(savedInstanceState: Bundle?) {
        val binding = ListScreenBinding2.inflate(layoutInflater)

        injectWith(
            binding = binding,
            presenter = getViewModel<SupportNavigator.SupportRouter> {
                // Koin receives these values by position: an optional category first, then a
                // required content name.
                parametersOf(
                    getIntentExtraOrNull("SUPPORT_CATEGORY"),
                    getIntentExtraValue("CONTENT_NAME"),
                )
            },
            onLayoutBound = { it.listContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING) },
            state = savedInstanceState,
        )

        // System back uses the same finish-and-animate path as the close button.
        onBackPressedDispatcher.addCallback(
            owner = this@SupportView,
            onBackPressedCallback = createBackCallback { onNavigateBack() },
        )
    }

    override fun setScreenTitle(title: String) {
        binding?.apply {
            // The header layout depends on whether the screen was opened as a popup.
            stub.layoutResource = if (isPopup()) R.layout.header_popup_recycler_view else R.layout.header_recycler_view
            // A ViewStub can be inflated only once, so the title can be set only once per binding.
            val inflatedView = stub.inflate()
            // The close button is looked up as nullable; when the inflated header lacks it, no
            // listener is attached.
            inflatedView.findViewById<ImageButton?>(R.id.close_button)
                ?.setThrottledClickListener {
                    onNavigateBack()
                }
            this@SupportView.bindScrollableHeader(
                title = title,
                titleLabel = titleText,
                headerLabel = inflatedView.findViewById<TextView>(R.id.header_title),
                headerBar = inflatedView.findViewById<AppBarLayout>(R.id.app_bar_layout),
                scrollView = scrollView,
            )
        }
    }

    override fun showItems(list: List<SupportItem>) {
        binding?.apply {
            recyclerView.adapter = SupportItemAdapter(
                items = list,
            ) {
                // Forwards the tapped item to the presenter; does nothing if the presenter is
                // gone.
                getPresenter()?.openDestination(it)
            }
        }
    }

    override fun showLoading(show: Boolean) {
        binding?.apply {
            progressBar.isVisible = show
            recyclerView.isVisible = !show
            // Loading always hides the state panel, so any earlier error message is cleared from
            // view.
            includedState.root.isGone = true
        }
    }

    override fun showError(message: String) {
        binding?.apply {
            progressBar.isGone = true
            recyclerView.isGone = true
            // The error text goes into the shared state panel while the list and progress bar are
            // hidden.
            includedState.label.text = message
            includedState.root.isVisible = true
        }
    }

    private fun onNavigateBack() {
        // The transition is overridden right after finish so it applies to this exit: dialog
        // animations for popups, slide-out otherwise.
        finish()
        if (isPopup()) overridePendingTransition(
            R.anim.dialog_enter,
            R.anim.dialog_exit_fast,
        ) else overridePendingTransition(R.anim.slide_in_left_fast, R.anim.slide_out_right_fast)
    }

    private fun isPopup() = popupFlag
}
