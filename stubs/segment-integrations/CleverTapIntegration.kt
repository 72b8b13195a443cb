/*
 * Stand-in for Segment's CleverTap integration (not served here): its factory makes an integration
 * that takes the events Segment hands it and sends them nowhere.
 */
package com.segment.analytics.android.integrations.clevertap

import com.segment.analytics.Analytics
import com.segment.analytics.ValueMap
import com.segment.analytics.integrations.Integration

class CleverTapIntegration : Integration<Void>() {
    companion object {
        @JvmField
        val FACTORY: Integration.Factory = object : Integration.Factory {
            override fun create(settings: ValueMap, analytics: Analytics): Integration<*> = CleverTapIntegration()

            override fun key(): String = "CleverTap"
        }
    }
}
