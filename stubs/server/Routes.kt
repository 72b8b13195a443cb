/*
 * Stand-in for the app's backend server: one handler group per resource, on the paths of the
 * app's Retrofit interfaces.
 */
package stubs.server

import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneOffset
import kotlin.random.Random

private const val U = "api/users/{user_id}"

fun Backend.routes(r: Router) {
    sessions(r)
    discovery(r)
    rides(r)
    payments(r)
    wallet(r)
    memberships(r)
    extras(r)
    history(r)
    braintree(r)
    branch(r)
    r.on("POST", "__stub/clock/advance") { req -> clockOffset += req.query["seconds"]?.toLong() ?: 60; mapOf("now" to ts(now())) }
    r.on("GET", "__stub/codes") { sentCodes.map { (to, code) -> mapOf("to" to to, "code" to code) } }
}

private fun code() = (100000 + Random.nextInt(900000)).toString()

// ---- accounts, sessions, phone codes ----

private fun Backend.sessions(r: Router) {
    r.on("POST", "api/users") { req ->
        val body = req.body("user")
        val email = body["email"].asText()?.trim()?.lowercase().orEmpty()
        val password = body["password"].asText().orEmpty()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) invalid("INVALID_EMAIL", "Email is invalid")
        if (password.length < 6) invalid("INVALID_PASSWORD", "Password is too short (minimum is 6 characters)")
        if (users.any { it.email == email && !it.deleted }) invalid("EMAIL_TAKEN", "Email has already been taken")
        val user = User(newId(), body["name"].asText().orEmpty(), email, password, body["telephone_number"].asText(), "password")
        users += user
        body["referral_code"].asText()?.let { code -> users.firstOrNull { it.referralCode == code }?.let { user.freeRides++; user.referralUsed = code } }
        userJson(user)
    }
    // Every e-mail sign-in asks for a second factor: the code goes by SMS (or e-mail without a phone).
    r.on("POST", "api/sessions") { req ->
        val email = req.json["email"].asText()?.trim()?.lowercase()
        val user = users.firstOrNull { it.email == email && !it.deleted && it.password == req.json["password"].asText() }
            ?: throw ApiError(401, "INVALID_CREDENTIALS", "Invalid email or password")
        val uid = "att_" + newId() + "_" + Random.nextInt(1 shl 20)
        val attempt: Obj = mutableMapOf("user" to user.id, "code" to code(), "tries" to 0, "resend_at" to now().plusSeconds(30), "uid" to uid)
        attempts[uid] = attempt
        sendTwoFactor(user, attempt)
        invalid("TWO_FACTOR_REQUIRED", "Enter the code we sent you", mapOf(
            "attempt_uid" to uid, "two_factor_type" to if (user.phone != null) "sms" else "email",
            "resend_available_at" to ts(attempt["resend_at"] as Instant)
        ))
    }
    r.on("POST", "api/sessions/two_factor_check") { req ->
        val attempt = attempts[req.json["attempt_uid"].asText()] ?: notFound("Sign-in attempt")
        attempt["tries"] = attempt["tries"].asInt()!! + 1
        if (attempt["tries"].asInt()!! > 5) throw ApiError(429, "TOO_MANY_ATTEMPTS", "Too many attempts")
        if (attempt["code"] != req.json["code"].asText()?.trim()) invalid("INVALID_CODE", "The code is not correct")
        attempts.values.remove(attempt)
        authJson(users.first { it.id == attempt["user"] }, isNew = false)
    }
    r.on("POST", "api/sessions/resend_code") { req ->
        val attempt = attempts[req.json["attempt_uid"].asText()] ?: notFound("Sign-in attempt")
        if ((attempt["resend_at"] as Instant).isAfter(now())) throw ApiError(429, "TOO_MANY_REQUESTS", "Wait before asking for a new code")
        attempt["code"] = code()
        attempt["resend_at"] = now().plusSeconds(30)
        sendTwoFactor(users.first { it.id == attempt["user"] }, attempt)
        null
    }
    // The sign-in stand-ins hand out tokens that name the account (an e-mail, or any id).
    r.on("POST", "api/sessions/google") { req ->
        socialSignIn(req.json["google_access_token"].asText(), "google", req.json["referral_code"].asText())
    }
    r.on("POST", "api/sessions/facebook") { req ->
        socialSignIn(req.json["facebook_uid"].asText() ?: req.json["facebook_access_token"].asText(), "facebook", req.json["referral_code"].asText())
    }
    r.on("GET", U) { req -> userJson(user(req)) }
    r.on("DELETE", U) { req ->
        val user = user(req)
        if (activeRentals(user).isNotEmpty() || user.debt > BigDecimal.ZERO) invalid("CANNOT_AUTO_DELETE", "The account has an ongoing rental or unpaid debt")
        user.deleted = true
        null
    }
    r.on("PUT", "$U/email") { req ->
        val user = user(req)
        val email = req.json["new_email"].asText()?.trim()?.lowercase().orEmpty()
        if (!email.contains('@')) invalid("INVALID_EMAIL", "Email is invalid")
        if (users.any { it != user && it.email == email && !it.deleted }) invalid("EMAIL_TAKEN", "Email has already been taken")
        user.email = email
        null
    }
    r.on("POST", "$U/phone_verification") { req -> sendPhoneCode(user(req), req.json["number"].asText(), resend = false) }
    r.on("POST", "$U/phone_verification/resend") { req -> sendPhoneCode(user(req), req.json["number"].asText(), resend = true) }
    r.on("POST", "$U/phone_verification/check") { req ->
        val user = user(req)
        val pending = phoneCodes[user.id]?.takeIf { it["number"] == req.json["number"].asText() } ?: notFound("Verification")
        pending["tries"] = pending["tries"].asInt()!! + 1
        if (pending["tries"].asInt()!! > 3) throw ApiError(429, "TOO_MANY_ATTEMPTS", "Too many attempts, ask for a new code")
        if (pending["code"] != req.json["code"].asText()?.trim()) invalid("INVALID_CODE", "The code is not correct")
        phoneCodes.remove(user.id)
        user.phone = pending["number"].asText()
        user.phoneVerified = true
        null
    }
}

private fun Backend.sendTwoFactor(user: User, attempt: Obj) {
    val code = attempt["code"].asText()!!
    // The e-mail carries the sign-in link too: the app's link with the attempt and its code.
    val link = if (user.phone == null) ", or sign in with ${APP_LINK}?attempt_uid=${attempt["uid"]}&auth_code=$code" else ""
    send(user.phone ?: user.email, "Your sign-in code is $code$link", code)
}

private fun Backend.sendPhoneCode(user: User, number: String?, resend: Boolean): Any? {
    if (number.isNullOrBlank() || number.count(Char::isDigit) < 6) invalid("INVALID_PHONE_NUMBER", "Phone number is invalid")
    val pending = phoneCodes[user.id]
    if (resend && pending?.get("number") != number) notFound("Verification")
    val sends = if (pending?.get("number") == number) pending!!["sends"].asInt()!! + 1 else 1
    if (sends > 3) throw ApiError(429, "TOO_MANY_REQUESTS", "Too many codes requested")
    val code = code()
    phoneCodes[user.id] = mutableMapOf("number" to number, "code" to code, "tries" to 0, "sends" to sends)
    send(number, "Your verification code is $code", code)
    return null
}

private fun Backend.socialSignIn(identity: String?, method: String, referral: String?): Any {
    if (identity.isNullOrBlank()) throw ApiError(401, "INVALID_TOKEN", "The $method token is not valid")
    val email = if (identity.contains('@')) identity.lowercase() else "$method-$identity@users.invalid"
    users.firstOrNull { it.email == email && !it.deleted }?.let { return authJson(it, isNew = false) }
    val user = User(newId(), email.substringBefore('@'), email, null, null, method)
    users += user
    referral?.let { code -> users.firstOrNull { it.referralCode == code }?.let { user.freeRides++; user.referralUsed = code } }
    return authJson(user, isNew = true)
}

// ---- hubs, vehicles, pricing ----

private fun Backend.discovery(r: Router) {
    r.on("GET", "api/public/nearby") { req ->
        val q = req.query
        val found = when (q["filter_type"] ?: "box") {
            "account" -> hubs.filter { it["account_id"].asInt() == q["account_id"].asInt() }
            "radius" -> {
                val center = parseLatLng(q["user_location"]) ?: invalid("INVALID_LOCATION", "user_location is missing")
                hubs.filter { distance(it.latLng(), center) <= (q["radius"]?.toDoubleOrNull() ?: 5000.0) }
            }
            else -> {
                val ne = parseLatLng(q["top_right"]) ?: invalid("INVALID_BOUNDS", "top_right is missing")
                val sw = parseLatLng(q["bottom_left"]) ?: invalid("INVALID_BOUNDS", "bottom_left is missing")
                hubs.filter { h -> h.latLng().let { it.first in sw.first..ne.first && it.second in sw.second..ne.second } }
            }
        }
        mapOf(
            "hubs" to found.map { hubSpotJson(it) },
            "accounts" to found.map { it["account_id"].asInt() }.distinct().map { accountJson(account(it)) },
            "schedules" to found.filter { it["schedule"] != null }.map { mapOf("hub_id" to it["id"]) + it["schedule"].asMap() },
            "applied_filter" to mapOf("top_right" to q["top_right"], "bottom_left" to q["bottom_left"])
        )
    }
    r.on("GET", "api/public/hubs/{hub_id}/vehicles") { req ->
        val type = req.query["vehicle_type"]
        vehiclesAt(hub(req.param("hub_id"))).filter { it["state"] == "available" && (type == null || it["type"] == type) }.map { vehicleJson(it) }
    }
    r.on("GET", "api/public/hubs/{hub_id}/{vehicle_type}") { req -> hubJson(hub(req.param("hub_id")), req.param("vehicle_type").ifEmpty { null }) }
    r.on("GET", "api/public/vehicles/{identifier}") { req ->
        val v = findVehicles(req.param("identifier")).firstOrNull() ?: notFound("Vehicle")
        val hub = hub(v["hub_id"].asText())
        mapOf("hub" to hubSpotJson(hub), "vehicles" to listOf(vehicleJson(v)))
    }
    r.on("GET", "api/public/vehicles") { req -> findVehicles(req.query["identifier"].orEmpty()).map { vehicleJson(it) } }
    r.on("GET", "api/public/pricings") { req ->
        val q = req.query
        when (q["pricing_type"] ?: "hub") {
            "account" -> pricings.filter { it["account_id"].asInt() == q["account_id"].asInt() && it["hub_id"] == null }
            "location" -> {
                val at = parseLatLng(q["location"]) ?: invalid("INVALID_LOCATION", "location is missing")
                val radius = q["radius"]?.toDoubleOrNull() ?: 2000.0
                val near = hubs.filter { distance(it.latLng(), at) <= radius }.map { it["account_id"].asInt() }.toSet()
                pricings.filter { it["account_id"].asInt() in near && it["hub_id"] == null }
            }
            else -> {
                val hub = hub(q["hub_id"])
                accountOf(hub)["supported_vehicle_types"].asList().mapNotNull { pricingFor(hub, it.asText()) }
            }
        }
    }
    // Google's Directions API follows the road or path network for the chosen travel mode. This
    // route instead answers with the straight line that directions() builds. Only origin,
    // destination and mode are read; any other query parameter is ignored.
    r.on("GET", "maps/api/directions/json") { req -> directions(req.query) }
}

private fun Backend.findVehicles(identifier: String): List<Obj> {
    val key = identifier.trim().lowercase()
    if (key.isEmpty()) return emptyList()
    // The app also looks up a hub's vehicles by the hub's identifier (hub_<id>).
    return vehicles.filter { v -> listOf(v["id"].asText(), v["name"].asText(), v["serial_number"].asText(), "hub_${v["hub_id"].asText()}").any { it?.lowercase() == key } }
}

/** A straight-line route: the distance, a time at the mode's speed, and a two-point polyline. */
private fun directions(q: Map<String, String>): Any {
    val from = parseLatLng(q["origin"]) ?: invalid("INVALID_REQUEST", "origin is missing")
    val to = parseLatLng(q["destination"]) ?: invalid("INVALID_REQUEST", "destination is missing")
    // The distance is the straight line between the two points, not a routed distance as Google
    // gives. The mode only picks a fixed speed: 4.2 m/s for bicycling and 1.4 m/s for any other
    // mode or when none is sent.
    val metres = distance(from, to)
    val speed = if (q["mode"] == "bicycling") 4.2 else 1.4
    fun enc(v: Double): String {
        var n = Math.round(v * 1e5).toInt().let { if (it < 0) (it shl 1).inv() else it shl 1 }
        val out = StringBuilder()
        while (n >= 0x20) { out.append(((0x20 or (n and 0x1f)) + 63).toChar()); n = n shr 5 }
        return out.append((n + 63).toChar()).toString()
    }
    // Google's overview polyline traces the whole route. This one holds just two points: the
    // origin, then the destination written as its offset from the origin, as the encoded polyline
    // format expects for every point after the first.
    val polyline = enc(from.first) + enc(from.second) + enc(to.first - from.first) + enc(to.second - from.second)
    // The response is smaller than Google's. Google's answer carries a top-level status, and each
    // leg has both a text and a numeric value for its distance and duration. Here there is only
    // routes, with the distance's value in metres and the duration's text. That text is whole
    // minutes rounded down, but never below 1. For example, 2520 m by bicycling gives 2520 / 4.2 /
    // 60 = 10, so "10 mins". A 30 m walk gives 0.36, which is raised to "1 mins".
    return mapOf("routes" to listOf(mapOf(
        "legs" to listOf(mapOf("distance" to mapOf("value" to metres.toInt()), "duration" to mapOf("text" to "${maxOf(1, (metres / speed / 60).toInt())} mins"))),
        "bounds" to mapOf(
            "northeast" to mapOf("lat" to maxOf(from.first, to.first), "lng" to maxOf(from.second, to.second)),
            "southwest" to mapOf("lat" to minOf(from.first, to.first), "lng" to minOf(from.second, to.second))
        ),
        "overview_polyline" to mapOf("points" to polyline)
    )))
}

// ---- bookings, rentals, locks ----

private fun Backend.rides(r: Router) {
    r.on("POST", "$U/bookings") { req -> book(user(req), req.body("booking"), existing = null) }
    r.on("PUT", "$U/bookings") { req ->
        val user = user(req)
        val booking = activeRentals(user).lastOrNull()?.booking ?: notFound("Ongoing booking")
        book(user, req.body("booking"), booking)
    }
    r.on("PUT", "$U/rentals/{rental_id}/cancel") { req ->
        val rental = rental(req, user(req))
        if (rental.state != "ongoing") invalid("RENTAL_NOT_ONGOING", "The rental has already ended")
        val type = req.body("rental")["cancellation_type"].asText()
        val reserved = rental.reservation && !rental.picked
        val inGrace = rental.pickupAt?.let { it.plusSeconds(120).isAfter(now()) } ?: true
        if (!reserved && !inGrace && type != "inactive_rental") invalid("CANNOT_CANCEL", "The rental can no longer be cancelled")
        finish(rental, "cancelled", null, null, null, chargeFee = reserved)
        rentalJson(rental)
    }
    r.on("PUT", "$U/rentals/{rental_id}/end_bluetooth") { req ->
        val rental = ongoing(req)
        val body = req.body("rental")
        rental.withVehicle = body["with_vehicle"]?.asBool()
        val at = body["latitude"]?.let { body.latLng() }
        finish(rental, "finished", body["end_mode"].asText() ?: "bluetooth", at, body["hub_id"].asText())
        rentalJson(rental)
    }
    r.on("PUT", "$U/rentals/{rental_id}/end_online") { req ->
        val rental = ongoing(req)
        checkLocked(rental, req)
        val at = req.body("location").takeIf { it.isNotEmpty() }?.latLng()
        // Away from every drop-off of the account the rider is asked first, unless they chose to end there anyway.
        if (at != null && "outside" !in req.json["ignore_vehicle_location"].asList() &&
            hubs.none { it["account_id"] == rental.booking.hub["account_id"] && distance(it.latLng(), at) <= (it["radius"].asInt() ?: 0) }) {
            invalid("outside_dialog", "The vehicle is outside the drop-off areas", mapOf("flow_id" to (rental.flowId ?: "flow_${newId()}").also { rental.flowId = it }))
        }
        finish(rental, "finished", "online", at, null)
        rentalJson(rental)
    }
    r.on("PUT", "$U/rentals/{rental_id}/switch_online_check") { req -> checkLocked(ongoing(req), req); null }
    r.on("PUT", "$U/rentals/{rental_id}/switch_online_perform") { req ->
        val rental = ongoing(req)
        checkLocked(rental, req)
        switchVehicle(rental, req.json["vehicle_id"])
    }
    r.on("PUT", "$U/rentals/{rental_id}/vehicle/switch_bluetooth") { req -> switchVehicle(ongoing(req), req.body("rental")["vehicle_id"]) }
    r.on("GET", "$U/rentals/{rental_id}/meta_config") { req ->
        val rental = rental(req, user(req))
        mapOf("welvetec_photo_prompt" to accountOf(rental.booking.hub)["welvetec_photo_prompt"])
    }
    r.on("PUT", "$U/rentals/{rental_id}/upload_welvetec_photo") { req ->
        val rental = rental(req, user(req))
        if (!req.contentType.startsWith("multipart/form-data") || !String(req.bytes, Charsets.ISO_8859_1).contains("name=\"welvetec_photo\"")) {
            invalid("PHOTO_MISSING", "The welvetec_photo part is missing")
        }
        rental.photoBytes = req.bytes.size
        null
    }
    r.on("GET", "$U/rentals/{rental_id}/ekeys") { req ->
        val rental = rental(req, user(req))
        // Once the eKey's four commands are used (the lock and unlock events the app reports), the rider gets a new eKey.
        val used = rental.trackedEvents.count { it["event_name"] == "lock" || it["event_name"] == "unlock" }
        if (used - rental.eKeyFrom >= 4) rental.eKeyFrom = used
        eKeys(rental)
    }
    r.on("POST", "$U/rentals/{rental_id}/tracked_events") { req ->
        val rental = rental(req, user(req))
        val event = req.body("tracked_event")
        rental.trackedEvents += event
        if (event["event_name"] == "unlock" && !rental.picked && rental.state == "ongoing") rental.pickupAt = now()
        event
    }
    r.on("POST", "$U/locks/{lock_id}/unlock") { req -> setLock(req, "unlocked") }
    r.on("POST", "$U/locks/{lock_id}/lock") { req -> setLock(req, "locked") }
    r.on("GET", "$U/locks/{lock_id}/state") { req ->
        user(req)
        mapOf("state" to vehicleByLock(req.param("lock_id"))["lock"].asMap()["state"])
    }
    r.on("POST", "$U/locks/{lock_id}/battery_reports") { req ->
        user(req)
        (vehicleByLock(req.param("lock_id"))["lock"] as Obj).apply {
            put("battery_percentage", req.json["battery_percentage"].asInt())
            put("battery_percentage_checked_at", ts(now()))
        }
        null
    }
    r.on("POST", "$U/lock_scans") { req -> user(req); lockScans.addAll(req.json["lock_scans"].asList()); null }
}

private fun Backend.ongoing(req: Req): Rental =
    rental(req, user(req)).takeIf { it.state == "ongoing" } ?: invalid("RENTAL_NOT_ONGOING", "The rental has already ended")

/** The eKeys of a rental's Bluetooth lock: its key pass (a new one for each new eKey) and one-time commands (none for an online vehicle or an ended rental). */
fun Backend.eKeys(rental: Rental): List<Map<String, Any?>> {
    val lock = rental.vehicle["lock"].asMap()
    return if (rental.state != "ongoing" || rental.vehicle["connectivity"] == "online" || lock.isEmpty()) emptyList()
    else listOf(mapOf("key" to "%04x-%04x".format(lock["id"].asInt(), rental.id) + if (rental.eKeyFrom > 0) "-%04x".format(rental.eKeyFrom) else "", "passkey" to (1..4).joinToString("-") { "%04x".format(rental.id * 16 + it) }))
}

/** An online end or switch needs the lock locked; otherwise a flow the app resumes with its flow id. */
private fun Backend.checkLocked(rental: Rental, req: Req) {
    val lock = rental.vehicle["lock"].asMap()
    if (lock.isEmpty() || lock["state"] == "locked" || req.json["ignore_lock_state"].asBool()) return
    if (rental.flowId == null || req.json["flow_id"].asText() != rental.flowId) rental.flowId = "flow_${newId()}"
    invalid("vehicle_unlocked", "Lock the vehicle before ending the rental", mapOf("flow_id" to rental.flowId))
}

private fun Backend.switchVehicle(rental: Rental, vehicleId: Any?): Any {
    val next = vehicle(vehicleId)
    if (next["state"] != "available") invalid("VEHICLE_UNAVAILABLE", "The vehicle is not available", mapOf("unavailable_vehicle_ids" to listOf(next["id"].asInt())))
    val old = rental.vehicle
    releaseVehicle(old, hub(old["hub_id"].asText()), old.latLng())
    rental.switches += now() to old["name"].asText().orEmpty()
    next["state"] = "rented"
    rental.vehicle = next
    return rentalJson(rental)
}

private fun Backend.setLock(req: Req, state: String): Any {
    val user = user(req)
    val v = vehicleByLock(req.param("lock_id"))
    val rental = activeRentals(user).firstOrNull { it.vehicle === v } ?: throw ApiError(403, "NOT_YOUR_VEHICLE", "The vehicle is not in your rental")
    (v["lock"] as Obj)["state"] = state
    // Opening the lock of a reserved vehicle picks it up: the ride starts now.
    if (state == "unlocked" && !rental.picked) rental.pickupAt = now()
    return lockJson(v)
}

/** Creates a booking (or adds to one): checks the vehicles and the payment means, then reserves or starts rentals. */
private fun Backend.book(user: User, body: Map<String, Any?>, existing: Booking?): Any {
    val hub = existing?.hub ?: hub(body["hub_id"].asText())
    val account = accountOf(hub)
    val type = body["vehicle_type"].asText()
    val reservation = body["reservation"].asBool()
    if (reservation && account["reservations"].asMap()[type].asMap()["reservation_enabled"] != true) {
        invalid("RESERVATION_DISABLED", "Reservations are not offered here")
    }
    val wanted = body["vehicle_ids"].asList().mapNotNull { it.asInt() }
    val chosen = if (wanted.isNotEmpty()) wanted.map { vehicle(it) } else {
        val count = maxOf(1, body["rentals"].asList().size)
        vehiclesAt(hub).filter { it["state"] == "available" && (type == null || it["type"] == type) }.take(count)
            .also { if (it.size < count) invalid("NO_VEHICLES", "Not enough vehicles available at this hub") }
    }
    val unavailable = chosen.filter { it["state"] != "available" || it["hub_id"].asInt() != hub["id"].asInt() }
    if (unavailable.isNotEmpty()) {
        invalid("VEHICLES_UNAVAILABLE", "Some vehicles are no longer available", mapOf("unavailable_vehicle_ids" to unavailable.map { it["id"].asInt() }))
    }
    val currency = currencyOf(hub)
    val minBalance = account["min_balance"].asMoney()
    if (defaultMethod(user) == null && (user.debt > BigDecimal.ZERO || user.balance < minBalance)) {
        throw ApiError(412, "TOPUP_REQUIRED", "Top up your wallet to ride", mapOf("topup_breakdown" to mapOf(
            "current_wallet_balance" to money(user.balance), "min_req_funds" to money(minBalance),
            "debt" to user.debt.takeIf { it > BigDecimal.ZERO }?.let { mapOf("total_due_dec_str" to money(it), "items" to listOf(mapOf("model" to "rental"))) },
            "booking" to mapOf("total" to money(minBalance))
        )))
    }
    val discount = body["discount_code"].asText()?.let { code ->
        discountCodes.firstOrNull { it["code"].asText().equals(code, ignoreCase = true) } ?: invalid("INVALID_DISCOUNT_CODE", "The discount code is not valid")
    }
    val booking = existing ?: Booking(newId(), user, hub, now(), body["theft_insurance"].asBool(), discount, currency).also { bookings += it }
    val reservationMinutes = account["reservations"].asMap()[type].asMap()["reservation_time_minutes"].asInt() ?: 15
    val created = chosen.mapIndexed { i, v ->
        v["state"] = "rented"
        Rental(newId(), booking, v, reservation, now()).apply {
            if (reservation) expiresAt = now().plusSeconds(60L * reservationMinutes) else pickupAt = now()
            email = body["rentals"].asList().getOrNull(i).asMap()["email"].asText()
        }.also { booking.rentals += it; rentals += it }
    }
    user.currency = user.currency ?: currency
    return created.map { rentalJson(it) }
}

// ---- payment methods, Stripe and Adyen ----

private fun Backend.payments(r: Router) {
    r.on("GET", "$U/payments/payment_methods") { req -> user(req).paymentMethods }
    r.on("POST", "$U/payments/paypal") { req ->
        if (req.json["payment_method_nonce"].asText().isNullOrBlank()) invalid("INVALID_NONCE", "PayPal nonce is missing")
        if (!paymentsPaid) invalid("PAYPAL_REFUSED", "PayPal did not confirm the billing agreement")
        addMethod(user(req), "paypal", "paypal", "PayPal")
    }
    r.on("POST", "$U/payments/settle") { req ->
        val user = user(req)
        settle(user)
        if (user.debt > BigDecimal.ZERO) invalid("SETTLE_FAILED", "Add a payment method to pay what is due")
        null
    }
    r.on("DELETE", "api/users/{user_id}/payments/credit_cards/destroy_all") { req ->
        val user = user(req)
        if (activeRentals(user).isNotEmpty() || user.debt > BigDecimal.ZERO) invalid("CC_DEL_ERROR", "Cards cannot be removed during a rental or with debt")
        user.paymentMethods.removeAll { it["payment_method_type"] == "credit_card" }
        null
    }
    r.on("GET", "$U/payments/stripe/pending_intent") { req -> user(req); emptyMap<String, Any>() }
    r.on("POST", "$U/payments/stripe/payment_intents") { req -> user(req); mapOf("client_secret" to "pi_${newId()}_secret_stub") }
    r.on("POST", "$U/payments/stripe/setup_intents") { req -> user(req); mapOf("client_secret" to "seti_${newId()}_secret_stub") }
    r.on("GET", "$U/payments/adyen/initial_fee") { req ->
        val user = user(req)
        mapOf("amount" to "0.00", "currency" to (user.currency ?: currencyNear(req.query["location"])))
    }
    r.on("GET", "$U/payments/adyen/payment_methods") { req ->
        user(req)
        listOf(mapOf("type" to "scheme", "name" to "Cards", "brands" to listOf("visa", "mc", "amex")), mapOf("type" to "paypal", "name" to "PayPal"))
    }
    r.on("GET", "$U/payments/adyen/wallet_payment_methods") { req ->
        user(req)
        listOf(mapOf("type" to "ideal", "name" to "iDEAL"), mapOf("type" to "bcmc", "name" to "Bancontact card"), mapOf("type" to "klarna", "name" to "Klarna"))
    }
    r.on("POST", "$U/payments/adyen/card") { req ->
        val user = user(req)
        val details = req.json["payment_details"].asMap()
        val brand = details["brand"].asText() ?: "visa"
        addMethod(user, "credit_card", brand, "•••• " + (details["number"].asText()?.takeLast(4) ?: "1111"))
        adyenResult(user, paidCode())
    }
    r.on("POST", "$U/payments/adyen/details") { req -> adyenResult(user(req), paidCode()) }
    r.on("POST", "$U/payments/adyen/bpw") { req ->
        val user = user(req)
        if (paymentsPaid) creditOffer(user, offer(req.json["offer_uuid"].asText()))
        adyenResult(user, paidCode())
    }
    r.on("POST", "$U/payments/adyen/bpw_sessions") { req -> adyenSession(user(req)) }
    r.on("POST", "$U/payments/adyen/sessions") { req -> adyenSession(user(req)) }
    r.on("GET", "$U/payments/adyen/status") { req ->
        user(req)
        mapOf("status" to (adyenPayments[req.query["merchant_reference"]] ?: notFound("Payment")))
    }
}

private fun Backend.addMethod(user: User, type: String, brand: String, info: String): Map<String, Any?> {
    val method: Obj = mutableMapOf(
        "id" to newId(), "payment_method_brand" to brand, "payment_method_type" to type, "display_info" to info,
        "provider_payment_method_id" to "pm_${newId()}", "selected_as_default_at" to ts(now())
    )
    user.paymentMethods += method
    settle(user)
    return method
}

private fun Backend.paidCode() = if (paymentsPaid) "Authorised" else "Refused"

private fun Backend.adyenResult(user: User, code: String): Any {
    val reference = "ADY-${user.id}-${newId()}"
    adyenPayments[reference] = code.lowercase()
    return mapOf("resultCode" to code, "merchantReference" to reference)
}

private fun Backend.adyenSession(user: User): Any {
    val reference = "ADY-${user.id}-${newId()}"
    adyenPayments[reference] = paidCode().lowercase()
    return mapOf("id" to "CS${newId()}", "sessionData" to "stub-session-$reference", "reference" to reference)
}

private fun Backend.currencyNear(location: String?): String =
    parseLatLng(location)?.let { currencyOf(nearestHub(it)) } ?: accounts.first()["currency"].asText()!!

// ---- wallet ----

private fun Backend.offer(uuid: String?): Map<String, Any?> = offers.firstOrNull { it["uuid"] == uuid } ?: notFound("Offer")

private fun Backend.creditOffer(user: User, offer: Map<String, Any?>) {
    user.currency = user.currency ?: offer["currency"].asText()
    user.deposited += offer["amount"].asMoney()
    user.bonus += offer["bonus"].asMoney()
    settle(user)
}

private fun Backend.topUpJson(t: TopUp) = mapOf(
    "topup" to mapOf("id" to t.id, "state" to t.state, "charge_error" to t.error), "wallet" to walletJson(t.user)
)

private fun Backend.topUp(user: User, offer: Map<String, Any?>, paid: Boolean): Any {
    val topUp = if (paid) {
        creditOffer(user, offer)
        TopUp(newId(), user, "success")
    } else {
        TopUp(newId(), user, "failed", if (defaultMethod(user) == null) "no_payment_method" else "payment_refused")
    }
    topUps += topUp
    return topUpJson(topUp)
}

private fun Backend.wallet(r: Router) {
    r.on("GET", "api/public/wallet/offers") { req -> offers.filter { it["currency"] == currencyNear(req.query["location"]) } }
    r.on("POST", "api/public/wallet/bpw_offers") { req ->
        val debt = userOrNull(req)?.debt ?: BigDecimal.ZERO
        offers.filter { it["currency"] == currencyNear(req.query["location"]) }.map { it + mapOf("min_amount" to money(debt)) }
    }
    r.on("GET", "$U/wallet/topups/{topup_id}") { req ->
        val user = user(req)
        topUpJson(topUps.firstOrNull { it.user == user && it.id == req.intParam("topup_id") } ?: notFound("Top-up"))
    }
    r.on("POST", "$U/wallet/topups") { req ->
        val user = user(req)
        topUp(user, offer(req.json["offer_uuid"].asText()), paymentsPaid && (defaultMethod(user) != null || req.json["stripe_payment_method_id"] != null))
    }
    r.on("POST", "$U/wallet/topups/source") { req ->
        val user = user(req)
        if (req.json["stripe_source_id"].asText().isNullOrBlank()) invalid("INVALID_SOURCE", "Source is missing")
        topUp(user, offers.firstOrNull { it["default"] == true } ?: offers.first(), paid = paymentsPaid)
    }
    r.on("POST", "$U/wallet/bpw_topups") { req ->
        val user = user(req)
        val topUp = (if (paymentsPaid) TopUp(newId(), user, "success") else TopUp(newId(), user, "failed", "payment_refused")).also { topUps += it }
        if (paymentsPaid) creditOffer(user, offer(req.json["offer_uuid"].asText()))
        mapOf("client_secret" to "src_${topUp.id}_secret_stub", "redirect_url" to baseUrl() + "bpw/${topUp.id}")
    }
    r.on("PUT", "$U/wallet/auto_topup") { req ->
        val user = user(req)
        user.autoOffer = req.json["auto_offer_uuid"].asText()?.takeIf { it.isNotEmpty() }?.let { offer(it).toMutableMap() }
        walletJson(user)
    }
    // Enough for the booking or membership in the body, or a top-up is needed (412).
    r.on("POST", "$U/wallet/challenge") { req ->
        val user = user(req)
        val plan = req.body("subscription")["plan_reference_code"].asText()?.let { code -> plans.firstOrNull { it["reference_code"] == code } }
        val booking = req.body("booking")
        val need = user.debt + when {
            req.json["debt_only"].asBool() -> BigDecimal.ZERO
            plan != null -> plan["price"].asMoney()
            booking.isNotEmpty() -> accountOf(hub(booking["hub_id"].asText()))["min_balance"].asMoney()
            else -> BigDecimal.ZERO
        }
        if (defaultMethod(user) == null && user.balance < need) {
            throw ApiError(412, "TOPUP_REQUIRED", "Top up your wallet first", mapOf("topup_breakdown" to mapOf(
                "current_wallet_balance" to money(user.balance), "min_req_funds" to money(need),
                "debt" to user.debt.takeIf { it > BigDecimal.ZERO }?.let { mapOf("total_due_dec_str" to money(it), "items" to listOf(mapOf("model" to "rental"))) },
                "subscription" to plan?.let { mapOf("total" to money(it["price"].asMoney())) }
            )))
        }
        null
    }
    r.on("DELETE", "$U/wallet") { req ->
        val user = user(req)
        if (user.debt > BigDecimal.ZERO) invalid("WALLET_DEBT", "Pay what is due before removing the wallet")
        user.deposited = BigDecimal.ZERO
        user.bonus = BigDecimal.ZERO
        user.autoOffer = null
        null
    }
}

// ---- memberships and plans ----

private fun Backend.memberships(r: Router) {
    r.on("GET", "api/public/plans") { req ->
        val country = req.query["country_code"]?.uppercase()
        val near = parseLatLng(req.query["location"])?.let { accountOf(nearestHub(it))["id"].asInt() }
        plans.filter { p ->
            val ids = p["supported_account_ids"].asList().map { it.asInt() }
            // The position picks the plans; the country (the device's locale) only when no position is sent.
            if (near != null) near in ids else (country == null || ids.any { id -> cities.any { it["id"].asInt() == account(id)["city_id"].asInt() && it["country_code"] == country } })
        }
    }
    r.on("GET", "api/public/plans/search") { req -> plans.firstOrNull { it["reference_code"] == req.query["reference_code"] } ?: notFound("Plan") }
    r.on("GET", "$U/subscriptions") { req -> user(req).let { u -> memberships.filter { it.user == u }.map { membershipJson(it) } } }
    r.on("POST", "$U/subscriptions") { req ->
        val user = user(req)
        val plan = plans.firstOrNull { it["reference_code"] == req.json["plan_reference_code"] } ?: notFound("Plan")
        subscribe(user, plan, req.json["payment_option_id"].asText())
    }
    r.on("PUT", "$U/subscriptions/{id}") { req ->
        val m = membership(req)
        val plan = plans.firstOrNull { it["reference_code"] == req.form["plan_reference_code"] } ?: notFound("Plan")
        if (m.state == "canceled") invalid("MEMBERSHIP_ENDED", "The membership has ended")
        if (plan["reference_code"] != m.plan["reference_code"]) {
            charge(m.user, plan["price"].asMoney(), plan["currency"].asText()!!)
            m.plan = plan
        }
        m.option = paymentOption(plan, req.form["payment_option_id"])
        m.state = "active"
        membershipJson(m)
    }
    // A partner (external) pass that the rider removes ends at once; a plan runs to its period's end.
    r.on("DELETE", "$U/subscriptions/{id}") { req -> membership(req).apply { state = if (externalCard != null) "canceled" else "cancelling" }.let { membershipJson(it) } }
    r.on("POST", "$U/subscriptions/external") { req ->
        val user = user(req)
        val validation = req.body("validation")
        val card = validation["card_number"].asText().orEmpty()
        val year = validation["year_of_birth"].asInt()
        val plan = plans.firstOrNull { it["provider"] == req.json["provider"] } ?: invalid("VALIDATION_ERROR", "UNVALID_PRODUCT")
        if (card.length < 8 || !card.all(Char::isDigit)) invalid("VALIDATION_ERROR", "UNKNOWN_CARD")
        if (year == null || year < 1900 || year > now().atZone(ZoneOffset.UTC).year - 7) invalid("VALIDATION_ERROR", "UNVALID_YOB")
        if (memberships.any { it.externalCard == card && it.user != user }) invalid("VALIDATION_ERROR", "PRODUCT_ALREADY_USED")
        Membership(newId(), user, plan, null, now(), now().plusSeconds(365L * 86400)).also {
            it.externalCard = card
            memberships += it
        }.let { membershipJson(it) }
    }
}

private fun Backend.membership(req: Req): Membership {
    val user = user(req)
    return memberships.firstOrNull { it.user == user && it.id == req.intParam("id") } ?: notFound("Membership")
}

private fun paymentOption(plan: Map<String, Any?>, uuid: String?) =
    plan["payment_options"].asList().map { it.asMap() }.let { options -> options.firstOrNull { it["uuid"] == uuid } ?: options.firstOrNull() }

private fun Backend.subscribe(user: User, plan: Map<String, Any?>, optionId: String?): Any {
    if (activeMembership(user) != null) invalid("MEMBERSHIP_EXISTS", "You already have a membership")
    val price = plan["price"].asMoney()
    if (defaultMethod(user) == null && user.balance < price) invalid("NO_PAYMENT_METHOD", "Add a payment method or top up to subscribe")
    charge(user, price, plan["currency"].asText()!!)
    val days = if (plan["interval"] == "year") 365L else 30L
    val membership = Membership(newId(), user, plan, paymentOption(plan, optionId), now(), now().plusSeconds(days * 86400))
    memberships += membership
    return membershipJson(membership)
}

// ---- ratings, referrals, discount codes, surveys, consent, problems ----

private fun Backend.extras(r: Router) {
    r.on("GET", "$U/ratings/reasons") { req -> user(req); ratingReasons }
    r.on("POST", "$U/ratings") { req ->
        val user = user(req)
        val rating = req.body("rating")
        val rental = rentalsOf(user).firstOrNull { it.id == rating["rental_id"].asInt() } ?: notFound("Rental")
        if (rental.state == "ongoing") invalid("RENTAL_NOT_FINISHED", "Rate the ride after it ends")
        if (ratings.containsKey(rental.id)) invalid("ALREADY_RATED", "This ride has already been rated")
        if (rating["score"].asInt() !in 1..5) invalid("INVALID_SCORE", "Score must be between 1 and 5")
        ratings[rental.id] = rating
        null
    }
    r.on("GET", "$U/me") { req -> me(user(req)) }
    r.on("GET", "api/public/referrals/{code}") { req -> users.firstOrNull { it.referralCode == req.param("code") } ?: notFound("Referral code"); null }
    r.on("POST", "$U/referrals/{code}") { req ->
        val user = user(req)
        val owner = users.firstOrNull { it.referralCode == req.param("code") } ?: notFound("Referral code")
        if (owner == user) invalid("OWN_REFERRAL", "You cannot use your own code")
        if (user.referralUsed != null) invalid("REFERRAL_USED", "A referral code has already been used")
        user.referralUsed = owner.referralCode
        user.freeRides++
        owner.freeRides++
        mapOf("code" to owner.referralCode, "free_rides" to user.freeRides, "free_rides_time" to 15, "free_months" to 0)
    }
    r.on("GET", "$U/discount_codes/{code}") { req ->
        user(req)
        discountCodes.firstOrNull { it["code"].asText().equals(req.param("code"), ignoreCase = true) } ?: notFound("Discount code")
    }
    r.on("GET", "$U/surveys/{entry}") { req -> user(req); surveys[req.param("entry")] ?: notFound("Survey") }
    r.on("POST", "$U/surveys") { req ->
        user(req)
        val answer = req.body("survey_response")
        val survey = surveys.values.map { it.asMap() }.firstOrNull { it["survey_name"] == answer["survey"] } ?: notFound("Survey")
        val keys = survey["answers"].asList().map { it.asMap()["key"] }.toSet() + survey["free_text_answer_key"]
        if (!keys.containsAll(answer["answers"].asList())) invalid("INVALID_ANSWER", "Unknown answer")
        surveyAnswers += answer + req.query
        null
    }
    r.on("GET", "$U/consents/config") { req ->
        val user = user(req)
        val account = accountOf(hub(req.query["hub_id"]))
        val consent = account["consent"].asMap()
        val version = consent["version"].asInt()
        mapOf("show" to (account["collect_consent"] == true && user.consents[account["id"].asInt()!!] != version), "version" to version) + consent
    }
    r.on("POST", "$U/consents") { req ->
        val user = user(req)
        val account = accountOf(hub(req.json["hub_id"].asText()))
        if (req.json["opted_in"].asBool()) user.consents[account["id"].asInt()!!] = req.json["version"].asInt() ?: 0
        else user.consents.remove(account["id"].asInt()!!)
        null
    }
    r.on("GET", "$U/problem_categories") { req -> user(req); problemCategories }
    r.on("POST", "$U/vehicles/{vehicle_id}/problem_reports") { req ->
        user(req)
        val v = vehicle(req.param("vehicle_id"))
        val report = req.body("problem_report")
        val issues = problemCategories.flatMap { it["problem_issues"].asList() }.map { it.asMap() }
        val chosen = report["problem_issue_ids"].asList().map { id -> issues.firstOrNull { it["id"].asInt() == id.asInt() } ?: notFound("Problem issue") }
        reports += report + mapOf("vehicle_id" to v["id"])
        v["open_tickets_count"] = (v["open_tickets_count"].asInt() ?: 0) + 1
        if (chosen.any { it["level"] == "disabling" } && v["state"] == "available") v["state"] = "needs_repair"
        null
    }
    r.on("POST", "$U/vehicles/{vehicle_id}/missing_reports") { req ->
        user(req)
        val v = vehicle(req.param("vehicle_id"))
        reports += req.body("missing_report") + mapOf("vehicle_id" to v["id"], "missing" to true)
        if (v["state"] == "available") v["state"] = "needs_repair"
        vehicleJson(v)
    }
}

/** The home screen's state: open rentals, wallet, membership, referral, charges and what is due. */
private fun Backend.me(user: User): Any {
    val open = activeRentals(user)
    val currency = user.currency ?: accounts.first()["currency"].asText()!!
    return mapOf(
        "server_time" to ts(now()),
        "state" to if (user.debt > BigDecimal.ZERO && defaultMethod(user) == null) "unchargeable" else "ride_on",
        "subscription" to activeMembership(user)?.let { membershipJson(it) },
        "wallet" to walletJson(user),
        "referral" to referralJson(user),
        "rentals" to open.map { rentalJson(it) },
        "finished_bookings_count" to bookings.count { it.user == user && it.done },
        "ongoing_booking_charges" to open.map { it.booking }.distinct().flatMap { it.charges }.map {
            mapOf("id" to it.id, "paid_with" to it.paidWith, "total" to money(it.amount))
        },
        "outstanding_bills" to if (user.debt > BigDecimal.ZERO) mapOf(currency to mapOf("total_due_dec_str" to money(user.debt))) else emptyMap(),
        "needsToAcceptTNC" to false,
        "bpw_min_reqs" to mapOf("currency" to currency, "min_req_balance_to_start_booking" to money(accounts.first()["min_balance"].asMoney()))
    )
}

// ---- ride history, charges, receipts ----

private fun Backend.history(r: Router) {
    r.on("GET", "$U/bookings") { req ->
        val user = user(req)
        val done = bookings.filter { it.user == user && it.done }.sortedByDescending { it.id }
        val after = req.query["after_id"]?.toIntOrNull()
        val page = done.filter { after == null || it.id < after }.take(10)
        val metres = done.flatMap { it.rentals }.sumOf { r -> r.endLocation?.let { distance(r.startLocation, it) } ?: 0.0 }
        mapOf(
            "total_bookings_count" to done.size, "total_distance" to metres.toLong(),
            "total_co2_savings" to Math.round(metres * 0.12) / 1000.0, "bookings" to page.map { historyJson(it) }
        )
    }
    r.on("GET", "$U/bookings/{booking_id}") { req -> historyJson(booking(req)) }
    r.on("GET", "$U/bookings/{booking_id}/charges") { req -> booking(req).charges.map { chargeJson(it) } }
    r.on("GET", "$U/bookings/{booking_id}/payment_history") { req ->
        val b = booking(req)
        val prices = b.rentals.mapNotNull { it.price }
        val discount = b.discount
        mapOf(
            "booking" to mapOf(
                "currency" to b.currency,
                "rentals" to b.rentals.map { r ->
                    val p = r.price
                    mapOf("id" to r.id, "vehicle" to r.vehicle["name"], "state" to if (r.state == "cancelled") "cancelled" else "finished",
                        "price_items" to listOfNotNull(
                            p?.takeIf { r.state == "finished" }?.let { mapOf("type" to "just_ride", "name" to "Ride", "minutes" to it.minutes, "amount" to money(it.ride)) },
                            p?.takeIf { r.state == "cancelled" }?.let { mapOf("type" to "cancelled", "name" to "Cancelled", "minutes" to 0, "amount" to "0.00") }
                        ))
                },
                "discount" to discount?.let { mapOf("name" to it["code"], "percentage" to (it["percentage"].asInt() ?: 0), "amount" to money(prices.sumOf { p -> p.discount })) },
                "insurance" to if (b.theftInsurance) mapOf("days" to 1, "amount" to money(prices.sumOf { it.insurance })) else null,
                "reservation" to prices.filter { it.reservation > BigDecimal.ZERO }.takeIf { it.isNotEmpty() }?.let {
                    mapOf("count" to it.size, "amount" to money(it.sumOf { p -> p.reservation }))
                }
            ),
            "penalties" to emptyList<Any>(), "refunds" to emptyList<Any>(),
            "invoices" to listOf(b.id), "invoices_urls" to listOf(baseUrl() + "invoices/${b.id}.pdf")
        )
    }
    r.on("GET", "invoices/{file}") { req ->
        val b = bookings.firstOrNull { it.id == req.param("file").removeSuffix(".pdf").toIntOrNull() } ?: notFound("Invoice")
        Raw("application/pdf", invoicePdf(b))
    }
}

private fun Backend.booking(req: Req): Booking {
    val user = user(req)
    return bookings.firstOrNull { it.user == user && it.id == req.intParam("booking_id") } ?: notFound("Booking")
}

/** A one-page PDF receipt: the booking, each rental's price and the total. */
private fun Backend.invoicePdf(b: Booking): ByteArray {
    val lines = listOf("Receipt for booking ${b.id}", "Hub: ${b.hub["name"]}") +
        b.rentals.map { "Rental ${it.id} ${it.vehicle["name"]}: ${it.price?.minutes ?: 0} min, ${money(it.price?.total ?: BigDecimal.ZERO)} ${b.currency}" } +
        "Total: ${money(b.rentals.sumOf { it.price?.total ?: BigDecimal.ZERO })} ${b.currency}"
    val text = lines.mapIndexed { i, line -> "BT /F1 12 Tf 50 ${780 - 20 * i} Td (${line.replace("(", "[").replace(")", "]")}) Tj ET" }.joinToString("\n")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}
