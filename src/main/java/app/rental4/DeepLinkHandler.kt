/*
 * Turns the result of a Branch deep-link session into pending navigation states and keeps sign-up
 * data in AnalyticsStore and FreeRideStore. initBranch starts the session. Its callback flattens
 * the link JSON into Segment Properties with "branch"-prefixed keys and fills the pending fields
 * from them. When the link was clicked and the resulting state tracks analytics, it also replaces
 * the cached properties. getMemoryState then returns the first set field in a fixed priority
 * order, so callers should ask for a state only after proceed has run. applyCachedParams copies
 * cached traits into outgoing properties only within a week of the cached timestamp.
 */
package app.rental4

import app.di2.BranchSession
import app.donkey.state.TrackedState
import app.donkey.state.TrackedState.None as NoneState
import app.donkey.state.TrackedState.StartableState
import app.donkey.state.DiscountSignUp
import app.donkey.state.EmailVerification
import app.donkey.state.FreeRideSignUp
import app.donkey.state.HubSearch
import app.donkey.state.MembershipPass
import app.donkey.state.MembershipSecretPass
import app.donkey.state.PhoneSignUp
import app.donkey.state.UserSignUp
import app.donkey.state.VehicleSearch
import app.donkey.state.WalletDestination
import app.storage2.AnalyticsStore
import app.storage2.FreeRideStore
import app.view.ext.toBooleanOrNull
import checks.daysToMillis
import checks.isNotNull
import checks.isValidIndex
import checks.orEmpty
import checks.orFalse
import checks.secondsToMillis
import clock.Clock
import com.segment.analytics.Properties
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject
import io.branch.referral.BranchError

class DeepLinkHandler(
    private val cache: AnalyticsStore,
    private val referral: FreeRideStore,
    private val clock: Clock,
    private val branch: BranchSession
) {

    /**
     * These pending destinations come from the last parsed link. monitorBranch overwrites every
     * one of them, using null when its parameter is absent.
     */
    var memberships: MembershipPass? = null
    private var walletDestination: WalletDestination? = null
    var referenceCode: MembershipSecretPass? = null
    var branchAuth: EmailVerification? = null
    var hub: HubSearch? = null
    var bike: VehicleSearch? = null

    /** The free ride a referral link left for sign-up; cleared once it has been used or refused. */
    var freeRide: FreeRideSignUp?
        get() = referral.getFreeRide()
        set(value) = referral.setFreeRide(value)

    /**
     * proceed runs after convert inside the callback, so the pending fields already reflect this
     * link when it runs. Because convert catches exceptions, proceed is still reached when parsing
     * fails.
     */
    fun initBranch(proceed: () -> Unit) {
        branch
            .buildRequest(true)
            .withCallback { params, error ->
                convert(params, error)
                proceed()
            }
            .init()
    }

    private fun convert(jsonData: JSONObject?, error: BranchError?) {
        try {
            when {
                // error() throws IllegalStateException, which the catch below prints. On a Branch
                // error, the pending fields keep their previous values.
                error != null -> error(error.message)
                else -> jsonData.toProperties().apply {
                    monitorBranch(this)
                    // "+clicked_branch_link" starts with "+", so toProperties stores it without a
                    // dash as "branch+clicked_branch_link". getMemoryState runs after
                    // monitorBranch, so it sees the state this link produced.
                    if (getBoolean("branch+clicked_branch_link", false) && getMemoryState().trackAnalytics) {
                        cache.clear()
                        cache.setProperties(this)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun monitorBranch(branchParams: Properties) {
        branchAuth =
            branchParams
                .getString("branch-attempt_uid")
                ?.let { uid ->
                    branchParams
                        .getString("branch-auth_code")
                        ?.let { authCode ->
                            EmailVerification(uid, authCode)
                        }
                }

        // The first matching flag wins in this order; a link with both pay_debt and wallet set
        // gives WalletDestinationSix.
        walletDestination =
            when {
                branchParams.getBoolean("branch-pay_debt", false) -> WalletDestination.WalletDestinationSix()
                branchParams.getBoolean("branch-sidemenu", false) -> WalletDestination.WalletDestinationTen()
                branchParams.getBoolean("branch-payment_methods", false) ->
                    WalletDestination.WalletDestinationSeven()
                branchParams.getBoolean("branch-ride_history", false) -> WalletDestination.WalletDestinationNine()
                branchParams.getBoolean("branch-referral", false) -> WalletDestination.WalletDestinationThree()
                branchParams.getBoolean("branch-wallet", false) ->
                    WalletDestination.Wallet(
                        branchParams.getString("branch-wallet_mode") ?: ""
                    )
                branchParams.getBoolean("branch-pricing", false) -> WalletDestination.WalletDestinationEight()
                branchParams.getBoolean("branch-about", false) -> WalletDestination.WalletDestinationOne()
                branchParams.getBoolean("branch-how_it_works", false) -> WalletDestination.WalletDestinationFive()
                branchParams.getBoolean("branch-help", false) -> WalletDestination.WalletDestinationFour()
                branchParams.getBoolean("branch-contact_us", false) -> WalletDestination.WalletDestinationTwo()
                else -> null
            }

        // The pass is always built but kept only when branch-memberships is true. For example,
        // "3,7" gives [3, 7], while "3, 7" fails on " 7" and gives an empty array.
        memberships =
            MembershipPass(
                membershipIds = branchParams.idsOf("branch-membership_ids")
            )
                .takeIf { branchParams.getBoolean("branch-memberships", false) }

        // The reference code check defaults to false when its flag is absent.
        referenceCode =
            branchParams.getString("branch-membership_reference_code")?.let {
                MembershipSecretPass(
                    membershipCode = it,
                    checkFirst =
                        branchParams.getBoolean("branch-membership_perform_reference_code_check", false)
                )
            }

        // Missing ids default to -1 and are kept only when isValidIndex accepts the value; the
        // bike id below is handled the same way.
        hub =
            branchParams
                .getInt("branch-hub_id", -1)
                .takeIf { it.isValidIndex() }
                ?.let { value -> HubSearch(value) }

        bike =
            branchParams
                .getInt("branch-bike_id", -1)
                .takeIf { it.isValidIndex() }
                ?.let { value -> VehicleSearch(value) }

        // Unlike the fields above, the free ride is written to FreeRideStore, and null is written
        // when the link carries no branch-code.
        referral.setFreeRide(
            branchParams
                .getString("branch-code")
                ?.let { value -> FreeRideSignUp(value) })
    }

    // Parses a comma separated list of ids; an unreadable list gives an empty array.
    private fun Properties.idsOf(key: String): IntArray =
        runCatching { getString(key).split(",").map { it.toInt() }.toIntArray() }
            .getOrNull()
            .orEmpty()

    /**
     * A null JSON object yields empty Properties.
     */
    private fun JSONObject?.toProperties() =
        Properties().apply {
            val json = this@toProperties ?: return@apply
            val nonBranchUrlKey = "+non_branch_link"

            // Each query parameter of the non-Branch URL becomes "branch-<name>" holding its last
            // value, so "?hub_id=4&hub_id=5" stores "5". These values skip degree and stay
            // strings.
            json.keys()?.forEach { key ->
                if (nonBranchUrlKey == key) {
                    json.getString(key).toHttpUrlOrNull()?.let { url ->
                        url.queryParameterNames.forEach { name ->
                            put("branch-$name", url.queryParameterValues(name).lastOrNull())
                        }
                    }
                    // Skips the generic handling below, so the raw URL itself is never stored.
                    return@forEach
                }

                // For example, "hub_id" becomes "branch-hub_id", while "~channel" becomes
                // "branch~channel".
                val notRuleKey = !key.rule()

                when {
                    // For phone numbers, spaces become "+" and a leading "00" becomes "+": "
                    // 4412345" and "004412345" both give "+4412345". Emails only get spaces
                    // replaced. Both skip degree, so digits stay text. Other values go through
                    // degree, where "42" becomes 42 but "+42" stays a string.
                    notRuleKey ->
                        put(
                            "branch-$key",
                            when (key) {
                                "phone_number" ->
                                    json.get(key).toString().replace(" ", "+").replace(Regex("^00"), "+")
                                "email" -> json.get(key).toString().replace(" ", "+")
                                else -> degree(json.get(key))
                            }
                        )
                    else -> put("branch${key}", degree(json.get(key)))
                }
            }
        }

    // Keys starting with +, $ or ~ are stored without the dash separator.
    private fun String.rule() = arrayOf("+", "$", "~").contains(first().toString())

    // Turns string values into Boolean or Int where they parse; "+" prefixed strings stay text.
    private fun degree(any: Any): Any =
        (any as? String)?.let { string ->
            string.toBooleanOrNull()
                ?: string.takeUnless { it.startsWith("+") }?.toIntOrNull()
        } ?: any

    /**
     * The stored userId is read back as a DiscountSignUp, and the overload below stores its
     * discountCode; null clears it.
     */
    fun getUserIdFromPreferences() = cache.userId?.let { DiscountSignUp(it) }

    fun getUserIdFromPreferences(userId: DiscountSignUp?) {
        cache.userId = userId?.discountCode
    }

    /**
     * A UserSignUp is produced when any one of the three values is set, with the missing parts
     * filled by orEmpty.
     */
    val loginStateFromPreferences: UserSignUp?
        get() =
            when {
                arrayOf(cache.sessionId, cache.anonymousId, cache.groupId).any { it.isNotNull() } ->
                    UserSignUp(
                        cache.sessionId.orEmpty(),
                        cache.anonymousId.orEmpty(),
                        cache.groupId.orEmpty()
                    )
                else -> null
            }

    /**
     * firstName goes to sessionId, lastName to anonymousId and email to groupId. Null clears all
     * three.
     */
    fun loginStateFromPreferences(sign: UserSignUp?) {
        cache.run {
            sessionId = sign?.firstName
            anonymousId = sign?.lastName
            groupId = sign?.email
        }
    }

    /**
     * context holds the phone number; setReferrer below writes it and clears it on null.
     */
    fun getPhoneNumberFromPreferences() = cache.context?.let(::PhoneSignUp)

    fun getPhoneNumberFromPreferences(number: PhoneSignUp?) {
        cache.setReferrer(number?.phoneNumber)
    }

    /**
     * Gives true only for a StartableState that has started. Since pending link states come first
     * in getMemoryState, a non-startable pending destination gives false even when sign-up data is
     * stored.
     */
    fun isAuthenticated() =
        getMemoryState().let {
            when (it) {
                is StartableState -> it.hasStarted
                else -> null
            }.orFalse()
        }

    /**
     * Any state that is not a StartableState collapses to NoneState.
     */
    fun getStartedState() =
        when (val veil = getMemoryState()) {
            is StartableState -> veil
            else -> NoneState
        }

    /**
     * Reads the store directly, regardless of the other pending fields.
     */
    fun hasReferral() = referral.getFreeRide().isNotNull()

    /**
     * True only when every source in getMemoryState is empty.
     */
    val isDefaultState get() = getMemoryState() == NoneState

    // The first pending destination wins, falling back to the stored sign-up data.
    fun getMemoryState(): TrackedState =
        branchAuth
            ?: walletDestination
            ?: memberships
            ?: referenceCode
            ?: hub
            ?: bike
            ?: referral.getFreeRide()
            ?: loginStateFromPreferences
            ?: getPhoneNumberFromPreferences()
            ?: getUserIdFromPreferences()
            ?: NoneState

    /**
     * Within a week, each cached trait is copied into properties, overwriting equal keys.
     * Otherwise the cache is cleared, and it is also cleared when traits is null. forEach returns
     * Unit, so clear never runs after a successful copy.
     */
    fun applyCachedParams(properties: Properties) {
        try {
            cache
                .takeIf { isRecentInstallSinceWeek() }
                ?.traits
                ?.forEach { (type, any) -> properties[type] = any }
                ?: cache.clear()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * A missing timestamp gives false. The comparison is strict, so an install cached 3 days
     * earlier passes, while one cached exactly 7 or 8 days earlier does not.
     */
    private fun isRecentInstallSinceWeek() =
        cache.timestamp?.let { clock.cachedTime - it.secondsToMillis() < DEFAULT_LIMIT.daysToMillis() }
            .orFalse()

    companion object {
        // The limit is counted in days and converted with daysToMillis.
        private const val DEFAULT_LIMIT = 7L
    }
}
