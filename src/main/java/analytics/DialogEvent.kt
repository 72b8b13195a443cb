/*
 * Maps each dialog or popover the app shows to a fixed event name held in description, so callers
 * pass an enum constant instead of a free-text string.
 */
package analytics

enum class DialogEvent(val description: String) {
    END_RENTAL_SUGGESTION("Showed End Rental Suggestion In Lock Flow Dialog"),
    END_RENTAL_CONFIRMATION("Showed End Rental Confirmation Dialog"),
    /**
     * This and its STILL variant carry different names, so they are counted as two separate
     * events.
     */
    GPS_SIGNAL_INACCURATE("Showed GPS Signal Is Inaccurate Dialog"),
    GPS_SIGNAL_INACCURATE_STILL("Showed GPS Signal Is Still Inaccurate Dialog"),
    /**
     * For the greyzone entries, inside or outside is part of the event text itself, not a separate
     * property.
     */
    FIND_DROPOFF_INSIDE_GREYZONE("Showed Find The Nearest Drop-off Dialog Inside Greyzone Dialog"),
    INSIDE_GREYZONE_STILL("Showed Are You At The Drop-off Dialog Inside Greyzone Dialog"),
    FIND_DROPOFF_OUTSIDE_GREYZONE("Showed Find The Nearest Drop-off Dialog Outside Greyzone Dialog"),
    OUTSIDE_GREYZONE_STILL("Showed Ending Outside Of A Drop-off Zone Dialog Outside Greyzone Dialog"),
    WHERE_IS_VEHICLE("Showed Where Is The Bike Dialog"),
    /**
     * Its text is the start of OUTSIDE_GREYZONE_STILL's text, so matching event names by prefix
     * would mix the two.
     */
    ENDING_OUTSIDE_DROPOFF("Showed Ending Outside Of A Drop-off Zone Dialog"),
    CONNECTION_FAILED("Showed Connection Failed Dialog"),
    ENDING_WITHOUT_LOCK("Showed Ending Without Lock Connection Dialog"),
    CONNECT_TO_INTERNET("Showed Connect To The Internet To End Your Rental Dialog"),
    LOST_VEHICLE_FEE("Showed Lost Vehicle Fee Dialog"),
    RELOCATION_FEE("Showed Relocation Fee Dialog"),
    LOCKING_PROBLEM("Showed Locking Problems Dialog"),
    JUST_SO_YOU_KNOW("Showed Just So You Know Dialog"),
    THATS_FAR_AWAY("Showed That's Far Away Dialog"),
    CONSENT_SYSTEM("Showed Consent System Dialog"),
    CHANGE_PAYMENT("Showed Change Payment Dialog"),
    PAYPAL_VERIFICATION_FAILED("Showed Verification Failed Dialog"),
    WE_APOLOGIZE_CURRENCY("Showed We Apologize Currency Dialog"),
    WE_APOLOGIZE_IDEAL("Showed We Apologize iDeal Dialog"),
    TOP_UP_STILL_IN_PROGRESS("Showed Top-up Still In Progress Dialog"),
    WALLET_FIRST_EXPERIENCE("Showed Wallet First Experience Dialog"),
    ARE_YOU_SURE_YOU_WANT_TO_MAKE_CHANGES("Showed Are You Sure You Want To Make Changes Dialog"),
    AUTO_TOP_UP("Showed Auto Top-Up Dialog"),
    ALMOST_THERE("Showed Almost There Dialog"),
    CONGRATS("Showed Congrats Dialog"),
    SADDLE_UP("Showed Saddle Up Dialog"),
    CANT_RECOGNIZE_CODE("Showed Can't Recognize Code Dialog"),
    HOLD_YOUR_HORSES("Showed Hold Your Horses Dialog"),
    /**
     * Its name says Popover, not Dialog, so a filter on the word Dialog would miss it.
     */
    VEHICLE_SELECTION_ERROR("Showed Vehicle Selection Error Popover"),
    /**
     * The semicolon ends the constant list; a new entry goes before it, after a comma.
     */
    VEHICLE_UNAVAILABLE("Showed Vehicle Unavailable Dialog");
}
