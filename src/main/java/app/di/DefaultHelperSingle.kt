package app.di

import helper.DefaultHelper
import helper.Helper

private object DefaultHelperSingle : Function2<qh.a_2, nh.a_2, Helper> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): Helper {
        // Returns a new DefaultHelper on each call and needs nothing from the scope.
        return DefaultHelper()
    }
}
