/*
 * Stand-in for Segment's Amplitude integration (not served here): its factory makes an integration
 * that takes the events Segment hands it and sends them nowhere.
 */
package com.segment.analytics.android.integrations.amplitude

import com.segment.analytics.Analytics
import com.segment.analytics.ValueMap
import com.segment.analytics.integrations.Integration

class AmplitudeIntegration : Integration<Void>() {
    companion object {
        @JvmField
        val FACTORY: Integration.Factory = object : Integration.Factory {
            override fun create(settings: ValueMap, analytics: Analytics): Integration<*> = AmplitudeIntegration()

            override fun key(): String = "Amplitude"
        }
    }
}
