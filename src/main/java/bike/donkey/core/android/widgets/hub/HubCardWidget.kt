/*
 * Shows a hub as a draggable card. Each setter stores its value and writes it into the inflated
 * views, while the vehicle adapter forwards taps to handler fields that may be set or replaced at
 * any time. setVehicles fills the list, and only the first time after the identifier changes does
 * it reset the card height and report it through onResized after the next layout. Dragging the
 * header changes the card and list heights directly, and releasing snaps the height back into the
 * range from the header height to a cap set at touch-down. Hiding the card clears its list and
 * identifier, so the next hub is laid out afresh.
 */
package bike.donkey.core.android.widgets.hub

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import bike.donkey.core.R
import bike.donkey.core.android.model.VehicleSelectable
import dialogs.LocationProvider
import app.view.ext.dimenPixels
import app.view.ext.dimenSize
import app.view.ext.formatDistance
import app.view.ext.formatStr
import app.view.ext.layoutInflater
import app.view.ext.setThrottledClickListener
import app.includes.WidgetHubCardBinding
import ui.showPopupWindow
import vehicle.ui.VehicleAdapter

/**
 * Card showing a hub's name, distance and closing time together with its selectable vehicles.
 * Dragging the header resizes the card.
 */
class HubCardWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), HubCard {

	private val binding = WidgetHubCardBinding.inflate(layoutInflater, this)
	private var identifier: String? = null
	private var distanceTo = 0L
	private var closingTime = ""
	private var loading = false
	private var name: CharSequence = ""
	private var vehicleItems: List<VehicleSelectable> = listOf()
	/**
	 * Starts true so the first vehicle list sets the height; setIdentifier raises it again and
	 * setVehicles lowers it.
	 */
	private var needsRelayout = true
	private var vehicleSelected: ((VehicleSelectable, Int) -> Unit)? = null
	private var markedAsMissing: ((VehicleSelectable) -> Unit)? = null
	private var vehicleProblemReported: ((VehicleSelectable) -> Unit)? = null
	private var onResized: ((Int) -> Unit)? = null
	private var closeClick: (() -> Unit)? = null

	private var minHeight = 0
	private var maxHeight = 0
	private var touchStartY = 0
	private var currentHeight = 0

	/**
	 * The lambdas read the handler fields when a row is used, so a handler set after construction
	 * still receives events and a null one ignores them.
	 */
	private val adapter = VehicleAdapter({
		vehicle, position ->
		vehicleSelected?.invoke(vehicle, position)
	}, { vehicle ->
		markedAsMissing?.invoke(vehicle)
	}, { vehicle ->
		vehicleProblemReported?.invoke(vehicle)
	})

	init {
		val typedArray = context.theme.obtainStyledAttributes(
			attrs,
			R.styleable.HubCardView,
			defStyleAttr, 0
		)
		// Recycling in finally returns the typed array even if reading an attribute throws.
		try {
			setName(typedArray.getString(R.styleable.HubCardView_name) ?: "")
			setDistanceTo(typedArray.getInteger(R.styleable.HubCardView_distance, 0).toLong())
		} finally {
			typedArray.recycle()
		}
		setBackgroundResource(R.drawable.background_card)
		// Animates child visibility changes, such as the loader, error panel and list switching in
		// showMessage, setLoading and setVehicles.
		layoutTransition = LayoutTransition()
		binding.vehicleList.adapter = adapter
		setupTouchListener()
	}

	private fun onCloseClicked(view: View) {
		closeClick?.invoke()
	}

	// With more than two vehicles the list shows two and a half rows, otherwise the card wraps its content.
	private fun adjustHeight(vehicles: List<VehicleSelectable>) = if(vehicles.size > 2) {
		// With a 40-pixel item size this gives a 100-pixel list, so the third row is half visible.
		val calculatedItemSize = dimenSize(R.dimen.selectable_vehicle_item_size) * 2.5
		// The card wraps the header and that list: the header's height is measured before a new hub's texts
		// are laid out (its opening hours take a second line), so a sum of the two left the third row cut off.
		layoutParams  = layoutParams.also { it.height = ViewGroup.LayoutParams.WRAP_CONTENT }
		binding.vehicleList.layoutParams = binding.vehicleList.layoutParams.also { it.height = calculatedItemSize.toInt() }
		// Posted so that measuredHeight is read after the new layout params have been measured.
		post {
			notifyResized()
		}
	} else {
		layoutParams = layoutParams.also { it.height = ViewGroup.LayoutParams.WRAP_CONTENT }
		binding.vehicleList.layoutParams = binding.vehicleList.layoutParams.also { it.height = ViewGroup.LayoutParams.WRAP_CONTENT }
		post {
			notifyResized()
		}
	}

	private fun notifyResized() {
		onResized?.invoke(measuredHeight)
	}
	
	private fun animateHeight(view: View, startHeight: Int, endHeight: Int) {
		val animator = ValueAnimator.ofInt(startHeight, endHeight)
		animator.addUpdateListener {
			view.layoutParams = view.layoutParams.also {
				it.height = animator.animatedValue as Int
			}
			binding.vehicleList.layoutParams = binding.vehicleList.layoutParams.also {
				// The list takes whatever the card has beyond the header height captured as
				// minHeight at touch-down, and never goes negative.
				it.height = (animator.animatedValue as Int - minHeight).coerceAtLeast(0)
			}
		}
		animator.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {}
			override fun onAnimationEnd(animation: Animator) {
				// Reports the target height, not a measured one.
				onResized?.invoke(endHeight)
			}
			override fun onAnimationCancel(animation: Animator) {}
			override fun onAnimationRepeat(animation: Animator) {}
		})
		// BounceInterpolator makes the 300 ms snap end with a few bounces at the target height.
		animator.interpolator = BounceInterpolator()
		animator.duration = 300
		animator.start()
	}

	@SuppressLint("ClickableViewAccessibility")
	private fun setupTouchListener() {
		// Returning true from handleTouch consumes every header touch, so the header keeps
		// receiving move and up events for the drag.
		binding.header.setOnTouchListener { view, event ->
			handleTouch(view, event)
		}
	}

	// Dragging the header resizes the card; on release the height is snapped back between the header and the full list.
	private fun handleTouch(view: View, event: MotionEvent): Boolean {
		when(event.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				// Sets the limits for this drag. The header height is the smallest settled size,
				// and the cap is the smaller of two values: the card's bottom position in its
				// parent minus the screen edge margin, and room for every item plus the header.
				// For example, a 100 px header and three 80 px items give 340; with y 600, height
				// 400 and margin 16 the first value is 984, so maxHeight is 340.
				minHeight = binding.header.measuredHeight
				maxHeight = (y.toInt() + measuredHeight - dimenPixels(R.dimen.screenEdge_margin))
					.coerceAtMost(adapter.itemCount * dimenPixels(R.dimen.selectable_vehicle_item_size) + binding.header.measuredHeight)
				// Touch coordinates are taken relative to the header, for pointer index 0.
				touchStartY = event.getY(0).toInt()
				currentHeight = measuredHeight
			}
			MotionEvent.ACTION_UP -> settleHeight()
			MotionEvent.ACTION_MOVE -> {
				val y = event.y
				val offset = y - touchStartY
				// Moving the finger up gives a negative offset and grows the card. The offset is
				// measured from the touch-down point each time, not from the previous move.
				currentHeight -= offset.toInt()
				// Heights below 60 percent of the header height are not applied, for example
				// anything under 60 px for a 100 px header, though currentHeight keeps tracking
				// the finger.
				if (currentHeight >= minHeight * 0.6) {
					layoutParams = layoutParams.also {
						it.height = currentHeight
					}
					binding.vehicleList.layoutParams = binding.vehicleList.layoutParams.also {
						it.height = (currentHeight - minHeight).coerceAtLeast(0)
					}
				}
			}
			MotionEvent.ACTION_CANCEL -> settleHeight()
			MotionEvent.ACTION_OUTSIDE -> settleHeight()
			else -> super.onTouchEvent(event)
		}
		view.invalidate()
		return true
	}

	private fun settleHeight() {
		// Works from the laid-out height. At or above the cap it snaps down to maxHeight, and
		// below the header height it springs back up to minHeight. Anything in between is kept and
		// reported as it is.
		if(height >= maxHeight) {
			animateHeight(this, height, maxHeight)
		} else if(height < minHeight) {
			animateHeight(this, height, minHeight)
		} else {
			onResized?.invoke(height)
		}
	}

	override fun showMessage(message: CharSequence, dismissLabel: CharSequence, dismissHandler: (() -> Unit)?) {
		// A blank message leaves the card unchanged.
		if(message.isNotBlank()) {
			binding.retryButton.text = dismissLabel
			binding.errorMessage.text = message
			// Dismissing hides the error panel and divider before running the handler; the list
			// stays hidden until setVehicles shows it.
			binding.retryButton.setThrottledClickListener {
				binding.error.visibility = View.GONE
				binding.divider.visibility = View.GONE
				dismissHandler?.invoke()
			}
			binding.loader.visibility = View.GONE
			binding.divider.visibility = View.VISIBLE
			binding.error.visibility = View.VISIBLE
			binding.vehicleList.visibility = View.GONE
		}
	}

	override fun showTooltip(
		position: Int,
		message: String,
		duration: Long,
		actionLabel: String?,
		actionHandler: (() -> Unit)?,
		dismissHandler: (() -> Unit)?
	) {
		val locationProvider = LocationProvider(context)
		// Only a row that is currently laid out has a view. If there is none, or its context is
		// not an Activity, no popup is shown, though the message and action are still set on the
		// provider.
		val target = binding.vehicleList.layoutManager?.findViewByPosition(position)
		val activity = target?.context as? Activity
		var popup: PopupWindow? = null
		if(activity != null && target != null) {
			// For a row 200 px wide and 80 px tall, the popup is 150 px wide with a start padding
			// of 50 and an end padding of 40.
			popup = activity.showPopupWindow(
				locationProvider,
				target,
				target.measuredWidth * 3 / 4,
				paddingStart = target.measuredWidth / 4,
				paddingEnd = target.measuredHeight * 2 / 4,
				dismissHandler = dismissHandler
			)
		}
		locationProvider.setMessage(message)
		if(actionLabel != null && actionHandler != null) {
			locationProvider.addAction(actionLabel) {
				// The dismiss listener is cleared first, so dismissing through the action does not
				// also fire it.
				popup?.setOnDismissListener(null)
				popup?.dismiss()
				actionHandler()
			}
		}
	}

	fun getName() = name
	/**
	 * Read from the adapter rather than from vehicleItems; it is empty if the list has another
	 * adapter.
	 */
	override fun getVehicles(): List<VehicleSelectable> = (binding.vehicleList.adapter as? VehicleAdapter)?.vehicles ?: listOf()
	fun getLoading() = loading
	fun getVehicleSelected() = vehicleSelected
	fun getVehicleProblemReported() = vehicleProblemReported
	fun getMarkedAsMissing() = markedAsMissing
	fun getCloseClick() = closeClick
	fun getIdentifier() = identifier
	fun getOnResized() = onResized
	fun getDistanceTo() = distanceTo
	fun getClosingTime() = closingTime

	override fun setName(value: CharSequence) {
		name = value
		binding.hubNameLabel.text = name
	}

	override fun setVehicles(value: List<VehicleSelectable>) {
		vehicleItems = value
		// Clears the retry button's click listener once data arrives.
		binding.retryButton.setOnClickListener(null)
		adapter.setData(vehicleItems)
		// The height is reset only once per identifier, so refreshing the same hub keeps the
		// height the user dragged it to.
		if(needsRelayout) {
			needsRelayout = false
			adjustHeight(vehicleItems)
		}
		binding.error.visibility = View.GONE
		binding.divider.visibility = View.VISIBLE
		binding.vehicleList.visibility = View.VISIBLE
	}

	override fun setLoading(value: Boolean) {
		loading = value
		with(binding.loader) {
			if(loading) {
				// Starting to load hides a shown error. The list is hidden only if it has no row
				// views yet, so existing rows stay visible during a refresh.
				if(binding.error.visibility == View.VISIBLE)  {
					binding.divider.visibility = View.GONE
					binding.error.visibility = View.GONE
				}
				if(binding.vehicleList.childCount == 0) {
					binding.vehicleList.visibility = View.GONE
				}
			}
			visibility = if(loading) View.VISIBLE else View.GONE
		}
	}

	override fun setVehicleSelected(value: ((VehicleSelectable, Int) -> Unit)?) { vehicleSelected = value }
	override fun setVehicleProblemReported(value: ((VehicleSelectable) -> Unit)?) { vehicleProblemReported = value }
	override fun setMarkedAsMissing(value: ((VehicleSelectable) -> Unit)?) { markedAsMissing = value }

	private fun setupCloseClick() {
		// onCloseClicked reads closeClick on each click, so setting null makes the button do
		// nothing.
		binding.closeButton.setOnClickListener(this::onCloseClicked)
	}

	override fun setCloseClick(value: (() -> Unit)?) {
		closeClick = value
		setupCloseClick()
	}

	override fun setIdentifier(value: String?) {
		val prev = identifier
		identifier = value
		// Once raised, the flag stays up until setVehicles consumes it, even if the same
		// identifier is set again.
		needsRelayout = needsRelayout || prev != identifier
	}
	override fun setOnResized(value: ((Int) -> Unit)?) { onResized = value }

	override fun setDistanceTo(value: Long) {
		distanceTo = value
		updateDistanceText(distanceTo, closingTime)
	}

	override fun setClosingTime(opensAt: String) {
		closingTime = opensAt
		updateDistanceText(distanceTo, closingTime)
	}

	override fun setVisibility(visibility: Int) {
		// Only a change from VISIBLE to GONE resets the card; INVISIBLE keeps the list and height.
		// Clearing a non-null identifier makes the next setVehicles recompute the height.
		if(this.getVisibility() == View.VISIBLE && visibility == View.GONE) {
			adapter.setData(listOf())
			layoutParams = layoutParams.also { it.height = ViewGroup.LayoutParams.WRAP_CONTENT }
			binding.vehicleList.layoutParams = binding.vehicleList.layoutParams.also { it.height = ViewGroup.LayoutParams.WRAP_CONTENT }
			binding.vehicleList.visibility = View.GONE
			setIdentifier(null)
		}
		super.setVisibility(visibility)
	}

	private fun updateDistanceText(distance: Long, closingTime: String) {
		// Produces the short distance text, followed by " • " and the closing time when that is
		// not blank; a blank closing time leaves only the distance.
		binding.hubDistanceLabel.text = listOfNotNull(R.string.x_metres_away_short.formatStr(distance.formatDistance()), if(closingTime.isBlank()) null else closingTime).joinToString(" • ")
	}
}
