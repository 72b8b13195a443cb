/*
 * Registers view-model and factory definitions into a Koin module. The object is itself a function
 * from Module to Unit, so it can be passed wherever a module configuration lambda is expected, and
 * invoke only delegates to registerDefinitions. viewModelOf resolves each constructor's parameters
 * from the Koin graph.
 */
package app.di2

import app.elmelin.WalletViewModel as ElmeLinViewModel
import com.cyvizo.bike.android.screens.addfunds.AddFundsViewModel
import com.cyvizo.bike.android.screens.addfunds.TopUpViewModel
import addfunds.TopUpViewModel as PaymentInfoViewModel
import common.ScreenDependency
import syvefen.SyveFenViewModel
import addfunds.faq.WalletFaqViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import app.payment.PaymentMethodsViewModel as PaymentViewModel
import app.profile.AddPhoneViewModel
import app.profile.CodeVerifyViewModel
import app.profile.DeleteAccountViewModel
import app.profile.EmailChangeViewModel
import app.profile.PaymentMethodsViewModel
import app.wallet.WalletViewModel

/** Koin module declaring the profile, wallet and add-funds view models plus two factories. */
internal object AppModule4 : Function1<Module, Unit> {
    private fun registerDefinitions(module: Module) {
        with(module) {
            // Section VMs
            viewModelOf(::PaymentMethodsViewModel)
            viewModelOf(::CodeVerifyViewModel)
            viewModelOf(::AddPhoneViewModel)
            viewModelOf(::EmailChangeViewModel)
            viewModelOf(::DeleteAccountViewModel)

            viewModelOf(::WalletViewModel)
            viewModelOf(::TopUpViewModel)
            // PaymentInfoViewModel is the addfunds TopUpViewModel under an import alias, kept
            // apart from the TopUpViewModel on the previous line.
            viewModelOf(::PaymentInfoViewModel)
            viewModelOf(::AddFundsViewModel)
            viewModelOf(::ElmeLinViewModel)
            // PaymentViewModel is app.payment.PaymentMethodsViewModel under an alias, separate
            // from the profile one registered first.
            viewModelOf(::PaymentViewModel)
            viewModelOf(::WalletFaqViewModel)
            viewModelOf(::SyveFenViewModel)

            // factory definitions produce a new instance on every lookup rather than one shared
            // instance.
            factory(definition = ViewModelFactories.IndexedEditorViewModelFactory)
            factory { ScreenDependency() }
        }
    }

    override fun invoke(module: Module) = registerDefinitions(module)
}
