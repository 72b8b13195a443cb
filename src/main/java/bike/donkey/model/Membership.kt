/*
 * Maps a membership from JSON with Gson and stores it in Realm, with its current plan, next plan
 * and a list of balances. The state is stored as its raw string and read back through getState.
 */
package bike.donkey.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

open class Membership(
  @SerializedName(ID_FIELD) var id: Int = -1,
  @SerializedName("state") var stateEntry: String? = null,
  @SerializedName("reference_number") var referenceNumber: String? = null,
  @SerializedName("period_ends_at") var periodEndsAt: String? = null,
  @SerializedName("plan") var plan: MembershipPlan? = null,
  @SerializedName("next_plan") var nextPlan: MembershipPlan? = null,
  @SerializedName("balance") var balance: RealmList<MembershipBalance> = RealmList()
) : RealmObject() {

  enum class State(val entry: String) {
    ACTIVE("active"),
    TRIALING("trialing"),
    CANCELLING("cancelling"),
    SWITCHING("switching"),
    PAST_DUE("past_due");

    companion object {
      private val map = values().associateBy { it.entry }

      val DEFAULT = ACTIVE

      /**
       * A null or unknown entry, for example "expired", falls back to ACTIVE, so this never
       * returns null.
       */
      fun fromEntry(entry: String?): State {
        return map[entry] ?: DEFAULT
      }
    }
  }

  fun getState(): State = State.fromEntry(stateEntry)

  /**
   * These constants match the Kotlin property names rather than the JSON keys; ID_FIELD is also
   * the JSON key for id.
   */
  companion object {
    const val BALANCE_FIELD = "balance"
    const val ID_FIELD = "id"
    const val NEXT_PLAN_FIELD = "nextPlan"
    const val PERIOD_ENDS_AT_FIELD = "periodEndsAt"
    const val PLAN_FIELD = "plan"
    const val REFERENCE_NUMBER_FIELD = "referenceNumber"
    const val STATE_ENTRY_FIELD = "stateEntry"
  }
}
