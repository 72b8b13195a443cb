package ui.haptics

/**
 * Any class that wants to perform haptic feedback needs to implement this interface
 */
interface HapticPerformer {
    /**
     * Perform haptic feedback
     * @param hapticFeedbackType -> Type of feedback to perform
     */
    fun perform(hapticFeedbackType: HapticType)
}
