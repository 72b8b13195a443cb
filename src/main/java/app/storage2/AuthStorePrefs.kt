/*
 * Persists the signed-in user, the auth id and token, referral, payment method and payment
 * references in SharedPreferences, and the membership graph in a Realm session. Each save with a
 * value writes its group of keys in one edit, and a save with null removes that same group. A
 * preference listener reacts only to the authorization id key and pushes whether it exists into a
 * BehaviorSubject, which observeAuthorized exposes on the main thread. saveUser and saveAuth share
 * the id and token keys, so either one can sign the user in or out as far as isValid and
 * observeAuthorized are concerned.
 */
package app.storage2

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import androidx.core.content.edit
import app.view.ext.clear
import app.view.ext.getIntOrNull
import bike.donkey.core.android.model.Membership
import bike.donkey.core.android.model.MembershipBalance
import bike.donkey.core.android.model.MembershipPaymentOption
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.android.model.MembershipPlanItem
import bike.donkey.core.android.model.Payment
import bike.donkey.core.android.model.User
import bike.donkey.core.model.Auth
import bike.donkey.core.model.Referral
import checks.intOrMinusOne
import checks.isNotNull
import data.realm.RealmSession
import data.realm.detachCopy
import data.realm.insertInto
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class AuthStorePrefs(
    private val db: RealmSession,
    private val prefs: SharedPreferences
) : AuthStore {

    /**
     * Seeded from storage at construction, so a new subscriber gets the current state at once.
     * Later values come only from onPreferenceChanged.
     */
    private val authorizationSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(prefs.contains(KEY_AUTHORIZATION_ID))

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly. A listener
     * created inline at registration could be collected and stop firing.
     */
    private val preferenceListener = OnSharedPreferenceChangeListener(this::onPreferenceChanged)

    init {
        // This class never unregisters the listener, so it stays active for the object's lifetime.
        prefs.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    private fun onPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        // Other keys and a null key are ignored. A change to the id re-reads its presence, for
        // example true after saveAuth(auth) and false after saveAuth(null).
        when (key) {
            KEY_AUTHORIZATION_ID -> authorizationSubject.onNext(prefs.contains(KEY_AUTHORIZATION_ID))
        }
    }

    override fun getKlarnaCountryCode(): String? = prefs.getString(KEY_PAYMENT_KLARNA_COUNTRY_CODE, null)

    override fun saveUser(value: User?) {
        // Everything is done in one edit, so all seven keys change together. Exactly one of the
        // two blocks below runs, depending on whether value is null.
        prefs.edit {
            value?.let {
                putInt(KEY_AUTHORIZATION_ID, it.id)
                putString(KEY_AUTHORIZATION_TOKEN, it.token)
                putString(KEY_AUTHENTICATION_NAME, it.name)
                putString(KEY_AUTHENTICATION_EMAIL, it.email)
                putString(KEY_AUTHENTICATION_PHONE, it.phone)
                putBoolean(KEY_AUTHENTICATION_VERIFIED, it.verified)
                putString(KEY_AUTHENTICATION_AUTH_METHOD, it.authMethod)
            }

            // A null user signs out. Removing the id fires onPreferenceChanged, which pushes false
            // to observers.
            value ?: run {
                remove(KEY_AUTHORIZATION_ID)
                remove(KEY_AUTHORIZATION_TOKEN)
                remove(KEY_AUTHENTICATION_NAME)
                remove(KEY_AUTHENTICATION_EMAIL)
                remove(KEY_AUTHENTICATION_PHONE)
                remove(KEY_AUTHENTICATION_VERIFIED)
                remove(KEY_AUTHENTICATION_AUTH_METHOD)
            }
        }
    }

    /**
     * Only the id and token are touched. Name, email and the other fields written by saveUser stay
     * stored after saveAuth(null), but getUser returns null once the id or token is gone.
     */
    override fun saveAuth(auth: Auth?) {
        prefs.edit {
            auth?.let {
                putInt(KEY_AUTHORIZATION_ID, it.id)
                putString(KEY_AUTHORIZATION_TOKEN, it.token)
            }

            auth ?: run {
                remove(KEY_AUTHORIZATION_ID)
                remove(KEY_AUTHORIZATION_TOKEN)
            }
        }
    }

    /**
     * Re-saving a user while signed in can push true again. distinctUntilChanged drops such
     * repeats, so subscribers see only the changes between signed in and signed out.
     */
    override fun observeAuthorized(): Observable<Boolean> {
        return authorizationSubject
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
    }

    override fun saveMembership(value: Membership?) {
        // In one transaction, every stored membership, balance, plan, plan item and payment option
        // is deleted before inserting. This leaves at most one membership graph for getMembership
        // to read.
        db.executeTransaction {
            delete(Membership::class.java)
            delete(MembershipBalance::class.java)
            delete(MembershipPlan::class.java)
            delete(MembershipPlanItem::class.java)
            delete(MembershipPaymentOption::class.java)

            // Cancelled memberships are not stored
            val validMembership = when {
                value?.state == Membership.State.CANCELLED -> null
                else -> value
            }

            // A null value or a cancelled membership leaves these tables empty, so getMembership
            // then returns null.
            validMembership?.insertInto(this)
        }
    }

    override fun saveAdyenReference(value: String?) {
        // Passing null to putString removes the key, so saving null clears the stored reference.
        prefs.edit {
            putString(KEY_PAYMENT_ADYEN_REFERENCE, value)
        }
    }

    override fun getAuthorizationId(): Int? =
        prefs.getIntOrNull(KEY_AUTHORIZATION_ID)

    override fun getUser(): User? {
        val id = getAuthorizationId()
        val token = getAuthorizationToken()

        // Both id and token must be present. Profile fields missing from storage come back as
        // null, and verified falls back to false.
        return if (id != null && token != null) {
            User(
                id = id,
                token = token,
                name = prefs.getString(KEY_AUTHENTICATION_NAME, null),
                email = prefs.getString(KEY_AUTHENTICATION_EMAIL, null),
                phone = prefs.getString(KEY_AUTHENTICATION_PHONE, null),
                verified = prefs.getBoolean(KEY_AUTHENTICATION_VERIFIED, false),
                authMethod = prefs.getString(KEY_AUTHENTICATION_AUTH_METHOD, null)
            )
        } else null
    }

    override fun getAuthorizationToken(): String? =
        prefs.getString(KEY_AUTHORIZATION_TOKEN, null)

    override fun getReferral(): Referral? {
        val code = prefs.getString(KEY_REFERRAL_CODE, null)

        // The stored code alone decides whether a referral exists. Counts missing from storage
        // read as 0.
        return if (code != null) {
            Referral(
                code = code,
                freeRides = prefs.getInt(KEY_REFERRAL_FREE_RIDES, 0),
                freeRideTime = prefs.getLong(KEY_REFERRAL_FREE_RIDE_TIME, 0),
                freeMonths = prefs.getLong(KEY_REFERRAL_FREE_MONTHS, 0)
            )
        } else null
    }

    override fun saveReferral(value: Referral?) {
        prefs.edit {
            value?.let {
                putString(KEY_REFERRAL_CODE, it.code)
                putInt(KEY_REFERRAL_FREE_RIDES, it.freeRides)
                putLong(KEY_REFERRAL_FREE_RIDE_TIME, it.freeRideTime)
                putLong(KEY_REFERRAL_FREE_MONTHS, it.freeMonths)
            }

            value ?: run {
                remove(KEY_REFERRAL_CODE)
                remove(KEY_REFERRAL_FREE_RIDES)
                remove(KEY_REFERRAL_FREE_RIDE_TIME)
                remove(KEY_REFERRAL_FREE_MONTHS)
            }
        }
    }

    /**
     * Only the id is checked, so this can be true while getUser returns null because the token is
     * absent.
     */
    override fun isValid(): Boolean =
        getAuthorizationId().isNotNull()

    override fun getAdyenReference(): String? {
        return prefs.getString(KEY_PAYMENT_ADYEN_REFERENCE, null)
    }

    /**
     * saveMembership keeps at most one membership, so findFirst returns that one. It returns null
     * when none was saved or the last one saved was cancelled.
     */
    override fun getMembership(): Membership? {
        return db
            .where(Membership::class.java)
            ?.findFirst()
            ?.detachCopy()
    }

    override fun savePayment(value: Payment?) {
        prefs.edit {
            value?.let {
                putInt(KEY_AUTHENTICATION_PAYMENT_ID, it.id)
                putString(KEY_AUTHENTICATION_CARD_BRAND, it.brand)
                putString(KEY_AUTHENTICATION_CARD_INFO, it.info)
                // The type is written from type.entry and read back in getPayment as typeEntry.
                putString(KEY_AUTHENTICATION_PAYMENT_TYPE, it.type.entry)
                putString(KEY_AUTHENTICATION_PAYMENT_SUBTYPE, it.subTypeEntry)
                // A null currency list removes the key, and getPayment then reads it back as an
                // empty list.
                putStringSet(KEY_AUTHENTICATION_RESTRICTED_TO_CURRENCIES, it.restrictedToCurrencies?.toSet())
                putString(KEY_SELECTED_AS_DEFAULT_AT, it.selectedAsDefaultAt)
            }

            value ?: run {
                remove(KEY_AUTHENTICATION_PAYMENT_ID)
                remove(KEY_AUTHENTICATION_CARD_INFO)
                remove(KEY_AUTHENTICATION_CARD_BRAND)
                remove(KEY_AUTHENTICATION_PAYMENT_TYPE)
                remove(KEY_AUTHENTICATION_PAYMENT_SUBTYPE)
                remove(KEY_AUTHENTICATION_RESTRICTED_TO_CURRENCIES)
                remove(KEY_SELECTED_AS_DEFAULT_AT)
            }
        }
    }

    override fun clear() {
        // The Realm data is cleared before the preferences.
        db.deleteAll(true)
        prefs.edit {
            // Removing the id in its own edit fires onPreferenceChanged with this key, so
            // observeAuthorized emits false before the rest of the preferences are wiped.
            remove(KEY_AUTHORIZATION_ID)
        }

        prefs.clear()
    }

    override fun getPayment(): Payment? {
        val brand = prefs.getString(KEY_AUTHENTICATION_CARD_BRAND, null)
        val info = prefs.getString(KEY_AUTHENTICATION_CARD_INFO, null)
        val selectedAsDefaultAt = prefs.getString(KEY_SELECTED_AS_DEFAULT_AT, null)

        // A payment needs brand, info and selectedAsDefaultAt. If any of them is missing, the
        // whole payment is treated as absent, even when a payment id is stored.
        return if (brand != null && info != null && selectedAsDefaultAt != null) {
            // Currencies come back from a string set, so their saved order is not kept and
            // duplicates collapse. For example, a saved list of EUR, SEK, EUR is read back as two
            // entries.
            Payment(
                id = prefs.getIntOrNull(KEY_AUTHENTICATION_PAYMENT_ID).intOrMinusOne(),
                brand = brand,
                typeEntry = prefs.getString(KEY_AUTHENTICATION_PAYMENT_TYPE, null),
                subTypeEntry = prefs.getString(KEY_AUTHENTICATION_PAYMENT_SUBTYPE, null),
                info = info,
                restrictedToCurrencies = prefs
                    .getStringSet(KEY_AUTHENTICATION_RESTRICTED_TO_CURRENCIES, null)
                    ?.toList() ?: emptyList(),
                selectedAsDefaultAt = selectedAsDefaultAt
            )
        } else null
    }

    override fun saveKlarnaCountryCode(value: String?) {
        // As in saveAdyenReference, passing null removes the key.
        prefs.edit {
            putString(KEY_PAYMENT_KLARNA_COUNTRY_CODE, value)
        }
    }

    /**
     * These strings are the stored key names. Changing one leaves values already saved under the
     * old name unread.
     */
    private companion object {
        const val KEY_AUTHORIZATION_ID = "key_authorization_id"
        const val KEY_AUTHORIZATION_TOKEN = "key_authorization_token"
        const val KEY_AUTHENTICATION_NAME = "key_authentication_name"
        const val KEY_AUTHENTICATION_EMAIL = "key_authentication_email"
        const val KEY_AUTHENTICATION_PHONE = "key_authentication_phone"
        const val KEY_AUTHENTICATION_VERIFIED = "key_authentication_verified"
        const val KEY_AUTHENTICATION_AUTH_METHOD = "key_authentication_auth_method"
        const val KEY_PAYMENT_KLARNA_COUNTRY_CODE = "key_payment_klarna_country_code"
        const val KEY_PAYMENT_ADYEN_REFERENCE = "key_payment_adyen_reference"
        const val KEY_REFERRAL_CODE = "key_referral_code"
        const val KEY_REFERRAL_FREE_RIDES = "key_referral_free_rides"
        const val KEY_REFERRAL_FREE_RIDE_TIME = "key_referral_free_ride_time"
        const val KEY_REFERRAL_FREE_MONTHS = "key_referral_free_months"
        const val KEY_AUTHENTICATION_PAYMENT_ID = "key_authentication_paymentId"
        const val KEY_AUTHENTICATION_CARD_BRAND = "key_authentication_cardBrand"
        const val KEY_AUTHENTICATION_CARD_INFO = "key_authentication_cardInfo"
        const val KEY_AUTHENTICATION_PAYMENT_TYPE = "key_authentication_paymentType"
        const val KEY_AUTHENTICATION_PAYMENT_SUBTYPE = "key_authentication_paymentSubType"
        const val KEY_AUTHENTICATION_RESTRICTED_TO_CURRENCIES = "key_authentication_restricted_to_currencies"
        const val KEY_SELECTED_AS_DEFAULT_AT = "key_selected_as_default_at"
    }
}
