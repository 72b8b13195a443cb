package app.di2

import android.content.SharedPreferences
import app.storage2.PhoneVerificationPrefs
import app.storage2.PhoneVerificationStore
import oh.b_2

internal object PhoneVerificationStateDefinition : Function2<qh.a_2, nh.a_2, PhoneVerificationStore> {
    /**
     * A fresh PhoneVerificationPrefs per call; a null or mistyped scope.b result throws at the
     * cast.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): PhoneVerificationStore =
        /* PhoneVerificationPrefs will be created with SharedPreferences */
        PhoneVerificationPrefs(scope.b(SharedPreferences::class, b_2.b("phone-verification-state-id"), null) as SharedPreferences)

}
