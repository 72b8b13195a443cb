/*
 * Holds integer handles for raw resources; Resources.openRawResource(id) returns their bytes as an
 * InputStream.
 */
package bike.donkey.core;

public final class R$raw {
    public static final int bike_bell = 2131886080;
    public static final int coffee_break = 2131886081;
    public static final int end_rental = 2131886083;
    public static final int firebase_common_keep = 2131886084;
    public static final int free_ride = 2131886085;
    public static final int locking = 2131886088;
    public static final int pick_up = 2131886089;
    public static final int places_keep = 2131886090;
    public static final int riding = 2131886091;
    public static final int style_map = 2131886092;
    public static final int wallet_intro = 2131886093;

    /**
     * The private constructor blocks instances; only the static constants are meant to be used.
     */
    private R$raw() {
    }
}
