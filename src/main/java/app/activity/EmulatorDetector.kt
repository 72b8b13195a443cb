/*
 * Answers two questions: whether the app runs on an emulator, by matching Build properties against
 * fixed signature lists, and whether the Espresso test library can be loaded. Each answer comes
 * from a private function object passed to a lazy delegate. It is computed on first request and
 * cached for the process.
 */
package app.activity

import android.os.Build

object EmulatorDetector {

    /**
     * Espresso counts as present when its class loads by name; a ClassNotFoundException gives
     * false.
     */
    private object EspressoProbe : () -> Boolean {

        override fun invoke(): Boolean {
            return try {
                Class.forName("androidx.test.espresso.Espresso")
                true
            } catch (error: ClassNotFoundException) {
                false
            }
        }
    }

    /**
     * Model, manufacturer, hardware and product use substring matching, so "sdk" in the product
     * list also matches names such as "sdk_gphone_x86".
     */
    private val modelSignatures = listOf("google_sdk", "Emulator", "Android SDK built for x86")

    private val manufacturerSignatures = listOf("Genymotion")

    private val brandSignatures = listOf("generic")
    private val deviceSignatures = listOf("generic")

    private val productSignatures = listOf(
        "sdk_google",
        "google_sdk",
        "sdk",
        "sdk_x86",
        "vbox86p",
        "emulator",
        "simulator"
    )

    private val hardwareSignatures = listOf("goldfish", "ranchu")
    private val fingerprintSignatures = listOf("generic", "unknown")

    // Matches the build properties against known emulator signatures.
    private object EmulatorHeuristics : () -> Boolean {

        override fun invoke(): Boolean {
            // Brand and device must both start with a signature; a "generic" brand alone does not
            // count.
            for (brandSignature in brandSignatures) {
                if (Build.BRAND.startsWith(brandSignature)) {
                    for (deviceSignature in deviceSignatures) {
                        if (Build.DEVICE.startsWith(deviceSignature)) {
                            return true
                        }
                    }
                }
            }

            // Fingerprint uses prefix matching, and the first hit in any check returns true
            // without running the rest.
            for (fingerprintSignature in fingerprintSignatures) {
                if (Build.FINGERPRINT.startsWith(fingerprintSignature)) {
                    return true
                }
            }

            for (hardwareSignature in hardwareSignatures) {
                if (Build.HARDWARE.contains(hardwareSignature)) {
                    return true
                }
            }

            for (modelSignature in modelSignatures) {
                if (Build.MODEL.contains(modelSignature)) {
                    return true
                }
            }

            for (manufacturerSignature in manufacturerSignatures) {
                if (Build.MANUFACTURER.contains(manufacturerSignature)) {
                    return true
                }
            }

            for (productSignature in productSignatures) {
                if (Build.PRODUCT.contains(productSignature)) {
                    return true
                }
            }

            return false
        }
    }

    /**
     * lazy is synchronized by default, so the heuristics run at most once even with concurrent
     * callers.
     */
    private val emulatorCheck by lazy(EmulatorHeuristics)

    private val espressoPresent by lazy(EspressoProbe)

    fun isEmulator(): Boolean {
        return emulatorCheck
    }

    fun isEspressoPresent(): Boolean {
        return espressoPresent
    }
}
