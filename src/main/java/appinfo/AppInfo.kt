/*
 * Holds the running build's facts and exposes each one both as a property and as a same-named
 * function. The JvmName renames on the getters keep them from clashing with those functions on the
 * JVM.
 */
package appinfo

/** Build facts of the running app, made once in di/AppModules.kt. */
class AppInfo(
    @get:JvmName("versionNameValue") val versionName: String,
    val buildNumber: Int,
    @get:JvmName("isDebugValue") val isDebug: Boolean,
    @get:JvmName("isBrandedValue") val isBranded: Boolean,
    val serverUrl: String,
    @get:JvmName("flavorValue") val flavor: String,
    val packageName: String,
) {
    val isDebugBuild: Boolean get() = isDebug
    /**
     * Test mode is any flavor except exactly "PRODUCTION". This check is case-sensitive, unlike
     * isPrivateRent, which ignores case.
     */
    val isTestMode: Boolean get() = flavor != "PRODUCTION"

    fun version(): String = versionName
    fun versionName(): String = versionName
    fun isDebug(): Boolean = isDebug
    fun isBranded(): Boolean = isBranded
    fun flavor(): String = flavor
    fun isPrivateRent(): Boolean = flavor.equals("PRIVATE_RENT", ignoreCase = true)
}
