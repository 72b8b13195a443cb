/*
 * Lists the vehicle problem categories, each pairing a string identifier with a drawable icon, and
 * finds one by its identifier.
 */
package bike.donkey.model

enum class VehicleProblemCategory(val identifier: String, val iconRes: Int) {

    WHEEL("wheel", R.drawable.problem_category_wheel_icn),
    BRAKE("brake", R.drawable.problem_category_brake_icn),
    CHAIN("chain", R.drawable.problem_category_chain_icn),
    LIGHT("light", R.drawable.problem_category_light_icn),
    LOCK("lock", R.drawable.problem_category_lock_icn),
    SEAT("seat", R.drawable.problem_category_seat_icn),
    GENERAL("general", R.drawable.problem_category_general_icn),
    ELECTRIC_MOTOR("electric_motor", R.drawable.problem_category_electric_motor_icn),
    /**
     * HOOK, TOW_BAR and CARGO_BOX reuse the general icon, so only their identifiers tell them
     * apart.
     */
    HOOK("hook", R.drawable.problem_category_general_icn),
    TOW_BAR("tow_bar", R.drawable.problem_category_general_icn),
    CARGO_BOX("cargo_box", R.drawable.problem_category_general_icn);

    companion object {
        /**
         * Cached once, because values() builds a new array on each call.
         */
        private val values = values()

        /**
         * Matches exactly and is case-sensitive: "Wheel" or an unknown identifier returns null,
         * and DEFAULT is not applied here.
         */
        fun getByIdentifier(identifier: String): VehicleProblemCategory? {
            for (category in values) if (category.identifier == identifier) return category
            return null
        }

        val DEFAULT = GENERAL
    }

}
