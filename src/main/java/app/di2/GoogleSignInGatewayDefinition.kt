/*
 * Supplies GoogleSignInGateway as GoogleSignInHelper, built from ApiKeys resolved from the scope.
 * Any parameters are ignored.
 */
package app.di2

import app.payment.adyen.GoogleSignInGateway
import app.payment.adyen.GoogleSignInHelper
import keys.ApiKeys
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GoogleSignInGatewayDefinition : Function2<Scope, ParametersHolder, GoogleSignInGateway> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GoogleSignInGateway {
        return GoogleSignInHelper(scope.get<ApiKeys>())
    }
}
