/*
 * Stand-in for the app's backend server. It is no part of the app: a small HTTP server on
 * 127.0.0.1 that does the backend's work in memory (accounts, codes, hubs, bookings, rentals,
 * locks, pricing, wallet, payment methods, memberships, history) for every path of the app's
 * Retrofit interfaces (src/main/java/networking/api, api/, networking/).
 *
 * Start: java ... stubs.server.StubServerKt [--port N] [--seed stubs/server/seed.json]
 * It prints "stub server listening on http://127.0.0.1:<port>/". Codes it would send by SMS are
 * printed to the console.
 *
 * Test controls (the app never calls them): POST __stub/clock/advance?seconds=N moves the server's
 * clock on (ride durations, reservation expiry); GET __stub/codes lists the codes sent so far.
 */
package stubs.server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** An error answered in the envelope the app maps: message, error_code, status_code, additional_info. */
class ApiError(
    val status: Int,
    val code: String,
    message: String,
    val info: Map<String, Any?>? = null
) : RuntimeException(message)

fun notFound(what: String): Nothing = throw ApiError(404, "NOT_FOUND", "$what not found")
fun invalid(code: String, message: String, info: Map<String, Any?>? = null): Nothing =
    throw ApiError(422, code, message, info)

/** JSON through Moshi's built-in adapters: objects are maps, arrays lists, numbers doubles. */
object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)
    fun parse(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)
    fun write(value: Any?): String = adapter.toJson(value)
}

@Suppress("UNCHECKED_CAST")
fun Any?.asMap(): Map<String, Any?> = this as? Map<String, Any?> ?: emptyMap()
fun Any?.asList(): List<Any?> = this as? List<Any?> ?: emptyList()
fun Any?.asInt(): Int? = when (this) {
    is Number -> toInt()
    is String -> toIntOrNull() ?: filter(Char::isDigit).toIntOrNull()
    else -> null
}
fun Any?.asText(): String? = when (this) {
    null -> null
    is Double -> if (this % 1.0 == 0.0) toLong().toString() else toString()
    else -> toString()
}
fun Any?.asMoney(): BigDecimal = asText()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
fun Any?.asBool(): Boolean = this == true || this == "true"
fun money(value: BigDecimal): String = value.setScale(2, RoundingMode.HALF_UP).toPlainString()

/** One request: path parameters from the route, query, headers, and the body in the form it came. */
class Req(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val token: String?,
    val contentType: String,
    val bytes: ByteArray,
    var params: Map<String, String> = emptyMap()
) {
    val json: Map<String, Any?> by lazy {
        if (contentType.startsWith("application/json") || contentType.isEmpty()) Json.parse(String(bytes)).asMap()
        else emptyMap()
    }
    /** Form fields of an application/x-www-form-urlencoded body. */
    val form: Map<String, String> by lazy {
        if (contentType.startsWith("application/x-www-form-urlencoded")) parseQuery(String(bytes)) else emptyMap()
    }
    fun param(name: String): String = params[name].orEmpty()
    fun intParam(name: String): Int = param(name).asInt() ?: notFound(name)
    fun body(key: String): Map<String, Any?> = json[key].asMap()
}

fun parseQuery(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }
    .associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
    }

/** Answer with a raw body instead of JSON (the invoice PDF). */
class Raw(val contentType: String, val bytes: ByteArray)

/** A page that sends the browser on to [url] (302). */
class Redirect(val url: String)

class Router {
    private class Route(val method: String, val regex: Regex, val names: List<String>, val handler: (Req) -> Any?)
    private val routes = mutableListOf<Route>()

    /** pattern like "api/users/{user_id}/rentals/{rental_id}/cancel"; a segment may be empty. */
    fun on(method: String, pattern: String, handler: (Req) -> Any?) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.split(Regex("\\{\\w+}")).joinToString("([^/]*)") { Regex.escape(it) })
        routes += Route(method, regex, names, handler)
    }

    fun dispatch(req: Req): Any? {
        for (route in routes) {
            val match = route.regex.matchEntire(req.path) ?: continue
            if (route.method != req.method) continue
            req.params = route.names.zip(match.groupValues.drop(1)).toMap()
            return route.handler(req)
        }
        throw ApiError(404, "NOT_FOUND", "No route for ${req.method} /${req.path}")
    }
}

/**
 * The HTTP side: binds 127.0.0.1 on the given port (0 = a free one) and hands each request to the
 * backend's router. A null result is answered 204.
 */
class StubServer(seed: File, port: Int = 0) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"
    val backend = Backend(Json.parse(seed.readText()).asMap()) { baseUrl }
    private val router = Router().also { backend.routes(it) }

    init {
        http.executor = Executors.newFixedThreadPool(4)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): StubServer = apply { http.start() }
    fun stop() {
        http.stop(0)
        (http.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val req = Req(
            method = exchange.requestMethod,
            path = uri.rawPath.trimStart('/').split('/').joinToString("/") { URLDecoder.decode(it, Charsets.UTF_8) },
            query = parseQuery(uri.rawQuery),
            token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() },
            contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty(),
            bytes = exchange.requestBody.readBytes()
        )
        val (status, body) = try {
            val result = synchronized(backend) { backend.touch(); router.dispatch(req) }
            if (result == null || result == Unit) 204 to null else if (result is Redirect) 302 to result else 200 to result
        } catch (e: ApiError) {
            e.status to mapOf("message" to e.message, "error_code" to e.code, "status_code" to e.status, "additional_info" to e.info)
        } catch (e: Exception) {
            e.printStackTrace()
            500 to mapOf("message" to (e.message ?: e.toString()), "error_code" to "INTERNAL_ERROR", "status_code" to 500)
        }
        println("[stub] ${req.method} /${req.path} -> $status")
        if (body is Redirect) exchange.responseHeaders.add("Location", body.url)
        if (body == null || body is Redirect) {
            exchange.sendResponseHeaders(status, -1)
            return
        }
        val (type, bytes) = if (body is Raw) body.contentType to body.bytes
        else "application/json; charset=utf-8" to Json.write(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

fun main(args: Array<String>) {
    fun arg(name: String) = args.indexOf(name).takeIf { it >= 0 }?.let { args.getOrNull(it + 1) }
    val seed = File(arg("--seed") ?: "stubs/server/seed.json")
    require(seed.isFile) { "seed file not found: ${seed.absolutePath} (run from the repository root or pass --seed)" }
    val server = StubServer(seed, arg("--port")?.toInt() ?: 0).start()
    println("stub server listening on ${server.baseUrl}")
}
