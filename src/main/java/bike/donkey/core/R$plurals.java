/*
 * Holds integer handles for plural string resources, used through Resources.getQuantityString(id,
 * quantity, ...). That call picks the wording for the given count according to the current
 * locale's plural rules. The class only exposes these compile-time constants, and callers inline
 * their values when they are compiled.
 */
package bike.donkey.core;

public final class R$plurals {
    public static final int cargo_bike = 2131820544;
    public static final int counter_free_months = 2131820545;
    public static final int counter_free_rides = 2131820546;
    public static final int donkey_unavailable_dialog_action = 2131820547;
    public static final int donkey_unavailable_dialog_message = 2131820548;
    public static final int donkey_unavailable_dialog_title = 2131820549;
    /**
     * Passing duration_long_minute with a quantity of 1 and then of 5 can return different word
     * forms, because the form is chosen from the count rather than fixed by the id.
     */
    public static final int duration_long_day = 2131820550;
    public static final int duration_long_hour = 2131820551;
    public static final int duration_long_minute = 2131820552;
    public static final int duration_long_month = 2131820553;
    public static final int duration_long_second = 2131820554;
    public static final int duration_long_week = 2131820555;
    public static final int duration_long_year = 2131820556;
    public static final int ecargo_bike = 2131820557;
    public static final int free_rides_left_bike = 2131820558;
    public static final int free_rides_left_ebike = 2131820559;
    public static final int mtrl_badge_content_description = 2131820560;
    public static final int non_electric_bike = 2131820561;
    public static final int ride_history_details_text_x_vehicles = 2131820562;
    public static final int save_time_message = 2131820563;
    /**
     * Values jump here from 2131820563 to 2131820577, so the ids are not contiguous across the
     * whole class.
     */
    public static final int vehicle = 2131820577;
    public static final int vehicle_bike = 2131820578;
    public static final int vehicle_ebike = 2131820579;
    public static final int vehicle_escooter = 2131820580;
    public static final int vehicle_trailer = 2131820581;
    public static final int x_open_tickets = 2131820582;
    public static final int x_selected_locations = 2131820583;

    private R$plurals() {
    }
}
