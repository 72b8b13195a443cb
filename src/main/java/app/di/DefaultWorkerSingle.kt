package app.di

import helper.Helper
import helper.SimpleHelper

private object DefaultWorkerSingle : Function2<qh.a_2, nh.a_2, Helper> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): Helper {
        // Also yields a Helper, but as a SimpleHelper, with no scope dependencies.
        return SimpleHelper()
    }
}
