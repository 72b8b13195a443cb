package app.extensions

import Bf.m_2
import Bf.p_2
import Bf.v_2
import Ef.b_2
import Ef.c_2
import java.util.concurrent.TimeUnit

inline fun <T : Any> p_2<T>.withTimeoutFallback(
    time: Long,
    unit: TimeUnit,
    scheduler: v_2
): p_2<T> {
    val timeoutObservable = p_2.L<Any>()
        .v(time, unit, scheduler)

    // time, unit and scheduler go only to the v call on the second observable.
    return this.W0(timeoutObservable) { p_2.m0<Any>() }
}

/**
 * A null receiver takes p_2.L() and never reaches f0.
 */
fun <T : Any> T?.justOrEmpty(): p_2<T> =
    if (this == null) p_2.L() else p_2.f0(this)

fun <T : Any> m_2<T>.doOnErrorSingle(action: (Throwable) -> Unit): m_2<T> =
    b(action)

fun <T : Any> p_2<T>.doOnErrorObservable(action: (Throwable) -> Unit): p_2<T> =
    E(action)

inline fun <T: Any> m_2<T>.subscribeSingle(): c_2 = l({}, {}, {})

inline fun <T : Any> p_2<T>.subscribeObservable(): c_2 = I0({}, {}, {})

inline fun <T : Any> p_2<T>.subscribeInto(
    disposable: b_2,
    onlyFresh: Boolean = false,
): c_2 {
    // e() runs before this subscription exists, so it never touches the new one.
    if (onlyFresh) {
        disposable.e()
    }
    return I0({}, {}, {}).also(disposable::b)
}
