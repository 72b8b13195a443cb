/*
 * Status-422 error for a server-driven flow that carries a flow id and a raw code string. A null
 * message becomes empty. The code string is turned into a Code constant only when getCode is first
 * called.
 */
package bike.donkey.core.android.networking.errors

import androidx.annotation.Keep

class OnlineFlowError(
	val flowId: String?,
	codeEntry: String?,
	message: String?,
) : Error(
	message = message ?: "",
	statusCode = 422
) {
	/**
	 * The lookup is lazy, so it runs once, on the first getCode call. An unknown or null entry
	 * yields null.
	 */
	private val code: Lazy<Code?> = lazy { Code.fromEntry(codeEntry) }

	fun getCode(): Code? = code.value

	@Keep
	enum class Code(val entry: String) {
		RELOCATION_FEE_DIALOG("relocation_fee_dialog"),
		LOST_VEHICLE_FEE_DIALOG("lost_vehicle_fee_dialog"),
		OUTSIDE_DIALOG("outside_dialog"),
		GREYZONE_DIALOG("greyzone_dialog"),
		VEHICLE_UNLOCKED("vehicle_unlocked"),
		INVALID_LOCATION("invalid_location"),
		WELVETEC_PHOTO_REQUIRED("welvetec_photo_required");

		companion object {
			/**
			 * Maps each entry string to its constant, so "outside_dialog" gives OUTSIDE_DIALOG.
			 */
			private val map = values().associateBy(Code::entry)

			fun fromEntry(entry: String?): Code? {
				return map[entry]
			}
		}
	}
}
