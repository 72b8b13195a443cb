/*
 * Stand-in for the Facebook SDK's login (com.facebook:facebook-login): logging in succeeds at once with a plain token,
 * granting the permissions asked for, and the result goes to the registered callback.
 */
package com.facebook.login

import android.app.Activity
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginResult(val accessToken: AccessToken, val recentlyDeniedPermissions: Set<String>)

class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        this.callback = callback
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) = logIn()

    fun logInWithReadPermissions(fragment: Fragment, callbackManager: CallbackManager, permissions: Collection<String>) = logIn()

    private fun logIn() {
        callback?.onSuccess(LoginResult(AccessToken("stub-facebook-token", "stub-facebook-user"), emptySet()))
    }

    companion object {
        private val manager by lazy { LoginManager() }
        @JvmStatic fun getInstance(): LoginManager = manager
    }
}
