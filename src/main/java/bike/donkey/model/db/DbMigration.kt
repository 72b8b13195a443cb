/*
 * Upgrades the app's stored Realm database, step by step, from the schema version found on disk to
 * the version the app now expects. migrate walks each version number from oldVersion to newVersion
 * in ascending order and runs the branch whose constant matches that number. Each step therefore
 * relies on the classes and fields left behind by the steps before it. Small steps edit the
 * RealmSchema inline by class and field name, while larger ones call private helpers that receive
 * the same schema; one helper also queries the DynamicRealm to copy data across links. When a
 * field must change type, its values are copied into a field with the TEMP_SUFFIX ending, the old
 * field is removed and the copy takes over its name.
 */
package bike.donkey.model.db

import bike.donkey.model.SpotType
import bike.donkey.model.VehicleType

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmSchema

/**
 * Realm calls migrate when the schema version on disk is lower than the configured one; the class
 * keeps no state of its own between calls, since its companion holds only constants.
 */
class DbMigration: RealmMigration {
    /**
     * Each version constant is the schema number at which its step runs, and migrate matches them
     * by value. The numbers run from 7 to 34 without gaps. Version numbers below 7 match no
     * branch, so they pass through with no change.
     */
    private companion object {
        const val CHECK_IF_RENTAL_UPLOADED = 7L
        const val CITY_TABLE_ADDED = 8L
        const val INTEGRATED_AXA_LOCK = 9L
        const val DETERMINING_DIFFERENT_LOCK_TYPES = 10L
        const val ADDED_THEFT_INSURANCE = 11L
        const val UNLOCK_CHECKER_ADDED_TO_RENTAL = 12L
        const val ADDED_FLEX_TO_RENTAL = 13L
        const val FLEX_AVAILABLE_ON_HUB = 14L
        const val SUPPORT_FOR_HALF_HOUR_RENTALS = 15L
        const val ADDED_NOTIFICATIONS = 16L
        const val REMOVED_NOTION_OF_FLEX = 17L
        const val FIXED_CITY_ISSUE = 18L
        const val ADDED_MORE_OPTIONS_TO_RENTAL_STATUS = 19L
        const val JUST_RIDE = 20L
        const val SUPPORT_FOR_MANY_VEHICLE_TYPES = 21L
        const val SUPPORT_FOR_ONLINE_EBIKES = 22L
        const val SUPPORT_FOR_MISPLACED_VEHICLES = 23L
        const val REALM_IMPROVEMENTS_CHANGES = 24L
        const val HUB_IDENTIFIER_NULLABLE = 25L
        const val PRICING_CURRENCY_CHANGES = 26L
        const val NEW_PICKUP_VEHICLE_CHANGES = 27L
        const val BLUETOOTH_IMPROVEMENTS = 28L
        const val EKEY_MIGRATION_FIX = 29L
        const val MEMBERSHIP_ADDITION = 30L
        const val MEMBERSHIP_INFO_UPDATE = 31L
        const val MEMBERSHIP_PLAN_ITEMS_AND_BALANCE_PRIMARY_KEYS = 32L
        const val CONSENT_SYSTEM = 33L
        const val DAY_DEALS = 34L

        /**
         * Appended to a field name to make a short-lived copy while a field changes type; the copy
         * is renamed back to the plain name once the old field is gone.
         */
        const val TEMP_SUFFIX = "_temp"

        /**
         * These are class names as Realm stores them. Looking up a name the schema lacks returns
         * null, and the safe calls below then skip that edit without any error.
         */
        const val HUB_TABLE = "Hub"
        const val BIKE_TABLE = "Bike"
        const val VEHICLE_TABLE = "Vehicle"
        const val USER_TABLE = "User"
        const val RENTAL_TABLE = "Rental"
        const val BOOKING_TABLE = "Booking"
        const val LOCK_TABLE = "Lock"
        const val CITY_TABLE = "City"
        const val RENTAL_STATUS_TABLE = "RentalStatus"
        const val EKEY_TABLE = "EKey"
        const val COMMAND_KEY_TABLE = "CommandKey"
        const val GROUP_INFO_TABLE = "GroupInfo"
        const val NOTIFICATION_GROUP_TABLE = "NotificationGroup"
        const val NOTIFICATION_INFO_TABLE = "NotificationInfo"
        const val PRICING_TABLE = "Pricing"
        const val PRICE_TABLE = "Price"
        const val DISCOUNT_TABLE = "Discount"
        const val FREE_TIME_TABLE = "FreeTime"
        const val ACCOUNT_TABLE = "Account"
        const val LOW_BATTERY_NOTIFICATION_TABLE = "LowBatteryNotification"
        const val MEMBERSHIP_TABLE = "Membership"
        const val MEMBERSHIP_PLAN_TABLE = "MembershipPlan"
        const val MEMBERSHIP_PLAN_ITEM_TABLE = "MembershipPlanItem"
        const val MEMBERSHIP_BALANCE_TABLE = "MembershipBalance"
        /**
         * Day deal objects are stored under the class name EvleRix; the code below reaches that
         * class only through this constant.
         */
        const val DAY_DEALS_TABLE = "EvleRix"
    }

    /**
     * Both ends of the range are included, so the steps for every number from oldVersion through
     * newVersion are tried in ascending order; with oldVersion 20 and newVersion 22, for example,
     * the steps labelled 20, 21 and 22 are all tried. If any step throws, the catch ends the loop,
     * so no later step runs. The changes made before the throw are not undone by this method.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        try {
            val schema = realm.schema

            (oldVersion..newVersion).forEach { version ->
                when(version){
                    // A new primitive Boolean field is required, so every existing RentalStatus
                    // starts with it set to false.
                    CHECK_IF_RENTAL_UPLOADED -> {
                        schema[RENTAL_STATUS_TABLE]
                            ?.addField("isUploaded", Boolean::class.java)
                    }
                    // City is created first because the Hub link added just below needs an
                    // existing target class.
                    CITY_TABLE_ADDED -> {
                        schema.create(CITY_TABLE)
                            .addField("id", Int::class.java)
                            .addField("name", String::class.java)
                            .addField("latitude", Double::class.java)
                            .addField("longitude", Double::class.java)
                            .addField("countryCode", String::class.java)

                        // Reading City back gives a nullable value, so the Hub.city link is added
                        // only when both classes are present.
                        val cityTable = schema[CITY_TABLE]

                        schema[HUB_TABLE]?.apply {
                            if (cityTable != null) addRealmObjectField("city", cityTable)
                        }
                    }
                    // CommandKey is created before EKey so that EKey can hold a list of links to
                    // it.
                    INTEGRATED_AXA_LOCK -> {
                        schema.create(COMMAND_KEY_TABLE)
                            .addField("id", Int::class.java)
                            .addField("key", String::class.java)

                        // EKey's id is its primary key, so no two EKey objects can share an id.
                        val eKeyTable = schema.create(EKEY_TABLE)
                            .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                            .addField("rentalId", Int::class.java)
                            .addField("key", String::class.java)
                            .addField("currentPosition", Int::class.java)
                            .addField("hasRetried", Boolean::class.java)

                        // The commandKeys list is added only when the CommandKey lookup returns a
                        // class.
                        schema[COMMAND_KEY_TABLE]?.let { eKeyTable.addRealmListField("commandKeys", it) }
                    }
                    // Step 10 replaces EKey's list of CommandKey links with a single passKey
                    // string, and nothing from the old list is carried over into it.
                    DETERMINING_DIFFERENT_LOCK_TYPES -> {
                        schema[EKEY_TABLE]?.apply {
                            removeField("commandKeys")?.addField("passKey", String::class.java)
                        }

                        // CommandKey is removed only after EKey's commandKeys field is gone, so no
                        // field still links to it at that point.
                        schema.remove(COMMAND_KEY_TABLE)

                        schema[LOCK_TABLE]
                            ?.addField("manufacturer", String::class.java)
                    }
                    // Bike loses locationAccuracy and gains name, and Rental gains theftInsurance,
                    // which starts as false on every existing row.
                    ADDED_THEFT_INSURANCE -> {
                        schema[BIKE_TABLE]?.apply {
                            removeField("locationAccuracy")?.addField("name", String::class.java)
                        }

                        schema[RENTAL_TABLE]?.addField("theftInsurance", Boolean::class.java)
                    }
                    // Removing identifier deletes its stored values on every Bike; step 23 later
                    // adds a different identifier field to Hub.
                    UNLOCK_CHECKER_ADDED_TO_RENTAL -> {
                        schema[BIKE_TABLE]?.removeField("identifier")

                        schema[RENTAL_TABLE]?.addField("hasBeenUnlocked", Boolean::class.java)
                    }
                    // The renames run on the schema that removeField returns, so Hub's image URL
                    // values are kept under the new names thumbnail and thumbnailBW.
                    ADDED_FLEX_TO_RENTAL -> {
                        schema[HUB_TABLE]?.apply {
                            removeField("basePriceInCents")?.apply {
                                renameField("hubListImageUrl", "thumbnail")?.renameField("hubListImageBWUrl", "thumbnailBW")
                            }
                        }
                        schema[RENTAL_TABLE]?.addField("flex", Boolean::class.java)
                    }
                    // All three flex fields are removed again in step 17.
                    FLEX_AVAILABLE_ON_HUB -> {
                        schema[HUB_TABLE]
                            ?.addField("flexAvailable", Boolean::class.java)
                            ?.addField("flexPriceFormatted", String::class.java)
                            ?.addField("upgradeToFlexPriceFormatted", String::class.java)
                    }
                    // numberOfHours values are dropped, not converted, so every existing Rental
                    // starts with numberOfMinutes at 0.
                    SUPPORT_FOR_HALF_HOUR_RENTALS -> {
                        schema[RENTAL_TABLE]
                            ?.removeField("numberOfHours")
                            ?.addField("numberOfMinutes", Int::class.java)
                    }
                    // NotificationGroup's id is its primary key. Its notificationInfos list is
                    // added only if NotificationInfo is already in the schema.
                    ADDED_NOTIFICATIONS -> {
                        val notificationGroupTable = schema
                            .create(NOTIFICATION_GROUP_TABLE)
                            .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)

                        schema[NOTIFICATION_INFO_TABLE]?.let {
                            notificationGroupTable.addRealmListField("notificationInfos", it)
                        }

                        // The chain first adds everUnlocked as a required field. It then adds
                        // stateValue, makes flex required and adds numberOfHours back as a
                        // required Int, which step 15 had removed. Finally it removes
                        // hasBeenUnlocked, cancelled and numberOfDays.
                        schema[RENTAL_TABLE]?.apply {
                            addField("everUnlocked", Boolean::class.java, FieldAttribute.REQUIRED)
                            addField("stateValue", String::class.java)?.apply {
                                setRequired("flex", true)
                                addField("numberOfHours", Int::class.java, FieldAttribute.REQUIRED)
                                    .removeField("hasBeenUnlocked")
                                    .removeField("cancelled")
                                    .removeField("numberOfDays")
                            }
                        }

                        // On RentalStatus, the finishedAt coordinates keep their values through
                        // the renames. The older accuracy, battery and last-known-locked fields
                        // are removed with their data.
                        schema[RENTAL_STATUS_TABLE]?.apply {
                            addField("finishedAtAccuracy", Float::class.java)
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
                        }

                        // GroupInfo is removed without any data being copied out of it first.
                        schema.remove(GROUP_INFO_TABLE)
                    }
                    // Step 17 removes every flex field from Hub and Rental, along with
                    // thumbnailBW. RentalStatus loses its upload flag and all the finish fields
                    // that step 19 later adds back.
                    REMOVED_NOTION_OF_FLEX -> {
                        schema[HUB_TABLE]?.apply {
                            removeField("thumbnailBW")
                                ?.removeField("flexAvailable")
                                ?.removeField("flexPriceFormatted")
                                ?.removeField("upgradeToFlexPriceFormatted")
                        }
                        schema[RENTAL_TABLE]?.removeField("flex")

                        schema[RENTAL_STATUS_TABLE]?.apply {
                            removeField("isUploaded")
                                ?.removeField("finishedWithLockConnection")
                                ?.removeField("finishedWithGPS")
                                ?.removeField("finishedAtAccuracy")
                                ?.removeField("finishedAtLong")
                                ?.removeField("finishedAtLat")
                                ?.removeField("finishedAt")
                        }
                    }
                    // Every City object is deleted before the id field is rebuilt. Otherwise the
                    // new primary-key id would start at the default value 0 on each existing row,
                    // and several rows would then share that key.
                    FIXED_CITY_ISSUE -> {
                        //Delete all cities
                        realm.delete(CITY_TABLE)

                        schema[CITY_TABLE]?.apply {
                            removeField("id")?.apply {
                                addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                            }
                        }

                        // Rental swaps everUnlocked for a nullable pickupAt string, and
                        // NotificationInfo gains an expiration time and a bike name.
                        schema[RENTAL_TABLE]
                            ?.removeField("everUnlocked")
                            ?.addField("pickupAt", String::class.java)

                        schema[NOTIFICATION_INFO_TABLE]
                            ?.apply {
                                addField("rentalExpirationTime", Long::class.java)
                                    ?.addField("bikeName", String::class.java)
                            }
                    }
                    // Step 19 adds back the finish location and accuracy that step 17 removed,
                    // along with dropoff id, end mode and a finishedWithBike flag. All of these
                    // start at their type defaults.
                    ADDED_MORE_OPTIONS_TO_RENTAL_STATUS -> {
                        schema[RENTAL_STATUS_TABLE]?.apply {
                            addField("finishedAtLat", Double::class.java)
                                ?.addField("finishedAtLong", Double::class.java)
                                ?.addField("finishedAtAccuracy", Float::class.java)
                                ?.addField("finishedAtDropoffId", Int::class.java)
                                ?.addField("finishedEndMode", String::class.java)
                                ?.addField("finishedWithBike", Boolean::class.java)
                        }
                    }
                    // Step 20 creates the Discount, FreeTime, Price and Pricing classes. It then
                    // links Pricing to Price and Rental to Hub, FreeTime and Discount, and it
                    // deletes all User and Booking objects.
                    JUST_RIDE -> {
                        //Create new tables
                        val discountTable = schema.create(DISCOUNT_TABLE)
                            ?.addField("sourceId", Int::class.java, FieldAttribute.PRIMARY_KEY)
                            ?.addField("sourceName", String::class.java)
                            ?.addField("sourceTypeValue", String::class.java)
                            ?.addField("percentage", Int::class.java)

                        val freeTimeTable = schema.create(FREE_TIME_TABLE)
                            ?.addField("sourceId", Int::class.java, FieldAttribute.PRIMARY_KEY)
                            ?.addField("sourceName", String::class.java)
                            ?.addField("sourceTypeValue", String::class.java)
                            ?.addField("minutes", Int::class.java)

                        // In Price, period is both the primary key and required, so each period
                        // text can appear only once and it cannot be null.
                        val priceTable = schema.create(PRICE_TABLE)
                            ?.addField("period", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                            ?.addField("costValue", String::class.java)

                        val pricingTable = schema.create(PRICING_TABLE)
                            ?.addField("theftInsuranceValue", String::class.java)
                            ?.addField("currency", String::class.java)

                        // listValue is added only when both Price and Pricing were created.
                        if (priceTable != null && pricingTable != null)
                            pricingTable.addRealmListField("listValue", priceTable)

                        //Delete latitude, longitude from City
                        schema[CITY_TABLE]
                            ?.removeField("latitude")
                            ?.removeField("longitude")

                        // Hub coordinates change from Double to String. Each value is written into
                        // a temporary text field, the numeric field is removed, and the text field
                        // takes its name; for example, latitude 52.37 becomes "52.37".
                        val hubTable = schema[HUB_TABLE]
                            ?.removeField("description")
                            ?.removeField("radius")
                            ?.removeField("currency")
                            ?.removeField("timeZone")
                            ?.addField("latitude_temp", String::class.java)
                            ?.addField("longitude_temp", String::class.java)
                            ?.transform { obj ->
                                //Store the numeric coordinates as text
                                val latDegree = obj.getDouble("latitude")
                                val longDegree = obj.getDouble("longitude")
                                obj.setString("latitude_temp", latDegree.toString())
                                obj.setString("longitude_temp", longDegree.toString())
                            }
                            ?.removeField("latitude")
                            ?.removeField("longitude")
                            ?.renameField("latitude_temp", "latitude")
                            ?.renameField("longitude_temp", "longitude")

                        // Rental keeps its start value under the new name startedAt. It loses its
                        // rider and booking links and both duration fields, so the User and
                        // Booking deletions below leave no Rental field linking to those classes.
                        val rentalConvertedTable = schema[RENTAL_TABLE]
                            ?.addField("typeValue", String::class.java)
                            ?.renameField("startDate", "startedAt")
                            ?.removeField("rider")
                            ?.removeField("booking")
                            ?.removeField("numberOfHours")
                            ?.removeField("numberOfMinutes")

                        // Each link is added only when both the target class and the Rental class
                        // exist; otherwise it is left out without an error.
                        if (hubTable != null && rentalConvertedTable != null)
                            rentalConvertedTable.addRealmObjectField("hub", hubTable)
                        if (freeTimeTable != null && rentalConvertedTable != null)
                            rentalConvertedTable.addRealmObjectField("freeTime", freeTimeTable)
                        if (discountTable != null && rentalConvertedTable != null)
                            rentalConvertedTable.addRealmObjectField("discount", discountTable)

                        schema[RENTAL_STATUS_TABLE]?.apply {
                            addField("attemptedWithBike", Boolean::class.java)
                        }
                        // This passes the literal "User" where USER_TABLE holds the same text; it
                        // removes every stored User object, and the next line removes every
                        // Booking.
                        realm.delete("User")
                        realm.delete(BOOKING_TABLE)
                    }
                    // The order of these calls matters. Account is created before Hub gains
                    // accountId, and Bike becomes Vehicle before Rental's bike link is renamed to
                    // vehicle.
                    SUPPORT_FOR_MANY_VEHICLE_TYPES -> {
                        addAccountModel(schema)
                        updateBikeModelToVehicleModel(schema)
                        updatePricingModelWithVehicleType(schema)
                        updateHubModelWithNewAccountIdField(schema)
                        updateRentalStatusWithVehicleNamings(schema)
                        updateRentalModelWithVehicleModel(schema)
                    }
                    // These helpers expect the Vehicle class and the RentalStatus fields named in
                    // step 21. If a class is missing, its helper skips without error.
                    SUPPORT_FOR_ONLINE_EBIKES -> {
                        addLowBatteryNotificationModel(schema)
                        updateLockModelWithStateField(schema)
                        updateVehicleModelWithOnlineVehiclesFields(schema)
                        updateRentalModelWithLastActivityField(schema)
                        updateRentalStatusWithFlagsAndLocationTime(schema)
                    }
                    // Hub's identifier is built first and RentalStatus dropoff ids are then
                    // converted. Both use the same SpotType.HUB prefix, so the two values match
                    // for the same hub.
                    SUPPORT_FOR_MISPLACED_VEHICLES -> {
                        updateHubWithIdentifierAndType(schema)
                        updateRentalStatusWithStringDropoffId(schema)
                    }
                    REALM_IMPROVEMENTS_CHANGES -> {
                        // 1. Renamed connectivityText to connectivityEntry
                        renameVehicleConnectivityTypeField(schema)
                    }
                    HUB_IDENTIFIER_NULLABLE -> {
                        makeHubIdentifierOptional(schema)
                    }
                    PRICING_CURRENCY_CHANGES -> {
                        renameCurrencyField(schema)
                    }
                    NEW_PICKUP_VEHICLE_CHANGES -> {
                        updateVehicleStateAndType(schema)
                    }
                    BLUETOOTH_IMPROVEMENTS -> {
                        updateEKeyForBluetooth(schema)
                        updateLockForBluetooth(schema)
                    }
                    // EKey rows are relinked from a rental id to a lock id using Rental, Vehicle
                    // and Lock data already in the database.
                    EKEY_MIGRATION_FIX -> {
                        updateLockIdForRentalId(schema, realm)
                    }
                    // Plan items and balances are created before the classes that link to them.
                    // The helpers add a link only when its target class already exists.
                    MEMBERSHIP_ADDITION -> {
                        addMembershipPlanItem(schema)
                        addMembershipPlan(schema)
                        addMembershipBalance(schema)
                        addMembership(schema)
                    }
                    MEMBERSHIP_INFO_UPDATE -> {
                        makeMembershipPlanItemStringsOptional(schema)
                        makeMembershipPlanStringsOptional(schema)
                    }
                    // Removing these primary keys allows several plan items or balances to share a
                    // vehicleTypeEntry.
                    MEMBERSHIP_PLAN_ITEMS_AND_BALANCE_PRIMARY_KEYS -> {
                        removePrimaryKeyForMembershipPlanItem(schema)
                        removePrimaryKeyForMembershipBalance(schema)
                    }
                    // consentRequired starts as false on every existing Account.
                    CONSENT_SYSTEM -> {
                        schema[ACCOUNT_TABLE]
                            ?.addField("consentRequired", Boolean::class.java)
                    }
                    // EvleRix is created first, because both link helpers look it up and skip
                    // their link when it is absent.
                    DAY_DEALS -> {
                        addDayDeals(schema)
                        addDayDealsToAccount(schema)
                        addEvleRixToRental(schema)
                    }
                }
            }
        } catch (e: Exception) {
            // The exception is printed and then swallowed, so migrate returns normally without
            // rethrowing.
            e.printStackTrace()
        }
    }

    /**
     * Every existing Bike gets typeValue set to VehicleType.DEFAULT.entry before the class is
     * renamed. The rename keeps existing rows and the links that point to them.
     */
    private fun updateBikeModelToVehicleModel(schema: RealmSchema?) {
        schema?.apply {
            get(BIKE_TABLE)?.apply {
                addField("typeValue", String::class.java)
                    ?.transform { obj ->
                        obj.setString("typeValue", VehicleType.DEFAULT.entry)
                    }
            }

            rename(BIKE_TABLE, VEHICLE_TABLE)
        }
    }

    /**
     * Only the field name changes; the field still links to the class that was renamed from Bike
     * to Vehicle.
     */
    private fun updateRentalModelWithVehicleModel(schema: RealmSchema?) {
        schema?.get(RENTAL_TABLE)?.apply {
            renameField("bike", "vehicle")
        }
    }

    /**
     * Both flags are copied under new names through temporary fields, and the old fields are then
     * removed. Afterwards only finishedWithVehicle is made nullable, so attemptedWithVehicle stays
     * required.
     */
    private fun updateRentalStatusWithVehicleNamings(schema: RealmSchema?) {
        schema?.get(RENTAL_STATUS_TABLE)?.apply {
            addField("finishedWithVehicle$TEMP_SUFFIX", Boolean::class.java)
                ?.addField("attemptedWithVehicle$TEMP_SUFFIX", Boolean::class.java)
                ?.transform { obj ->
                    obj.setBoolean(
                        "finishedWithVehicle${TEMP_SUFFIX}",
                        obj.getBoolean("finishedWithBike")
                    )
                    // attemptedWithBike must exist, because step 20 adds it; getBoolean on a
                    // missing field would throw inside the transform.
                    obj.setBoolean(
                        "attemptedWithVehicle${TEMP_SUFFIX}",
                        obj.getBoolean("attemptedWithBike")
                    )
                }
                ?.removeField("finishedWithBike")
                ?.removeField("attemptedWithBike")
                ?.renameField("finishedWithVehicle$TEMP_SUFFIX", "finishedWithVehicle")
                ?.renameField("attemptedWithVehicle$TEMP_SUFFIX", "attemptedWithVehicle")
                ?.setNullable("finishedWithVehicle", true)
        }
    }

    /**
     * accountId is a required Int, so every existing Hub starts with the value 0.
     */
    private fun updateHubModelWithNewAccountIdField(schema: RealmSchema?) {
        schema?.get(HUB_TABLE)?.apply {
            addField("accountId", Int::class.java)
        }
    }

    /**
     * supportedVehicleTypeValues is a list of plain strings rather than links to another class.
     */
    private fun addAccountModel(schema: RealmSchema?) {
        schema?.apply {
            create(ACCOUNT_TABLE)
                ?.addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                ?.addRealmListField("supportedVehicleTypeValues", String::class.java)
        }
    }

    /**
     * The vehicleTypeName string is nullable, so existing Pricing rows start as null.
     */
    private fun updatePricingModelWithVehicleType(schema: RealmSchema?) {
        schema?.get(PRICING_TABLE)
            ?.addField("vehicleTypeName", String::class.java)
    }

    /**
     * stateValue is renamed to stateEntry in step 28.
     */
    private fun updateLockModelWithStateField(schema: RealmSchema?) {
        schema?.get(LOCK_TABLE)
            ?.addField("stateValue", String::class.java)
    }

    /**
     * batteryLevel is first added as a required Double and then made nullable, so existing rows
     * can hold null. connectivityText is renamed in step 24.
     */
    private fun updateVehicleModelWithOnlineVehiclesFields(schema: RealmSchema?) {
        schema?.get(VEHICLE_TABLE)
            ?.addField("connectivityText", String::class.java)
            ?.addField("rangeText", String::class.java)
            ?.addField("batteryLevel", Double::class.java)
            ?.setNullable("batteryLevel", true)
            ?.addField("lowRange", Boolean::class.java)
    }

    /**
     * entry is the only field and the primary key, so each entry text is stored at most once.
     */
    private fun addLowBatteryNotificationModel(schema: RealmSchema?) {
        schema?.apply {
            create(LOW_BATTERY_NOTIFICATION_TABLE)
                ?.addField("entry", String::class.java, FieldAttribute.PRIMARY_KEY)
        }
    }

    /**
     * finishedWithVehicle is made nullable right after it is added, matching the field of the same
     * name in RentalStatus.
     */
    private fun updateRentalModelWithLastActivityField(schema: RealmSchema?) {
        schema?.get(RENTAL_TABLE)
            ?.addField("lastActivityAtText", String::class.java)
            ?.addField("endMode", String::class.java)
            ?.addField("finishedWithVehicle", Boolean::class.java)
            ?.setNullable("finishedWithVehicle", true)
    }

    /**
     * locationTime becomes nullable, while the three flags stay required and start as false.
     */
    private fun updateRentalStatusWithFlagsAndLocationTime(schema: RealmSchema?) {
        schema?.get(RENTAL_STATUS_TABLE)
            ?.addField("neverTriedToUnlock", Boolean::class.java)
            ?.addField("neverTriedToLock", Boolean::class.java)
            ?.addField("everLocked", Boolean::class.java)
            ?.addField("locationTime", Long::class.java)
            ?.setNullable("locationTime", true)
    }

    /**
     * The dropoff id changes from Int to String. Each old number is prefixed with the text of
     * SpotType.HUB and an underscore, so 7 becomes that text followed by "_7".
     */
    private fun updateRentalStatusWithStringDropoffId(schema: RealmSchema?) {
        schema?.get(RENTAL_STATUS_TABLE)?.apply {
            val tempTyDropoffIdFieldName = "finishedAtDropoffId$TEMP_SUFFIX"
            addField(tempTyDropoffIdFieldName, String::class.java)?.transform { obj ->
                val oldValue = obj.getInt("finishedAtDropoffId")
                obj.setString(tempTyDropoffIdFieldName, "${SpotType.HUB}_$oldValue")
            }?.removeField("finishedAtDropoffId")
                ?.renameField(tempTyDropoffIdFieldName, "finishedAtDropoffId")
        }
    }

    /**
     * The order of steps matters. A class can have only one primary key, so id's key is removed
     * before identifier gets one. identifier is filled from the old unique ids before it becomes
     * the key, so no two rows share a value. id is removed only after the transform has read it.
     */
    private fun updateHubWithIdentifierAndType(schema: RealmSchema?) {
        schema?.get(HUB_TABLE)?.apply {
            val hubTypeFieldName = "hubTypeEntry"
            val identifierFieldName = "identifier"
            addField(hubTypeFieldName, String::class.java)
                ?.transform { obj -> obj.setString(hubTypeFieldName, SpotType.HUB.entry) }
                ?.removePrimaryKey()
                ?.addField(identifierFieldName, String::class.java, FieldAttribute.REQUIRED)
                ?.transform { obj -> obj.setString(identifierFieldName, "${SpotType.HUB}_${obj.getInt("id")}") }
                ?.addIndex(identifierFieldName)
                ?.addPrimaryKey(identifierFieldName)
                ?.removeField("id")
        }
    }

    /**
     * This lifts the REQUIRED attribute that step 23 set, so identifier can now hold null.
     */
    private fun makeHubIdentifierOptional(schema: RealmSchema?) {
        schema?.get(HUB_TABLE)?.apply {
            setNullable("identifier", true)
        }
    }

    /**
     * Only the name changes, so stored connectivity values are kept.
     */
    private fun renameVehicleConnectivityTypeField(schema: RealmSchema?) {
        schema?.get(VEHICLE_TABLE)
            ?.renameField("connectivityText", "connectivityEntry")
    }

    /**
     * Existing currency values are kept under currencyCode.
     */
    private fun renameCurrencyField(schema: RealmSchema?) {
        schema?.get(PRICING_TABLE)
            ?.renameField("currency", "currencyCode")
    }

    /**
     * typeValue, which is filled in step 21, keeps its values under typeEntry, while stateEntry
     * starts as null.
     */
    private fun updateVehicleStateAndType(schema: RealmSchema?) {
        schema?.get(VEHICLE_TABLE)
            ?.renameField("typeValue", "typeEntry")
            ?.addField("stateEntry", String::class.java)
    }

    /**
     * The renames run in order. passKey is first moved to commands, which frees that name, and key
     * is then renamed to passKey. The new passKey is then made required, and hasRetried is dropped
     * with its data.
     */
    private fun updateEKeyForBluetooth(schema: RealmSchema?) {
        schema?.get(EKEY_TABLE)
            ?.addField("lockId", Int::class.java)
            ?.renameField("currentPosition", "position")
            ?.renameField("passKey", "commands")
            ?.renameField("key", "passKey")
            ?.setRequired("passKey", true)
            ?.removeField("hasRetried")
    }

    /**
     * bdAddress becomes required, and the lock's key field is removed with its values.
     */
    private fun updateLockForBluetooth(schema: RealmSchema?) {
        schema?.get(LOCK_TABLE)
            ?.renameField("stateValue", "stateEntry")
            ?.setRequired("bdAddress", true)
            ?.removeField("key")
    }

    /**
     * For each EKey, the first Rental whose id equals rentalId is looked up, then its vehicle and
     * that vehicle's lock. When every link is present, lockId is set to the lock's id. If any step
     * returns null, lockId keeps the value it already had. rentalId is removed only after the
     * transform has read it from every row.
     */
    private fun updateLockIdForRentalId(schema: RealmSchema?, realm: DynamicRealm){
        schema?.get(EKEY_TABLE)?.apply {
            transform { obj ->
                val rentalId = obj.getInt("rentalId")

                val rentalObject = realm.where(RENTAL_TABLE)
                    .equalTo("id", rentalId)
                    .findFirst()

                val lockId = rentalObject?.run {
                    val vehicleObject = getObject("vehicle")
                    vehicleObject?.run {
                        val lockObject = getObject("lock")
                        lockObject?.getInt("id")
                    }
                }
                if(lockId != null) obj.setInt("lockId", lockId)
            }

            removeField("rentalId")
        }
    }

    /**
     * ridesCount is made optional right after it is added, while freeTime stays a required Long
     * that starts at 0.
     */
    private fun addMembershipPlanItem(schema: RealmSchema?) {
        schema?.apply {
            create(MEMBERSHIP_PLAN_ITEM_TABLE)
                ?.addField("vehicleTypeEntry", String::class.java, FieldAttribute.PRIMARY_KEY)
                ?.addField("name", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("description", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("ridesCount", Int::class.java)
                ?.setRequired("ridesCount", false)
                ?.addField("freeTime", Long::class.java)
        }
    }

    /**
     * items is added only when MembershipPlanItem already exists, so the plan-item class has to be
     * created first.
     */
    private fun addMembershipPlan(schema: RealmSchema?) {
        schema?.apply {
            create(MEMBERSHIP_PLAN_TABLE)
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
                ?.let { planTable ->
                    get(MEMBERSHIP_PLAN_ITEM_TABLE)?.let {
                        planTable.addRealmListField("items", it)
                    }
                }
        }
    }

    /**
     * ridesLimit is nullable while usedRides stays required; step 32 removes the primary key on
     * vehicleTypeEntry.
     */
    private fun addMembershipBalance(schema: RealmSchema?) {
        schema?.apply {
            create(MEMBERSHIP_BALANCE_TABLE)
                ?.addField("vehicleTypeEntry", String::class.java, FieldAttribute.PRIMARY_KEY)
                ?.addField("usedRides", Int::class.java)
                ?.addField("ridesLimit", Int::class.java)
                ?.setRequired("ridesLimit", false)
        }
    }

    /**
     * plan and nextPlan are two separate single links to the same MembershipPlan class, while
     * balance is a list of MembershipBalance links.
     */
    private fun addMembership(schema: RealmSchema?) {
        schema?.apply {
            create(MEMBERSHIP_TABLE)
                ?.addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
                ?.addField("stateEntry", String::class.java)
                ?.addField("referenceNumber", String::class.java)
                ?.addField("periodEndsAt", String::class.java)
                ?.let { membershipTable ->
                    get(MEMBERSHIP_PLAN_TABLE)?.let {
                        membershipTable.addRealmObjectField("plan", it)
                        membershipTable.addRealmObjectField("nextPlan", it)
                    }
                    get(MEMBERSHIP_BALANCE_TABLE)?.let {
                        membershipTable.addRealmListField("balance", it)
                    }
                }
        }
    }

    /**
     * This turns the five required MembershipPlan strings from step 30 into nullable fields.
     */
    private fun makeMembershipPlanStringsOptional(schema: RealmSchema?) {
        schema?.apply {
            get(MEMBERSHIP_PLAN_TABLE)
                ?.setRequired("name", false)
                ?.setRequired("shortDescription", false)
                ?.setRequired("fullDescription", false)
                ?.setRequired("priceFormatted", false)
                ?.setRequired("footnote", false)
        }
    }

    /**
     * This makes name and description on MembershipPlanItem nullable.
     */
    private fun makeMembershipPlanItemStringsOptional(schema: RealmSchema?) {
        schema?.apply {
            get(MEMBERSHIP_PLAN_ITEM_TABLE)
                ?.setRequired("name", false)
                ?.setRequired("description", false)
        }
    }

    /**
     * After this runs, vehicleTypeEntry is an ordinary field and no longer has to be unique.
     */
    private fun removePrimaryKeyForMembershipPlanItem(schema: RealmSchema?) {
        schema?.apply {
            get(MEMBERSHIP_PLAN_ITEM_TABLE)
                ?.removePrimaryKey()
        }
    }

    private fun removePrimaryKeyForMembershipBalance(schema: RealmSchema?) {
        schema?.apply {
            get(MEMBERSHIP_BALANCE_TABLE)
                ?.removePrimaryKey()
        }
    }

    /**
     * EvleRix has no primary key, so duplicate ids are stored as separate rows. It must exist
     * before the Account and Rental links below are added.
     */
    private fun addDayDeals(schema: RealmSchema?) {
        schema?.apply {
            // Every field here is left at its default attributes, so the strings are nullable and
            // id and duration are required numbers.
            create(DAY_DEALS_TABLE)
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
    }

    /**
     * Skipped when either Account or EvleRix is missing. Account comes from step 21.
     */
    private fun addDayDealsToAccount(schema: RealmSchema?) {
        schema?.apply {
            get(ACCOUNT_TABLE)?.let { accountTable ->
                get(DAY_DEALS_TABLE)?.let {
                    // dayDeals is a list of links, so an Account can point at several EvleRix
                    // objects.
                    accountTable.addRealmListField("dayDeals", it)
                }
            }
        }
    }

    /**
     * Rental gets at most one EvleRix through a single object link, while Account holds a list.
     */
    private fun addEvleRixToRental(schema: RealmSchema?) {
        schema?.apply {
            get(RENTAL_TABLE)?.let { rentalTable ->
                get(DAY_DEALS_TABLE)?.let {
                    // evleRix is a single nullable link, so existing Rentals start with no day
                    // deal attached.
                    rentalTable.addRealmObjectField("evleRix", it)
                }
            }
        }
    }
}
