// Stand-in for com.jetradarmobile:android-snowfall (not served here): a plain view that draws no
// falling flakes; the map only shows, hides and stops it.
package com.jetradarmobile.snowfall

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SnowfallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun stopAnimation() {}
}
