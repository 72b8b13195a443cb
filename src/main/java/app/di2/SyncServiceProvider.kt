/*
 * Builds a PaymentMethodRepository from the card nonce and wallet stores, the auth session,
 * PaymentApi and its nested PaymentApiScope, the verification fee config and ConfigSource.
 */
package app.di2

import app.rental4.PaymentMethodRepository
import app.config2.PaymentVerificationFeeConfig
import app.config2.ConfigSource
import app.storage2.AuthStore
import app.storage2.CardNonceStore
import app.storage2.WalletStore
import networking.api.PaymentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncServiceProvider : Function2<Scope, ParametersHolder, PaymentMethodRepository> {
    /**
     * PaymentApi and PaymentApi.PaymentApiScope are fetched as distinct types, so each needs a
     * definition. The parameter payPal is filled by CardNonceStore, matched by type only.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentMethodRepository =
        PaymentMethodRepository(
            payPal = scope.get(CardNonceStore::class, null, null),
            session = scope.get(AuthStore::class, null, null),
            service = scope.get(PaymentApi::class, null, null),
            serviceSuspendable = scope.get(PaymentApi.PaymentApiScope::class, null, null),
            verificationFeeConfig = scope.get(PaymentVerificationFeeConfig::class, null, null),
            wallet = scope.get(WalletStore::class, null, null),
            appConfig = scope.get(ConfigSource::class, null, null),
        )
}
