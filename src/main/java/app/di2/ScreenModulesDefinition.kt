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
import com.cyvizo.bike.android.screens.payment.PaymentFlow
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
import app.rental2.RentalContract

/**
 * Each screen type gets one block with the same shape. Only the class literal and the factory
 * object change between blocks; every other argument, and the two calls in `also`, are the same
 * throughout.
 */
object ScreenModulesDefinition {

    // Registers one root-scoped factory definition per screen presenter.
    fun defineModule(moduleDeclaration: lh.a_2) {
        // The class literal is the type this block registers, and the fourth argument is the
        // object that builds it. Blocks are independent, so their order only affects the order of
        // the calls on moduleDeclaration.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                WelcomeNavigation.WelcomePresenter::class,
                null,
                WelcomePresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            // Both calls get the same value built above, in this order, in every block. Keep the
            // pair and the order when adding a screen.
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // The key is the nested StartupPresenter type, not StartupNavigation itself. Callers have
        // to name the nested class to match this block.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                StartupNavigation.StartupPresenter::class,
                null,
                StartupPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // MapScreen.MapPresenter and CService.MapPresenter share a simple name but are different
        // classes, so they are separate keys. Referring to both through their outer types avoids
        // an import clash.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                MapScreen.MapPresenter::class,
                null,
                MapPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                GetStartedScreen.GetStartedPresenter::class,
                null,
                GetStartedPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                LoginScreen.Presenter::class,
                null,
                LoginPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                LoginVerificationNavigator.LoginVerificationPresenter::class,
                null,
                LoginVerificationPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                CreateAccountContract.Presenter::class,
                null,
                CreateAccountPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // The key here, like SummaryPresenterBase, UnlockingViewModelBase and several others
        // below, is a base type. A lookup must use this exact class, not a subtype.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                AddPhoneScreens.AddPhoneBase::class,
                null,
                AddPhonePresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // The registered type is PhoneVerificationContract.Presenter, but the factory is
        // PasswordResetPresenterFactory. Factory names in this file don't always echo the type
        // they serve, so go by the pairing written here.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                PhoneVerificationContract.Presenter::class,
                null,
                PasswordResetPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // DashboardPresenter comes from the side_menu package and is built by
        // SideMenuPresenterFactory. Both names refer to the same entry.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                DashboardScreen.DashboardPresenter::class,
                null,
                SideMenuPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                FreeRideContract.Presenter::class,
                null,
                FreeRidePresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // This is the second MapPresenter key, paired with HomePresenterFactory. Changing the
        // factory here has no effect on the MapScreen entry above.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                CService.MapPresenter::class,
                null,
                HomePresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // Some keys are view-model types, such as AddVehicleViewModel, ReceiptViewModel and
        // MembershipViewModel. They are registered exactly like the presenters, with the same
        // arguments apart from class and factory.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                AddVehicleScreen.AddVehicleViewModel::class,
                null,
                AddVehiclePresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // The key is an actions type rather than a presenter. Anything resolving the offers screen
        // has to ask for RideOffersNavigation.RideOffersActions.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                RideOffersNavigation.RideOffersActions::class,
                null,
                OffersPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                PaymentFlow.PayFlowPresenter::class,
                null,
                PaymentMethodsPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // CoriderContract.CoriderActions is built by ReservationPresenterFactory. The factory name
        // does not match the key.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                CoriderContract.CoriderActions::class,
                null,
                ReservationPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // RentalPresenterFactory serves the discount-confirmation key here.
        // RentalContract.RentalPresenter further down uses TripPresenterFactory instead, so check
        // both when touching rental wiring.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                PaymentConfirmationModule.DiscountConfirmView::class,
                null,
                RentalPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                CardScreen.CardPresenter::class,
                null,
                AddCardPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                PayPalModule.PayPalPresenter::class,
                null,
                AddPaypalPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // The key is RentalContract.RentalPresenter and the factory is TripPresenterFactory. See
        // the DiscountConfirmView block above for where RentalPresenterFactory went.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                RentalContract.RentalPresenter::class,
                null,
                TripPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                SummaryScreen.SummaryPresenterBase::class,
                null,
                SummaryPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                UnlockingScreen.UnlockingViewModelBase::class,
                null,
                UnlockingPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // The BLE and e-bike locking screens are two separate keys with two separate factories. A
        // change to one locking flow leaves the other's registration untouched.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                LockingBleNavigator.LockingBlePresenter::class,
                null,
                BleLockingPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                LockingEBikeNavigator.LockingEBikePresenterBase::class,
                null,
                EbikeLockingPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                VehicleProblemScreen.VehicleProblemPresenterBase::class,
                null,
                VehicleProblemPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                VehicleSwitchNavigation.VehicleSwitchPresenter::class,
                null,
                VehicleSwitchPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                VehicleLocationNavigator.VehicleLocationPresenter::class,
                null,
                VehicleLocationPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // SyveFenBase is a top-level type, unlike most keys here.
        // SyveFenNotifications.SyveFenBleViewModel, in the next block, is a different key.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                SyveFenBase::class,
                null,
                RentalStatePresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                SyveFenNotifications.SyveFenBleViewModel::class,
                null,
                SyveFenNotificationPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                ReceiptScreen.ReceiptViewModel::class,
                null,
                ReceiptPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // The key is MembershipScreen.MembershipState. It is one of three membership keys,
        // alongside MembershipContract.MembershipPresenter and
        // MembershipNavigator.MembershipViewModel, each with its own factory.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                MembershipScreen.MembershipState::class,
                null,
                MembershipPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                MembershipPlansContract.PlansPresenterBase::class,
                null,
                MembershipPlansPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // MembershipContract.MembershipPresenter is paired with HelpPresenterFactory, not
        // MembershipPresenterFactory. The latter is bound to MembershipScreen.MembershipState
        // above.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                MembershipContract.MembershipPresenter::class,
                null,
                HelpPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                MembershipExternal.Presenter::class,
                null,
                MembershipExternalPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                InsuranceScreen.InsurancePresenter::class,
                null,
                InsurancePresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // ActiveMembershipPresenterFactory builds the view-model key from the
        // app.membership.active package.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                MembershipNavigator.MembershipViewModel::class,
                null,
                ActiveMembershipPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                OnboardingScreen.OnboardingPresenter::class,
                null,
                OnboardingPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                SurveyNavigation.SurveyPresenter::class,
                null,
                SurveyPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                SupportNavigator.SupportRouter::class,
                null,
                SupportPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                ContactUsRouter.ContactUsPresenterBase::class,
                null,
                ContactUsPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // Ride history has two keys: RideHistoryScreen.RideHistoryPresenterBase here and
        // RideHistoryContract.BasePresenter next. They are different classes from different
        // packages.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                RideHistoryScreen.RideHistoryPresenterBase::class,
                null,
                RideHistoryPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // BookingListPresenterFactory serves RideHistoryContract.BasePresenter.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                RideHistoryContract.BasePresenter::class,
                null,
                BookingListPresenterFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        // The last three blocks use the factories BikeRideFactory, BikeReservationFactory and
        // BikeReturnFactory. They are bound to booking-detail, charge-detail and booking-navigator
        // keys respectively.
        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                BookingDetailRoute.BookingDetailPresenter::class,
                null,
                BikeRideFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                ChargeDetailScreen.ChargeDetailBase::class,
                null,
                BikeReservationFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }

        jh.a_2(
            hh.a_2(
                ph.c_2.a(),
                BookingNavigator.Presenter::class,
                null,
                BikeReturnFactory,
                hh.d_2.Factory,
                emptyList()
            )
        ).also {
            moduleDeclaration.f(it)
            hh.e_2(moduleDeclaration, it)
        }
    }
}
