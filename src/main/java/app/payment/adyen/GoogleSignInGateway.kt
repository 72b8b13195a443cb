/*
 * Abstracts Google sign-in behind three operations: building the sign-in intent, reading the
 * signed-in account from a result intent, and signing out.
 */
package app.payment.adyen

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

interface GoogleSignInGateway {
    fun getSignInIntent2(context: Context): Intent
    fun getSignedInAccount(data: Intent?): Task<GoogleSignInAccount>
    fun signOut(context: Context)
}
