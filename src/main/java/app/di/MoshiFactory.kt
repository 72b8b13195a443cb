/*
 * Assembles the app's Moshi instance by registering custom adapters and factories on a builder in
 * a fixed order. Moshi consults added factories in that order, ahead of its built-in ones, so the
 * first entry that handles a type wins. Each call returns a newly built Moshi, which other
 * factories here, such as the one for ErrorMappingInterceptor, obtain from the scope.
 */
package app.di

import bike.donkey.core.android.model.Price
import bike.donkey.core.android.networking.requests.ExternalMembershipRequest
import bike.donkey.core.android.networking.serializers.BigDecimalAdapter
import bike.donkey.core.android.networking.serializers.CurrencyAdapter
import bike.donkey.core.android.networking.serializers.DefaultIfNullFactory
import bike.donkey.core.android.networking.serializers.EmptyMembershipPaymentOptionAdapterFactory
import bike.donkey.core.android.networking.serializers.IdentifierAdapter
import bike.donkey.core.android.networking.serializers.JsonObjectAdapter
import bike.donkey.core.android.networking.serializers.PriceListAdapter
import bike.donkey.core.android.networking.serializers.RealmListAdapterFactory
import bike.donkey.model.Identifier
import bike.donkey.core.model.MembershipProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.math.BigDecimal
import java.util.Currency
import java.util.Date
import org.json.JSONObject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MoshiFactory : Function2<Scope, ParametersHolder, Moshi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Moshi {
        // DefaultIfNullFactory is added first, so it is asked about every type before the
        // exact-type adapters below. The nullSafe wrappers let Date, BigDecimal, Currency,
        // Identifier and JSONObject values read and write JSON null as null without reaching the
        // wrapped adapter. PriceListAdapter matches only the parameterized type List<Price>, not
        // other lists. For ExternalMembershipRequest, the provider property picks the subtype: the
        // FOLI entry maps to Foli, and any unrecognised label decodes to null instead of failing.
        return Moshi.Builder()
            .add(DefaultIfNullFactory())
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(BigDecimal::class.java, BigDecimalAdapter().nullSafe())
            .add(Currency::class.java, CurrencyAdapter().nullSafe())
            .add(Identifier::class.java, IdentifierAdapter().nullSafe())
            .add(JSONObject::class.java, JsonObjectAdapter().nullSafe())
            .add(EmptyMembershipPaymentOptionAdapterFactory)
            .add(
                Types.newParameterizedType(
                    List::class.java,
                    Price::class.java
                ), PriceListAdapter().nullSafe()
            )
            .add(
                PolymorphicJsonAdapterFactory.of(ExternalMembershipRequest::class.java, "provider")
                    .withSubtype(ExternalMembershipRequest.Foli::class.java, MembershipProvider.FOLI.entry)
                    .withDefaultValue(null)
            )
            .add(RealmListAdapterFactory)
            .build()
    }
}
