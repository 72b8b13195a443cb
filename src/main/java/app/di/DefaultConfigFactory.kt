package app.di

import app.flow.CloseableScope

private object DefaultConfigFactory : Function2<qh.a_2, nh.a_2, CloseableScope> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): CloseableScope {
        // Returns a fresh CloseableScope on every call and resolves no dependencies.
        return CloseableScope()
    }
}
