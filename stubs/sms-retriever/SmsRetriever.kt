/*
 * Stand-in for the SMS Retriever API (com.google.android.gms:play-services-auth-api-phone, which needs Google Play
 * services): starting the retriever succeeds at once and has it wait for the next SMS, which the device (the host)
 * hands to the app as the SMS_RETRIEVED broadcast.
 */
package com.google.android.gms.auth.api.phone

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object SmsRetriever {
    const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
    const val EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS"
    const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"

    @JvmStatic fun getClient(context: Context) = SmsRetrieverClient()

    /** Whether a started retriever waits for the next SMS (one message a start). */
    @Volatile @JvmStatic var waiting = false
}

class SmsRetrieverClient internal constructor() {
    fun startSmsRetriever(): Task<Void?> = Tasks.forResult<Void?>(null).also { SmsRetriever.waiting = true }
}
