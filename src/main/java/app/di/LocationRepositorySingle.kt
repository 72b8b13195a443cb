package app.di

import Vg.b_2
import strings.FlowType
import resources.StringResolver

private object LocationRepositorySingle : Function2<qh.a_2, nh.a_2, StringResolver> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): StringResolver {
        val localContext = b_2.b(scope)
        // FlowType wraps the scope's Context so it can serve as the StringResolver.
        return FlowType(localContext)
    }
}
