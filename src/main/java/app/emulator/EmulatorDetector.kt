/*
 * Decides whether the app is running on an emulator by matching fixed text patterns against
 * android.os.Build fields, and separately checks whether the Espresso test library is on the
 * classpath. Each result is computed once, on first access, and then cached for the life of the
 * process.
 */
package app.emulator

import android.os.Build

object EmulatorDetector {
    val brandPatterns = listOf(
        "generic"
    )

    val devicePatterns = listOf(
        "generic"
    )

    val fingerprintPatterns = listOf(
        "generic",
        "unknown"
    )

    val hardwarePatterns = listOf(
        "goldfish",
        "ranchu"
    )

    val modelPatterns = listOf(
        "google_sdk",
        "Emulator",
        "Android SDK built for x86"
    )

    val manufacturerPatterns = listOf(
        "Genymotion"
    )

    /**
     * These are substring checks, so "sdk" also matches any PRODUCT that contains it, such as
     * "sdk_gphone_x86".
     */
    val productPatterns = listOf(
        "sdk_google",
        "google_sdk",
        "sdk",
        "sdk_x86",
        "vbox86p",
        "emulator",
        "simulator"
    )

    val isEspressoPresent: Boolean by lazy {
        // Class.forName throws ClassNotFoundException when the class is absent, which makes the
        // result false.
        try {
            Class.forName("androidx.test.espresso.Espresso")
            true
        } catch (_: ClassNotFoundException) {
            false
        }
    }

    /**
     * BRAND and DEVICE must both match as prefixes. Each other group is enough on its own:
     * FINGERPRINT matches by prefix and the rest by substring. All checks are case-sensitive.
     */
    val isBuildPropsMatch: Boolean by lazy {
        (brandPatterns.any { Build.BRAND.startsWith(it) }
            && devicePatterns.any { Build.DEVICE.startsWith(it) })
            || fingerprintPatterns.any { Build.FINGERPRINT.startsWith(it) }
            || hardwarePatterns.any { Build.HARDWARE.contains(it) }
            || modelPatterns.any { Build.MODEL.contains(it) }
            || manufacturerPatterns.any { Build.MANUFACTURER.contains(it) }
            || productPatterns.any { Build.PRODUCT.contains(it) }
    }
}
