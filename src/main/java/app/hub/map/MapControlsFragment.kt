/*
 * Implements the map screen's overlay controls as a fragment: vehicle-type labels, a filter
 * button, a drop-off switcher, the hub card, a drop-off info card and a confirm section. A
 * presenter drives it through overridden methods. onCreateContent inflates the binding, fetches a
 * MapPresenter from scope, attaches the host's map and sends label, filter and confirm taps back
 * to that presenter. Most view changes run inside updateUi. Methods that show or hide the filter
 * button or drop-off switcher then call the caller's mapPaddingUpdate with null, and getFabOffset
 * and getDropoffSwitcherHeight report the space those views take.
 */
package app.hub.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.animation.AnimationEntry
import app.di.scopeOf
import app.dialogs.dismissDialog
import app.dialogs.showAnimationDialog
import app.dialogs.showActionsDialog
import app.dialogs.showCoverDialog
import app.dialogs.showErrorDialogWithDefaults
import app.dialogs.showProgressDialog
import app.donkey.state.singularName
import app.hub.map.CService.BaseMapFragment
import app.hub.map.CService.MapMode
import app.hub.map.CService.MapPresenter
import app.hub.map.CService.MapProvider
import app.lifecycle.lifecycleValue
import app.lifecycle.wrap
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.ui.binding.HubDetailBinding
import app.view.ext.ColorResolver
import app.view.ext.capitalizeFirst
import app.view.ext.getFormattedStringOrEmpty
import app.view.ext.getStringOrEmpty
import app.view.ext.quantityString
import app.view.ext.setThrottledClickListener
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.widgets.hub.HubCard
import checks.intOrZero
import checks.orFalse

/**
 * Map overlay controls: vehicle type filters, filter button, drop-off switcher,
 * hub card and confirm section.
 */
class MapControlsFragment : BaseMapFragment() {
    /**
     * Held through the lifecycleValue delegate; the only place this code touches it is
     * onDestroyView, which dismisses it.
     */
    private var popupWindow: PopupWindow? by lifecycleValue()

    /**
     * The when covers all six types, so null comes back only when binding is null. The binding
     * field names do not follow the type order, so this mapping and the listeners in
     * onCreateContent must change together.
     */
    private fun getVehicleTextView(vehicleType: VehicleType): TextView? {
        return when (vehicleType) {
            VehicleType.BIKE -> binding?.titleView
            VehicleType.EBIKE -> binding?.labelTwo
            VehicleType.CARGO -> binding?.subtitleView
            VehicleType.ECARGO -> binding?.labelFour
            VehicleType.ESCOOTER -> binding?.labelThree
            VehicleType.TRAILER -> binding?.footerText
        }
    }

    /**
     * Selected labels get the selected background with navy text, and unselected ones get grey
     * text. Callers decide which state applies.
     */
    private fun applySelectionStyle(textView: TextView, select: Boolean) {
        if (select) {
            textView.setBackgroundResource(R.drawable.hub_segment_selected_bg)
            textView.setTextColor(ColorResolver.resolve(R.color.drNavy))
        } else {
            textView.setBackgroundResource(R.drawable.hub_segment_unselected_bg)
            textView.setTextColor(ColorResolver.resolve(R.color.chromaticGrey800))
        }
    }

    override fun disableDropoffSwitcher() {
        updateUi { dropoffSwitcher.isEnabled = false }
    }

    /**
     * Writes isEnabled only when it differs from the requested value, so repeated calls leave the
     * button as it is; the end state always equals enable.
     */
    override fun setConfirmEnabled(enable: Boolean) {
        updateUi {
            if (enable && !confirmBtn.isEnabled) {
                confirmBtn.isEnabled = true
            } else if (!enable && confirmBtn.isEnabled) {
                confirmBtn.isEnabled = false
            }
        }
    }

    /**
     * Example: measuredHeight 56 with topMargin 16 gives 72. Without MarginLayoutParams the margin
     * counts as 0, giving 56. With no binding, or a button hidden or being hidden, the result is
     * 0.
     */
    override fun getFabOffset(): Int {
        // Only counted while the filter button is not hidden or being hidden
        val fab = binding?.filterBtn?.takeUnless { it.isOrWillBeHidden }
        return if (fab != null) {
            val fabHeight = fab.measuredHeight
            val topMargin = (fab.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
            fabHeight + topMargin.intOrZero()
        } else {
            null
        }.intOrZero()
    }

    override fun getHubView(): HubCard? {
        return binding?.hubView
    }

    /**
     * Unlike getFabOffset, padding is added on top of measuredHeight. For example, 48 + (8 + 8) +
     * 12 = 76. INVISIBLE, GONE or no binding gives 0.
     */
    override fun getDropoffSwitcherHeight(): Int {
        val view = binding?.dropoffSwitcher
        return if (view != null && view.visibility == View.VISIBLE) {
            val paddingVertical = view.paddingTop + view.paddingBottom
            val measuredHeight = view.measuredHeight
            val topMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
            measuredHeight + paddingVertical + topMargin.intOrZero()
        } else {
            null
        }.intOrZero()
    }

    /**
     * The callback is not kept: the switcher is hidden and the callback runs once with null.
     */
    override fun setMapPaddingListener(mapPaddingUpdate: (Int?) -> Unit) {
        updateUi {
            dropoffSwitcher.visibility = View.GONE
            mapPaddingUpdate(null)
        }
    }

    /**
     * False when binding is null, as well as when the layout is INVISIBLE or GONE.
     */
    override fun isFilterLayoutVisible(): Boolean {
        return (binding?.filterLayout?.visibility == View.VISIBLE).orFalse()
    }

    override fun isFilterButtonVisible(): Boolean {
        return (binding?.filterBtn?.visibility == View.VISIBLE).orFalse()
    }

    /**
     * Only restyles the labels and leaves their visibility alone, unlike setVehicleTypesVisible.
     */
    override fun highlightVehicleTypes(select: Boolean, vehicleTypes: List<VehicleType>) {
        vehicleTypes.mapNotNull { type -> getVehicleTextView(type) }
            .forEach { textView ->
                applySelectionStyle(textView, select)
            }
    }

    /**
     * Showing the info card also hides the hub card, but hiding the info card leaves hubView as it
     * is.
     */
    override fun setDropoffInfoVisible(show: Boolean) {
        updateUi {
            if (show) {
                hubView.visibility = View.GONE
            }
            statusSection.dropoffInfoCard.visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun showErrorMessage(message: String?) {
        showErrorDialogWithDefaults(
            title = getString(R.string.error),
            message = message
        )
    }

    /**
     * Visibility and style are tied together: shown labels get the selected style and hidden ones
     * the unselected style.
     */
    override fun setVehicleTypesVisible(show: Boolean, vehicleTypes: List<VehicleType>) {
        vehicleTypes.mapNotNull { type -> getVehicleTextView(type) }.forEach { textView ->
            textView.visibility = if (show) View.VISIBLE else View.GONE
            applySelectionStyle(textView, show)
        }
    }

    /**
     * Acts only on a real change, meaning show while the button is hidden or hiding, or hide while
     * it is shown or showing. Otherwise nothing changes and mapPaddingUpdate is not called.
     */
    override fun setFilterButtonVisible(show: Boolean, mapPaddingUpdate: (Int?) -> Unit) {
        updateUi {
            when {
                show && filterBtn.isOrWillBeHidden -> {
                    filterBtn.visibility = View.VISIBLE
                    mapPaddingUpdate(null)
                }

                !show && filterBtn.isOrWillBeShown -> {
                    filterBtn.visibility = View.GONE
                    mapPaddingUpdate(null)
                }
            }
        }
    }

    /**
     * The switcher appears only while the filter layout is closed and the hub card or info card is
     * visible. For example, show=false with hubView VISIBLE makes it VISIBLE, and show=true makes
     * it GONE. Because it reads current visibilities, calling it after setConfirmSectionVisible or
     * setDropoffInfoVisible gives a different result than calling it before.
     */
    override fun setFilterLayoutVisible(show: Boolean) {
        updateUi {
            filterLayout.visibility = if (show) View.VISIBLE else View.GONE
            val shouldShowDropoffSwitcher = !show && (hubView.visibility == View.VISIBLE ||
                    statusSection.dropoffInfoCard.visibility == View.VISIBLE)
            dropoffSwitcher.visibility = if (shouldShowDropoffSwitcher) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * The primary button forwards to the presenter; the cancel button's action here is empty.
     */
    override fun showAnimatedDialog(animation: AnimationEntry, title: String, message: String, button: String) {
        showAnimationDialog(
            animation = animation,
            title = title,
            message = message,
            primaryButton = button,
            primaryAction = { presenter?.onAnimationDialogConfirmed() },
            secondaryButton = getStringOrEmpty(R.string.cancel),
            secondaryAction = {}
        )
    }

    /**
     * The rent-now title is reused as the first action label. Actions are listed as rent, show
     * drop-offs, cancel, each running the caller's lambda. The dialog returned by the helper is
     * handed back to the caller.
     */
    override fun createRentDialog(
        vehicleName: String?,
        vehicleType: VehicleType,
        dropoffsClick: () -> Unit,
        dismissClick: () -> Unit,
        rentClick: () -> Unit
    ): AlertDialog? {
        val title = getStringOrEmpty(R.string.rent_now)
        val message = getFormattedStringOrEmpty(
            R.string.rent_offgrid_vehicle_message,
            singularName(vehicleType),
            vehicleName
        )
        return showActionsDialog(
            title = title,
            message = message,
            actions = arrayOf(
                title to rentClick,
                getStringOrEmpty(R.string.show_dropoffs) to dropoffsClick,
                getStringOrEmpty(R.string.cancel) to dismissClick
            )
        )
    }

    /**
     * The info card is cleared first. beginDelayedTransition must run before the visibility
     * changes so that the 300 ms bottom slide animates hubView and confirmSection; changes made
     * earlier would apply without animation.
     */
    override fun setConfirmSectionVisible(show: Boolean) {
        updateUi {
            statusSection.dropoffInfoCard.visibility = View.GONE
            val transition = Slide(Gravity.BOTTOM)
                .setDuration(300L)
                .addTarget(hubView)
                .addTarget(confirmSection)
            TransitionManager.beginDelayedTransition(innerPanel, transition)
            hubView.visibility = if (show) View.VISIBLE else View.GONE
            confirmSection.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Any current dialog is dismissed first. So show=false just closes it, and show=true replaces
     * it with a progress dialog held in loader.
     */
    override fun setLoadingState(show: Boolean, text: String?) {
        dismissDialog()
        if (show) {
            loader = showProgressDialog(text).wrap()
        }
    }

    /**
     * quantityString picks the plural form from forNoOfVehicles and inserts distance into the
     * message.
     */
    override fun createContinueDialog(
        forNoOfVehicles: Int,
        distance: String,
        continueClick: () -> Unit,
        dismissClick: () -> Unit
    ): AlertDialog? {
        val title = getStringOrEmpty(R.string.show_more_bikes)
        val message = quantityString(R.plurals.no_location_to_continue, forNoOfVehicles, distance)
        return showCoverDialog(
            coverImage = R.drawable.ic_dialog_info,
            title = title,
            message = message,
            primaryButton = getStringOrEmpty(R.string.confirm),
            primaryAction = continueClick,
            secondaryButton = getStringOrEmpty(2131951919),
            secondaryAction = dismissClick
        )
    }

    /**
     * Reuses the switcher for pickup by replacing its text, icon and click listener. A later
     * showDropoffMode overwrites all three. The click passes the hub and count captured here.
     */
    override fun showHubPickup(pickupHub: HubSpot, selectedNoOfBikes: Int, mapPaddingUpdate: (Int?) -> Unit) {
        updateUi {
            dropoffSwitcher.setText(R.string.confirm_pickup_at_hub)
            dropoffSwitcher.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_back_arrow, 0, 0, 0)
            dropoffSwitcher.setThrottledClickListener {
                presenter?.onPickupHubClicked(pickupHub, selectedNoOfBikes)
            }

            dropoffSwitcher.isEnabled = true
            dropoffSwitcher.visibility = View.VISIBLE
            mapPaddingUpdate(null)
        }
    }

    /**
     * The info card and the switcher both route to onDropoffClicked, so either tap has the same
     * effect.
     */
    override fun showDropoffMode(mapPaddingUpdate: (Int?) -> Unit) {
        updateUi {
            dropoffSwitcher.setText(R.string.require_dropoff_tagline)
            dropoffSwitcher.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_dropoff_use_white, 0, 0, 0)
            statusSection.dropoffInfoCard.setThrottledClickListener {
                presenter?.onDropoffClicked()
            }
            dropoffSwitcher.setThrottledClickListener {
                presenter?.onDropoffClicked()
            }
            dropoffSwitcher.isEnabled = true
            dropoffSwitcher.visibility = View.VISIBLE
            mapPaddingUpdate(null)
        }
    }

    /**
     * OPEN gets the layers icon and any other mode the filters icon. The button is activated only
     * in FILTERING.
     */
    override fun setMapMode(mode: MapMode) {
        updateUi {
            val iconRes = when(mode) {
                MapMode.OPEN -> R.drawable.ic_layers
                else -> R.drawable.ic_filters
            }
            filterBtn.setImageResource(iconRes)
            filterBtn.isActivated = mode == MapMode.FILTERING
        }
    }

    /**
     * The popup is dismissed before super tears the view down.
     */
    override fun onDestroyView() {
        popupWindow?.dismiss()
        super.onDestroyView()
    }

    @SuppressLint("DefaultLocale")
    override fun onCreateContent(savedInstanceState: Bundle?) {
        // The onInjected block accesses binding fields directly. If mapHost is null, attachMap
        // receives null. Each label shows its type's capitalized singular name and reports that
        // same type when tapped, matching getVehicleTextView. The confirm button uses a throttled
        // listener, while the filter button uses a plain one.
        injectWith<HubDetailBinding, MapPresenter>(
            viewBinding = HubDetailBinding.inflate(layoutInflater),
            presenter = scopeOf(this).get(MapPresenter::class, null, null),
            onInjected = {
                presenter?.let { presenter ->
                    val mapFragment: MapProvider? = mapHost as MapProvider?
                    presenter.attachMap(mapFragment?.getMap())
                }
                filterBtn.setOnClickListener { presenter?.onFilterClicked() }
                titleView.text = singularName(VehicleType.BIKE).capitalizeFirst()
                titleView.setOnClickListener {
                    presenter?.onVehicleTypeClicked(VehicleType.BIKE)
                }
                labelTwo.text = singularName(VehicleType.EBIKE).capitalizeFirst()
                labelTwo.setOnClickListener {
                    presenter?.onVehicleTypeClicked(VehicleType.EBIKE)
                }
                subtitleView.text = singularName(VehicleType.CARGO).capitalizeFirst()
                subtitleView.setOnClickListener {
                    presenter?.onVehicleTypeClicked(VehicleType.CARGO)
                }
                labelFour.text = singularName(VehicleType.ECARGO).capitalizeFirst()
                labelFour.setOnClickListener {
                    presenter?.onVehicleTypeClicked(VehicleType.ECARGO)
                }
                labelThree.text = singularName(VehicleType.ESCOOTER).capitalizeFirst()
                labelThree.setOnClickListener {
                    presenter?.onVehicleTypeClicked(VehicleType.ESCOOTER)
                }
                footerText.text = singularName(VehicleType.TRAILER).capitalizeFirst()
                footerText.setOnClickListener {
                    presenter?.onVehicleTypeClicked(VehicleType.TRAILER)

                }
                confirmBtn.setThrottledClickListener {
                    presenter?.onConfirmClicked()
                }

            },
            savedInstanceState = savedInstanceState
        )
    }


}
