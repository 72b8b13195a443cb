/*
 * Fills a Koin module with factory definitions that map screen presenter and view-model classes to
 * the objects that build them, calling Koin's internal registration members directly rather than
 * its DSL. Each block wraps a BeanDefinition, keyed by a class in the root scope with no
 * qualifier, in a FactoryInstanceFactory, then indexes it in the module under that class. Nothing
 * is constructed here: a factory runs only when its class is requested, so defineModule must run
 * on the Module before that module is loaded. The two file annotations let this file reach those
 * internal members, and Kotlin requires them to sit ahead of the package line.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.di2

import app.membership.active.MembershipNavigator
import app.booking.ChargeDetailScreen
import ride_history.booking_list.RideHistoryContract
import app.rider.checkout.PaymentConfirmationModule
import com.cyvizo.bike.android.screens.addvehicle.AddVehicleScreen
import com.cyvizo.bike.android.screens.contact_us.ContactUsRouter
import com.cyvizo.bike.android.screens.create_account.CreateAccountContract
import com.cyvizo.bike.android.screens.syvefen.notification.SyveFenNotifications
import com.cyvizo.bike.android.screens.free_ride.FreeRideContract
import com.cyvizo.bike.android.screens.get_started.GetStartedScreen
import com.cyvizo.bike.android.screens.locking.ble.LockingBleNavigator
import com.cyvizo.bike.android.screens.locking.ebike.LockingEBikeNavigator
import com.cyvizo.bike.android.screens.login.LoginScreen
import com.cyvizo.bike.android.screens.login_verification.LoginVerificationNavigator
import com.cyvizo.bike.android.screens.map.MapScreen
import com.cyvizo.bike.android.screens.membership.MembershipScreen
import com.cyvizo.bike.android.screens.onboarding.OnboardingScreen
import com.cyvizo.bike.android.screens.payment.PayFlowScreen
import com.cyvizo.bike.android.screens.payment.add.card.CardScreen
import com.cyvizo.bike.android.screens.payment.add.paypal.PayPalModule
import com.cyvizo.bike.android.screens.payment.offers.RideOffersNavigation
import com.cyvizo.bike.android.screens.receipt.ReceiptScreen
import com.cyvizo.bike.android.screens.ride_history.RideHistoryScreen
import com.cyvizo.bike.android.screens.side_menu.DashboardScreen
import com.cyvizo.bike.android.screens.startup.StartupNavigation
import com.cyvizo.bike.android.screens.summary.SummaryScreen
import com.cyvizo.bike.android.screens.support.SupportNavigator
import com.cyvizo.bike.android.screens.survey.SurveyNavigation
import com.cyvizo.bike.android.screens.unlocking.UnlockingScreen
import com.cyvizo.bike.android.screens.vehicle_location.VehicleLocationNavigator
import com.cyvizo.bike.android.screens.vehicle_problem.VehicleProblemScreen
import com.cyvizo.bike.android.screens.vehicle_switch.VehicleSwitchNavigation
import com.cyvizo.bike.android.screens.welcome.WelcomeNavigation
import pay.corider.CoriderContract
import app.ridehistory.detail.BookingDetailRoute
import syvefen.SyveFenBase
import app.membership.external.MembershipExternal
import app.hub.map.CService
import app.membership.plan.InsuranceScreen
import membership.MembershipContract
import membership.plans.MembershipPlansContract
import app.payment2.BookingNavigator
import app.phone.fragment.AddPhoneScreens
import phoneverification.PhoneVerificationContract
import app.rental2.RentalPresenter
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Holds no state. Which builder a request reaches is decided only by the class literal in each
 * BeanDefinition, so the factory objects' names play no part in what a presenter request returns.
 */
object ScreenModulesDefinition {

    // Registers one root-scoped factory definition per screen presenter.
    fun defineModule(moduleDeclaration: Module) {
        // The BeanDefinition arguments are, in order: scope qualifier, primary class, qualifier,
        // definition, kind and secondary types. The root scope qualifier makes the key resolvable
        // from the root scope, and the null qualifier means a request with a named qualifier won't
        // match. Kind.Factory with FactoryInstanceFactory caches nothing, so two requests for
        // WelcomeNavigation.WelcomePresenterBase yield two separate objects.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                WelcomeNavigation.WelcomePresenterBase::class,
                null,
                WelcomePresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            // Stores the factory in the module's mappings under a key built from the primary
            // class, the qualifier and the scope qualifier. This is the step that makes the
            // definition findable; building the BeanDefinition alone registers nothing.
            moduleDeclaration.indexPrimaryType(it)
            // Wraps the module and factory the way Koin's factory DSL returns them, which is where
            // secondary type bindings would be chained. With none chained and the secondary type
            // list empty, a request for a supertype of the presenter will not find it.
            KoinDefinition(moduleDeclaration, it)
        }

        // StartupPresenterFactory runs only when StartupNavigation.StartupPresenterBase is
        // requested, so any dependency it cannot resolve surfaces at that request, not when the
        // module loads.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                StartupNavigation.StartupPresenterBase::class,
                null,
                StartupPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // MapScreen.Presenter is a separate key from CService.MapPresenter further down; a request
        // for one never runs the other's factory.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                MapScreen.Presenter::class,
                null,
                MapPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // Keyed on GetStartedScreen.GetStartedPresenterBase itself; a request for any other type
        // it implements finds nothing, because no secondary types are listed.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                GetStartedScreen.GetStartedPresenterBase::class,
                null,
                GetStartedPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // LoginScreen.Presenter and CreateAccountContract.Presenter share a simple name but are
        // distinct class keys, so each resolves to its own factory.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                LoginScreen.Presenter::class,
                null,
                LoginPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // The nesting inside LoginVerificationNavigator is part of the class identity that Koin
        // indexes, so only that exact nested class matches this key.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                LoginVerificationNavigator.LoginVerificationPresenter::class,
                null,
                LoginVerificationPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // A fresh CreateAccountContract.Presenter is built for each request, so state held by one
        // instance is not seen by a later request.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CreateAccountContract.Presenter::class,
                null,
                CreateAccountPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // AddPhonePresenterFactory is bound to AddPhoneScreens.AddPhoneBase; the class literal,
        // not the factory's name, decides what the request returns.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                AddPhoneScreens.AddPhoneBase::class,
                null,
                AddPhonePresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // Requests for PhoneVerificationContract.Presenter are answered by
        // PasswordResetPresenterFactory, since lookup goes only by the class literal.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PhoneVerificationContract.Presenter::class,
                null,
                PasswordResetPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // SideMenuPresenterFactory backs DashboardScreen.DashboardPresenterBase. To change which
        // builder this key gets, replace the fourth BeanDefinition argument and leave the class
        // key as it is.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                DashboardScreen.DashboardPresenterBase::class,
                null,
                SideMenuPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // FreeRideContract.Presenter resolves from the root scope because of the root scope
        // qualifier in the first argument.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                FreeRideContract.Presenter::class,
                null,
                FreeRidePresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // CService.MapPresenter is served by HomePresenterFactory, independently of the
        // MapScreen.Presenter definition near the top; the two keys do not interact.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CService.MapPresenter::class,
                null,
                HomePresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // AddVehicleScreen.AddVehicleViewModel is registered the same way as the presenter keys;
        // Kind.Factory still means one new object per request, with no cached copy.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                AddVehicleScreen.AddVehicleViewModel::class,
                null,
                AddVehiclePresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // OffersPresenterFactory answers RideOffersNavigation.RideOffersActions, and the empty
        // final list means this is the only type under which it can be found.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                RideOffersNavigation.RideOffersActions::class,
                null,
                OffersPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // PaymentMethodsPresenterFactory is bound to PayFlowScreen.PayFlowPresenter, while the
        // CardScreen and PayPalModule keys below get their own separate factories.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PayFlowScreen.PayFlowPresenter::class,
                null,
                PaymentMethodsPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // ReservationPresenterFactory is bound to CoriderContract.CoriderActions, keyed on that
        // nested class with no qualifier.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CoriderContract.CoriderActions::class,
                null,
                ReservationPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // RentalPresenterFactory serves the checkout presenter key here.
        // app.rental2.RentalPresenter further down uses TripPresenterFactory instead, so check
        // both when touching rental wiring.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PaymentConfirmationModule.Presenter::class,
                null,
                RentalPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            // Indexing under PaymentConfirmationModule.Presenter is what lets a request for it
            // reach RentalPresenterFactory; without this call the definition built above cannot be
            // found.
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // CardScreen.CardPresenter gets AddCardPresenterFactory, and each request builds a new
        // instance rather than sharing one.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CardScreen.CardPresenter::class,
                null,
                AddCardPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // PayPalModule.PayPalPresenter is a distinct key from CardScreen.CardPresenter above, so
        // the two never receive each other's instances.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PayPalModule.PayPalPresenter::class,
                null,
                AddPaypalPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // The key is app.rental2.RentalPresenter and the factory is TripPresenterFactory. See
        // the checkout block above for where RentalPresenterFactory went.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                RentalPresenter::class,
                null,
                TripPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            // As with every indexPrimaryType call here, this must have run before the module is
            // loaded for a request for RentalPresenter to succeed.
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // SummaryPresenterFactory runs each time SummaryScreen.SummaryPresenterBase is requested,
        // building a new presenter rather than reusing an earlier one.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SummaryScreen.SummaryPresenterBase::class,
                null,
                SummaryPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // UnlockingScreen.UnlockingViewModelBase carries no qualifier, like every key in this
        // method, so a request made with a named qualifier finds no match.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                UnlockingScreen.UnlockingViewModelBase::class,
                null,
                UnlockingPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // LockingBleNavigator.LockingBlePresenter and
        // LockingEBikeNavigator.LockingEBikePresenterBase below are two separate keys with
        // separate factories.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                LockingBleNavigator.LockingBlePresenter::class,
                null,
                BleLockingPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // EbikeLockingPresenterFactory is tied only to LockingEBikePresenterBase and is not
        // reachable through the LockingBlePresenter key above.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                LockingEBikeNavigator.LockingEBikePresenterBase::class,
                null,
                EbikeLockingPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // VehicleProblemPresenterFactory backs VehicleProblemScreen.VehicleProblemPresenterBase in
        // the root scope and builds a new object on each request.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                VehicleProblemScreen.VehicleProblemPresenterBase::class,
                null,
                VehicleProblemPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // VehicleSwitchNavigation.VehicleSwitchPresenter and the VehicleLocationNavigator key
        // below are independent, so changing one block leaves the other untouched.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                VehicleSwitchNavigation.VehicleSwitchPresenter::class,
                null,
                VehicleSwitchPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // VehicleLocationPresenterFactory answers only requests for the nested
        // VehicleLocationNavigator.VehicleLocationPresenter class.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                VehicleLocationNavigator.VehicleLocationPresenter::class,
                null,
                VehicleLocationPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // SyveFenBase is a top-level type, unlike most keys here.
        // SyveFenNotifications.SyveFenBleViewModel, in the next block, is a different key.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SyveFenBase::class,
                null,
                RentalStatePresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            // This indexing is what makes a request for SyveFenBase run
            // RentalStatePresenterFactory.
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // SyveFenNotificationPresenterFactory is reached through the nested SyveFenBleViewModel
        // class and through no other type.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SyveFenNotifications.SyveFenBleViewModel::class,
                null,
                SyveFenNotificationPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // ReceiptPresenterFactory backs ReceiptScreen.ReceiptViewModel with a new object on each
        // request.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ReceiptScreen.ReceiptViewModel::class,
                null,
                ReceiptPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // MembershipScreen.MembershipState is the key here. The membership-named keys after it are
        // distinct classes with separate factories, so none of them shares an instance.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                MembershipScreen.MembershipState::class,
                null,
                MembershipPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // MembershipPlansPresenterFactory serves MembershipPlansContract.PlansPresenterBase and is
        // found only through that class.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                MembershipPlansContract.PlansPresenterBase::class,
                null,
                MembershipPlansPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // HelpPresenterFactory answers MembershipContract.MembershipPresenter; the match comes
        // from the class literal alone.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                MembershipContract.MembershipPresenter::class,
                null,
                HelpPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // MembershipExternal.Presenter is indexed under its own nested class, separate from the
        // other keys named Presenter in this method.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                MembershipExternal.Presenter::class,
                null,
                MembershipExternalPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // MembershipDetailPresenterFactory is bound to InsuranceScreen.Presenter; to send that key
        // to another builder, change the factory argument here.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                InsuranceScreen.Presenter::class,
                null,
                MembershipDetailPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // ActiveMembershipPresenterFactory serves MembershipNavigator.MembershipViewModel, a
        // different class from MembershipContract.MembershipPresenter above.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                MembershipNavigator.MembershipViewModel::class,
                null,
                ActiveMembershipPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // OnboardingScreen.OnboardingBasePresenter resolves to OnboardingPresenterFactory, with no
        // instance kept between requests.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                OnboardingScreen.OnboardingBasePresenter::class,
                null,
                OnboardingPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // SurveyPresenterFactory is looked up through the nested SurveyNavigation.SurveyPresenter
        // class in the root scope.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SurveyNavigation.SurveyPresenter::class,
                null,
                SurveyPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // SupportNavigator.SupportRouter is indexed like the presenter keys, so it is resolved
        // through the same root-scope lookup.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                SupportNavigator.SupportRouter::class,
                null,
                SupportPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // ContactUsPresenterFactory backs ContactUsRouter.ContactUsPresenterBase, and a request
        // for any supertype of it will not match.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ContactUsRouter.ContactUsPresenterBase::class,
                null,
                ContactUsPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // RideHistoryScreen.RideHistoryPresenterBase and RideHistoryContract.BasePresenter below
        // are separate keys, each with its own factory and fresh instances.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                RideHistoryScreen.RideHistoryPresenterBase::class,
                null,
                RideHistoryPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // BookingListPresenterFactory backs RideHistoryContract.BasePresenter and is reachable
        // only through that nested class.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                RideHistoryContract.BasePresenter::class,
                null,
                BookingListPresenterFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // The last three blocks use the factories BikeRideFactory, BikeReturnFactory and
        // BikeReservationFactory. They are bound to booking-detail, charge-detail and
        // booking-navigator (payment history) keys respectively.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                BookingDetailRoute.BookingDetailPresenter::class,
                null,
                BikeRideFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            // This indexing makes BookingDetailRoute.BookingDetailPresenter resolve to
            // BikeRideFactory.
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // ChargeDetailScreen.ChargeDetailBase resolves to BikeReturnFactory, and nothing is built
        // until that class is requested.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ChargeDetailScreen.ChargeDetailBase::class,
                null,
                BikeReturnFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }

        // Adding a screen means appending another block of this shape, with a class key not
        // already used in this method.
        FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                BookingNavigator.Presenter::class,
                null,
                BikeReservationFactory,
                Kind.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.indexPrimaryType(it)
            KoinDefinition(moduleDeclaration, it)
        }
    }
}
