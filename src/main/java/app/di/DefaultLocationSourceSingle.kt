package app.di

import clock.Clock

private object DefaultLocationSourceSingle : Function2<qh.a_2, nh.a_2, Clock> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): Clock {
        // Hands out the shared Clock.instance instead of constructing a new Clock.
        return Clock.instance
    }
}
