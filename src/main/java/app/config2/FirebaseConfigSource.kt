/*
 * Serves ConfigSource from the shared Firebase Remote Config instance. On construction it applies
 * fetch settings and bundled defaults, then starts a fetch-and-activate. The getters read whatever
 * values are active at that moment, and refresh starts another fetch.
 */
package app.config2

import com.cyvizo.bike.android.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal class FirebaseConfigSource : ConfigSource {
    /**
     * The minimum fetch interval is 21600 seconds, which is six hours, so fetches inside that
     * window are served from the cached values.
     */
    private var remoteConfig = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(21600)
        .build().let { s ->
            FirebaseRemoteConfig.getInstance().also { c ->
                c.setConfigSettingsAsync(s)
                c.setDefaultsAsync(R.xml.firebase_remote_config)
                // None of these asynchronous calls is awaited, so reads made soon after
                // construction may still return the XML defaults.
                c.fetchAndActivate()
            }
        }

    override fun getBoolean(key: String) = remoteConfig.getBoolean(key)

    override fun getLong(key: String) = remoteConfig.getLong(key)

    override fun getString2(key: String) = remoteConfig.getString(key)

    // Only values that came from the remote source (2) count; defaults and static values give null
    override fun getBooleanOrNull(key: String) = remoteConfig.getValue(key).takeIf { it.source == 2 }?.asBoolean()

    override fun getDouble(key: String) = remoteConfig.getDouble(key)

    /**
     * Remote Config has no float getter, so the double value is narrowed.
     */
    override fun getFloat(key: String) = remoteConfig.getDouble(key).toFloat()

    override fun refresh() {
        remoteConfig.fetchAndActivate()
    }

    companion object
}
