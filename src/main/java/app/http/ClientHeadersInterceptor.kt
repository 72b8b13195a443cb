/*
 * Stamps each outgoing request with headers describing the app version and build, the OS level and
 * release, the UI locale and the device, then forwards it. A rooted flag is added only when a
 * detector is supplied.
 */
package app.http

import resources.StringResolver
import android.os.Build
import bike.donkey.core.R
import okhttp3.Interceptor
import okhttp3.Response
import security.RootDetector

public class ClientHeadersInterceptor(
    private val clientVersion: String,
    private val clientBuild: String,
    private val strings: StringResolver,
    private val rootChecker: RootDetector?
) : Interceptor {

    /**
     * Computed once on first use and reused afterwards, for example SDK_INT 34 becomes "34".
     */
    private val platformLevel: String by lazy { Build.VERSION.SDK_INT.toString() }
    private val clientPlatformVersion by lazy { Build.VERSION.RELEASE }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces any header of the same name already on the request. isRooted() runs
        // again on every request.
        val builder = request.newBuilder()
            .header("Client-Platform", "android")
            .header("Client-PlatformLevel", platformLevel)
            .header("Client-PlatformVersion", clientPlatformVersion)
            .header("Client-Version", clientVersion)
            .header("Client-Build", clientBuild)
            .header("X-Client-Language", strings.get(R.string.locale))
            .header("Client-DeviceManufacturer", Build.MANUFACTURER)
            .header("Client-DeviceModel", Build.MODEL)
            .header("Client-DeviceFingerprint", Build.FINGERPRINT)
            .apply { rootChecker?.let { header("Client-DeviceRooted", it.isRooted().toString()) } }

        // Rebuilding with the original method and body leaves both unchanged.
        return chain.proceed(builder.method(request.method, request.body).build())
    }
}
