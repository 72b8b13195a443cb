package app.core2

/** The presenter side of a screen bound to views of type V. */
interface ReferralService<V>
