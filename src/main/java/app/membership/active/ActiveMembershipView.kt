package app.membership.active

import android.os.Bundle
import androidx.compose.runtime.Composable
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ActiveMembershipView : MembershipNavigator.MembershipBase() {
    @Composable
    override fun renderContent() {
        // Events reach the presenter only while one is attached; with none attached they are
        // dropped, and the event value is never read.
        ActiveMembershipComposable(onBackPressed = {
            (getPresenter() as MembershipNavigator.MembershipViewModel?)?.dispatchViewListener()
        })
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Resolve the view model through Koin and bind it to this view
        injectWith(getViewModel<MembershipNavigator.MembershipViewModel>())
    }
}
