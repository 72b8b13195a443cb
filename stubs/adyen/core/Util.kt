/*
 * Stand-in for Adyen Checkout Android 5.x checkout-core's utilities (not served here) that the served drop-in calls
 * before it starts its screen: whether the app is a debug build, and locales as language tags.
 */
package com.adyen.checkout.core.internal.util

import android.content.Context
import android.content.pm.ApplicationInfo
import java.util.Locale

object BuildUtils {
    fun isDebugBuild(context: Context): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

object LocaleUtil {
    @JvmStatic
    fun toLanguageTag(locale: Locale): String = locale.toLanguageTag()

    @JvmStatic
    fun fromLanguageTag(tag: String): Locale = Locale.forLanguageTag(tag)
}
