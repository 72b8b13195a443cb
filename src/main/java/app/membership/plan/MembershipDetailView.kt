/*
 * Shows a membership plan detail screen: presenter callbacks fill its widgets, and its taps,
 * toggle changes and tab selections go back to the presenter. One boolean state flow is shared by
 * the Compose bottom sheet and the back-press callback. enableContinue sets it true;
 * disableContinue, back presses, popOrFinish and view destruction set it false. While it is true,
 * the first back action resets it instead of leaving the screen. Payment options are held in
 * Compose state so the sheet content built in onInitialize reads the latest list.
 */
package app.membership.plan

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import mvp.deepLinkHandlers
import app.extras.Extras
import app.flow.collectIn
import app.plan.model.MembershipOffer
import app.plan.model.bindTabs
import app.ui.binding.DetailScreenBinding
import app.ui.binding.ListItemBinding2
import app.ui.binding.SwitchRowBinding
import app.ui.ext.bindScrollableTitle
import app.ui.ext.callOnceOnScroll
import app.view.ext.ColorResolver
import app.view.ext.getArgument
import app.view.ext.getStringOrEmpty
import app.view.ext.layoutInflater
import app.view.ext.setThrottledClickListener
import checks.noOpFunction1
import checks.orFalse
import com.cyvizo.bike.android.screens.support.SupportItem
import com.cyvizo.bike.android.screens.support.SupportItemAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ui.viewbinding.setupRecyclerView

class MembershipDetailView :
    InsuranceScreen.DetailView() {
    /**
     * The JVM name on the setter keeps it from clashing with the overridden
     * setPaymentOptions(List) method, which would otherwise have the same JVM signature.
     */
    @set:JvmName("paymentOptionsValue")
    private var paymentOptions: List<PaymentOption>
        get() = paymentOptionsState.value
        set(value) {
            paymentOptionsState.value = value
        }
    /**
     * Compose state rather than a plain field, so the composable given paymentOptions in
     * onInitialize reads this value during composition and recomposes when setPaymentOptions
     * replaces the list.
     */
    private val paymentOptionsState = mutableStateOf(emptyList<PaymentOption>())
    /**
     * Used as bottomSheetVisibleState for the sheet and mirrored into backCallback.isEnabled. It
     * lives on the view object, so it outlives a destroyed view unless reset.
     */
    private val continueEnabledFlow = MutableStateFlow(false)

    // Enabled while the flow's latest value is true; a back press then resets it to false.
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            continueEnabledFlow.tryEmit(false)
        }
    }

    /**
     * Highlights the chosen billing period. With isAnnual true, primary and secondary texts turn
     * bold, tertiary turns normal and primary turns malibuMapGreen. With false, tertiary is bold,
     * the other two are normal and primary turns greyAndroidSystem500.
     */
    private fun applyBillingStyle(
        binding: SwitchRowBinding,
        isAnnual: Boolean,
    ) {
        binding.tertiaryText.setTypeface(null, if (isAnnual) Typeface.NORMAL else Typeface.BOLD)
        binding.secondaryText.setTypeface(null, if (isAnnual) Typeface.BOLD else Typeface.NORMAL)
        binding.primaryText.setTypeface(null, if (isAnnual) Typeface.BOLD else Typeface.NORMAL)
        binding.primaryText.setTextColor(
            ColorResolver.resolve(
                if (isAnnual) {
                    R.color.malibuMapGreen
                } else {
                    R.color.greyAndroidSystem500
                },
            ),
        )
    }

    override fun disableContinue() {
        continueEnabledFlow.tryEmit(false)
    }

    override fun showCategories(show: Boolean) {
        updateUi {
            headerInclude.root.visibility = if (show) View.VISIBLE else View.GONE
            if (!show) return@updateUi
            // The list has one row per MembershipCategory entry. Each position is mapped back
            // through fromOrdinal, and a position with no matching entry is left unbound.
            headerInclude.recyclerView.setupRecyclerView<ListItemBinding2> {
                onCreateBinding = { parent: ViewGroup ->
                    ListItemBinding2.inflate(parent.layoutInflater, parent, false)
                }
                itemCount = MembershipCategory.entries.size
                bindAction = { position, bind ->
                    val item = MembershipCategory.fromOrdinal(position)
                    if (item != null) {
                        // The subtitle gets the category name and the title gets its description.
                        bind.subtitleText.setText(item.nameStringId)
                        bind.titleText.setText(item.descriptionStringId)
                    }
                }
            }
        }
    }

    override fun showSupportItems(
        show: Boolean,
        items: List<SupportItem>,
    ) {
        updateUi {
            panelInclude.root.visibility = if (show) View.VISIBLE else View.GONE
            if (!show) return@updateUi
            // A new adapter is built on each call. Expanding an item reports it to
            // presenter.onFaqClicked, and link taps go to noOpFunction1.
            panelInclude.recyclerView.adapter =
                SupportItemAdapter(
                    items = items,
                    linkAction = noOpFunction1,
                    expandAction = { presenter?.onFaqClicked(it) },
                )
        }
    }

    override fun setSaving(
        show: Boolean,
        saving: String,
    ) {
        updateUi {
            // The saving text is written even when the card is hidden.
            intervalsCard.visibility = if (show) View.VISIBLE else View.GONE
            intervals.primaryText.text = saving
        }
    }

    override fun enableContinue(
        canSwitchAnnualBilling: Boolean,
        yearlyDiscount: String,
        isAnnualSelected: Boolean,
    ) {
        continueEnabledFlow.tryEmit(true)
    }

    override fun setContinueLabel(text: String) {
        updateUi {
            mapPanel.continueBtn.text = text
        }
    }

    override fun setBillingStyle(isAnnual: Boolean) {
        updateUi {
            applyBillingStyle(intervals, isAnnual)
        }
    }

    override fun setAnnualChecked(isAnnual: Boolean) {
        updateUi {
            // Changing isChecked fires the toggle listener set in onInitialize, so
            // presenter.setAnnual is called back whenever this value differs from the current
            // state.
            intervals.toggle.isChecked = isAnnual
        }
    }

    override fun setPaymentOptions(paymentOptions: List<PaymentOption>) {
        this.paymentOptions = paymentOptions
    }

    override fun popOrFinish(
        resultCode: Int,
        extras: Extras?,
        enterAnim: Int,
        exitAnim: Int,
    ) {
        // A MutableStateFlow's replay cache holds its single current value. If that value is true,
        // this call only resets it to false and the screen stays; if it is false, the normal pop
        // or finish runs.
        if (continueEnabledFlow.replayCache.firstOrNull().orFalse()) {
            continueEnabledFlow.tryEmit(false)
        } else {
            super.popOrFinish(resultCode, extras, enterAnim, exitAnim)
        }
    }

    override fun setSelectedTab(tabItem: MembershipOffer.TabItem) {
        updateUi {
            this.description.bindPlanTab(
                selectedTab = tabItem,
                customLinkHandlers = this@MembershipDetailView.deepLinkHandlers(),
            )
        }
    }

    override fun setPlanCard(
        name: String?,
        description: String?,
        isActive: Boolean,
        logoRes: Int?,
    ) {
        updateUi {
            actionsInclude.nameLabel.setHtmlText(name)
            actionsInclude.descriptionLabel.setHtmlText(description)
            tag.visibility = if (isActive) View.VISIBLE else View.GONE
            // The fallback order is the given logoRes, then the PLAN_IMAGE_RES_ID argument, then
            // membership_logo.
            heroImage.setImageResource(
                logoRes ?: this@MembershipDetailView.getArgument("PLAN_IMAGE_RES_ID", R.drawable.membership_logo),
            )
        }
    }

    override fun setPriceLabels(
        price: String,
        interval: String?,
    ) {
        updateUi {
            // fromLabel is shown only when there is no interval. For example, price "9" with
            // interval null shows fromLabel, and the interval label becomes empty.
            actionsInclude.fromLabel.visibility = if (interval == null) View.VISIBLE else View.GONE
            actionsInclude.priceLabel.text = price
            actionsInclude.intervalLabel.text = interval.orEmpty()
        }
    }

    override fun setTabs(items: List<MembershipOffer.TabItem>) {
        updateUi {
            this.description.tabLayout.bindTabs(
                items = items,
                onItemSelected = { presenter?.onTabSelected(it) },
            )
        }
    }

    override fun onDestroyView() {
        // Resets the shared flow so a recreated view does not start with the sheet flagged visible
        // and the back callback enabled.
        disableContinue()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val hostDispatcher = activity?.onBackPressedDispatcher
        // Registered with the view's lifecycle owner, so the dispatcher drops the callback when
        // the view is destroyed. Until the flow turns true, it stays disabled and back presses
        // pass through.
        hostDispatcher?.addCallback(viewLifecycleOwner, backCallback)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Keeps the back callback in step with the flow, so back only closes the sheet while the
        // flow is true.
        continueEnabledFlow.collectIn(viewLifecycleOwner.lifecycleScope) { enabled ->
            backCallback.isEnabled = enabled
        }
        val binding = DetailScreenBinding.inflate(layoutInflater)
        // injectWith takes the inflated binding, the presenter from Koin and onLayoutBound.
        // onLayoutBound applies the top inset, binds the scrolling title, wires every listener and
        // sets the Compose content.
        injectWith(
            binding = binding,
            presenter = getViewModel<InsuranceScreen.Presenter>(),
            onLayoutBound = { with(it) {
                adjustTopInsetFor { top ->
                    root.updatePadding(top = top)
                }
                bindScrollableTitle(
                    title = getStringOrEmpty(R.string.title_confirm_filled_plan),
                    titleLabel = footerText,
                    headerLabel = toolbarInclude.label,
                    headerBar = toolbarInclude.appBar,
                    scrollView = scroll,
                )
                toolbarInclude.backButton.setThrottledClickListener {
                    presenter?.dispatchViewListener()
                }
                mapPanel.continueBtn.setThrottledClickListener {
                    presenter?.onPrimaryAction()
                }
                // Each user flip forwards the new annual state to the presenter. The presenter
                // then restyles the row through setBillingStyle.
                intervals.toggle.setOnCheckedChangeListener { _, isAnnual ->
                    presenter?.setAnnual(isAnnual)
                }
                // The presenter is told once, on the first scroll of the content.
                scroll.callOnceOnScroll {
                    presenter?.onInfoClicked()
                }
                // The sheet receives the shared flow and the current options. Choosing an option
                // or confirming the plan is reported to the presenter.
                composeHost.setContent {
                    SelectPlanBottomSheet(
                        bottomSheetVisibleState = continueEnabledFlow,
                        paymentOptions = paymentOptions,
                        onOptionSelected = { presenter?.onPricingModelSelected(it) },
                        onSelectPlan = { presenter?.onPlanConfirmed() },
                    )
                }
            } },
            state = savedInstanceState,
        )
    }
}
