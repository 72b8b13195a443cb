/*
 * Recognises return types shaped as d_2<EventProperties<X>> and builds an adapter for them. The
 * factory checks the raw type, then the first type argument. It then creates a NetworkCallAdapter
 * that reports X from a() and holds the shared ErrorMapper. Its b() wraps each incoming d_2 in a
 * NetworkResponseCall.
 */
package app.network

import app.network.errormapping.ErrorMapper
import vh.F_2
import vh.d_2
import vh.e_2
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class NetworkCallAdapter<D>(private val successType: Type, private val errorHandler: ErrorMapper) : e_2<D, d_2<EventProperties<out D>>> {

    override fun a(): Type = successType

    override fun b(call: d_2<D>): d_2<EventProperties<D>> = NetworkResponseCall(call, errorHandler)

    class Factory(private val errorHandler: ErrorMapper) : e_2.a_2() {
        override fun a(returnType: Type, annotations: Array<Annotation>, retrofit: F_2): e_2<*, *>? {
            // Returning null declines any return type whose raw class is not d_2.
            if (d_2::class.java != c(returnType)) return null

            if (returnType !is ParameterizedType) throw IllegalStateException("return type must be parameterized as Call<Result<Foo>> or Call<Result<out Foo>>")

            // For d_2<EventProperties<User>>, b(0, returnType) yields EventProperties<User>, kept
            // only because its raw class is EventProperties; any other argument makes resultType
            // null and the method returns null.
            val resultType = b(0, returnType).takeIf { c(it) == EventProperties::class.java }
            if (resultType != null) {
                if (resultType !is ParameterizedType)
                    throw IllegalStateException("Response must be parameterized as Result<Foo> or Result<out Foo>")

                val responseType = b(0, resultType)
                // The adapter's type parameter is Any; responseType carries the real element type.
                return NetworkCallAdapter<Any>(responseType, errorHandler)
            }

            return null
        }
    }
}
