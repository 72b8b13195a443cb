package app.di

private object DefaultServiceSingle : Function2<qh.a_2, nh.a_2, Hb.b_2> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): Hb.b_2 {
        // Built from the scope's Context, and DefaultCompositeSingle requests it without a
        // qualifier.
        return Hb.e_2.a(Vg.b_2.b(scope))
    }
}
