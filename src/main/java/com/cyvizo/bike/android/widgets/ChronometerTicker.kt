/*
 * Reschedules itself every 1000 ms while the chronometer is ticking, refreshing its text and
 * notifying its tick listener.
 */
package com.cyvizo.bike.android.widgets

class ChronometerTicker(private val chronometer: RentalChronometer) : Runnable {
    override fun run() {
        if (chronometer.ticking) {
            chronometer.updateDisplay()
            chronometer.notifyTickListener()
            chronometer.postDelayed(this, 1000)
        }
    }
}
