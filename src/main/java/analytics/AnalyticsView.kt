/*
 * Lists the screens, dialogs and buttons that analytics events can be attributed to, each with a
 * readable label. Tracker classes such as AuthAnalytics and WalletAnalytics pass one of these
 * constants to putViewProperties to tag an event with where the user was. The type is a plain
 * enum: it holds no state, and its only behaviour is carrying the label for each constant.
 */
package analytics

/**
 * label is written out separately for each constant and does not follow from the constant name, so
 * renaming a constant leaves its label unchanged. Inserting constants in the middle shifts the
 * ordinal and values() order of every later entry, which matters to any code that relies on that
 * order.
 */
enum class AnalyticsView(val label: String) {
    ACCOUNT_VIEW("Account View"),
    ADD_PHONE("Add Phone Number View"),
    ALMOST_THERE("Almost There Free Ride Dialog"),
    AUTO_TOP_UP_DIALOG("Auto Top Up Dialog"),
    CHANGE_PAYMENT("Change Payment Dialog"),
    CONNECTION_FAILED("Connection Failed Dialog"),
    CREATE_ACCOUNT("Create Account View"),
    EDIT_CREDIT_CARD("Edit Credit Card View"),
    ENDING_OUTSIDE_DROPOFF("Ending Outside Of A Drop-off Zone Dialog"),
    ENDING_WITHOUT_LOCK("Ending Without Lock Connection Dialog"),
    END_RENTAL_CONFIRMATION("End Rental Confirmation Dialog"),
    END_RENTAL_SUGGESTION("End Rental Suggestion In Lock Flow Dialog"),
    EXTRA_RIDERS_VIEW("Extra Riders View"),
    FIND_DROPOFF_INSIDE_GREYZONE("Find The Nearest Drop-off Dialog Inside Greyzone Dialog"),
    FIND_DROPOFF_OUTSIDE_GREYZONE("Find The Nearest Drop-off Dialog Outside Greyzone Dialog"),
    FREE_MEMBERSHIP("Free Membership"),
    FREE_RIDES("Free Rides"),
    GPS_SIGNAL_INACCURATE("GPS Signal Is Inaccurate Dialog"),
    GPS_SIGNAL_INACCURATE_STILL("GPS Signal Is Still Inaccurate Dialog"),
    HOLD_YOUR_HORSES("Hold Your Horses Dialog"),
    INSIDE_GREYZONE_STILL("Are You At The Drop-off Dialog Inside Greyzone Dialog"),
    JUST_SO_YOU_KNOW("Just So You Know Dialog"),
    LOCKING_PROBLEM("Locking Problem Dialog"),
    LOCK_UNLOCKED("Lock Unlocked In End Rental Flow During Extra Lock Check"),
    LOGIN("Log In View"),
    MEMBERSHIP("Membership View"),
    MEMBERSHIP_DETAIL("Membership Detail View"),
    NEXT_TO_VEHICLE("Are You Next To The Vehicle Dialog"),
    OUTSIDE_GREYZONE_STILL("Ending Outside Of A Drop-off Zone Dialog Outside Greyzone Dialog"),
    PAYMENT_OPTIONS("Payment Options View"),
    PAYMENT_VIEW("Payment View"),
    PAYPAL_VERIFICATION_FAILED("Verification Failed Dialog"),
    RENTAL("Rental View"),
    /**
     * Several labels word things differently from the constant name, such as Bike for VEHICLE here
     * and in WHERE_IS_VEHICLE and SPECIFY_VEHICLE_LOCATION_*, so search by label text as well as
     * by name.
     */
    REPORT_VEHICLE_PROBLEM("Report Bike Problem View"),
    SEARCH_VIEW("Search View"),
    SIGN_IN("Sign In View"),
    /**
     * These two constants describe the states of a button rather than a view or dialog, and differ
     * only by Disabled or Enabled in the label.
     */
    SPECIFY_VEHICLE_LOCATION_DISABLED("Specify Bike Location Disabled Button"),
    SPECIFY_VEHICLE_LOCATION_ENABLED("Specify Bike Location Enabled Button"),
    STILL_WANT_TO_LOCK("Still Want To Lock Dialog"),
    THATS_FAR_AWAY("That's Far Away Dialog"),
    VERIFY_PHONE("Verify Phone Number View"),
    WALLET("Wallet View"),
    WHERE_IS_VEHICLE("Where Is The Bike Dialog"),
    LOST_VEHICLE_FEE("Lost Vehicle Fee Dialog"),
    INVALID_LOCATION("Find The Drop-Off Dialog"),
    /**
     * LOCK_PROBLEM and LOCKING_PROBLEM are separate constants with separate labels, so choosing
     * the wrong one files the event under a different view.
     */
    LOCK_PROBLEM("Lock Problem Dialog"),
    CONTACT_US_VIEW("Contact Us View"),
    CONSENT_SYSTEM("Consent System Dialog"),
    JUST_RIDE("Just Ride Preview"),
    END_EARLY("Do You Want To End Early Dialog"),
    RENTAL_DETAIL("Rental Detail View"),
    PAYMENT_DETAIL("Payment Detail View"),
    CONTACT_SUPPORT("Contact Support Sheet"),
    SURVEY("Survey View"),
    MEMBERSHIP_PLANS("Membership Plans View"),
    MEMBERSHIP_PLAN_COMMITMENT_OPTIONS("Membership Plan Commitment Options View"),
    EDIT_EMAIL("Edit Email View"),
    DELETE_ACCOUNT("Delete Account View"),
    RENTAL_LIVE_ACTIVITY("Rental Live Activity")
}
