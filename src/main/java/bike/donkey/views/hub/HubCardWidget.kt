/*
 * Card view that shows a hub's name, its distance and a list of selectable vehicles, with loading,
 * error and per-vehicle message states. Callers set identifier and then vehicles. The first
 * vehicles update after an identifier change sizes the card, and later updates only refresh the
 * adapter. Dragging the header resizes the card and its list together, and the list always gets
 * the card height minus the header height. On release the height snaps into range with a bounce
 * animation and is reported through onResized.
 */
package bike.donkey.views.hub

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
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.view.ext.DimenUtils
import app.format.DistanceFormatter
import bike.donkey.core.util.Fallbacks
import bike.donkey.core.util.ResourceStrings
import bike.donkey.core.extensions.onClick
import bike.donkey.model.VehicleSelectable
import bike.donkey.views.DisabledLayout
import bike.donkey.views.MessagePopup
import bike.donkey.views.R
import bike.donkey.views.popup.Popups

import com.google.android.material.button.MaterialButton

class HubCardWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
  : ConstraintLayout(context, attrs, defStyleAttr), HubCard
{
  override var identifier: String? = null
    set(value) {
      field = value
      // A new identifier re-arms the one-time height sizing that runs on the next vehicles
      // assignment.
      pendingFirstLoad = true
    }

  override var distanceTo: Long = 0
      set(value) {
        field = value
        findViewById<TextView>(R.id.hubDistanceLabel).text =
            ResourceStrings.getString(R.string.x_metres_away_short, DistanceFormatter.format(value))
      }

  override var loading = false
    set(value) {
      field = value
      with(findViewById<View>(R.id.loader)) {
        if (value) {
          // Starting a load hides a visible error panel and its divider, so only the loader shows.
          this@HubCardWidget.findViewById<View>(R.id.error).run { if (visibility == VISIBLE) {
            this@HubCardWidget.findViewById<View>(R.id.divider).visibility = GONE
            visibility = GONE
          }}
          // An empty list is collapsed while loading, but a populated list stays visible under the
          // loader.
          if (this@HubCardWidget.findViewById<RecyclerView>(R.id.vehicleList).childCount == 0)
            this@HubCardWidget.findViewById<RecyclerView>(R.id.vehicleList).visibility = View.GONE
        }
        visibility = if (value) VISIBLE else GONE
      }
    }

  override var markedAsMissing: ((VehicleSelectable) -> Unit)? = null

  override var name: CharSequence = ""
      set(value) {
        field = value
        findViewById<TextView>(R.id.hubNameLabel).text = value
      }

  override var vehicleSelected: ((VehicleSelectable, Int) -> Unit)? = null

  override var vehicleProblemReported: ((VehicleSelectable) -> Unit)? = null

  // Reads come from the adapter's current list rather than the backing field, so they reflect what
  // is displayed.
  override var vehicles: List<VehicleSelectable> = emptyList()
    get() = with(findViewById<RecyclerView>(R.id.vehicleList).adapter) { (this as VehiclesAdapter).currentVehicles() }
    set(value) {
      field = value
      // New vehicles end any error state, so the retry handler installed by showError is removed.
      findViewById<MaterialButton>(R.id.retryBtn).setOnClickListener(null)
      vehiclesAdapter.updateVehicles(value)
      // Only the first list after construction or an identifier change sets the card height, so
      // later updates keep any height the user dragged to.
      if (pendingFirstLoad) {
        pendingFirstLoad = false
        updateListHeight(value)
      }
      findViewById<View>(R.id.error).visibility = GONE
      findViewById<View>(R.id.divider).visibility = VISIBLE
      findViewById<RecyclerView>(R.id.vehicleList).visibility = View.VISIBLE
    }

  // Drag state: dragHeight is the working card height and touchStartY is the header-relative start
  // y. maxHeight and collapsedHeight bound the height and are recomputed on each touch down.
  private var dragHeight = 0
  private var touchStartY = 0
  private var maxHeight = 0
  private var collapsedHeight = 0
  override var onResized: ((Int) -> Unit)? = null
  override var closeClick: (() -> Unit)? = null
      set(value) {
        field = value
        // onCloseClicked reads closeClick when the click happens, so a later reassignment still
        // takes effect.
        findViewById<ImageButton>(R.id.closeBtn).setOnClickListener(::onCloseClicked)
      }

  private val vehiclesAdapter: VehiclesAdapter

  init {
    ViewGroup.inflate(context, R.layout.view_hub, this)
    readAttributes(context, attrs, defStyleAttr)
    setBackgroundResource(R.drawable.background_card)
    layoutTransition = LayoutTransition()
    // The adapter lambdas look up the callback properties when they are invoked, so callbacks
    // assigned after construction still receive events.
    findViewById<RecyclerView>(R.id.vehicleList).let { list ->
      vehiclesAdapter = VehiclesAdapter(
          { vehicle, pos -> vehicleSelected?.invoke(vehicle, pos) },
          { this.markedAsMissing?.invoke(it) },
          { this.vehicleProblemReported?.invoke(it) }
      )
      list.adapter = vehiclesAdapter
    }

    setupHeaderTouch()
  }

  // Each animation frame gives the card the animated height and the list the remainder after the
  // header, floored at zero. For example, a frame of 200 with a 120 px header gives the list 80.
  private fun applyAnimatedHeight(view: View, animator: ValueAnimator) {
    view.layoutParams = view.layoutParams.apply {
      height = animator.animatedValue as Int
    }
    view.findViewById<RecyclerView>(R.id.vehicleList).layoutParams =
        view.findViewById<RecyclerView>(R.id.vehicleList).layoutParams.apply {
          height = (animator.animatedValue as Int - collapsedHeight).coerceAtLeast(0)
        }
  }

  // Dragging the header resizes the card between the header height and the room left above the screen edge.
  @SuppressLint("ClickableViewAccessibility")
  private fun setupHeaderTouch() {
    val headerView = findViewById<ConstraintLayout>(R.id.header)
    headerView.setOnTouchListener { v, event ->
      when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
          // The header's height is the collapsed minimum and is measured anew at every touch
          // start.
          collapsedHeight = findViewById<ConstraintLayout>(R.id.header).measuredHeight
          // Max height is the smaller of two values: the card's bottom (y plus measured height)
          // less the screen-edge margin, and the header plus one row per vehicle. For example, 3
          // vehicles at 80 px with a 100 px header cap it at 340.
          maxHeight = (y.toInt() + measuredHeight - DimenUtils.dimensionPixelSize(R.dimen.screenEdge_margin))
                  .coerceAtMost(vehiclesAdapter.itemCount * DimenUtils.dimensionPixelSize(R.dimen.selectable_vehicle_item_size)
                          + findViewById<ConstraintLayout>(R.id.header).measuredHeight)
          touchStartY = event.getY(0).toInt()
          dragHeight = measuredHeight
        }
        MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_CANCEL -> {
          settleHeight()
        }
        MotionEvent.ACTION_MOVE -> {
          // Each move adds the pointer's offset above the start point, so moving the finger up
          // grows the card.
          dragHeight += (touchStartY - event.y).toInt()
          // Heights below 60% of the header are not applied. With a 100 px header, drags under 60
          // px leave the layout as is, and settleHeight later lifts anything under 100 back up.
          if (dragHeight >= collapsedHeight * .6) {
            layoutParams = layoutParams.apply {
              height = dragHeight
            }
            findViewById<RecyclerView>(R.id.vehicleList).layoutParams =
                findViewById<RecyclerView>(R.id.vehicleList).layoutParams.apply {
                  height = (dragHeight - collapsedHeight).coerceAtLeast(0)
                }
          }
        }
        else -> super.onTouchEvent(event)
      }
      v.invalidate()
      // Returning true consumes every event, so the header receives the whole gesture.
      true
    }
  }

  private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    val typedValue = context.theme.obtainStyledAttributes(attrs, R.styleable.HubCardView, defStyleAttr, 0)
    try {
      // Assigning through the setters also fills the labels. The typed array is recycled in
      // finally even when a read throws.
      name = Fallbacks.orDefault(typedValue.getString(R.styleable.HubCardView_name), "")
      distanceTo = typedValue.getInteger(R.styleable.HubCardView_distance, 0).toLong()
    } finally { typedValue.recycle() }
  }

  // Snaps the card back into its allowed height range once the drag ends.
  private fun settleHeight() {
    when {
      // The checks run in order: a height at or above max animates down to max, a height below the
      // header animates up to it, and any other height is reported unchanged.
      height >= maxHeight -> animateHeight(this, height, maxHeight)
      height < collapsedHeight -> animateHeight(this, height, collapsedHeight)
      else -> onResized?.invoke(height)
    }
  }

  private fun onCloseClicked(view: View) {
    closeClick?.invoke()
  }

  private fun updateListHeight(it: List<VehicleSelectable>) {
    // More than two vehicles get a fixed list height, while two or fewer let the card and the list
    // wrap their content.
    if (it.size > 2) {
      // Room for two and a half vehicle rows
      val listHeight = (DimenUtils.dimension(R.dimen.selectable_vehicle_item_size) * 2.5).toInt()
      // For example, 80 px rows give a 200 px list, so with a 100 px header the card is 300 px.
      layoutParams = layoutParams.apply {
        val headerHeight = findViewById<ConstraintLayout>(R.id.header).measuredHeight
        height = listHeight + headerHeight
      }
      findViewById<RecyclerView>(R.id.vehicleList).layoutParams =
          findViewById<RecyclerView>(R.id.vehicleList).layoutParams.apply {
            height = listHeight
          }
    } else {
      layoutParams = layoutParams.apply {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
      }
      findViewById<RecyclerView>(R.id.vehicleList).layoutParams =
          findViewById<RecyclerView>(R.id.vehicleList).layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
          }
    }
    // Posted so the reported height is measured after the new layout params take effect.
    post { notifyResized() }
  }

  private fun notifyResized() = onResized?.invoke(measuredHeight)

  private fun animateHeight(view: View, from: Int, to: Int) {
    ValueAnimator.ofInt(from, to).apply {
      addUpdateListener { applyAnimatedHeight(view, it) }
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
          // The target height is reported once the animation ends. A cancelled animation reports
          // nothing from here.
          onResized?.invoke(to)
        }
        override fun onAnimationCancel(p0: Animator) {}
        override fun onAnimationRepeat(p0: Animator) {}
        override fun onAnimationStart(p0: Animator) {}
      })
      interpolator = BounceInterpolator()
      duration = 300
      start()
    }
  }

  override fun showMessage(position: Int,
                           message: String,
                           duration: Long,
                           actionLabel: String?,
                           actionHandler: (() -> Unit)?,
                           dismissHandler: (() -> Unit)?) {
    val popup = MessagePopup(findViewById<DisabledLayout>(R.id.vehicleItem).context)
    var popupWindow: PopupWindow? = null
    // The popup anchors to the list row at position. If that row is not laid out, or its context
    // is not an Activity, no window is shown, but the message and action are still set on the
    // popup.
    with(findViewById<RecyclerView>(R.id.vehicleList).layoutManager?.findViewByPosition(position)) {
      val activity = this?.context as? Activity
      if (this != null && activity != null) {
        // The popup is three quarters of the row width and is offset a quarter of the width right
        // and half the height down. A 400x80 row gives width 300 at x 100, y 40.
        popupWindow = Popups.showPopup(activity, popup, this, this.measuredWidth.times(3).div(4), x = this.measuredWidth.times(1).div(4), y = this.measuredHeight.times(2).div(4), onClosed = dismissHandler)
      }
    }
    popup.message = message
    // Wrapping the handler means tapping the action first clears the window's dismiss listener and
    // closes the window. With no window, only actionHandler runs.
    if (actionLabel != null && actionHandler != null) popup.setAction(actionLabel, DismissAction(popupWindow, actionHandler))
  }

  override fun showError(message: CharSequence, dismissLabel: CharSequence, onDismiss: (() -> Unit)?) {
    // Blank messages are ignored and leave the current state untouched.
    if (message.isNotBlank()) {
      findViewById<MaterialButton>(R.id.retryBtn).text = dismissLabel
      findViewById<TextView>(R.id.errorMessage).text = message
      // Retry hides the error and the divider before calling onDismiss. The vehicles setter later
      // clears this listener.
      findViewById<MaterialButton>(R.id.retryBtn).onClick {
        findViewById<View>(R.id.error).visibility = GONE
        findViewById<View>(R.id.divider).visibility = GONE
        onDismiss?.invoke()
      }
      findViewById<View>(R.id.loader).visibility = GONE
      findViewById<View>(R.id.divider).visibility = VISIBLE
      findViewById<View>(R.id.error).visibility = VISIBLE
      findViewById<RecyclerView>(R.id.vehicleList).visibility = View.GONE
    }
  }

  override fun setVisibility(visibility: Int) {
    // Only the change from visible to gone resets the card: the adapter is emptied, both heights
    // return to wrap content and the list is hidden. Hiding with INVISIBLE keeps the current
    // state.
    if (this.visibility == View.VISIBLE && visibility == View.GONE) {
      vehiclesAdapter.updateVehicles(emptyList())
      layoutParams = layoutParams.apply {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
      }
      findViewById<RecyclerView>(R.id.vehicleList).layoutParams =
        findViewById<RecyclerView>(R.id.vehicleList).layoutParams.apply {
          height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
      findViewById<RecyclerView>(R.id.vehicleList).visibility = View.GONE
    }
    super.setVisibility(visibility)
  }

  private companion object

  // Starts true so the first vehicles assignment sizes the card. It is declared after the init
  // block, so this initializer would overwrite any value set during init.
  private var pendingFirstLoad = true
}
