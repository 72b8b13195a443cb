/*
 * Receives SMS Retriever broadcasts, takes the first run of six digits from a successfully
 * retrieved message and passes it to the PhoneVerifier resolved from Koin. Other actions, a
 * missing status or message, or a non-success status end without calling the verifier.
 */
package com.cyvizo.bike.android.sensors

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.koin.core.component.KoinComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools
import app.rental4.PhoneVerifier
import java.util.regex.Pattern

class SmsBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * find() takes the first six consecutive digits anywhere in the text, so "Code 1234567" yields
     * "123456".
     */
    private val otpPattern = Pattern.compile("\\d{6}")

    // Resolved lazily from the component's own scope, or from the root scope otherwise
    @OptIn(KoinInternalApi::class)
    private val smsHandler: PhoneVerifier by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get<PhoneVerifier>(PhoneVerifier::class, null, null)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras: Bundle? = intent.extras

            // Safe casts turn a missing or wrongly typed extra into null, which the check below
            // treats as nothing to do.
            val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            val sms = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String

            if (status != null && sms != null) {
                val matcher = otpPattern.matcher(sms)
                if (status.statusCode == CommonStatusCodes.SUCCESS && matcher.find()) {
                    matcher.group(0)
                        ?.takeIf { it.isNotBlank() }
                        ?.let { smsHandler.onSmsCode(it) }
                }
            }
        }
    }
}
