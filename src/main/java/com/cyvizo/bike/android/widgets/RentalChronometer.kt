package com.cyvizo.bike.android.widgets

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import clock.Clock
import app.view.ext.formatDuration
import checks.minutesToMillis

/**
 * Text view showing the elapsed time of a rental.
 */

@Deprecated("")
class RentalChronometer(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    private val tickRunnable = ChronometerTicker(this)

    /**
     * Base (start) time
     */
    private var startTime: Long = 0

    /**
     * Current time
     */
    private var currentTime: Long = 0

    /**
     * Clock providing the offset subtracted from the start time
     */
    private var displayFormat = Clock

    /**
     * True if chronometer works
     */
    private var running = false

    /**
     * Listener for ticks of the chronometer. Its param is the elapsed time in minutes.
     */
    private var tickListener: (Long.() -> Unit)? = null

    init {
        resetBase()
    }

    /**
     * Integer division truncates: 119,999 ms gives 1 minute.
     */
    private val elapsedMinutes: Long get() = (currentTime - startTime) / 60000

    /**
     * Reset start time to current time
     */
    private fun resetBase() {
        startTime = SystemClock.elapsedRealtime()
        updateDisplay()
    }

    private var windowVisible = false
    internal var ticking = false

    /**
     * Starts or stops ticking depending on visibility and running state
     */
    private fun updateTicking() {
        // Shadows the property: ticks only while started, the window is visible and the view is
        // shown.
        val running = windowVisible && running && isShown

        if (running != ticking) {
            if (running) {
                updateDisplay()
                notifyTickListener()
                // First tick after startTime % 1000 ms, e.g. 345 ms for a start of 12,345;
                // ChronometerTicker then repeats every second.
                postDelayed(tickRunnable, startTime % 1000)
            } else {
                removeCallbacks(tickRunnable)
            }
            ticking = running
        }
    }

    /**
     * Updating text on display according to current time
     */
    @Synchronized
    internal fun updateDisplay() {
        currentTime = SystemClock.elapsedRealtime()
        // A start later than now shows as a positive duration.
        val elapsedMinutes = elapsedMinutes.let { if (it < 0) -it else it }
        text = elapsedMinutes.minutesToMillis().formatDuration()
    }

    /**
     * Notify listener about new tick
     */
    fun notifyTickListener() {
        tickListener?.let { it(elapsedMinutes) }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return RentalChronometer::class.java.name
    }

    /**
     * Starts chronometer
     */
    fun startFrom(startTime: Long) {
        // startTime must be on the SystemClock.elapsedRealtime time base, which updateDisplay
        // measures against.
        this.startTime = startTime - displayFormat.getNextMinuteOffset()

        // Runs before updateDisplay, so the listener sees minutes computed from the previous
        // currentTime.
        notifyTickListener()
        updateDisplay()

        running = true
        updateTicking()
    }

    fun stop() {
        running = false
        updateTicking()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        windowVisible = false
        updateTicking()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateTicking()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        windowVisible = visibility == View.VISIBLE
        updateTicking()
    }

    fun setOnChronometerTickListener(updateListener: (Long) -> Unit) {
        // Replaces any earlier listener.
        tickListener = updateListener
    }
}
