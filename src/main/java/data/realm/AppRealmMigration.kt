/*
 * Upgrades the app's stored Realm schema one version step at a time, from the stored version up to
 * the target one. migrate walks every version number in that range and, through a when on the
 * number, either edits the DynamicRealm's schema inline (mostly the early steps 7 to 20) or calls
 * private RealmSchema extension functions that group related changes (most steps from 21 on). The
 * helpers share no state besides the schema and, for a few data moves, the DynamicRealm passed in
 * so other classes can be queried. Later steps rely on classes and fields made by earlier ones, so
 * steps must run in ascending order and the helpers inside one step in the order written.
 */
package data.realm

import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.model.SpotType
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmSchema

/**
 * Holds no state of its own; every change goes through the schema and DynamicRealm handed to
 * migrate.
 */
class AppRealmMigration : RealmMigration {

    /**
     * Unlike the other helpers this one takes a non-null receiver. Membership gets two links,
     * current and next, both to MembershipPaymentOption. It returns before touching Membership
     * when MembershipPaymentOption is absent, so step 39 must run createMembershipPaymentOption
     * first.
     */
    private fun RealmSchema.addMembershipPaymentOptions() {
        val paymentOption = get("MembershipPaymentOption") ?: return
        get("Membership")
            ?.addRealmObjectField("paymentOption", paymentOption)
            ?.addRealmObjectField("nextPaymentOption", paymentOption)
    }

    private fun RealmSchema?.addRentalWelvetecPhotoRequired() {
        // The takeUnless check skips addField when Rental already has the field, because addField
        // throws on a name that already exists in the class.
        this?.get("Rental")
            ?.takeUnless { it.hasField("welvetecPhotoRequired") }
            ?.addField("welvetecPhotoRequired", Boolean::class.java)
    }

    private fun RealmSchema?.addMembershipPlanProviderEntry() {
        // Added as a nullable String, so existing plans hold no value for it.
        this?.get("MembershipPlan")?.addField("providerEntry", String::class.java)
    }

    private fun RealmSchema?.addMembershipPlanReferenceCode() {
        this?.get("MembershipPlan")?.addField("referenceCode", String::class.java)
    }

    private fun RealmSchema?.addReservationPricing() {
        // Boolean::class.java is Kotlin's primitive boolean, so the field is added as required and
        // existing rentals read false.
        this?.get("Rental")?.addField("reservation", Boolean::class.java)
        if (this != null) {
            // feeValue is a nullable String, while duration is a primitive long that is made
            // nullable right after being added.
            val reservationPricing = create("ReservationPricing")
            if (reservationPricing != null) {
                // As an embedded class, ReservationPricing objects can only exist inside a parent
                // object, here through the reservation link that Pricing gets below.
                reservationPricing.setEmbedded(true)
                val created = reservationPricing.addField("feeValue", String::class.java)
                    ?.addField("duration", Long::class.java)
                    ?.setNullable("duration", true)
                // Pricing's reservation link is a different field from the Boolean reservation
                // flag added to Rental above; the two classes hold them separately.
                if (created != null) {
                    get("Pricing")?.addRealmObjectField("reservation", created)
                }
            }
        }
    }

    private fun RealmSchema?.addRentalStatusWelvetecPhotoTaken() {
        this?.get("RentalStatus")?.addField("wasWelvetecPhotoTaken", Boolean::class.java)
    }

    /**
     * Realm embedded classes cannot have a primary key, so FreeTime and Discount lose theirs
     * first. EvleRix was created without one.
     */
    private fun RealmSchema?.embedCodesAndEvleRix() {
        // removePrimaryKey returns the class schema, so setEmbedded is reached only when the class
        // exists. FreeTime and Discount have been linked from Rental since step 20, and EvleRix
        // from Rental and Account since step 34.
        this?.get("FreeTime")?.removePrimaryKey()?.setEmbedded(true)
        this?.get("EvleRix")?.setEmbedded(true)
        this?.get("Discount")?.removePrimaryKey()?.setEmbedded(true)
    }

    private fun RealmSchema?.requirePriceCostValue() {
        // costValue has been a nullable String since step 20; from here on it is required.
        this?.get("Price")?.setRequired("costValue", true)
    }

    private fun RealmSchema?.makeHubIdentifierNullable() {
        // Hub.identifier was added REQUIRED and made the primary key in step 23; this lets it hold
        // null.
        this?.get("Hub")?.setNullable("identifier", true)
    }

    private fun RealmSchema?.makeMembershipPlanItemTextsOptional() {
        // Both texts were created REQUIRED in step 30 and become optional here in step 31.
        this?.get("MembershipPlanItem")
            ?.setRequired("name", false)
            ?.setRequired("description", false)
    }

    private fun RealmSchema?.makeMembershipPlanTextsOptional() {
        // Reverses the REQUIRED attribute that createMembershipPlan gave these five fields;
        // priceFormatted is removed entirely in step 39.
        this?.get("MembershipPlan")
            ?.setRequired("name", false)
            ?.setRequired("shortDescription", false)
            ?.setRequired("fullDescription", false)
            ?.setRequired("priceFormatted", false)
            ?.setRequired("footnote", false)
    }

    private fun RealmSchema?.removeMembershipBalancePrimaryKey() {
        // MembershipBalance was created with vehicleTypeEntry as its primary key in step 30.
        this?.get("MembershipBalance")?.removePrimaryKey()
    }

    private fun RealmSchema?.removeMembershipPlanItemPrimaryKey() {
        this?.get("MembershipPlanItem")?.removePrimaryKey()
    }

    private fun RealmSchema?.renamePricingCurrency() {
        // Pricing.currency was added in step 20; renaming keeps its stored values.
        this?.get("Pricing")?.renameField("currency", "currencyCode")
    }

    private fun RealmSchema?.renameVehicleConnectivity() {
        // connectivityText was added to Vehicle in step 22.
        this?.get("Vehicle")?.renameField("connectivityText", "connectivityEntry")
    }

    private fun RealmSchema?.renameBikeToVehicle() {
        // typeValue is added and filled on every existing Bike before the class is renamed, so
        // each migrated vehicle carries VehicleType.DEFAULT's entry; step 27 later renames the
        // field to typeEntry.
        this?.get("Bike")
            ?.addField("typeValue", String::class.java)
            ?.transform { bike -> bike.setString("typeValue", VehicleType.DEFAULT.entry) }
        // Renaming the class keeps its objects; Rental's bike link field is renamed to vehicle
        // separately in renameRentalBike.
        this?.rename("Bike", "Vehicle")
    }

    private fun RealmSchema?.updateEKeyFields() {
        // The renames must run in this order: passKey (added in step 10) moves to commands first,
        // which frees the name so key can take it. Swapping those two lines would rename key onto
        // a name still in use. lockId is a primitive int that step 29 fills from each e-key's
        // rental.
        this?.get("EKey")
            ?.addField("lockId", Int::class.java)
            ?.renameField("currentPosition", "position")
            ?.renameField("passKey", "commands")
            ?.renameField("key", "passKey")
            ?.setRequired("passKey", true)
            ?.removeField("hasRetried")
    }

    // E-keys become keyed by the device name of their lock instead of their own id.
    private fun RealmSchema?.keyEKeysByLockDeviceName(realm: DynamicRealm) {
        // A class has one primary key, so the old key on id is removed before lockDeviceName
        // becomes the key. id and lockId are dropped only after the transform has used lockId to
        // find each lock.
        this?.get("EKey")
            ?.removePrimaryKey()
            ?.addField("lockDeviceName", String::class.java)
            ?.transform { eKey ->
                val deviceName = realm.where("Lock")
                    .equalTo("id", eKey.getInt("lockId"))
                    .findFirst()
                    ?.getString("deviceName")
                // When no Lock has that id, or the lock has no deviceName, lockDeviceName is left
                // as it was added, without a value.
                if (deviceName != null) {
                    eKey.setString("lockDeviceName", deviceName)
                }
            }
            ?.addPrimaryKey("lockDeviceName")
            ?.renameField("passKey", "keys")
            ?.removeField("id")
            ?.removeField("lockId")
    }

    private fun RealmSchema?.addHubAccountId() {
        // A primitive int, so the field is required and existing hubs get the type's default
        // value.
        this?.get("Hub")?.addField("accountId", Int::class.java)
    }

    // Hubs are identified by "<spot type>_<id>" instead of their numeric id.
    private fun RealmSchema?.addHubIdentifier() {
        // The steps run in this order: hubTypeEntry is filled for all hubs, the old key on id is
        // removed, identifier is filled from id, then identifier becomes the key and id is
        // dropped. For a hub with id 12, the identifier is the string form of SpotType.HUB
        // followed by "_12". The identifier uses the enum value's string form, while hubTypeEntry
        // uses its entry property.
        this?.get("Hub")
            ?.addField("hubTypeEntry", String::class.java)
            ?.transform { hub -> hub.setString("hubTypeEntry", SpotType.HUB.entry) }
            ?.removePrimaryKey()
            ?.addField("identifier", String::class.java, FieldAttribute.REQUIRED)
            ?.transform { hub -> hub.setString("identifier", "${SpotType.HUB}_${hub.getInt("id")}") }
            ?.addIndex("identifier")
            ?.addPrimaryKey("identifier")
            ?.removeField("id")
    }

    private fun RealmSchema?.updateLockFields() {
        // stateValue was added in step 22. bdAddress becomes required here and is removed again in
        // step 35.
        this?.get("Lock")
            ?.renameField("stateValue", "stateEntry")
            ?.setRequired("bdAddress", true)
            ?.removeField("key")
    }

    // Looks up the lock of each e-key's rental before the rental id is dropped.
    private fun RealmSchema?.replaceEKeyRentalIdWithLockId(realm: DynamicRealm) {
        // Follows Rental.vehicle.lock through the DynamicRealm. If the rental, its vehicle or its
        // lock is missing, the null chain skips setInt and lockId keeps the value it got when it
        // was added in step 28.
        this?.get("EKey")
            ?.transform { eKey ->
                val lockId = realm.where("Rental")
                    .equalTo("id", eKey.getInt("rentalId"))
                    .findFirst()
                    ?.getObject("vehicle")
                    ?.getObject("lock")
                    ?.getInt("id")
                if (lockId != null) {
                    eKey.setInt("lockId", lockId)
                }
            }
            ?.removeField("rentalId")
    }

    private fun RealmSchema?.addLockStateValue() {
        // Renamed to stateEntry in step 28.
        this?.get("Lock")?.addField("stateValue", String::class.java)
    }

    private fun RealmSchema?.replaceLockBdAddress() {
        // From here on locks are matched by deviceName. Step 35 runs this before
        // keyEKeysByLockDeviceName reads that field.
        this?.get("Lock")
            ?.removeField("bdAddress")
            ?.setRequired("deviceName", true)
    }

    private fun RealmSchema?.addMembershipBalanceTimes() {
        // timeLimit stays a required long, while timeLeft is made nullable.
        this?.get("MembershipBalance")
            ?.addField("timeLimit", Long::class.java)
            ?.addField("timeLeft", Long::class.java)
            ?.setRequired("timeLeft", false)
    }

    private fun RealmSchema?.addMembershipPlanPaymentOptions() {
        // Returns early on a null schema or a missing MembershipPlan. priceFormatted is removed
        // even when MembershipPaymentOption is absent; only the list link depends on it.
        if (this == null) return
        val plan = get("MembershipPlan") ?: return
        val paymentOption = get("MembershipPaymentOption")
        if (paymentOption != null) {
            plan.addRealmListField("paymentOptions", paymentOption)
        }
        plan.removeField("priceFormatted")
    }

    private fun RealmSchema?.addMembershipPlanItemLimits() {
        // The four primitive fields are added as required; customPriceValue is a nullable String.
        this?.get("MembershipPlanItem")
            ?.addField("isLimited", Boolean::class.java)
            ?.addField("timeLimit", Long::class.java)
            ?.addField("hasCustomPricing", Boolean::class.java)
            ?.addField("customPriceValue", String::class.java)
            ?.addField("customStep", Long::class.java)
    }

    private fun RealmSchema?.addPricingVehicleTypeName() {
        this?.get("Pricing")?.addField("vehicleTypeName", String::class.java)
    }

    private fun RealmSchema?.addRentalBooking() {
        this?.get("Rental")
            ?.addField("organizerId", Int::class.java)
            ?.addField("bookingId", Int::class.java)
            ?.addField("wasAdded", Boolean::class.java)
    }

    private fun RealmSchema?.addMembershipPlanAccountIds() {
        // A list of primitive ints rather than links; the MembershipPlanAccount class and its link
        // arrive in step 44.
        this?.get("MembershipPlan")?.addRealmListField("accountIds", Int::class.java)
    }

    private fun RealmSchema?.addRentalEndInfo() {
        // finishedWithVehicle is added as a primitive boolean and then made nullable; the two
        // Strings are nullable from the start.
        this?.get("Rental")
            ?.addField("lastActivityAtText", String::class.java)
            ?.addField("endMode", String::class.java)
            ?.addField("finishedWithVehicle", Boolean::class.java)
            ?.setNullable("finishedWithVehicle", true)
    }

    private fun RealmSchema?.createAccount() {
        // Account is keyed by a primitive int id and holds a list of plain strings. Step 33 adds
        // consentRequired and step 34 adds dayDeals.
        this?.create("Account")
            ?.addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
            ?.addRealmListField("supportedVehicleTypeValues", String::class.java)
    }

    private fun RealmSchema?.renameRentalBike() {
        // Renames only the link field; its target class became Vehicle in renameBikeToVehicle in
        // the same step.
        this?.get("Rental")?.renameField("bike", "vehicle")
    }

    private fun RealmSchema?.addRentalEvleRix() {
        // Rental gets the evleRix link only when EvleRix exists.
        if (this == null) return
        val rental = get("Rental") ?: return
        val evleRix = get("EvleRix")
        if (evleRix != null) {
            rental.addRealmObjectField("evleRix", evleRix)
        }
    }

    private fun RealmSchema?.addRentalStatusLockInfo() {
        // The three flags are required booleans; locationTime is a long made nullable.
        this?.get("RentalStatus")
            ?.addField("neverTriedToUnlock", Boolean::class.java)
            ?.addField("neverTriedToLock", Boolean::class.java)
            ?.addField("everLocked", Boolean::class.java)
            ?.addField("locationTime", Long::class.java)
            ?.setNullable("locationTime", true)
    }

    /**
     * EvleRix is created without a primary key, so step 39 can make it embedded without removing
     * one.
     */
    private fun RealmSchema?.createEvleRix() {
        this?.create("EvleRix")
            ?.addField("id", Int::class.java)
            ?.addField("name", String::class.java)
            ?.addRealmListField("supportedVehicleTypeValues", String::class.java)
            ?.addField("shortDescription", String::class.java)
            ?.addField("fullDescription", String::class.java)
            ?.addField("footnote", String::class.java)
            ?.addField("currencyCode", String::class.java)
            ?.addField("priceValue", String::class.java)
            ?.addField("duration", Long::class.java)
            ?.addField("tag", String::class.java)
    }

    // The drop-off id turns from a numeric hub id into a hub identifier string.
    private fun RealmSchema?.convertFinishedAtDropoffId() {
        // For a stored dropoff id of 7, the new value is the string form of SpotType.HUB followed
        // by "_7". This is the same format addHubIdentifier gives Hub.identifier in the same step,
        // so the two values line up. The value is copied through a temporary field because the old
        // int field must be removed before its name can be reused for a String.
        this?.get("RentalStatus")
            ?.addField("finishedAtDropoffId_temp", String::class.java)
            ?.transform { status ->
                status.setString("finishedAtDropoffId_temp", "${SpotType.HUB}_${status.getInt("finishedAtDropoffId")}")
            }
            ?.removeField("finishedAtDropoffId")
            ?.renameField("finishedAtDropoffId_temp", "finishedAtDropoffId")
    }

    private fun RealmSchema?.addAccountDayDeals() {
        // Account gets the dayDeals list only when EvleRix exists.
        if (this == null) return
        val account = get("Account") ?: return
        val evleRix = get("EvleRix")
        if (evleRix != null) {
            account.addRealmListField("dayDeals", evleRix)
        }
    }

    private fun RealmSchema?.addCodeLimits() {
        // FreeTime and Discount get the same two fields. Each chain is skipped on its own if its
        // class is missing.
        this?.get("FreeTime")
            ?.addField("code", String::class.java)
            ?.addField("maxVehicles", Int::class.java)
        this?.get("Discount")
            ?.addField("code", String::class.java)
            ?.addField("maxVehicles", Int::class.java)
    }

    private fun RealmSchema?.renameRentalStatusBikeFields() {
        // Values are copied from the Bike-named fields into temporary ones, the old fields are
        // removed, and then the temporaries take the Vehicle names. finishedWithVehicle ends up
        // nullable, while attemptedWithVehicle stays a required boolean.
        this?.get("RentalStatus")
            ?.addField("finishedWithVehicle_temp", Boolean::class.java)
            ?.addField("attemptedWithVehicle_temp", Boolean::class.java)
            ?.transform { status ->
                status.setBoolean("finishedWithVehicle_temp", status.getBoolean("finishedWithBike"))
                status.setBoolean("attemptedWithVehicle_temp", status.getBoolean("attemptedWithBike"))
            }
            ?.removeField("finishedWithBike")
            ?.removeField("attemptedWithBike")
            ?.renameField("finishedWithVehicle_temp", "finishedWithVehicle")
            ?.renameField("attemptedWithVehicle_temp", "attemptedWithVehicle")
            ?.setNullable("finishedWithVehicle", true)
    }

    private fun RealmSchema?.addRentalStatusUploaded() {
        // The same field that step 7 added and step 17 removed; it is added back in step 37.
        this?.get("RentalStatus")?.addField("isUploaded", Boolean::class.java)
    }

    private fun RealmSchema?.createLowBatteryNotification() {
        // The entry string is the primary key, so at most one object can be stored per distinct
        // entry.
        this?.create("LowBatteryNotification")
            ?.addField("entry", String::class.java, FieldAttribute.PRIMARY_KEY)
    }

    private fun RealmSchema?.addVehicleRangeInfo() {
        // batteryLevel becomes a nullable double, while lowRange is a required boolean.
        // connectivityText is renamed to connectivityEntry in step 24.
        this?.get("Vehicle")
            ?.addField("connectivityText", String::class.java)
            ?.addField("rangeText", String::class.java)
            ?.addField("batteryLevel", Double::class.java)
            ?.setNullable("batteryLevel", true)
            ?.addField("lowRange", Boolean::class.java)
    }

    private fun RealmSchema?.createMembership() {
        // The create chain uses ?. so any null falls through to the elvis return. The plan and
        // balance links are added only when those classes exist, which is why step 30 creates them
        // first.
        if (this == null) return
        val membership = create("Membership")
            ?.addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
            ?.addField("stateEntry", String::class.java)
            ?.addField("referenceNumber", String::class.java)
            ?.addField("periodEndsAt", String::class.java)
            ?: return
        val plan = get("MembershipPlan")
        if (plan != null) {
            membership.addRealmObjectField("plan", plan)
            membership.addRealmObjectField("nextPlan", plan)
        }
        val balance = get("MembershipBalance")
        if (balance != null) {
            // balance is a list of MembershipBalance objects, while plan and nextPlan above are
            // single links to the same class.
            membership.addRealmListField("balance", balance)
        }
    }

    private fun RealmSchema?.updateVehicleType() {
        // typeValue, set in renameBikeToVehicle, keeps its data under the new name typeEntry.
        this?.get("Vehicle")
            ?.renameField("typeValue", "typeEntry")
            ?.addField("stateEntry", String::class.java)
    }

    private fun RealmSchema?.createMembershipBalance() {
        // usedRides is a required int. ridesLimit is made nullable right after being added.
        this?.create("MembershipBalance")
            ?.addField("vehicleTypeEntry", String::class.java, FieldAttribute.PRIMARY_KEY)
            ?.addField("usedRides", Int::class.java)
            ?.addField("ridesLimit", Int::class.java)
            ?.setRequired("ridesLimit", false)
    }

    private fun RealmSchema?.createMembershipPaymentOption() {
        // uuid is the String primary key. minimumDurationValue is a required long, and the other
        // fields are nullable Strings.
        this?.create("MembershipPaymentOption")
            ?.addField("uuid", String::class.java, FieldAttribute.PRIMARY_KEY)
            ?.addField("typeEntry", String::class.java)
            ?.addField("yearlyDiscountValue", String::class.java)
            ?.addField("initialFeeValue", String::class.java)
            ?.addField("minimumDurationValue", Long::class.java)
            ?.addField("tag", String::class.java)
    }

    private fun RealmSchema?.createMembershipPlan() {
        if (this == null) return
        // Five text fields are REQUIRED here and made optional again in step 31. The items list
        // needs MembershipPlanItem, which step 30 creates just before this call.
        val plan = create("MembershipPlan")
            ?.addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
            ?.addField("name", String::class.java, FieldAttribute.REQUIRED)
            ?.addField("shortDescription", String::class.java, FieldAttribute.REQUIRED)
            ?.addField("fullDescription", String::class.java, FieldAttribute.REQUIRED)
            ?.addField("intervalEntry", String::class.java)
            ?.addField("currencyCode", String::class.java)
            ?.addField("priceValue", String::class.java)
            ?.addField("priceFormatted", String::class.java, FieldAttribute.REQUIRED)
            ?.addField("exclusive", Boolean::class.java)
            ?.addField("footnote", String::class.java, FieldAttribute.REQUIRED)
            ?: return
        val item = get("MembershipPlanItem")
        if (item != null) {
            plan.addRealmListField("items", item)
        }
    }

    private fun RealmSchema?.createMembershipPlanAccount() {
        // The create chain runs only on a non-null schema. The null check after it then guards the
        // lookups, and the plan gets its account link only if both classes are found.
        this?.create("MembershipPlanAccount")
            ?.addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
            ?.addField("name", String::class.java)
        if (this == null) return
        val plan = get("MembershipPlan") ?: return
        val account = get("MembershipPlanAccount")
        if (account != null) {
            plan.addRealmObjectField("account", account)
        }
    }

    private fun RealmSchema?.createMembershipPlanItem() {
        this?.create("MembershipPlanItem")
            ?.addField("vehicleTypeEntry", String::class.java, FieldAttribute.PRIMARY_KEY)
            ?.addField("name", String::class.java, FieldAttribute.REQUIRED)
            ?.addField("description", String::class.java, FieldAttribute.REQUIRED)
            ?.addField("ridesCount", Int::class.java)
            ?.setRequired("ridesCount", false)
            ?.addField("freeTime", Long::class.java)
    }

    private fun RealmSchema?.addVehicleOnlineProviderApiId() {
        this?.get("Vehicle")?.addField("onlineProviderApiId", String::class.java)
    }

    private fun RealmSchema?.addLockOnlineProvider() {
        // Both new fields on Lock are nullable Strings; Vehicle gets its own onlineProviderApiId
        // in the same step.
        this?.get("Lock")
            ?.addField("onlineProvider", String::class.java)
            ?.addField("onlineProviderApiId", String::class.java)
    }

    private fun RealmSchema?.addVehicleOnlineProviderEntry() {
        this?.get("Vehicle")?.addField("onlineProviderEntry", String::class.java)
    }

    // Applies the schema step of every version from oldVersion up to newVersion.
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Any exception thrown by a step stops the loop, so later steps do not run. It is caught
        // below, its stack trace is printed, and migrate returns without throwing.
        try {
            // The same schema object is used for every step, so each step sees the changes made by
            // the ones before it.
            val schema = realm.schema
            // Both ends of the range are included. Going from stored version 20 to 22 runs the
            // steps for 20, 21 and 22: each step moves the schema on from the version it is numbered
            // by, so step 49 brings version 49 to the current 50.
            // Versions below 7 or above 49 match no branch and change nothing.
            for (version in oldVersion..newVersion) {
                when (version) {
                    7L -> {
                        // The same change as addRentalStatusUploaded, written inline.
                        schema.get("RentalStatus")?.addField("isUploaded", Boolean::class.java)
                    }
                    8L -> {
                        // City is created with a plain int id; step 18 turns id into the primary
                        // key.
                        schema.create("City")
                            .addField("id", Int::class.java)
                            .addField("name", String::class.java)
                            .addField("latitude", Double::class.java)
                            .addField("longitude", Double::class.java)
                            .addField("countryCode", String::class.java)
                        // Hub.city links each hub to at most one City.
                        val city = schema.get("City")
                        if (city != null) {
                            schema.get("Hub")?.addRealmObjectField("city", city)
                        }
                    }
                    9L -> {
                        schema.create("CommandKey")
                            .addField("id", Int::class.java)
                            .addField("key", String::class.java)
                        // EKey starts keyed by its own id, holding rentalId and a list of
                        // CommandKey links. Steps 10, 28, 29 and 35 reshape it.
                        val eKey = schema.create("EKey")
                            .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                            .addField("rentalId", Int::class.java)
                            .addField("key", String::class.java)
                            .addField("currentPosition", Int::class.java)
                            .addField("hasRetried", Boolean::class.java)
                        val commandKey = schema.get("CommandKey")
                        if (commandKey != null) {
                            eKey.addRealmListField("commandKeys", commandKey)
                        }
                    }
                    10L -> {
                        // The commandKeys list is removed before the CommandKey class, because
                        // Realm will not remove a class that another class still links to.
                        schema.get("EKey")
                            ?.removeField("commandKeys")
                            ?.addField("passKey", String::class.java)
                        schema.remove("CommandKey")
                        schema.get("Lock")?.addField("manufacturer", String::class.java)
                    }
                    11L -> {
                        schema.get("Bike")
                            ?.removeField("locationAccuracy")
                            ?.addField("name", String::class.java)
                        schema.get("Rental")?.addField("theftInsurance", Boolean::class.java)
                    }
                    12L -> {
                        schema.get("Bike")?.removeField("identifier")
                        schema.get("Rental")?.addField("hasBeenUnlocked", Boolean::class.java)
                    }
                    13L -> {
                        // thumbnailBW is removed again in step 17.
                        schema.get("Hub")
                            ?.removeField("basePriceInCents")
                            ?.renameField("hubListImageUrl", "thumbnail")
                            ?.renameField("hubListImageBWUrl", "thumbnailBW")
                        schema.get("Rental")?.addField("flex", Boolean::class.java)
                    }
                    14L -> {
                        schema.get("Hub")
                            ?.addField("flexAvailable", Boolean::class.java)
                            ?.addField("flexPriceFormatted", String::class.java)
                            ?.addField("upgradeToFlexPriceFormatted", String::class.java)
                    }
                    15L -> {
                        // numberOfHours is removed here, added back as a required int in step 16,
                        // and removed again in step 20.
                        schema.get("Rental")
                            ?.removeField("numberOfHours")
                            ?.addField("numberOfMinutes", Int::class.java)
                    }
                    16L -> {
                        // NotificationGroup gets its notificationInfos list only if
                        // NotificationInfo exists.
                        val notificationGroup = schema.create("NotificationGroup")
                            .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                        val notificationInfo = schema.get("NotificationInfo")
                        if (notificationInfo != null) {
                            notificationGroup.addRealmListField("notificationInfos", notificationInfo)
                        }
                        // The new fields are added and the old ones removed without copying
                        // values, so existing rentals start the new fields at their defaults.
                        schema.get("Rental")
                            ?.addField("everUnlocked", Boolean::class.java, FieldAttribute.REQUIRED)
                            ?.addField("stateValue", String::class.java)
                            ?.setRequired("flex", true)
                            ?.addField("numberOfHours", Int::class.java, FieldAttribute.REQUIRED)
                            ?.removeField("hasBeenUnlocked")
                            ?.removeField("cancelled")
                            ?.removeField("numberOfDays")
                        schema.get("RentalStatus")
                            ?.addField("finishedAtAccuracy", Float::class.java)
                            ?.addField("lastLockedTime", Long::class.java)
                            ?.addField("lastLockedAccuracy", Float::class.java)
                            ?.addField("lastLockedLong", Double::class.java)
                            ?.addField("lastLockedLat", Double::class.java)
                            ?.addField("everUnlocked", Boolean::class.java, FieldAttribute.REQUIRED)
                            ?.renameField("finishedAtLongitude", "finishedAtLong")
                            ?.renameField("finishedAtLatitude", "finishedAtLat")
                            ?.removeField("finishedAtLocationAccuracy")
                            ?.removeField("batteryLevel")
                            ?.removeField("lastKnownLockedLocationAccuracy")
                            ?.removeField("lastKnownLockedLongitude")
                            ?.removeField("lastKnownLockedLatitude")
                            ?.removeField("wasLockEverUnlocked")
                        // Removes the GroupInfo class together with all its objects.
                        schema.remove("GroupInfo")
                    }
                    17L -> {
                        // Removes the flex fields that were added to Hub in step 14.
                        schema.get("Hub")
                            ?.removeField("thumbnailBW")
                            ?.removeField("flexAvailable")
                            ?.removeField("flexPriceFormatted")
                            ?.removeField("upgradeToFlexPriceFormatted")
                        schema.get("Rental")?.removeField("flex")
                        // Several finish fields removed here come back in step 19, with some names
                        // shortened and some types changed.
                        schema.get("RentalStatus")
                            ?.removeField("isUploaded")
                            ?.removeField("finishedWithLockConnection")
                            ?.removeField("finishedWithGPS")
                            ?.removeField("finishedAtAccuracy")
                            ?.removeField("finishedAtLong")
                            ?.removeField("finishedAtLat")
                            ?.removeField("finishedAt")
                    }
                    18L -> {
                        // All City objects are deleted first. Re-adding id as a primary key over
                        // existing rows would give every row the same default id, and a primary
                        // key cannot hold one value more than once.
                        realm.delete("City")
                        schema.get("City")
                            ?.removeField("id")
                            ?.addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                        schema.get("Rental")
                            ?.removeField("everUnlocked")
                            ?.addField("pickupAt", String::class.java)
                        schema.get("NotificationInfo")
                            ?.addField("rentalExpirationTime", Long::class.java)
                            ?.addField("bikeName", String::class.java)
                    }
                    19L -> {
                        // finishedAtDropoffId starts as an int and becomes a String in step 23;
                        // finishedWithBike is renamed in step 21.
                        schema.get("RentalStatus")
                            ?.addField("finishedAtLat", Double::class.java)
                            ?.addField("finishedAtLong", Double::class.java)
                            ?.addField("finishedAtAccuracy", Float::class.java)
                            ?.addField("finishedAtDropoffId", Int::class.java)
                            ?.addField("finishedEndMode", String::class.java)
                            ?.addField("finishedWithBike", Boolean::class.java)
                    }
                    20L -> {
                        // Discount and FreeTime start with sourceId as the primary key; step 39
                        // removes the key and makes both classes embedded.
                        val discount = schema.create("Discount")
                            ?.addField("sourceId", Int::class.java, FieldAttribute.PRIMARY_KEY)
                            ?.addField("sourceName", String::class.java)
                            ?.addField("sourceTypeValue", String::class.java)
                            ?.addField("percentage", Int::class.java)
                        val freeTime = schema.create("FreeTime")
                            ?.addField("sourceId", Int::class.java, FieldAttribute.PRIMARY_KEY)
                            ?.addField("sourceName", String::class.java)
                            ?.addField("sourceTypeValue", String::class.java)
                            ?.addField("minutes", Int::class.java)
                        // Price is keyed by a required period string, and Pricing holds its prices
                        // in the listValue list.
                        val price = schema.create("Price")
                            ?.addField("period", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                            ?.addField("costValue", String::class.java)
                        val pricing = schema.create("Pricing")
                            ?.addField("theftInsuranceValue", String::class.java)
                            ?.addField("currency", String::class.java)
                        if (price != null && pricing != null) {
                            pricing.addRealmListField("listValue", price)
                        }
                        schema.get("City")
                            ?.removeField("latitude")
                            ?.removeField("longitude")
                        // Coordinates move from double to string fields.
                        val hub = schema.get("Hub")
                            ?.removeField("description")
                            ?.removeField("radius")
                            ?.removeField("currency")
                            ?.removeField("timeZone")
                            ?.addField("latitude_temp", String::class.java)
                            ?.addField("longitude_temp", String::class.java)
                            ?.transform { hubObject ->
                                val latitude = hubObject.getDouble("latitude")
                                val longitude = hubObject.getDouble("longitude")
                                // A stored latitude of 52.37 becomes the string "52.37" through
                                // Kotlin's Double.toString.
                                hubObject.setString("latitude_temp", latitude.toString())
                                hubObject.setString("longitude_temp", longitude.toString())
                            }
                            ?.removeField("latitude")
                            ?.removeField("longitude")
                            ?.renameField("latitude_temp", "latitude")
                            ?.renameField("longitude_temp", "longitude")
                        // hub is the result of the whole chain above and is null if Hub was
                        // missing, so links are added only when both classes were found.
                        if (pricing != null && hub != null) {
                            hub.addRealmObjectField("pricing", pricing)
                        }
                        val rental = schema.get("Rental")
                            ?.addField("typeValue", String::class.java)
                            ?.renameField("startDate", "startedAt")
                            ?.removeField("rider")
                            ?.removeField("booking")
                            ?.removeField("numberOfHours")
                            ?.removeField("numberOfMinutes")
                        if (hub != null && rental != null) {
                            rental.addRealmObjectField("hub", hub)
                        }
                        if (freeTime != null && rental != null) {
                            rental.addRealmObjectField("freeTime", freeTime)
                        }
                        if (discount != null && rental != null) {
                            rental.addRealmObjectField("discount", discount)
                        }
                        schema.get("RentalStatus")?.addField("attemptedWithBike", Boolean::class.java)
                        // realm.delete empties User and Booking of all their objects but leaves
                        // both classes in the schema. Rental's rider and booking fields were
                        // removed above.
                        realm.delete("User")
                        realm.delete("Booking")
                    }
                    21L -> {
                        // Bike becomes Vehicle and Rental's bike link becomes vehicle in the same
                        // step.
                        schema.createAccount()
                        schema.renameBikeToVehicle()
                        schema.addPricingVehicleTypeName()
                        schema.addHubAccountId()
                        schema.renameRentalStatusBikeFields()
                        schema.renameRentalBike()
                    }
                    22L -> {
                        schema.createLowBatteryNotification()
                        schema.addLockStateValue()
                        schema.addVehicleRangeInfo()
                        schema.addRentalEndInfo()
                        schema.addRentalStatusLockInfo()
                    }
                    23L -> {
                        // Both run in one step, so Hub.identifier and
                        // RentalStatus.finishedAtDropoffId switch to the same string format
                        // together.
                        schema.addHubIdentifier()
                        schema.convertFinishedAtDropoffId()
                    }
                    24L -> schema.renameVehicleConnectivity()
                    25L -> schema.makeHubIdentifierNullable()
                    26L -> schema.renamePricingCurrency()
                    27L -> schema.updateVehicleType()
                    28L -> {
                        schema.updateEKeyFields()
                        schema.updateLockFields()
                    }
                    // Needs EKey.lockId from step 28 and the Rental.vehicle link from step 21.
                    29L -> schema.replaceEKeyRentalIdWithLockId(realm)
                    30L -> {
                        // The order matters: createMembershipPlan links to MembershipPlanItem, and
                        // createMembership links to MembershipPlan and MembershipBalance. Each of
                        // them skips any link whose class does not exist yet.
                        schema.createMembershipPlanItem()
                        schema.createMembershipPlan()
                        schema.createMembershipBalance()
                        schema.createMembership()
                    }
                    31L -> {
                        schema.makeMembershipPlanItemTextsOptional()
                        schema.makeMembershipPlanTextsOptional()
                    }
                    32L -> {
                        schema.removeMembershipPlanItemPrimaryKey()
                        schema.removeMembershipBalancePrimaryKey()
                    }
                    33L -> {
                        // A required boolean, so existing accounts read false.
                        schema.get("Account")?.addField("consentRequired", Boolean::class.java)
                    }
                    // EvleRix is created before Account and Rental look it up for their new links.
                    34L -> {
                        schema.createEvleRix()
                        schema.addAccountDayDeals()
                        schema.addRentalEvleRix()
                    }
                    35L -> {
                        // Lock.deviceName is made required before e-keys are re-keyed by it.
                        schema.replaceLockBdAddress()
                        schema.keyEKeysByLockDeviceName(realm)
                    }
                    36L -> schema.addMembershipPlanReferenceCode()
                    37L -> schema.addRentalStatusUploaded()
                    38L -> schema.addVehicleOnlineProviderEntry()
                    39L -> {
                        // MembershipPaymentOption is created first because
                        // addMembershipPlanPaymentOptions and addMembershipPaymentOptions link to
                        // it. embedCodesAndEvleRix relies on EvleRix, which exists since step 34.
                        schema.createMembershipPaymentOption()
                        schema.addMembershipPlanPaymentOptions()
                        schema.addMembershipPlanItemLimits()
                        schema.addMembershipBalanceTimes()
                        schema.embedCodesAndEvleRix()
                        schema!!.addMembershipPaymentOptions()
                    }
                    40L -> {
                        schema.addMembershipPlanProviderEntry()
                        schema.addMembershipPlanAccountIds()
                    }
                    41L -> {
                        schema.addLockOnlineProvider()
                        schema.addVehicleOnlineProviderApiId()
                    }
                    42L -> schema.addRentalWelvetecPhotoRequired()
                    43L -> schema.addCodeLimits()
                    44L -> {
                        schema.addRentalBooking()
                        // MembershipPlanAccount is created and linked from MembershipPlan in one
                        // helper.
                        schema.createMembershipPlanAccount()
                    }
                    45L -> schema.addReservationPricing()
                    46L -> schema.requirePriceCostValue()
                    47L -> schema.addRentalStatusWelvetecPhotoTaken()
                    48L -> {
                        if (schema != null) {
                            // isPreselected is a required boolean; theftInsuranceFactor is a float
                            // made nullable, while the two entry fields are nullable Strings.
                            schema.get("MembershipPlan")?.addField("isPreselected", Boolean::class.java)
                            schema.get("Pricing")
                                ?.addField("theftInsuranceTypeEntry", String::class.java)
                                ?.addField("justRideTheftInsuranceTypeEntry", String::class.java)
                                ?.addField("theftInsuranceFactor", Float::class.java)
                                ?.setNullable("theftInsuranceFactor", true)
                        }
                    }
                    49L -> {
                        schema?.get("Pricing")
                            ?.addField("theftInsuranceHourValue", String::class.java)
                            ?.takeUnless { it.isNullable("theftInsuranceHourValue") }
                            ?.setNullable("theftInsuranceHourValue", true)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private companion object
}
