/*
 * Shows one booking's rentals as a bottom sheet over a map, acting as the view that a
 * Koin-provided presenter drives, with the booking ID argument as that presenter's parameter. The
 * presenter calls the show methods, and most of them switch view groups between loading, error,
 * details and summary inside an animated transition. The tab row selects one rental at a time,
 * holding the highlighted tab's binding so the next pick can dim it and reporting each picked
 * rental ID back to the presenter. Setup in onInitialize applies the top inset, hands the map to
 * the presenter and forwards bottom sheet state changes to it.
 */
package app.ridehistory.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import app.dialogs2.showOptionsBottomSheet
import app.map.GoogleMapController
import app.map.MapController
import app.ui.binding.RentalDetailSheetBinding
import app.ui.binding.PriceBadgeBinding
import app.ui.ext.animateWithTransition
import app.view.ext.ColorResolver
import app.view.ext.DimenUtils
import app.view.ext.getArgument
import app.view.ext.getStringOrEmpty
import app.view.ext.layoutInflater
import app.view.ext.setSelectableForeground
import app.view.ext.setThrottledClickListener
import bike.donkey.core.android.model.RideHistory
import checks.isNotNull
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ui.viewbinding.setupRecyclerView

class RentalDetailSheet : BookingDetailRoute.BookingDetailView() {

    /**
     * Assigned only after the sheet has been laid out in onInitialize, so it is null before then.
     */
    private var behavior: BottomSheetBehavior<*>? = null
    /**
     * Binding of the currently highlighted tab, replaced on every selection so the next one can
     * dim it.
     */
    private var binding: PriceBadgeBinding? = null
    /**
     * A single adapter, attached to listView in onInitialize and filled by showVehicleDetails.
     */
    private val adapter = RentalDetailAdapter()

    /**
     * Built on first access, which happens in onInitialize, so requireActivity() runs once the
     * fragment is attached; the empty listener means map events are not handled here.
     */
    private val mapController: MapController by lazy {
        GoogleMapController(
            R.id.mapView,
            object : MapController.MapListener {},
            context = requireActivity(),
            fragment = this,
            watermarkGravity = GoogleMapController.WatermarkGravity.TOP_END
        )
    }


    /**
     * The detail group is shown but totalCostGroup is left as it was, so showSummary alone decides
     * whether the total is visible.
     */
    override fun showVehicleDetails(vehicleName: String, vehicleType: String, details: List<RentalDetailItem>) {
        updateUi {
            sheet.animateWithTransition {
                progressBar.isVisible = false
                headerBinding.root.isVisible = false
                rentalDetailGroup.isVisible = true
                priceText.text = vehicleName
                totalText.text = vehicleType
                adapter.submitItems(details)
            }
        }
    }

    /**
     * The retry handler is rebound on every call, so only the latest tryAgainClick runs; both
     * content groups are hidden so only the message remains.
     */
    override fun showError(message: String?, tryAgainClick: () -> Unit) {
        updateUi {
            sheet.animateWithTransition {
                progressBar.isVisible = false
                headerBinding.root.isVisible = true
                headerBinding.messageView.text = message
                headerBinding.tryAgainBtn.setThrottledClickListener { tryAgainClick() }
                rentalDetailGroup.isVisible = false
                totalCostGroup.isVisible = false
            }
        }
    }

    /**
     * INVISIBLE keeps the bar in layout, so its height still counts when hidden.
     */
    override fun showFullscreen(show: Boolean) {
        updateUi {
            container.animateWithTransition {
                backHeaderBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    override fun showLoading() {
        updateUi {
            sheet.animateWithTransition {
                progressBar.isVisible = true
                headerBinding.root.isVisible = false
                rentalDetailGroup.isVisible = false
                totalCostGroup.isVisible = false
            }
        }
    }

    /**
     * The option picked in the sheet is sent back to the presenter together with this rental.
     */
    override fun showRental(rental: RideHistory.Rental) {
        showOptionsBottomSheet { contact ->
            presenter?.onOptionSelected(contact, rental)
        }
    }

    override fun showTabs(tabs: List<RentalTabItem>) {
        updateUi {
            rentalTabRecycler.setupRecyclerView<PriceBadgeBinding> {
                onCreateBinding = { parent -> PriceBadgeBinding.inflate(parent.layoutInflater, parent, false) }
                itemCount = tabs.size
                bindAction = { index, viewBinding ->
                    val tab = tabs[index]
                    viewBinding.messageText.text = tab.text
                    viewBinding.iconImage.setImageResource(tab.iconRes)
                    viewBinding.contentLayout.apply {
                        // Unselected look: dimmed and flat; attachAction raises the chosen tab to
                        // alpha 1 and elevation 6.
                        alpha = 0.6f
                        elevation = 0f
                        backgroundTintList = ColorResolver.colorStateList(tab.colorRes)
                    }
                    // The first tab gets selected as soon as it is bound
                    attachAction?.takeIf { index == 0 }?.invoke(index, viewBinding)
                }
                // Runs on tap and, for index 0, straight from binding, so opening the screen
                // already selects the first rental.
                attachAction = { index, viewBinding ->
                    binding?.contentLayout?.let { previous ->
                        runCatching {
                            previous.alpha = 0.6f
                            previous.elevation = 0f
                        }
                    }
                    viewBinding.contentLayout.apply {
                        alpha = 1f
                        elevation = 6f
                    }
                    binding = viewBinding
                    presenter?.onRentalSelected(tabs[index].rentalId)
                }
            }
        }
    }

    override fun showSummary(show: Boolean, totalCost: String?, numberOfVehicles: String?, clickAction: (() -> Unit)?) {
        updateUi {
            sheet.animateWithTransition {
                val footer = footerBinding
                // When show is false the footer keeps its old content and only the group is
                // hidden.
                if (show) {
                    subtitleText.text = numberOfVehicles
                    footer.icon.setImageResource(2131231726)
                    footer.title.text = totalCost
                    footer.subtitle.isVisible = false
                    footer.caption.isVisible = true
                    footer.caption.text = getStringOrEmpty(2131952558)
                    footer.badge.isVisible = true
                    // A null clickAction turns off the touch feedback; the listener is still set
                    // but then does nothing.
                    footer.root.setSelectableForeground(clickAction.isNotNull())
                    footer.root.setThrottledClickListener { clickAction?.invoke() }
                }
                totalCostGroup.isVisible = show
            }
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        injectWith(
            binding = RentalDetailSheetBinding.inflate(layoutInflater),
            presenter = getViewModel<BookingDetailRoute.BookingDetailPresenter>(
                parameters = { parametersOf(getArgument<Int>("BOOKING_ID")) }
            ),
            onLayoutBound = { it.run {
                // The inset value is applied to the back button margin, the header padding and the
                // map padding, so all three stay below the status area.
                adjustTopInsetFor { topFrom ->
                    (backHomeBtn.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = topFrom
                    }.also {
                        backHomeBtn.layoutParams = it
                    }
                    backHeaderBar.updatePaddingRelative(
                        top = topFrom,
                        bottom = backHeaderBar.paddingBottom
                    )
                    mapController.setMapStyle(0)
                    mapController.updatePadding(top = topFrom)
                    // Posted so measuredHeight is known; a 120 px header after padding gives the
                    // sheet container a 120 px top margin, starting it just below the bar.
                    backHeaderBar.post {
                        sheetContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            topMargin = backHeaderBar.measuredHeight
                        }
                    }
                }
                // First access to mapController, which creates the map here.
                presenter?.onItemSelected(
                    mapController
                )
                backHomeBtn.setThrottledClickListener {
                    presenter?.dispatchViewListener()
                }

                // Posted so the sheet is laid out before its behavior is looked up; peek height is
                // screen height minus a dimension, e.g. 2000 px minus 400 px gives 1600 px.
                sheet.post {
                    BottomSheetBehavior.from<View>(sheet).run {
                        peekHeight =
                            resources.displayMetrics.heightPixels.minus(DimenUtils.getDimen(2131166167)).toInt()
                        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                presenter?.onStateChanged(newState)
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                        })
                        behavior = this
                    }
                }
                // Animator removed so list updates are not animated on top of the sheet's own
                // transition.
                listView.post {
                    listView.adapter = adapter
                    listView.itemAnimator = null
                }
            } },
            state = savedInstanceState,
        )
    }
}
