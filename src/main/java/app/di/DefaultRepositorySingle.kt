package app.di

private object DefaultRepositorySingle : Function2<qh.a_2, nh.a_2, Hb.h_2> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): Hb.h_2 {
        // Uses the same Context as DefaultServiceSingle, but calls Hb.e_2.b instead of a.
        return Hb.e_2.b((Vg.b_2.b(scope)))
    }
}
