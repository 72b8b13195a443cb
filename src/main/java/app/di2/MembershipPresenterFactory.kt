/*
 * Builds a MembershipPresenter, exposed as MembershipScreen.MembershipState, from a
 * caller-supplied String and the ProductState in the scope.
 */
package app.di2

import app.rental4.ProductState
import com.cyvizo.bike.android.screens.membership.MembershipPresenter
import com.cyvizo.bike.android.screens.membership.MembershipScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MembershipPresenterFactory : Function2<Scope, ParametersHolder, MembershipScreen.MembershipState> {
    /**
     * The String is read as the first definition parameter, so callers must pass it when resolving
     * this type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MembershipScreen.MembershipState =
        MembershipPresenter(
            parameters.elementAt(0, String::class),
            scope.get(ProductState::class, null, null),
        )
}
