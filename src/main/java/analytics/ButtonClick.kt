/*
 * Maps each tracked button to the text recorded as its analytics event name. Trackers read `label`
 * and pass it straight to trackEvent as the event name, for example `ButtonClick.CONTINUE.label`.
 * The constant name is only a code-side handle and is never sent.
 */
package analytics

/**
 * The label, not the constant name, is what gets recorded. Renaming a constant changes no event.
 * Editing a label sends a new event name, so clicks tracked before and after the edit no longer
 * share one name.
 */
enum class ButtonClick(val label: String) {
    END_RENTAL("Clicked End Rental Button"),
    /**
     * The constant says vehicle but the recorded text says Bike; go by the label when matching
     * events.
     */
    RETURN_VEHICLE("Clicked Return Bike Button"),
    PROCEED("Clicked Proceed Button"),
    DISMISS("Clicked Dismiss Button"),
    GET_DIRECTIONS("Clicked Get Directions Button"),
    PIN_LOCATION("Clicked Pin Bike Location Button"),
    MORE_INFO("Clicked More Info Button"),
    SUBMIT_LOCATION("Clicked Submit Location Button"),
    END_ANYWAY("Clicked End Anyway Button"),
    TRY_AGAIN("Clicked Try Again Button"),
    CONTINUE("Clicked Continue Button"),
    BACK_TO_MAP("Clicked Back To Map Button"),
    CONTACT_SUPPORT("Clicked Contact Support Button"),
    YES("Clicked Yes Button"),
    NO("Clicked No Button"),
    ACCEPT("Clicked Accept Button"),
    DENY("Clicked Deny Button"),
    ACCOUNT("Clicked Account Button"),
    ADD_ANOTHER_CO_RIDER("Clicked Add Another Co-rider Button"),
    ADD_FROM_CONTACTS("Clicked Add From Contacts Button"),
    BACK("Clicked Back Button"),
    CONFIRM_SELECTION("Clicked Confirm Selection Button"),
    SIGN_IN_WITH_APPLE("Clicked Sign In With Apple Button"),
    SIGN_IN_WITH_FACEBOOK("Clicked Sign In With Facebook Button"),
    SIGN_IN_WITH_GOOGLE("Clicked Sign In With Google Button"),
    SIGN_IN("Clicked Sign In Button"),
    CREATE_ACCOUNT("Clicked Create Account Button"),
    EDIT_PHONE_NUMBER("Clicked Edit Phone Number Button"),
    ENTER_DISCOUNT_CODE("Clicked Enter Discount Code Button"),
    FILTER("Clicked Filter Button"),
    FORGOT_YOUR_PASSWORD("Clicked Forgot Your Password Button"),
    INFO("Clicked Info Button"),
    LOGIN("Clicked Login Button"),
    MEMBERSHIPS("Clicked Memberships Button"),
    PRIVACY_POLICY("Clicked Privacy Policy Button"),
    READ_MORE("Clicked Read More Button"),
    RENT_NOW("Clicked Rent Now Button"),
    /**
     * The label holds a literal X. The enum substitutes no vehicle count, so every click records
     * the same name whatever the count.
     */
    RENT_X_VEHICLES("Clicked Rent X Vehicles Button"),
    RESEND_CODE("Clicked Resend Code Button"),
    TERMS_AND_CONDITIONS("Clicked Terms And Conditions Button"),
    SUBSCRIBE("Clicked Subscribe Button"),
    UPDATE("Clicked Update Button"),
    WHATS_COVERED_BY_THE_THEFT_INSURANCE("Clicked Whats Covered By The Theft Insurance Button"),
    UNLOCK("Clicked Unlock Button"),
    LOCK("Clicked Lock Button"),
    CHANGE_PAYMENT("Clicked Change Payment Button"),
    GOT_IT("Clicked Got It Button"),
    /**
     * The label text is recorded exactly as written here, spelling included, so any change to it
     * yields a different event name.
     */
    DROPOFFS("Clicked Dropp-offs Button"),
    RENT("Clicked Rent Button"),
    WALLET_INFO("Clicked Wallet Info Button"),
    SHARE("Clicked Share Button"),
    REDEEM("Clicked Redeem Button"),
    INVITE_FRIEND("Clicked Invite A Friend Button"),
    GET_STARTED("Clicked Get Started Button"),
    FREE_RIDES("Clicked Free Rides Button"),
    FREE_MEMBERSHIP("Clicked Free Membership Button"),
    SEE_OFFERS("Clicked See Offers Button"),
    REPORT_VEHICLE_PROBLEM("Clicked Report Vehicle Problem Button"),
    /**
     * The constant name differs in form from its label; events are recorded under "Clicked Mark As
     * Missing Button".
     */
    MARKED_AS_MISSING("Clicked Mark As Missing Button"),
    CHAT_WITH_US("Clicked Chat With Us Button"),
    DOWNLOAD_INVOICES("Clicked Download Invoices Button"),
    CLOSE("Clicked Close Button"),
    SUBMIT("Clicked Submit Button"),
    MANAGE("Clicked Manage Button"),
    LEARN_MORE_ABOUT_AUTO_TOP_UP("Clicked Learn More About Auto Top-Up Button"),
    ADD_FUNDS("Clicked Add Funds Button"),
    /**
     * This records a click on the make-purchase button while it is disabled, so it stays separate
     * from any enabled purchase click.
     */
    DISABLED_MAKE_PURCHASE_CLICK("Clicked Disabled Make Purchase Button"),
    GOOGLE_PAY("Clicked Google Pay Button"),
    /**
     * Unlike every label above, this one does not end in "Button", because it names a tap on the
     * rental live activity rather than a button.
     */
    LIVE_ACTIVITY("Clicked Rental Live Activity")
}
