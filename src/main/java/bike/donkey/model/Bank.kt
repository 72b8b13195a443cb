/*
 * Gson-mapped bank name and code; either stays null when absent.
 */
package bike.donkey.model

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("name") val name: String? = null,
    @SerializedName("code") val code: String? = null
)
