/*
 * Shows one rental as a card in a stack of cards inside a ConstraintLayout, and forwards the
 * card's button presses to a RentalCardListener. The card keeps no rental data of its own: rental
 * and rentalStatus look up RentalRepository by rentalId on every read. All view work goes through
 * the nullable binding, so nothing is drawn or bound until attachTo has inflated the layout. After
 * that, placeInStack and refresh re-read the repository and decide which controls are visible from
 * phase, lockState and whether the vehicle list is open.
 */
package app.rental2

import app.rental4.RentalRepository
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.rental3.RentalEndPresenter
import app.donkey.state.singularName
import app.ui.binding.BatteryCardBinding
import app.ui.binding.SuggestionListBinding
import app.view.ext.ColorResolver
import app.view.ext.DimenUtils
import app.view.ext.formatStr
import app.view.ext.getStringOrEmpty
import app.view.ext.layoutInflater
import app.view.ext.setThrottledClickListener
import bike.donkey.core.android.model.Lock
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.RentalStatus
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.extensions.orDefaultType
import checks.isNotNull
import checks.orFalse
import checks.orTrue
import vehicle.ui.VehicleAdapter

/**
 * The constructor is private, so create in the companion is the way to build a card.
 */
class RentalCard private constructor(
    val rentalId: Int,
    private val clickListener: RentalCardListener,
    private val rentalRepository: RentalRepository
) {
    /**
     * Each read queries the repository again and may return null, so every use here chains with ?.
     * and two reads can see different data.
     */
    val rental: Rental?
        get() = rentalRepository.getRental(rentalId)

    val rentalStatus: RentalStatus?
        get() = rentalRepository.getRentalStatus(rentalId)

    /**
     * Replaced by a fresh adapter on each bindVehicleList call.
     */
    var vehicleAdapter: VehicleAdapter? = null

    var handler: RentalEndPresenter? = null
    /**
     * Null until attachTo sets binding, like vehicleListBinding below.
     */
    private val rootView: View?
        get() = binding?.root
    private val vehicleListBinding: SuggestionListBinding?
        get() = binding?.footerInclude

    /**
     * Taken from the repository once at construction. After that, refresh compares the current
     * name with it to tell that the vehicle was switched.
     */
    var vehicleName: String? = rental?.vehicle?.name
        private set
    private var binding: BatteryCardBinding? = null
    /**
     * Changed only by updateLockState. updateLockButtons reads it to choose between the lock and
     * unlock buttons.
     */
    var lockState: Lock.State = Lock.State.NOT_AVAILABLE
        private set
    /**
     * Any assignment, even of the same value, re-runs showActiveButtons. That shows the lock and
     * rental buttons and hides the switch group.
     */
    var phase: RentalPhase = RentalPhase.PICKUP
        set(value) {
            field = value
            showActiveButtons()
        }

    /**
     * Set by layoutCard to its forFan argument and cleared by layoutFirstCard.
     */
    var isFanned = false
        private set

    private fun bindVehicleIcon() {
        binding?.vehicleImg?.setImageResource(rental?.vehicle?.type.orDefaultType().rentalIcon)
    }

    private fun bindButtons() {
        binding?.run {
            // Each handler calls the listener's extension function with this card as receiver, so
            // one listener can serve many cards.
            root.setThrottledClickListener {
                clickListener.run { this@RentalCard.onCardClick() }
            }
            unlockBtn.setThrottledClickListener { clickListener.run { this@RentalCard.unlockClick() } }
            lockBtn.setThrottledClickListener { clickListener.run { this@RentalCard.lockClick() } }
            returnBtn.setThrottledClickListener { clickListener.run { this@RentalCard.onReturnClick() } }
            // Called with the default fromNotification = false.
            endBtn.setThrottledClickListener { clickListener.run { this@RentalCard.syveFenClick() } }
            // The select and switch buttons share one label, built from the vehicle type's
            // singular name. When the rental or vehicle is null, the default type is used.
            selectBtn.text = R.string.pick_vehicle.formatStr(rental?.vehicle?.type.orDefaultType().singularName())
            selectBtn.setThrottledClickListener { clickListener.run { this@RentalCard.onSelectClick() } }
            // These two use plain click listeners, so they are not throttled.
            closeButton.setOnClickListener(::onExpandClick)
            moreOptionsBtnLayout.setOnClickListener(::onCollapseClick)
            cancelBtn.setThrottledClickListener { clickListener.run { this@RentalCard.onCancelClick() } }
            switchBtn.text = R.string.pick_vehicle.formatStr(rental?.vehicle?.type.orDefaultType().singularName())
            switchBtn.setThrottledClickListener { clickListener.run { this@RentalCard.onSwitchClick() } }
            problemBtn.setThrottledClickListener { clickListener.run { this@RentalCard.onProblemClick() } }
        }
    }

    /**
     * Passes true only when cancel, switch and problem are all not VISIBLE and the vehicle list is
     * not VISIBLE. onCollapseClick computes the same value.
     */
    private fun onExpandClick(view: View?) {
        clickListener.run { this@RentalCard.onExpandToggle(!hasVisibleButtons() && !isRootShown()) }
    }

    private fun onCollapseClick(view: View?) {
        clickListener.run { this@RentalCard.onExpandToggle(!hasVisibleButtons() && !isRootShown()) }
    }

    /**
     * Only switches between GONE and VISIBLE. An INVISIBLE view stays INVISIBLE whatever show is.
     */
    private fun setVisibleOrGone(view: View, show: Boolean) {
        if (show && view.visibility == View.GONE) view.visibility = View.VISIBLE
        else if (!show && view.visibility == View.VISIBLE) view.visibility = View.GONE
    }

    private fun updateInfoVisibility(show: Boolean) {
        binding?.run {
            vehicleImg.visibility = if (show) View.VISIBLE else View.GONE
            nameLabel.visibility = if (show) View.VISIBLE else View.GONE
            statusLabel.visibility = if (show) View.VISIBLE else View.GONE
            // A null vehicle counts as offline, so the indicator stays GONE.
            batteryIndicator.visibility = if (show && rental?.vehicle?.isOnline.orFalse()) View.VISIBLE else View.GONE
        }
    }

    /**
     * READY_TO_LOCK and UNLOCKED offer lock, LOCKED offers unlock. For NOT_AVAILABLE, unlock
     * follows show, and lock shows only in ONGOING or RETURN. For example, NOT_AVAILABLE in PICKUP
     * with show true gives unlock VISIBLE and lock GONE. Any other state leaves both buttons as
     * they are.
     */
    private fun updateLockButtons(show: Boolean) {
        binding?.run {
            when (lockState) {
                Lock.State.READY_TO_LOCK, Lock.State.UNLOCKED -> {
                    setVisibleOrGone(lockBtn, show)
                    setVisibleOrGone(unlockBtn, false)
                }

                Lock.State.LOCKED -> {
                    setVisibleOrGone(lockBtn, false)
                    setVisibleOrGone(unlockBtn, show)
                }

                Lock.State.NOT_AVAILABLE -> {
                    setVisibleOrGone(lockBtn, show && arrayOf(RentalPhase.ONGOING, RentalPhase.RETURN).contains(phase))
                    setVisibleOrGone(unlockBtn, show)
                }
                else -> {}
            }
        }
    }

    /**
     * endBtn.isActivated acts as a flag set by updateEndButton. While it is set, return is hidden
     * and end is shown in any phase. Otherwise return shows only in ONGOING and end only in
     * RETURN.
     */
    private fun updateRentalButtons(show: Boolean) {
        binding?.run {
            selectBtn.visibility = if (show && phase == RentalPhase.PICKUP) View.VISIBLE else View.GONE
            returnBtn.visibility =
                if (show && phase == RentalPhase.ONGOING && (!endBtn.isActivated).orTrue())
                    View.VISIBLE
                else View.GONE
            endBtn.visibility =
                if (show && (phase == RentalPhase.RETURN || endBtn.isActivated.orFalse()))
                    View.VISIBLE
                else View.GONE
        }
    }

    /**
     * Cancel belongs to PICKUP. Switch, its divider and problem appear together, only in ONGOING
     * or RETURN.
     */
    private fun updateSwitchButtons(show: Boolean) {
        binding?.run {
            cancelBtn.visibility = if (show && phase == RentalPhase.PICKUP) View.VISIBLE else View.GONE
            val showSwitch = show && arrayOf(RentalPhase.ONGOING, RentalPhase.RETURN).contains(phase)
            switchBtn.visibility = if (showSwitch) View.VISIBLE else View.GONE
            switchDivider.visibility = if (showSwitch) View.VISIBLE else View.GONE
            problemBtn.visibility = if (showSwitch) View.VISIBLE else View.GONE
        }
    }

    /**
     * The shimmer animation is started or stopped together with its visibility, so it does not run
     * while hidden.
     */
    private fun updateLoading(show: Boolean) {
        binding?.shimmerLayout?.apply {
            visibility = if (show) View.VISIBLE else View.GONE
            if (show) startShimmer()
            else stopShimmer()
        }
    }

    private fun setRootVisible(show: Boolean) {
        vehicleListBinding?.root?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The indicator state is set only when the vehicle is online and level, range and lowRange are
     * all non-null. If any is missing, the previous state stays on screen. The indicator is hidden
     * whenever the vehicle is offline.
     */
    private fun updateBattery() {
        binding?.batteryIndicator?.apply {
            val show = rental?.vehicle?.isOnline.orFalse()
            if (show) {
                val level = rental?.vehicle?.getBatteryLevel()
                val range = rental?.vehicle?.range?.toLong()
                val lowRange = rental?.vehicle?.lowRange
                if (level != null && range != null && lowRange != null) {
                    binding?.batteryIndicator?.setState(level, range, lowRange)
                }
            }
            visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun showActiveButtons() {
        updateLockButtons(true)
        updateRentalButtons(true)
        updateSwitchButtons(false)
    }

    /**
     * show drives moreOptionsBtnLayout. isCollapsed true gives the down chevron and false the up
     * chevron.
     */
    private fun updateMoreOptions(show: Boolean, isCollapsed: Boolean) {
        binding?.run {
            moreOptionsBtnLayout.visibility = if (show) View.VISIBLE else View.GONE
            closeButton.setImageResource(if (!isCollapsed) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down)
        }
    }

    /**
     * Anchors the card's top below belowCard's root id. If belowCard or its view is null,
     * topToBottom keeps its old value. When not fanned, index 2, 3 and 4 indent by 26, 52 and 78
     * dp; any other index, 1 included, gets 0. Fanned cards always get 0. resetLayout then leaves
     * only the info row showing.
     */
    private fun layoutCard(index: Int, belowCard: RentalCard?, forFan: Boolean) {
        isFanned = forFan
        rootView?.let { view ->
            view.layoutParams = (rootView?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                belowCard?.rootView?.id?.let { belowId -> topToBottom = belowId }
                marginStart = if(forFan.not()) {
                    when (index) {
                        2 -> DimenUtils.dimenPixels(R.dimen.margin_26dp)
                        3 -> DimenUtils.dimenPixels(R.dimen.margin_52dp)
                        4 -> DimenUtils.dimenPixels(R.dimen.margin_78dp)
                        else -> 0
                    }
                }else{
                    0
                }
            }
        }
        // Cards further down the stack are drawn above the ones before them
        rootView?.let { ViewCompat.setElevation(it, index + DimenUtils.dimen(R.dimen.widthLinePadding)) }
        resetLayout()
    }

    /**
     * The top card drops its anchor and indent, takes the base elevation, and shows its main
     * controls through hideAllControls.
     */
    private fun layoutFirstCard() {
        isFanned = false
        rootView?.let { view ->
            view.layoutParams = (rootView?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                marginStart = 0
            }
        }
        rootView?.let { ViewCompat.setElevation(it, DimenUtils.dimen(R.dimen.widthLinePadding)) }
        hideAllControls()
    }

    /**
     * False when there is no binding.
     */
    private fun hasVisibleButtons(): Boolean = binding?.run {
        cancelBtn.visibility == View.VISIBLE || switchBtn.visibility == View.VISIBLE || problemBtn.visibility == View.VISIBLE
    } ?: false

    private fun isRootShown(): Boolean = vehicleListBinding?.root?.visibility == View.VISIBLE

    /**
     * Shows the vehicle info and hides every button group, the vehicle list and the more-options
     * row.
     */
    private fun resetLayout() {
        updateInfoVisibility(true)
        updateLockButtons(false)
        updateRentalButtons(false)
        setRootVisible(false)
        updateSwitchButtons(false)
        updateMoreOptions(false, true)
    }

    /**
     * If parent is not a ViewGroup, nothing is inflated, but bindButtons and placeInStack still
     * run and skip all view work.
     */
    fun attachTo(index: Int, parent: View?, belowCard: RentalCard?) {
        (parent as? ViewGroup)?.let { group ->
            BatteryCardBinding.inflate(group.layoutInflater).also { binding ->
                group.addView(binding.root)
                this@RentalCard.binding = binding
                // Below Android O, the content layout's transition no longer animates its parent
                // hierarchy.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    binding.contentLayout?.layoutTransition?.setAnimateParentHierarchy(false)
                }
                // The generated id is what later cards set as their topToBottom anchor.
                rootView?.id = View.generateViewId()
                rootView?.let { view ->
                    view.layoutParams = (rootView?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        // A width of 0 with start and end tied to the parent makes the card span
                        // the parent's width.
                        width = 0
                        height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
            }
        }

        bindButtons()

        // Runs only after binding is set, since placeInStack's refresh and layout calls need the
        // inflated views.
        placeInStack(index, belowCard)
    }

    /**
     * Removes only the view. binding stays set, so later calls still change the detached views.
     */
    fun detachFrom(parent: View?) {
        (parent as? ViewGroup)?.removeView(rootView)
    }

    /**
     * Calls refresh(true) first so that name, battery and lock state are current before layout.
     * Only a non-fanned index 0 counts as the top card; a fanned index 0 goes through layoutCard
     * with no indent.
     */
    fun placeInStack(index: Int, belowCard: RentalCard?, forFan: Boolean = false) {
        refresh(true)
        if (!forFan && index == 0) {
            layoutFirstCard()
        } else {
            layoutCard(index, belowCard, forFan)
        }
    }

    /**
     * With forceUpdate and the vehicle list open, the list is closed first. The name label is only
     * overwritten by a non-null name.
     */
    fun refresh(forceUpdate: Boolean) {
        if (forceUpdate) {
            if (isRootShown()) {
                hideAllControls()
            }
        }
        val newName = rental?.vehicle?.name
        binding?.nameLabel?.let { titleText ->
            newName?.let { titleText.text = it }
        }
        // After a switch the card takes the new vehicle's lock as the server has it, a Bluetooth lock's too.
        val switched = newName != vehicleName
        vehicleName = newName
        bindVehicleIcon()
        updateBattery()
        rental?.vehicle?.let { vehicle ->
            val newState = vehicle.lock?.state?.let { newLockState ->
                if (newLockState == lockState || (vehicle.isOnline.not() && !switched))
                    null
                else newLockState
            }
            newState?.let { updateLockState(it) }
        }
    }

    /**
     * Buttons are redrawn only if lock or unlock is already VISIBLE. Otherwise the new state takes
     * effect the next time the lock buttons are shown.
     */
    fun updateLockState(newLockState: Lock.State) {
        lockState = newLockState
        if (binding?.lockBtn?.visibility == View.VISIBLE || binding?.unlockBtn?.visibility == View.VISIBLE) {
            updateLockButtons(true)
        }
    }

    /**
     * activate true shows end and hides return in any phase. activate false with ongoingMode does
     * the reverse. activate false without ongoingMode only clears the flag and leaves visibility
     * unchanged.
     */
    fun updateEndButton(activate: Boolean, ongoingMode: Boolean) {
        binding?.run {
            endBtn.isActivated = activate
            if (activate) {
                setVisibleOrGone(returnBtn, false)
                setVisibleOrGone(endBtn, true)
            } else {
                if (ongoingMode) {
                    setVisibleOrGone(endBtn, false)
                    setVisibleOrGone(returnBtn, true)
                }
            }
        }
    }

    /**
     * Despite the name, this shows the info row, the collapsed more-options row, and the lock and
     * rental buttons, while hiding the vehicle list and the switch group.
     */
    fun hideAllControls() {
        updateInfoVisibility(true)
        updateMoreOptions(true, true)
        updateLockButtons(true)
        updateRentalButtons(true)
        setRootVisible(false)
        updateSwitchButtons(false)
    }

    /**
     * A null status shows the fallback string in the primary color. Any non-null status is shown
     * in the blue color.
     */
    fun setStatus(status: String?) {
        binding?.statusLabel?.run {
            text = status ?: getStringOrEmpty(R.string.location_image_plain_text)
            val color = ColorResolver.resolveColor(if (status.isNotNull()) R.color.colorRichElectricBlue else R.color.colorPrimary)
            setTextColor(color)
        }
    }

    fun setCardEnabled(enable: Boolean) {
        rootView?.setEnabled(enable)
    }

    /**
     * Unlike hideAllControls, this shows the switch group and the more-options row with the up
     * chevron, and leaves the lock buttons as they are.
     */
    fun hideControls() {
        updateInfoVisibility(true)
        updateRentalButtons(true)
        updateSwitchButtons(true)
        setRootVisible(false)
        updateMoreOptions(true, false)
    }

    /**
     * The list's max height depends on whether more cards follow it. Both the missing and report
     * actions route to onProblemClick. The card then swaps its info and buttons for the vehicle
     * list and stops the loading shimmer.
     */
    fun bindVehicleList(vehicleType: VehicleType, moreCards: Boolean) {
        vehicleListBinding?.let { listInclude ->
            listInclude.list.apply {
                maxHeight = DimenUtils.dimenPixels(if(moreCards) R.dimen.rental_card_height else R.dimen.last_rental_card_height)
                vehicleAdapter = VehicleAdapter(onListClick = { selected, _ ->
                    clickListener.run { this@RentalCard.onVehicleSelected(selected.instance) }
                }, onMissingClick = { clickListener.run { this@RentalCard.onProblemClick() } },
                    onReportClick = { clickListener.run { this@RentalCard.onProblemClick() } }).also {
                    adapter = it
                }
            }
            listInclude.emptyText.text =
                R.string.no_available_vehicle_styled.formatStr(rental?.vehicle?.type.orDefaultType().singularName())
            listInclude.list.itemAnimator = null
        }
        updateInfoVisibility(false)
        updateLockButtons(false)
        updateRentalButtons(false)
        updateSwitchButtons(false)
        updateMoreOptions(true, false)
        updateLoading(false)
        setRootVisible(true)
    }

    /**
     * Pairs with updateTitle: stops the shimmer and brings the normal controls back.
     */
    fun hideLoading() {
        updateLoading(false)
        hideAllControls()
    }

    /**
     * Replaces the list area with a loading shimmer under the switch title. The more-options row
     * and switch group stay hidden until hideLoading or bindVehicleList.
     */
    fun updateTitle() {
        binding?.secondText?.text = R.string.switch_scooter_title.formatStr(rental?.vehicle?.type.orDefaultType().singularName())
        setRootVisible(false)
        updateLoading(true)
        updateMoreOptions(false, true)
        updateSwitchButtons(false)
    }

    /**
     * Every callback is an extension on RentalCard, so the implementation gets the card that was
     * clicked as its receiver.
     */
    interface RentalCardListener {
        fun RentalCard.onVehicleSelected(selected: Vehicle)
        fun RentalCard.onExpandToggle(collapsed: Boolean)
        fun RentalCard.onCardClick()
        fun RentalCard.onSelectClick()
        /**
         * The card itself always calls these with the default false.
         */
        fun RentalCard.syveFenClick(fromNotification: Boolean = false)
        fun RentalCard.lockClick(fromNotification: Boolean = false)
        fun RentalCard.unlockClick(fromNotification: Boolean = false)
        fun RentalCard.onReturnClick()
        fun RentalCard.onCancelClick()
        fun RentalCard.onProblemClick()
        fun RentalCard.onSwitchClick()
    }

    companion object {
        fun create(rentalId: Int, clickListener: RentalCardListener, rentalRepository: RentalRepository) = RentalCard(rentalId, clickListener, rentalRepository)
    }

    /**
     * Set from outside through phase. It picks which of the select, return, end, cancel and switch
     * controls can show.
     */
    enum class RentalPhase {
        PICKUP, ONGOING, RETURN
    }
}
