package app.di2

import android.content.Context

object KoinBootstrap {
    fun createKoin(context: Context): eh.b_2 =
        gh.a_2.a {
            Vg.a_2.a(this, context)
            Vg.a_2.b(this, kh.b_2.NONE)
            // Modules are passed after both Vg.a_2 calls on this receiver.
            d(AppModules.getModules())
        }
}
