/*
 * Lists the funnels an analytics event can be attributed to, each carrying a lowercase snake_case
 * path string.
 */
package analytics

enum class FunnelSource(val path: String) {
    JUST_RIDE("just_ride"),
    BOOKING("booking"),
    MEMBERSHIP_SIGN_UP("membership_sign_up"),
    ACCOUNT("account"),
    END_RENTAL("end_rental"),
    SWITCH_VEHICLE("switch_vehicle"),
    WALLET("wallet"),
    REFERRAL("referral"),
    ADD_VEHICLE("add_vehicle")
}
