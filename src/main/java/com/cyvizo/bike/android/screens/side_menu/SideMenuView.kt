/*
 * Renders dashboard state pushed by a presenter and forwards every tap back to it. onInitialize
 * inflates ScreenDetailBinding, gets the presenter from Koin, and wires the header, click
 * listeners and back handling. The presenter-facing overrides change text, visibility or the
 * switcher child inside updateUi blocks. showDashboard lays a blurred overlay and a detail card
 * over the container and positions them with a ConstraintSet. showLoading fades both out and
 * removes them, and the two view fields it clears are what isFreeRide reads.
 */
package com.cyvizo.bike.android.screens.side_menu

import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.recyclerview.widget.GridLayoutManager
import bike.donkey.core.android.model.Wallet
import app.activity.BlurHelper
import checks.isNotNull
import checks.isNull
import checks.orFalse
import com.cyvizo.bike.android.R
import app.core2.createBackCallback
import app.ui.binding.CardActionBinding
import app.ui.binding.ScreenDetailBinding
import app.ui.binding.TwoTextBinding
import delegates.messageHolder
import app.dialogs.showAccessDeniedDialog
import dialogs.showOkCancelFrag
import app.view.ext.formatAmount
import app.view.ext.formatStr
import app.view.ext.getDimen
import app.view.ext.getLayoutInflater
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import app.extras.Extras
import org.koin.android.ext.android.get
import ui.viewbinding.build
import app.ui.ext.bindScrollableHeader

class SideMenuView : DashboardScreen.DashboardViewBase() {

    /**
     * The blurred overlay added by showDashboard; showLoading sets it back to null only after its
     * fade-out ends.
     */
    private var blurImg: ImageView? by messageHolder()
    /**
     * Root of the detail card from showDashboard; it follows the same add, fade and clear cycle as
     * blurImg.
     */
    private var dashboardDetailView: View? by messageHolder()

    override fun setFreeRideVisible(show: Boolean) = updateUi {
        freeRideBtn.isVisible = show
    }

    /**
     * An empty array only hides the card; the previous adapter and layout manager stay attached.
     */
    override fun setItems(dashboardItems: Array<DashboardItem>) = updateUi {
        val hasItems = dashboardItems.isNotEmpty()
        if (hasItems) {
            infoPanel.recyclerView.adapter = DashboardAdapter(dashboardItems)
            infoPanel.recyclerView.layoutManager = GridLayoutManager(
                this@SideMenuView,
                DashboardScreen.defaultSpanCount,
                GridLayoutManager.VERTICAL,
                false
            ).apply {
                // Each item takes size.spanCount of the defaultSpanCount columns, so an item whose
                // spanCount equals defaultSpanCount fills a whole row.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The position indexes the same array the adapter was built from, so the
                        // adapter and the span lookup stay in step.
                        return dashboardItems[position].size.spanCount
                    }
                }
            }
        }
        infoPanel.dashboardCard.isVisible = hasItems
    }

    override fun showMessage(text: String) = updateUi {
        freeRideBtn.text = text
    }

    override fun setActive(active: Boolean) = updateUi {
        // Newlines in the active label are replaced with spaces so it shows on one line.
        membershipPlansBtn.text = if (active) {
            getStringOrEmpty(R.string.ds_id_label).replace("\n", " ")
        } else {
            getStringOrEmpty(R.string.bike_list_title)
        }
    }

    override fun showUserName(name: String?) = updateUi {
        // With a name, the subtitle is the formatted title; with a null name it falls back to the
        // hint, and the last argument joins the hint and the "want" string with a space.
        val subtitle = name?.let { R.string.home_tab_title_code.formatStr(it) }
            ?: getStringOrEmpty(R.string.home_tab_name_hint)
        bindScrollableHeader(
            subtitle,
            captionText,
            footerPanel.label,
            footerPanel.appBar,
            scrollContainer,
            if (name.isNull()) "${getStringOrEmpty(R.string.home_tab_name_hint)} ${
                getStringOrEmpty(R.string.home_tab_title_want)
            }" else null,
        )
    }

    override fun showRetry() = updateUi {
        // Child 0 is the retry state; showOffline switches to child 1 and shows the logout section
        // instead.
        contentSwitcher.displayedChild = 0
        logoutSection.isVisible = false
    }

    override fun onBound() {
        // The access-denied dialog's action logs the user out through the presenter.
        showAccessDeniedDialog {
            presenter?.logout()
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // The presenter comes from Koin; every listener calls it through presenter?., so a tap
        // while it is null does nothing.
        injectWith(
            binding = ScreenDetailBinding.inflate(layoutInflater),
            presenter = get<DashboardScreen.DashboardPresenterBase>(),
            onLayoutBound = { it.apply {
                adjustTopInsetFor(dividerView)
                bindScrollableHeader(
                    getStringOrEmpty(R.string.nav_settings),
                    captionText,
                    footerPanel.label,
                    footerPanel.appBar,
                    scrollContainer,
                )
                // Throttled listeners pass each tap to one presenter callback, and the view keeps
                // no navigation logic of its own.
                footerPanel.backButton.setThrottledClickListener { presenter?.closeScreen() }
                profileDetail.setThrottledClickListener { presenter?.onDashboardClicked() }

                rideHistoryDetail.setThrottledClickListener { presenter?.onSwitchClicked() }
                membershipPlansBtn.setThrottledClickListener { presenter?.onRefresh() }
                membershipCodeBtn.setThrottledClickListener { presenter?.onInfoClicked() }
                freeRideBtn.setThrottledClickListener { presenter?.onFreeRideClicked() }
                pricingBtn.setThrottledClickListener { presenter?.onDiscountClicked() }
                walletBtn.setThrottledClickListener { presenter?.onWalletClicked() }
                aboutBtn.setThrottledClickListener { presenter?.onLoad() }
                howItWorksBtn.setThrottledClickListener { presenter?.onTripsClicked() }
                helpBtn.setThrottledClickListener { presenter?.onHelpClicked() }
                contactUsBtn.setThrottledClickListener { presenter?.onSupportClicked() }
                getStartedBtn.setThrottledClickListener { presenter?.onSettingsClicked() }
                logoutBtn.setThrottledClickListener { presenter?.onAccountClicked() }
                // LayoutTransition leaves CHANGING off by default; turning it on animates size
                // changes in contentSwitcher, for example when showRetry and showOffline swap
                // children.
                contentSwitcher.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            } },
        )

        // Back presses go through presenter.closeScreen rather than finishing the screen directly.
        onBackPressedDispatcher.addCallback(this, createBackCallback {
            presenter?.closeScreen()
        })
    }

    /**
     * The animations passed in are ignored; closing always uses no_transition to enter and
     * slide_right_out to exit.
     */
    override fun finishWithResult(resultCode: Int, extras: Extras?, enterAnim: Int, exitAnim: Int) {
        super.finishWithResult(
            resultCode = resultCode,
            extras = extras,
            enterAnim = R.anim.no_transition,
            exitAnim = R.anim.slide_right_out
        )
    }

    override fun showLoading() = updateUi {
        // Brings the card's elevation from 0 back up to li_shadow, reversing the drop made in
        // showDashboard.
        val animator = ValueAnimator.ofFloat(0f, getDimen(R.dimen.li_shadow)).apply {
            addUpdateListener { animator ->
                infoPanel.dashboardCard.elevation = animator.animatedValue.toString().toFloat()
            }
        }
        animator.start()

        // The view is removed and the field cleared only in withEndAction, so isFreeRide stays
        // true while the fade runs; with no overlay present, nothing happens.
        dashboardDetailView?.let {
            it.animate()
                .alpha(0f)
                .withEndAction {
                    container.removeView(dashboardDetailView)
                    dashboardDetailView = null
                }
                .start()
        }
        blurImg?.let {
            it.animate()
                .alpha(0f)
                .withEndAction {
                    container.removeView(blurImg)
                    blurImg = null
                }
                .start()
        }
    }

    override fun showEmpty() {
        // The OK action logs out through the presenter.
        showOkCancelFrag(
            titleRes = R.string.washington_flag_1,
            okTextRes = R.string.books_64,
            onOkClicked = { presenter?.logout() },
        )
    }

    override fun showOffline() = updateUi {
        contentSwitcher.displayedChild = 1
        logoutSection.isVisible = true
    }

    override fun showWallet(wallet: Wallet?) = updateUi {
        // A non-null wallet sets the button to its formatted total and currency and shows the
        // section; a null wallet hides it and leaves the text as it was.
        walletSection.isVisible = wallet?.let {
            walletBtn.text = R.string.trip_list_cancel.formatStr(
                formatAmount(it.total, it.currency),
            )
            true
        }.orFalse()
    }

    /**
     * True while either overlay view is tracked, including during its fade-out.
     */
    override fun isFreeRide(): Boolean =
        blurImg.isNotNull() || dashboardDetailView.isNotNull()

    @SuppressLint("SetTextI18n")
    override fun showDashboard(
        title: String,
        dashboardItemDetails: Array<DashboardItem.DashboardItemDetail?>,
        footnote: String,
    ) = updateUi {
        // The overlay is a blurred snapshot of the container. Being clickable and focusable keeps
        // taps from reaching the views beneath it, and a tap closes the detail.
        val valueVwNew = ImageView(this@SideMenuView).apply {
            // ConstraintSet connects views by id, so the new view needs a generated one.
            id = View.generateViewId()
            isClickable = true
            isFocusable = true
            setImageDrawable(BlurHelper.blurView(container))
            setThrottledClickListener { presenter?.onDashboardDetailClosed() }
        }
        valueVwNew.alpha = 0f
        // Width and height of 0 let the constraints below size the view
        container.addView(valueVwNew, 0, 0)
        valueVwNew.animate().alpha(1f).start()
        // Recorded so that showLoading and isFreeRide can find the overlay.
        blurImg = valueVwNew

        val freeRideCardBinding = CardActionBinding.inflate(layoutInflater).apply {
            titleText.text = title
            recyclerView.build<TwoTextBinding> {
                onCreateBinding = {
                    TwoTextBinding.inflate(it.getLayoutInflater(), it, false)
                }
                // One row per entry; for a null entry the bind step is skipped, so that row's
                // texts are not set.
                itemCount = dashboardItemDetails.size
                bindAction = { position, uiBinding ->
                    val item = dashboardItemDetails[position]
                    item?.let {
                        uiBinding.primaryText.text = "${item.name}:"
                        // A null valueLimit leaves the value followed by a space, for example "5
                        // ".
                        uiBinding.secondaryText.text = "${item.value} ${item.valueLimit ?: ""}"
                    }
                }
            }
            subtitleText.text = footnote
            actionButton.setThrottledClickListener { presenter?.onDashboardDetailClosed() }
            root.alpha = 0f
        }

        // A width of 0 lets the start and end constraints set below decide the card's width, while
        // its height wraps its content.
        container.addView(
            freeRideCardBinding.root,
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        freeRideCardBinding.root.animate().alpha(1f).start()

        // Lowers the dashboard card's elevation to 0 while the detail card covers it.
        val animator =
            ValueAnimator.ofFloat(getDimen(R.dimen.li_shadow), 0f).apply {
                addUpdateListener { animator ->
                    infoPanel.dashboardCard.elevation = animator.animatedValue.toString().toFloat()
                }
            }
        animator.start()

        dashboardDetailView = freeRideCardBinding.root

        val constraintSet =
            ConstraintSet().apply {
                // clone copies the current constraints of the container's children, including the
                // two views just added, before the new links are added.
                clone(container)
                // Links are added only when both views are tracked. The overlay is pinned to all
                // four parent edges, and the card's sides take the dashboard card's start and end
                // margins.
                blurImg?.id?.let { imageViewId ->
                    dashboardDetailView?.id?.let { freeRideViewId ->
                        connect(imageViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        connect(imageViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        connect(imageViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        connect(imageViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        connect(
                            freeRideViewId,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            infoPanel.dashboardCard.marginStart,
                        )
                        connect(
                            freeRideViewId,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END,
                            infoPanel.dashboardCard.marginEnd,
                        )
                        // Place the detail card at the dashboard card's vertical position in the window
                        connect(
                            freeRideViewId,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP,
                            IntArray(2).also { infoPanel.dashboardCard.getLocationInWindow(it) }[1],
                        )
                    }
                }
            }
        // Applied last, after both views are in the container, so their constraints take effect.
        constraintSet.applyTo(container)
    }
}
