/*
 * Every property reads or writes the injected preferences on each access; only the minimum-balance
 * flow lives in memory. Amounts go through the getBigDecimal and putBigDecimal extensions, and
 * currencies are stored as currency codes. The wallet getter falls back to defaultCurrency when no
 * wallet currency is stored, so these two properties interact. Allowed payment methods use a set
 * of entry names plus one string per entry. reset is only an alias for clear.
 */
package app.storage2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.view.ext.clear
import app.view.ext.getBigDecimal
import app.view.ext.putBigDecimal
import bike.donkey.core.android.model.Wallet
import bike.donkey.core.model.Money
import checks.toCurrencyOrNull
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import kotlinx.coroutines.flow.MutableStateFlow
import payment.PaymentProvider
import java.util.Currency

/**
 * Synchronous local store for wallet configuration and account defaults.
 */
class WalletPrefs(private val prefs: SharedPreferences) : WalletStore {

    fun reset() = clear()

    /**
     * Holds the single flow instance that minBalanceObservable returns; it starts at null.
     */
    private var minBalanceFlow: MutableStateFlow<Money?> = MutableStateFlow(null)

    /**
     * Rebuilt on every read. A missing or unparseable currency code gives a Money whose currency
     * is null.
     */
    override var minBalance: Money
        get() = Money(
            amount = prefs.getBigDecimal(Key.MIN_BALANCE_AMOUNT),
            currency = prefs.getString(Key.MIN_BALANCE_CURRENCY, null)?.toCurrencyOrNull()
        )
        set(value) {
            prefs.edit {
                putBigDecimal(Key.MIN_BALANCE_AMOUNT, value.amount)
                // A null currency makes putString remove the key.
                putString(Key.MIN_BALANCE_CURRENCY, value.currency?.currencyCode)
            }
        }

    override val minBalanceObservable: MutableStateFlow<Money?> get() = minBalanceFlow

    override var isAlreadyShown: Boolean
        get() = prefs.getBoolean(Key.ALREADY_SHOWN, false)
        set(value) = prefs.edit { putBoolean(Key.ALREADY_SHOWN, value) }

    /**
     * Stored as a set of entry names, plus one string per entry under ALLOWED_PM_PREFIX + entry.
     * For example, entry "card" keeps its amount under "key_allowed_pm_prefix_card". A missing
     * per-entry string is passed to PaymentProvider.parse as null.
     */
    override var allowedPaymentMethods: Map<PaymentType.Wallet, PaymentProvider>?
        get() = prefs.getStringSet(Key.ALLOWED_PM, null)
            ?.map { PaymentType.Wallet.resolve(it) }
            ?.associateWith {
                prefs.getString(Key.ALLOWED_PM_PREFIX + it.entry, null).let(PaymentProvider.Companion::parse)
            }
        set(value) = prefs.edit {
            // Entries are mapped to their entry names. A null map makes putStringSet remove the
            // set key, so the getter then returns null.
            putStringSet(Key.ALLOWED_PM, value?.keys?.map { it.entry }?.toSet())
            // Each provider is written with asString, and the getter passes that string to
            // PaymentProvider.parse.
            value?.forEach { (type, amount) ->
                putString(Key.ALLOWED_PM_PREFIX + type.entry, amount.asString())
            }
        }

    /**
     * The contains check makes an absent id read as null, so the -1 default is never returned.
     */
    override var topUpId: Int?
        get() = if (prefs.contains(Key.KEY_TOP_UP_ID)) prefs.getInt(Key.KEY_TOP_UP_ID, -1) else null
        set(value) = prefs.edit {
            if (value != null) putInt(Key.KEY_TOP_UP_ID, value)
            // Removing the key makes topUpId read back as null.
            if (value == null) remove(Key.KEY_TOP_UP_ID)
        }

    override fun clear(): Unit = prefs.clear()

    /**
     * The currency comes from the stored code, or else from defaultCurrency; with neither, the
     * getter returns null even if deposited and bonus are stored. For example, with no "currency"
     * key and defaultCurrency set to EUR, the wallet comes back in EUR. The offer exists only when
     * its id key is present.
     */
    override var wallet: Wallet?
        get() = (prefs.getString(Key.CURRENCY, null)?.toCurrencyOrNull() ?: defaultCurrency)
            ?.let { currency ->
                Wallet(
                    deposited = prefs.getBigDecimal(Key.DEPOSITED),
                    bonus = prefs.getBigDecimal(Key.BONUS),
                    currency = currency,
                    elmeLinOffer = prefs.getString(Key.KEY_AUTO_TOP_UP_OFFER_ID, null)?.let { id ->
                        Wallet.Offer(
                            id = id,
                            currency = prefs.getString(Key.KEY_AUTO_TOP_UP_OFFER_CURRENCY, null)
                                ?.toCurrencyOrNull(),
                            amount = prefs.getBigDecimal(Key.KEY_AUTO_TOP_UP_OFFER_AMOUNT),
                            bonus = prefs.getBigDecimal(Key.KEY_AUTO_TOP_UP_OFFER_BONUS),
                            tag = prefs.getString(Key.KEY_AUTO_TOP_UP_OFFER_TAG, null)
                        )
                    }
                )
            }
        set(value) = prefs.edit {
            // A null offer or field is written as null, which removes that key, so a wallet
            // without an offer reads back with elmeLinOffer null.
            if (value != null) {
                putBigDecimal(Key.DEPOSITED, value.deposited)
                putBigDecimal(Key.BONUS, value.bonus)
                // A null currency removes the key, so later reads use defaultCurrency.
                putString(Key.CURRENCY, value.currency?.currencyCode)
                putString(Key.KEY_AUTO_TOP_UP_OFFER_ID, value.elmeLinOffer?.id)
                putString(Key.KEY_AUTO_TOP_UP_OFFER_CURRENCY, value.elmeLinOffer?.currency?.currencyCode)
                putBigDecimal(Key.KEY_AUTO_TOP_UP_OFFER_AMOUNT, value.elmeLinOffer?.amount)
                putBigDecimal(Key.KEY_AUTO_TOP_UP_OFFER_BONUS, value.elmeLinOffer?.bonus)
                putString(Key.KEY_AUTO_TOP_UP_OFFER_TAG, value.elmeLinOffer?.tag)
            }
            // DEFAULT_CURRENCY is not among the removed keys. If defaultCurrency is set, the
            // getter still builds a wallet in that currency after wallet is set to null.
            if (value == null) {
                remove(Key.DEPOSITED)
                remove(Key.BONUS)
                remove(Key.CURRENCY)
                remove(Key.KEY_AUTO_TOP_UP_OFFER_ID)
                remove(Key.KEY_AUTO_TOP_UP_OFFER_CURRENCY)
                remove(Key.KEY_AUTO_TOP_UP_OFFER_AMOUNT)
                remove(Key.KEY_AUTO_TOP_UP_OFFER_BONUS)
                remove(Key.KEY_AUTO_TOP_UP_OFFER_TAG)
            }
        }

    override var defaultCurrency: Currency?
        get() = prefs.getString(Key.DEFAULT_CURRENCY, null)?.let(Currency::getInstance)
        set(value) = prefs.edit {
            if (value != null) putString(Key.DEFAULT_CURRENCY, value.currencyCode)
            if (value == null) remove(Key.DEFAULT_CURRENCY)
        }

    /**
     * Renaming any of these values leaves data already stored under the old name unread.
     */
    private object Key {
        const val ALREADY_SHOWN = "already-shown"
        const val KEY_TOP_UP_ID = "topup-id"
        const val CURRENCY = "currency"
        const val DEPOSITED = "deposited"
        const val BONUS = "bonus"
        const val KEY_AUTO_TOP_UP_OFFER_BONUS = "key_elmelin_offer_bonus"
        const val KEY_AUTO_TOP_UP_OFFER_AMOUNT = "key_elmelin_offer_amount"
        const val KEY_AUTO_TOP_UP_OFFER_CURRENCY = "key_elmelin_offer_currency"
        const val KEY_AUTO_TOP_UP_OFFER_ID = "key_elmelin_offer_id"
        const val KEY_AUTO_TOP_UP_OFFER_TAG = "key_elmelin_offer_tag"
        const val ALLOWED_PM = "key_allowed_pm_set"
        const val ALLOWED_PM_PREFIX = "key_allowed_pm_prefix_"
        const val MIN_BALANCE_CURRENCY = "key_min_balance_currency"
        const val MIN_BALANCE_AMOUNT = "key_min_balance_amount"
        const val DEFAULT_CURRENCY = "default-currency"
    }
}
