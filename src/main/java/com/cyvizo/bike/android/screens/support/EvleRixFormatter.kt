package com.cyvizo.bike.android.screens.support

import app.view.ext.formatDuration
import bike.donkey.core.android.model.EvleRix
import checks.minutesToMillis

/**
 * Used as the joinToString transform for day-deal schedules. EvleRix.duration is in minutes and is
 * converted to milliseconds before formatting.
 */
internal object EvleRixFormatter : (EvleRix) -> CharSequence {

    override fun invoke(evleRix: EvleRix): CharSequence {
        return """${evleRix.duration.minutesToMillis().formatDuration()} - ${evleRix.priceFormatted}"""
    }
}
