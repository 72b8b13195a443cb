/*
 * Maps a JSON object with "topup" and "wallet" keys to Wallet.TopUp, passing each nested object to
 * the adapter Moshi supplies for Wallet.TopUpDetail or Wallet. Both properties are required and
 * have no defaults, so there is no mask and no reflective path. fromJson always calls the
 * constructor directly, after the loop confirms that both keys were read.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
)
public class Wallet_TopUpJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Wallet.TopUp>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "topup",
        "wallet",
    )

    private val topUpDetailAdapter: JsonAdapter<Wallet.TopUpDetail> =
        moshi.adapter(Wallet.TopUpDetail::class.java, emptySet(), "detail")

    private val walletAdapter: JsonAdapter<Wallet> = moshi.adapter(Wallet::class.java, emptySet(),
        "wallet")

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Wallet.TopUp").append(')')
    }

    public override fun fromJson(reader: JsonReader): Wallet.TopUp {
        var detail: Wallet.TopUpDetail? = null
        var wallet: Wallet? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A "topup" whose value is JSON null fails here; a missing key fails after the
                    // loop through missingProperty.
                    detail = topUpDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail",
                        "topup", reader)
                }
                1 -> {
                    wallet = walletAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "wallet",
                        reader)
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Unknown keys were skipped; a repeated key keeps its last value because each read
        // overwrites the variable.
        return Wallet.TopUp(
            detail = detail ?: throw Util.missingProperty("detail", "topup",
                    reader),
            wallet = wallet ?: throw Util.missingProperty("wallet", "wallet", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Wallet.TopUp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes "topup" first and then "wallet", delegating each nested object to the same
        // adapters that fromJson uses.
        writer.beginObject()
        writer.name("topup")
        topUpDetailAdapter.toJson(writer, value.detail)

        writer.name("wallet")
        walletAdapter.toJson(writer, value.wallet)

        writer.endObject()
    }
}
