package ui.haptics

import kotlin.jvm.JvmInline

/**
 * Haptic feedback type backed by an inline class
 */
@JvmInline
value class HapticType(private val value: Int) {
    companion object {
        /**
         * Read from AppModules on every access, not stored here.
         */
        val primary: HapticType
            get() = AppModules.primary

        val secondary: HapticType
            get() = AppModules.secondary
    }
}
