/*
 * Builds view models from a Koin scope. Each object implements Function2<Scope, ParametersHolder,
 * T>, the same shape as a Koin definition lambda, so it can be passed straight to a definition. On
 * each invoke, every constructor argument is fetched from the scope by type with get, which fails
 * at run time if that type has no definition there. Only the two indexed factories read the
 * injection parameters; the rest ignore whatever is passed.
 */
package app.di2

import app.rental4.MeRepository
import app.rental4.MembershipService
import app.rental4.NearbyRepository
import app.rental4.PaymentMethodRepository
import app.rental4.PhoneVerifier
import app.rental4.ProductState
import app.rental4.RatingRepository
import app.rental4.RentalRepository
import app.rental4.UserRepository
import app.rental4.WalletRepository
import addfunds.faq.WalletFaqViewModel
import analytics.AnalyticsTrackers
import app.elmelin.WalletViewModel
import app.camera.PhotoCaptureSource
import app.welvetec.WelvetecPhotoViewModel
import app.payment.PaymentMethodsViewModel
import app.payment.adyen.RentalEndController
import app.profile.AddPhoneViewModel
import app.profile.CodeVerifyViewModel
import app.profile.EmailChangeViewModel
import app.profile.PaymentMethodsViewModel as ProfilePaymentMethodsViewModel
import app.pelnetro.WelvetecPhotoTasks
import resources.StringResolver
import syvefen.SyveFenViewModel
import errors.ErrorHandler
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** View model definitions resolved from a Koin scope; the first parameter, where used, is an Int id. */
object ViewModelFactories {

    /**
     * Each invoke builds a new WalletFaqViewModel, and any injection parameters are dropped.
     */
    object ThreeDependencyViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
            return WalletFaqViewModel(
                scope.get<WalletRepository>(),
                scope.get<StringResolver>(),
                scope.get<AnalyticsTrackers>()
            )
        }
    }

    /**
     * This builds the app.payment PaymentMethodsViewModel. The arguments are listed in constructor
     * order, and each one is resolved only by its type, so a constructor change must be mirrored
     * here or the build breaks.
     */
    object ExtendedViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
            return PaymentMethodsViewModel(
                scope.get<ProductState>(),
                scope.get<PaymentMethodRepository>(),
                scope.get<MembershipService>(),
                scope.get<WalletRepository>(),
                scope.get<AnalyticsTrackers>(),
                scope.get<StringResolver>(),
                scope.get<MeRepository>()
            )
        }
    }

    /**
     * Builds the app.elmelin WalletViewModel from wallet, payment-method, product-state and
     * analytics dependencies; it takes no parameters.
     */
    object ServiceViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
            return WalletViewModel(
                scope.get<WalletRepository>(),
                scope.get<PaymentMethodRepository>(),
                scope.get<ProductState>(),
                scope.get<AnalyticsTrackers>()
            )
        }
    }

    /**
     * ProfilePaymentMethodsViewModel is the import alias for app.profile.PaymentMethodsViewModel.
     * The alias keeps it apart from the app.payment class of the same name that
     * ExtendedViewModelFactory builds.
     */
    object SplitViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
            return ProfilePaymentMethodsViewModel(
                scope.get<UserRepository>(),
                scope.get<PaymentMethodRepository>(),
                scope.get<AnalyticsTrackers>(),
                scope.get<ErrorHandler>(),
                scope.get<WalletRepository>()
            )
        }
    }

    /**
     * Declared to return WelvetecPhotoViewModel rather than ViewModel, so callers get the concrete
     * type. elementAt(0, Int::class) reads the first injection parameter, for example
     * parametersOf(42) gives the id 42. Resolution throws if no parameter was passed or if that
     * parameter is not an Int.
     */
    object IndexedEditorViewModelFactory : Function2<Scope, ParametersHolder, WelvetecPhotoViewModel> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): WelvetecPhotoViewModel {
            return WelvetecPhotoViewModel(
                parameters.elementAt<Int>(0, Int::class),
                scope.get<PhotoCaptureSource>(),
                scope.get<WelvetecPhotoTasks>(),
                scope.get<RentalRepository>()
            )
        }
    }

    /**
     * Like the factory above, this returns the concrete type, here SyveFenViewModel, instead of
     * ViewModel.
     */
    object IndexedViewModelFactory : Function2<Scope, ParametersHolder, SyveFenViewModel> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): SyveFenViewModel {
            // Same rule as the welvetec photo factory: parameter 0 is the Int id, and resolution
            // fails without it.
            return SyveFenViewModel(
                parameters.elementAt<Int>(0, Int::class),
                scope.get<RentalRepository>(),
                scope.get<RentalEndController>(),
                scope.get<NearbyRepository>(),
                scope.get<PhotoCaptureSource>(),
                scope.get<AnalyticsTrackers>(),
                scope.get<RatingRepository>()
            )
        }
    }

    /**
     * Builds the app.profile CodeVerifyViewModel from the phone verifier, string resolver and
     * analytics; parameters are ignored.
     */
    object ListViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
            return CodeVerifyViewModel(
                scope.get<PhoneVerifier>(),
                scope.get<StringResolver>(),
                scope.get<AnalyticsTrackers>()
            )
        }
    }

    /**
     * Builds AddPhoneViewModel and shares the same PhoneVerifier type with the code verify factory
     * above.
     */
    object PairViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
            return AddPhoneViewModel(
                scope.get<PhoneVerifier>(),
                scope.get<AnalyticsTrackers>()
            )
        }
    }

    /**
     * Builds EmailChangeViewModel; its constructor takes analytics before the string resolver,
     * which is the reverse of the order used in CodeVerifyViewModel.
     */
    object TripleViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
            return EmailChangeViewModel(
                scope.get<UserRepository>(),
                scope.get<AnalyticsTrackers>(),
                scope.get<StringResolver>()
            )
        }
    }
}
