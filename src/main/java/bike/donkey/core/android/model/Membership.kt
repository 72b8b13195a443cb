/*
 * A membership as stored in Realm: it holds its plan, payment option, the upcoming plan and
 * payment option, and a list of balances. The constructor parameters are plain parameters, not
 * properties, so init copies each one into its mutable property. The state is kept as a raw string
 * and turned into a State enum each time it is read. The two plan getters attach the matching
 * payment option to the plan before returning it.
 */
package bike.donkey.core.android.model

import io.realm.RealmList
import io.realm.RealmObject

open class Membership(
        id: Int = -1,
        stateEntry: String? = null,
        referenceNumber: String? = null,
        periodEndsAt: String? = null,
        plan: MembershipPlan? = null,
        paymentOption: MembershipPaymentOption? = null,
        nextPlan: MembershipPlan? = null,
        nextPaymentOption: MembershipPaymentOption? = null,
        balance: RealmList<MembershipBalance> = RealmList()
) : RealmObject() {
  /**
   * Each constant equals the name of a property below, so code that refers to fields by name can
   * use these instead of literals.
   */
  companion object {
    const val STATE_ENTRY_FIELD = "stateEntry"
    const val PLAN_FIELD = "plan"
    const val NEXT_PLAN_FIELD = "nextPlan"
    const val REFERENCE_NUMBER_FIELD = "referenceNumber"
    const val PERIOD_ENDS_AT_FIELD = "periodEndsAt"
    const val PAYMENT_OPTION_FIELD = "paymentOption"
    const val NEXT_PAYMENT_OPTION_FIELD = "nextPaymentOption"
    const val BALANCE_FIELD = "balance"
    const val ID_FIELD = "id"
  }

  enum class State(val entry: String) {
    ACTIVE("active"),
    TRIALING("trialing"),
    CANCELLING("cancelling"),
    /**
     * The stored string matched for this state is "canceled", spelled with a single l.
     */
    CANCELLED("canceled"),
    SWITCHING("switching"),
    PAST_DUE("past_due");

    companion object {
      val DEFAULT = State.ACTIVE
      private val map = State.entries.associateBy(State::entry)

      /**
       * Null or an unknown string such as "paused" gives DEFAULT (ACTIVE), so this never throws.
       */
      fun fromEntry(entry: String?): State =
          State.map[entry]
              ?: State.DEFAULT
    }
  }

  var id: Int = -1
  /**
   * Private and raw; readers go through state, which decodes it.
   */
  private var stateEntry: String? = null
  var referenceNumber: String? = null
  var periodEndsAt: String? = null
  var plan: MembershipPlan? = null
  var paymentOption: MembershipPaymentOption? = null
  var nextPlan: MembershipPlan? = null
  var nextPaymentOption: MembershipPaymentOption? = null
  var balance = RealmList<MembershipBalance>()
  val state: State
    get() = State.fromEntry(stateEntry)

  init {
    this.id = id
    this.stateEntry = stateEntry
    this.referenceNumber = referenceNumber
    this.periodEndsAt = periodEndsAt
    this.plan = plan
    this.paymentOption = paymentOption
    this.nextPlan = nextPlan
    this.nextPaymentOption = nextPaymentOption
    this.balance = balance
  }

  /**
   * apply sets selectedPaymentOption on this membership's own plan object and then returns that
   * same object.
   */
  val planWithPaymentOption: MembershipPlan?
    get() = this.plan?.apply { selectedPaymentOption = paymentOption }

  val nextPlanWithPaymentOption: MembershipPlan?
    get() = this.nextPlan?.apply { selectedPaymentOption = nextPaymentOption }
}
