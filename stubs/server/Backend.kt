/*
 * Stand-in for the app's backend server: the in-memory state, the seed it starts from, and the
 * shared work (pricing, charging, ending rentals, the JSON shapes the app parses).
 */
package stubs.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

typealias Obj = MutableMap<String, Any?>

class User(val id: Int, var name: String, var email: String, var password: String?, var phone: String?, val authMethod: String) {
    val token = List(40) { "abcdefghijklmnopqrstuvwxyz0123456789"[Random.nextInt(36)] }.joinToString("")
    val referralCode = "RIDE$id"
    var phoneVerified = false
    var deleted = false
    var freeRides = 0
    var referralUsed: String? = null
    val paymentMethods = mutableListOf<Obj>()
    var deposited: BigDecimal = BigDecimal.ZERO
    var bonus: BigDecimal = BigDecimal.ZERO
    var currency: String? = null
    var autoOffer: Obj? = null
    var debt: BigDecimal = BigDecimal.ZERO
    val consents = mutableMapOf<Int, Int>()
    val balance get() = deposited + bonus
}

class Booking(val id: Int, val user: User, val hub: Obj, val createdAt: Instant, val theftInsurance: Boolean, val discount: Map<String, Any?>?, val currency: String) {
    val rentals = mutableListOf<Rental>()
    val charges = mutableListOf<Charge>()
    val done get() = rentals.none { it.state == "ongoing" }
}

class Price(val minutes: Long, val freeMinutes: Long, val ride: BigDecimal, val discount: BigDecimal, val insurance: BigDecimal, val reservation: BigDecimal) {
    val total: BigDecimal get() = (ride - discount + insurance + reservation).max(BigDecimal.ZERO)
}

class Rental(val id: Int, val booking: Booking, var vehicle: Obj, val reservation: Boolean, val startedAt: Instant) {
    var pickupAt: Instant? = null
    var expiresAt: Instant? = null
    var finishedAt: Instant? = null
    var state = "ongoing"
    var endMode: String? = null
    var withVehicle: Boolean? = null
    var endHub: Obj? = null
    var endLocation: Pair<Double, Double>? = null
    val startLocation = vehicle.latLng()
    var price: Price? = null
    var flowId: String? = null
    var photoBytes = 0
    /** The rider's email the booking named for this rental (one a vehicle: the booker's, or a co-rider's). */
    var email: String? = null
    val switches = mutableListOf<Pair<Instant, String>>()
    val trackedEvents = mutableListOf<Map<String, Any?>>()
    /** The lock and unlock events reported when the rental's current eKey was given. */
    var eKeyFrom = 0
    val picked get() = pickupAt != null
}

class Charge(val id: Int, val paidWith: String?, val currency: String, val createdAt: Instant, val amount: BigDecimal, val state: String)

class Membership(val id: Int, val user: User, var plan: Map<String, Any?>, var option: Map<String, Any?>?, val startsAt: Instant, var periodEndsAt: Instant) {
    var state = "active"
    val reference = "M-$id"
    var externalCard: String? = null
}

class TopUp(val id: Int, val user: User, val state: String, val error: String? = null)

fun Map<String, Any?>.latLng(): Pair<Double, Double> =
    (this["latitude"].asText()?.toDoubleOrNull() ?: 0.0) to (this["longitude"].asText()?.toDoubleOrNull() ?: 0.0)

fun parseLatLng(text: String?): Pair<Double, Double>? =
    text?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }?.let { it[0] to it[1] }

/** Great-circle distance in metres. */
fun distance(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
    val dLat = Math.toRadians(b.first - a.first)
    val dLng = Math.toRadians(b.second - a.second)
    val h = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(a.first)) * cos(Math.toRadians(b.first)) * sin(dLng / 2) * sin(dLng / 2)
    return 6_371_000 * 2 * atan2(sqrt(h), sqrt(1 - h))
}

@Suppress("UNCHECKED_CAST")
fun deepCopy(value: Any?): Any? = when (value) {
    is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k.toString() to deepCopy(v) }
    is List<*> -> value.map(::deepCopy).toMutableList()
    is Double -> if (value % 1.0 == 0.0 && kotlin.math.abs(value) < 1e9) value.toInt() else value
    else -> value
}

class Backend(seedData: Map<String, Any?>, val baseUrl: () -> String) {
    /** The payment services (cards, PayPal, banks) answer unpaid; only a test sets this to true. */
    var paymentsPaid = false
    private val seed = deepCopy(seedData).asMap()
    @Suppress("UNCHECKED_CAST")
    private fun table(name: String): MutableList<Obj> = seed[name].asList().map { it as Obj }.toMutableList()

    val cities = table("cities")
    val accounts = table("accounts")
    val hubs = table("hubs")
    val vehicles = table("vehicles")
    val pricings = table("pricings")
    val plans = table("plans")
    val offers = table("offers")
    val discountCodes = table("discount_codes")
    val problemCategories = table("problem_categories")
    val ratingReasons = seed["rating_reasons"].asMap()
    val surveys = seed["surveys"].asMap()

    val users = mutableListOf<User>()
    val attempts = mutableMapOf<String, Obj>()
    val phoneCodes = mutableMapOf<Int, Obj>()
    val bookings = mutableListOf<Booking>()
    val rentals = mutableListOf<Rental>()
    val memberships = mutableListOf<Membership>()
    val topUps = mutableListOf<TopUp>()
    val adyenPayments = mutableMapOf<String, String>()
    val ratings = mutableMapOf<Int, Map<String, Any?>>()
    val surveyAnswers = mutableListOf<Map<String, Any?>>()
    val reports = mutableListOf<Map<String, Any?>>()
    val lockScans = mutableListOf<Any?>()
    /** Every code "sent" by SMS or e-mail: to, code. Tests may read it; it is printed too. */
    val sentCodes = mutableListOf<Pair<String, String>>()
    /** Every message sent: to, text (the rider's phone and inbox read them). */
    val messages = mutableListOf<Pair<String, String>>()

    /** Seconds added to the wall clock (POST __stub/clock/advance). */
    var clockOffset = 0L
    fun now(): Instant = Instant.now().plusSeconds(clockOffset).truncatedTo(ChronoUnit.SECONDS)
    private var nextId = 1000
    fun newId() = nextId++

    init {
        for (v in vehicles) {
            v.putIfAbsent("state", "available")
            hubs.firstOrNull { it["id"].asInt() == v["hub_id"].asInt() }?.let { hub ->
                v.putIfAbsent("latitude", hub["latitude"].asText())
                v.putIfAbsent("longitude", hub["longitude"].asText())
            }
            v["lock"].asMap().let { (it as? Obj)?.apply { putIfAbsent("state", "locked"); put("bike_id", v["id"]) } }
        }
        for (u in table("users")) {
            users += User(newId(), u["name"].asText().orEmpty(), u["email"].asText().orEmpty(), u["password"].asText(), u["telephone_number"].asText(), "password")
                .apply { phoneVerified = phone != null }
        }
    }

    fun send(to: String, text: String, code: String) {
        sentCodes += to to code
        messages += to to text
        println("[stub] message to $to: $text")
    }

    /** Lazy expiry: a reservation not picked up before expires_at is cancelled and its fee charged. */
    fun touch() {
        for (r in rentals.filter { it.state == "ongoing" && it.reservation && !it.picked }) {
            if (r.expiresAt?.isBefore(now()) == true) finish(r, "cancelled", null, null, null, chargeFee = true)
        }
    }

    // ---- lookups ----

    fun user(req: Req): User {
        val u = userOrNull(req) ?: throw ApiError(401, "UNAUTHORIZED", "Unauthorized")
        val pathId = req.params["user_id"]
        if (pathId != null && pathId.asInt() != u.id) throw ApiError(401, "UNAUTHORIZED", "Unauthorized")
        return u
    }

    fun userOrNull(req: Req): User? = users.firstOrNull { it.token == req.token && !it.deleted }

    fun hub(identifier: String?): Obj = hubs.firstOrNull { it["id"].asInt() == identifier.asInt() } ?: notFound("Hub")
    fun account(id: Any?): Obj = accounts.first { it["id"].asInt() == id.asInt() }
    fun accountOf(hub: Map<String, Any?>) = account(hub["account_id"])
    fun vehicle(id: Any?): Obj = vehicles.firstOrNull { it["id"].asInt() == id.asInt() } ?: notFound("Vehicle")
    fun vehiclesAt(hub: Map<String, Any?>) = vehicles.filter { it["hub_id"].asInt() == hub["id"].asInt() }
    fun vehicleByLock(lockId: String): Obj = vehicles.firstOrNull { it["lock"].asMap()["id"].asInt() == lockId.asInt() } ?: notFound("Lock")
    fun currencyOf(hub: Map<String, Any?>) = accountOf(hub)["currency"].asText() ?: "EUR"
    fun nearestHub(point: Pair<Double, Double>) = hubs.minByOrNull { distance(it.latLng(), point) }!!
    fun rentalsOf(user: User) = rentals.filter { it.booking.user == user }
    fun activeRentals(user: User) = rentalsOf(user).filter { it.state == "ongoing" }
    fun rental(req: Req, user: User): Rental = rentalsOf(user).firstOrNull { it.id == req.intParam("rental_id") } ?: notFound("Rental")
    fun activeMembership(user: User) = memberships.firstOrNull { it.user == user && it.state in setOf("active", "cancelling") }

    fun pricingFor(hub: Map<String, Any?>, type: String?): Map<String, Any?>? {
        val candidates = pricings.filter { type.isNullOrEmpty() || it["vehicle_type"] == type }
        return candidates.firstOrNull { it["hub_id"].asInt() == hub["id"].asInt() }
            ?: candidates.firstOrNull { it["hub_id"] == null && it["account_id"].asInt() == hub["account_id"].asInt() }
    }

    // ---- pricing ----

    /** The same rule as the app's quote: custom steps, else the first point at or above, else whole extra days. */
    fun priceForMinutes(pricing: Map<String, Any?>?, minutes: Long): BigDecimal {
        if (pricing == null || minutes <= 0) return BigDecimal.ZERO
        val table = pricing["duration"].asMap()
        val points = table.keys.mapNotNull { it.toLongOrNull() }.sorted()
        val customPrice = table["custom_price"]?.asMoney()
        val customStep = table["custom_step"].asMoney().toLong()
        return when {
            customPrice != null && customStep > 0 ->
                customPrice * BigDecimal((minutes + customStep - 1) / customStep)
            points.any { it >= minutes } -> table[points.first { it >= minutes }.toString()].asMoney()
            else -> {
                val last = points.lastOrNull() ?: 0L
                val days = (minutes - last + 1439) / 1440
                table[last.toString()].asMoney() + table["additional_day"].asMoney() * BigDecimal(days)
            }
        }
    }

    /**
     * The price of a finished rental: ride minutes less free minutes (discount code, membership,
     * referral free ride), the discount percentage, theft insurance and the reservation fee.
     */
    fun quote(r: Rental, rideEnd: Instant, useFreeRide: Boolean): Price {
        val booking = r.booking
        val type = r.vehicle["type"].asText()
        val pricing = pricingFor(booking.hub, type)
        val reservationFee = if (r.reservation) pricing?.get("reservation").asMap()["reservation_fee"].asMoney() else BigDecimal.ZERO
        val from = r.pickupAt ?: return Price(0, 0, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, reservationFee)
        val minutes = maxOf(1, (Duration.between(from, rideEnd).seconds + 59) / 60)
        var free = booking.discount?.get("free_minutes").asMoney().toLong()
        activeMembership(booking.user)?.let { m ->
            val item = m.plan["plan_items"].asList().map { it.asMap() }.firstOrNull { it["vehicle_type"] == type }
            if (item != null && membershipRidesLeft(m, item)) free += item["free_time"].asMoney().toLong()
        }
        if (useFreeRide && booking.user.freeRides > 0) {
            booking.user.freeRides--
            free += 15
        }
        val ride = priceForMinutes(pricing, maxOf(0, minutes - free))
        val percentage = booking.discount?.get("percentage").asInt() ?: 0
        val discount = (ride * BigDecimal(percentage)).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
        val insurance = if (booking.theftInsurance) pricing?.get("theft_insurance").asMoney() else BigDecimal.ZERO
        return Price(minutes, free, ride, discount, insurance, reservationFee)
    }

    fun membershipRidesLeft(m: Membership, item: Map<String, Any?>): Boolean {
        val limit = item["rides_count"].asInt() ?: return true
        return membershipRidesUsed(m, item["vehicle_type"].asText()) < limit
    }

    fun membershipRidesUsed(m: Membership, type: String?) = rentalsOf(m.user).count {
        it.state == "finished" && it.vehicle["type"] == type && it.finishedAt?.isAfter(m.startsAt) == true
    }

    // ---- money ----

    fun defaultMethod(user: User) = user.paymentMethods.maxByOrNull { it["selected_as_default_at"].asText().orEmpty() }

    /** Takes an amount: wallet first, then the default payment method; what is left becomes debt. */
    fun charge(user: User, amount: BigDecimal, currency: String, booking: Booking? = null): List<Charge> {
        if (amount <= BigDecimal.ZERO) return emptyList()
        val charges = mutableListOf<Charge>()
        var rest = amount
        if (user.balance > BigDecimal.ZERO && (user.currency == null || user.currency == currency)) {
            val fromWallet = rest.min(user.balance)
            val fromBonus = fromWallet.min(user.bonus)
            user.bonus -= fromBonus
            user.deposited -= fromWallet - fromBonus
            rest -= fromWallet
            charges += Charge(newId(), "wallet", currency, now(), fromWallet, "success")
        }
        if (rest > BigDecimal.ZERO) {
            val method = defaultMethod(user)
            charges += if (method != null && paymentsPaid) {
                Charge(newId(), method["payment_method_type"].asText(), currency, now(), rest, "success")
            } else {
                user.debt += rest
                user.currency = user.currency ?: currency
                Charge(newId(), null, currency, now(), rest, "error")
            }
        }
        booking?.charges?.addAll(charges)
        return charges
    }

    /** Pays all debt from the wallet if it covers it, else from the default method; the failed charges become paid. */
    fun settle(user: User) {
        if (user.debt <= BigDecimal.ZERO) return
        val source = when {
            user.balance >= user.debt -> "wallet"
            paymentsPaid -> defaultMethod(user)?.get("payment_method_type").asText() ?: return
            else -> return
        }
        if (source == "wallet") {
            val fromBonus = user.debt.min(user.bonus)
            user.bonus -= fromBonus
            user.deposited -= user.debt - fromBonus
        }
        user.debt = BigDecimal.ZERO
        for (b in bookings.filter { it.user == user }) {
            b.charges.replaceAll { c -> if (c.state == "error") Charge(c.id, source, c.currency, now(), c.amount, "success") else c }
        }
    }

    // ---- the ride lifecycle ----

    /** Ends a rental: prices it, charges it, and leaves the vehicle at the end hub. */
    fun finish(r: Rental, state: String, endMode: String?, location: Pair<Double, Double>?, hubId: String?, chargeFee: Boolean = false) {
        val end = now()
        r.finishedAt = end
        r.state = state
        r.endMode = endMode
        val hub = hubId?.let { hub(it) } ?: location?.let { nearestHub(it) } ?: hubs.first { it["id"].asInt() == r.vehicle["hub_id"].asInt() }
        r.endHub = hub
        r.endLocation = location ?: hub.latLng()
        val price = when {
            state == "finished" -> quote(r, end, useFreeRide = true)
            chargeFee -> quote(r, end, useFreeRide = false).let { Price(0, 0, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, it.reservation) }
            else -> Price(0, 0, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
        }
        r.price = price
        charge(r.booking.user, price.total, r.booking.currency, r.booking)
        releaseVehicle(r.vehicle, hub, r.endLocation!!)
    }

    fun releaseVehicle(vehicle: Obj, hub: Map<String, Any?>, at: Pair<Double, Double>) {
        vehicle["state"] = "available"
        vehicle["hub_id"] = hub["id"]
        vehicle["latitude"] = at.first.toString()
        vehicle["longitude"] = at.second.toString()
        (vehicle["lock"] as? Obj)?.put("state", "locked")
    }

    // ---- JSON shapes ----

    fun ts(instant: Instant?) = instant?.toString()

    fun userJson(u: User) = mapOf(
        "id" to u.id, "authentication_token" to u.token, "name" to u.name, "email" to u.email,
        "telephone_number" to u.phone, "telephone_number_verified" to u.phoneVerified, "auth_method_label" to u.authMethod
    )

    fun authJson(u: User, isNew: Boolean) = mapOf("id" to u.id, "authentication_token" to u.token, "new_user" to isNew)

    fun accountJson(a: Map<String, Any?>) = a.filterKeys { it != "name" && it != "city_id" && it != "min_balance" && it != "consent" && it != "welvetec_photo_prompt" } +
        mapOf("day_deals" to (a["day_deals"] ?: emptyList<Any>()), "relocation_fees" to emptyMap<String, String>(), "lost_vehicle_fees" to emptyMap<String, String>(),
            "lost_insured_vehicle_fees" to emptyMap<String, String>())

    fun countByType(list: List<Map<String, Any?>>) = list.groupingBy { it["type"].asText().orEmpty() }.eachCount()

    /** A hub on the map (HubSpot), with live vehicle counts. */
    fun hubSpotJson(h: Map<String, Any?>): Map<String, Any?> {
        val here = vehiclesAt(h)
        val available = here.filter { it["state"] == "available" }
        return h.filterKeys { it != "city_id" } + mapOf(
            "latitude" to h["latitude"].asText(), "longitude" to h["longitude"].asText(),
            "hub_type" to (h["hub_type"] ?: "hub"), "state" to "active",
            "vehicles_count" to here.size, "vehicles" to countByType(here),
            "available_vehicles_count" to available.size, "available_vehicles" to countByType(available),
            "rented_vehicles_count" to here.count { it["state"] == "rented" },
            "allowed_vehicle_types" to accountOf(h)["supported_vehicle_types"]
        )
    }

    fun cityJson(h: Map<String, Any?>): Map<String, Any?>? {
        val city = cities.firstOrNull { it["id"].asInt() == accountOf(h)["city_id"].asInt() } ?: return null
        return mapOf("id" to city["id"], "name" to city["name"], "countryCode" to city["country_code"], "country_code" to city["country_code"])
    }

    /** A hub with its city and pricing (NM Hub). */
    fun hubJson(h: Map<String, Any?>, type: String?) = mapOf(
        "id" to "hub_${h["id"].asInt()}", "hub_type" to (h["hub_type"] ?: "hub"), "account_id" to h["account_id"],
        "name" to h["name"], "latitude" to h["latitude"].asText(), "longitude" to h["longitude"].asText(),
        "city" to cityJson(h), "pricing" to pricingFor(h, type ?: accountOf(h)["supported_vehicle_types"].asList().firstOrNull().asText())
    )

    fun vehicleJson(v: Map<String, Any?>) = v.filterKeys { it != "lock" } + mapOf(
        "hub_name" to hubs.firstOrNull { it["id"].asInt() == v["hub_id"].asInt() }?.get("name"),
        "lock" to v["lock"]?.let { lockJson(v) }
    )

    fun lockJson(v: Map<String, Any?>) = v["lock"].asMap() + mapOf("bike_id" to v["id"])

    fun rentalJson(r: Rental) = mapOf(
        "id" to r.id, "started_at" to ts(r.startedAt), "pickup_at" to ts(r.pickupAt), "finished_at" to ts(r.finishedAt),
        "expires_at" to ts(r.expiresAt), "last_activity_at" to ts(r.finishedAt ?: r.pickupAt ?: r.startedAt),
        "state" to r.state, "rental_type" to "payg", "theft_insurance" to r.booking.theftInsurance, "reservation" to r.reservation,
        "vehicle" to vehicleJson(r.vehicle), "hub" to hubJson(r.booking.hub, r.vehicle["type"].asText()),
        "free_time" to r.booking.discount?.takeIf { it["free_minutes"] != null }?.let {
            mapOf("source_id" to it["id"], "source_name" to it["code"], "source_type" to "discount_code", "minutes" to it["free_minutes"], "code" to it["code"])
        },
        "discount" to r.booking.discount?.takeIf { it["percentage"] != null }?.let {
            mapOf("source_id" to it["id"], "source_name" to it["code"], "source_type" to "discount_code", "percentage" to it["percentage"], "code" to it["code"])
        },
        "end_mode" to r.endMode, "finished_with_vehicle" to r.withVehicle,
        "welvetec_photo_required" to (accountOf(r.booking.hub)["welvetec_photo_prompt"] != null),
        "booking_organizer_id" to r.booking.user.id, "booking_id" to r.booking.id, "was_added" to (r.booking.rentals.first() != r)
    )

    fun offerJson(o: Map<String, Any?>) = o

    fun walletJson(u: User) = mapOf(
        "deposited" to money(u.deposited), "bonus" to money(u.bonus), "currency" to (u.currency ?: accounts.first()["currency"]),
        "auto_topup_offer" to u.autoOffer
    )

    fun chargeJson(c: Charge) = mapOf(
        "id" to c.id, "paid_with" to c.paidWith, "currency" to c.currency, "created_at" to ts(c.createdAt),
        "authorized" to money(c.amount), "charged" to money(if (c.state == "success") c.amount else BigDecimal.ZERO),
        "total" to money(c.amount), "state" to c.state, "error" to if (c.state == "error") "error" else null
    )

    fun membershipJson(m: Membership) = mapOf(
        "id" to m.id, "state" to m.state, "reference_number" to m.reference, "period_ends_at" to ts(m.periodEndsAt),
        "plan" to m.plan, "payment_option" to m.option,
        "balance" to m.plan["plan_items"].asList().map { it.asMap() }.map { item ->
            mapOf("vehicle_type" to item["vehicle_type"], "used_rides" to membershipRidesUsed(m, item["vehicle_type"].asText()),
                "rides_limit" to item["rides_count"], "time_limit" to item["time_limit"].asInt(), "time_left" to item["time_limit"].asInt())
        }
    )

    fun referralJson(u: User) = mapOf("code" to u.referralCode, "free_rides" to u.freeRides, "free_rides_time" to 15, "free_months" to 0)

    fun costJson(amount: BigDecimal, currency: String) = mapOf("amount" to money(amount), "currency" to currency)

    /** A booking in the ride history (RideHistory.Booking) with its rentals. */
    fun historyJson(b: Booking): Map<String, Any?> {
        val start = b.rentals.minOf { it.pickupAt ?: it.startedAt }
        val end = b.rentals.mapNotNull { it.finishedAt }.maxOrNull()
        val total = b.rentals.sumOf { it.price?.total ?: BigDecimal.ZERO }
        return mapOf(
            "id" to b.id, "start_date" to ts(start), "end_date" to ts(end), "timezone" to b.hub["time_zone"],
            "duration" to b.rentals.sumOf { it.price?.minutes ?: 0 }.toInt(), "total_cost" to listOf(costJson(total, b.currency)),
            "alert" to b.charges.any { it.state == "error" }, "pickup_name" to b.hub["name"],
            "rentals" to b.rentals.map { r ->
                mapOf(
                    "id" to r.id, "vehicle" to r.vehicle["name"], "vehicle_type" to r.vehicle["type"], "pickup_name" to b.hub["name"],
                    "state" to if (r.state == "cancelled") "cancelled" else if (b.charges.any { it.state == "error" }) "unchargeable" else "normal",
                    "color" to if (r.state == "cancelled") "grey" else "green",
                    "start_rental_coordinates" to mapOf("latitude" to r.startLocation.first, "longitude" to r.startLocation.second),
                    "end_rental_coordinates" to r.endLocation?.let { mapOf("latitude" to it.first, "longitude" to it.second) },
                    "pickup_time" to ts(r.pickupAt), "start_time" to ts(r.pickupAt ?: r.startedAt), "end_time" to ts(r.finishedAt),
                    "end_name" to r.endHub?.get("name"),
                    "switches" to r.switches.map { (at, from) -> mapOf("switched_at" to ts(at), "switched_from" to from) },
                    "total_cost" to listOf(costJson(r.price?.total ?: BigDecimal.ZERO, b.currency))
                )
            }
        )
    }
}
