package feature

/** Feature flags checked in code; none is switched on in this build. */
enum class Feature {
    LiveActivity,
    ExtendedBleLockTracking,
    EnableGooglePay,
    UseSessionForCards,
    UseSessionForBpw,
    StickyRentNowButton,
    SaveLastTheftInsurancePreference;

    fun isEnabled(): Boolean = false
}
