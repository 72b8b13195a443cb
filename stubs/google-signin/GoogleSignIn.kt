/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, which needs Google Play services on the
 * device): the sign-in intent goes to Play services' sign-in action; its answer (any result data) gives an account with
 * a plain ID token, no answer (cancelled) gives SIGN_IN_CANCELLED.
 */
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInAccount(val idToken: String?)

class GoogleSignInOptions private constructor() {
    class Builder(options: GoogleSignInOptions) {
        fun requestIdToken(serverClientId: String) = this
        fun requestEmail() = this
        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInClient internal constructor() {
    val signInIntent: Intent get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
    fun signOut(): Task<Void?> = Tasks.forResult(null)
}

object GoogleSignInStatusCodes {
    const val SIGN_IN_CANCELLED = 12501
}

object GoogleSignIn {
    @JvmStatic fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient()

    @JvmStatic fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        if (data == null) Tasks.forException(ApiException(Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        else Tasks.forResult(GoogleSignInAccount("stub-google-id-token"))
}
