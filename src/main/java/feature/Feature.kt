package feature

/** Feature flags checked in code; none is switched on in this build. */
enum class Feature {
    LiveActivity,
    ExtendedBleLockTracking,
    EnableGooglePay,
    UseSessionForCards,
    UseSessionForBpw;

    fun isEnabled(): Boolean = false
}
