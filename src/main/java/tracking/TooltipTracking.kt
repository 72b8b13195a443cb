package tracking

/** Why the hub page showed a tooltip instead of selecting the vehicle tapped. */
object TooltipTracking {
    enum class Reason(val value: String) {
        MULTIPLE_TYPES("multiple_types"),
        UNAVAILABLE("unavailable"),
        MULTIPLE_LOCATIONS("multiple_locations"),
        TOO_MANY_VEHICLES_WITH_DISCOUNT("too_many_vehicles_with_discount"),
        TOO_MANY_VEHICLES("too_many_vehicles"),
    }
}
