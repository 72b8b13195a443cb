/*
 * Lists the onboarding flows. Each constant pairs an entry string with its ordered pages. GENERAL
 * uses still Image pages backed by drawables. PEDAL_BIKE uses Animation pages backed by raw
 * resources. Each page holds a title, a list of text lines and the resource. The string calls in
 * the constructors run once, when the enum class is first initialized. OnboardingView reads a
 * constant from the intent and falls back to defaultType.
 */
package com.cyvizo.bike.android.screens.onboarding

import androidx.annotation.Keep
import com.cyvizo.bike.android.R
import app.view.ext.getStringOrEmpty
import app.view.ext.stringOf

@Keep
enum class OnboardingType(val entry: String, val content: List<OnboardingPage>) {

    /**
     * Three pages with two, four and two text lines.
     */
    GENERAL(
        entry = "general",
        content = listOf(
            OnboardingPage.Image(
                stringOf(R.string.onboarding_welcome_title),
                listOf(
                    stringOf(R.string.onboarding_locate),
                    stringOf(R.string.onboarding_reserve)
                ), R.drawable.onboarding_welcome
            ),
            OnboardingPage.Image(
                stringOf(R.string.onboarding_booking_title),
                listOf(
                    stringOf(R.string.onboarding_unlock),
                    stringOf(R.string.onboarding_rate),
                    stringOf(R.string.onboarding_helmet),
                    stringOf(R.string.onboarding_park)
                ), R.drawable.onboarding_booking
            ),
            OnboardingPage.Image(
                stringOf(R.string.onboarding_more_title),
                listOf(
                    stringOf(R.string.onboarding_more),
                    stringOf(R.string.onboarding_privacy)
                ), R.drawable.onboarding_more
            )
        )
    ),

    /**
     * Three pages with two, three and two text lines, each tied to a raw animation.
     */
    PEDAL_BIKE(
        entry = "pedal_bike",
        content = listOf(
            OnboardingPage.Animation(
                getStringOrEmpty(R.string.pedal_page_1_title),
                listOf(
                    getStringOrEmpty(R.string.pedal_page_1_desc_line1),
                    getStringOrEmpty(R.string.pedal_page_1_desc_line2)
                ),
                R.raw.onboarding_booking_smart_lock
            ),
            OnboardingPage.Animation(
                getStringOrEmpty(R.string.pedal_page_2_title),
                listOf(
                    getStringOrEmpty(R.string.pedal_page_2_desc_line1),
                    getStringOrEmpty(R.string.pedal_page_2_desc_line2),
                    getStringOrEmpty(R.string.pedal_page_2_desc_line3)
                ),
                R.raw.onboarding_booking
            ),
            OnboardingPage.Animation(
                getStringOrEmpty(R.string.pedal_page_3_title),
                listOf(
                    getStringOrEmpty(R.string.pedal_page_3_desc_line1),
                    getStringOrEmpty(R.string.pedal_page_3_desc_line2)
                ),
                R.raw.onboarding_smart_lock
            )
        )
    );

    companion object {
        private val DEFAULT = GENERAL

        /**
         * Returns GENERAL. OnboardingView uses it when the intent extra is missing or is not an
         * OnboardingType.
         */
        fun defaultType(): OnboardingType = DEFAULT
    }
}
