/*
 * Shows the whole minutes elapsed since a start time taken from DeviceTimeSource, refreshes once a
 * second and passes the minute count to an optional listener. start moves that time onto the
 * SystemClock.elapsedRealtime timeline, which all later readings use. Ticking runs only while the
 * window is visible, start has been called without a later pause, and the view is shown. start,
 * pause and every visibility callback go through updateTicking, which posts or removes
 * TickRunnable only when that combined state changes. While ticking, TickRunnable reposts itself
 * each second.
 */
package com.cyvizo.bike.android.views

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import bike.donkey.core.utils.DurationFormat
import bike.donkey.deviceinfo.DeviceTimeSource

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Alternative to [android.widget.Chronometer] that works at minute scale
 */
class RentalChronometer(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs), KoinComponent {

    /**
     * Resolved from Koin when the view is constructed.
     */
    private val timeSource: DeviceTimeSource = get()
    private val tickRunnable = TickRunnable(this)

    private var tickListener: ((Long) -> Unit)? = null

    /**
     * Start instant in elapsedRealtime milliseconds, not wall-clock time.
     */
    private var baseTime = 0L
    private var currentTime = 0L
    private var windowVisible = false
    private var resumed = false
    private var ticking = false

    /**
     * Integer division truncates toward zero, so 119,999 ms gives 1 minute, and a base time in the
     * future gives zero or negative minutes.
     */
    private val elapsedMinutes: Long
        get() = (currentTime - baseTime) / 60000

    init {
        // Until start is called, the display counts from construction, so it shows 0 minutes.
        baseTime = SystemClock.elapsedRealtime()
        updateDisplay()
    }

    private fun updateTicking() {
        val running = windowVisible && resumed && isShown
        // Acting only on a change keeps a second TickRunnable from being posted while one is
        // already scheduled.
        if (running != ticking) {
            if (running) {
                updateDisplay()
                notifyTick()
                // The first delay is baseTime % 1000 ms, for example 345 ms when baseTime is
                // 12,345; TickRunnable then repeats every 1000 ms.
                postDelayed(tickRunnable, baseTime % 1000)
            } else {
                removeCallbacks(tickRunnable)
            }
            ticking = running
        }
    }

    @Synchronized private fun updateDisplay() {
        currentTime = SystemClock.elapsedRealtime()
        val elapsedMinutes = elapsedMinutes
        // The minutes are made positive here, so a start time ahead of the clock still shows a
        // positive duration; the listener receives the signed value.
        text = DurationFormat.format(DurationFormat.fromMinutes(if(elapsedMinutes < 0) -elapsedMinutes else elapsedMinutes))
    }

    override fun getAccessibilityClassName(): CharSequence = RentalChronometer::class.java.name

    fun notifyTick() {
        // Uses currentTime from the most recent updateDisplay rather than reading the clock again.
        tickListener?.invoke(elapsedMinutes)
    }

    fun start(startTime: Long) {
        // Example: with timeSource at 1,000,000, elapsedRealtime at 200,000 and startTime 940,000,
        // the offset is 800,000, so baseTime is 140,000, one minute before now.
        baseTime = startTime - (timeSource.currentTimeMillis() - SystemClock.elapsedRealtime())
        notifyTick()
        updateDisplay()
        // If ticking is already on, updateTicking leaves the pending runnable alone, and only
        // baseTime and the text change.
        resumed = true
        updateTicking()
    }

    fun pause() {
        resumed = false
        updateTicking()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detaching, windowVisible is set back to true only by onWindowVisibilityChanged.
        windowVisible = false
        updateTicking()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // A visibility change of this view or an ancestor changes isShown, which updateTicking
        // checks.
        super.onVisibilityChanged(changedView, visibility)
        updateTicking()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        windowVisible = visibility == VISIBLE
        updateTicking()
    }

    fun setOnChronometerTickListener(updateListener: (elapsedMinutes: Long) -> Unit) {
        tickListener = updateListener
    }

    // Refreshes the text and the listener once a second while ticking.
    private class TickRunnable(private val chronometer: RentalChronometer) : Runnable {
        /**
         * Inside with, this refers to the chronometer, so the runnable has to be named as
         * this@TickRunnable to repost itself.
         */
        override fun run() = with(chronometer) {
            // Once updateTicking has switched ticking off, a run that is already under way does
            // not reschedule, which ends the chain.
            if (ticking) {
                updateDisplay()
                notifyTick()
                postDelayed(this@TickRunnable, 1000)
            }
            // run must return Unit, and with returns its block's last expression.
            Unit
        }
    }
}
