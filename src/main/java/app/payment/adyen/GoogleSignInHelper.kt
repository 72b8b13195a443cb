/*
 * Implements the sign-in gateway with the Play Services Google sign-in API, configured to request
 * an ID token for a server client ID and the user's email. The options are built lazily once and
 * shared by every client; a fresh client is obtained from the given context on each call.
 */
package app.payment.adyen

import android.content.Context
import android.content.Intent
import keys.ApiKeys
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task

class GoogleSignInHelper(keys: ApiKeys) : GoogleSignInGateway {

    /**
     * Decrypted eagerly at construction, before any sign-in call is made.
     */
    private val serverClientId: String =
        keys.cipher.decrypt(keys.secrets.googleAuthClientIdBytes)

    private val signInOptions: Lazy<GoogleSignInOptions> = lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(serverClientId)
            .requestEmail()
            .build()
    }

    private fun getSignInOptions(): GoogleSignInOptions = signInOptions.value

    private fun getClient2(context: Context): GoogleSignInClient = GoogleSignIn.getClient(context, getSignInOptions())

    override fun getSignInIntent2(context: Context): Intent = getClient2(context).signInIntent

    /**
     * Uses neither the configured options nor a client; the account is read from the result intent
     * of the sign-in activity.
     */
    override fun getSignedInAccount(data: Intent?): Task<GoogleSignInAccount> =
        GoogleSignIn.getSignedInAccountFromIntent(data)

    override fun signOut(context: Context) {
        getClient2(context).signOut()
    }
}
