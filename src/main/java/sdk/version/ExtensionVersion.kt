/*
 * Reports the ad-services SDK extension version, giving 0 below Android R so the extension API is
 * only reached on platforms that have it.
 */
package sdk.version

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

object ExtensionVersion {

    val sdkExtensionVersion: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersionReader.readExtensionVersion()
        } else {
            0
        }

    @RequiresApi(Build.VERSION_CODES.R)
    private object ExtensionVersionReader {

        fun readExtensionVersion(): Int =
            SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
    }
}
