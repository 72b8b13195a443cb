package ui.haptics

/** The two feedback types the app plays: a strong one for main actions, a light one for the rest. */
internal object AppModules {
    val primary = HapticType(1)
    val secondary = HapticType(2)
}
