package app.di

import app.activity.EmulatorDetector

private object DefaultProviderSingle : Function2<qh.a_2, nh.a_2, EmulatorDetector> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): EmulatorDetector {
        // EmulatorDetector is an object, so the same instance is returned every time.
        return EmulatorDetector
    }
}
