/*
 * Stand-in for the Facebook SDK's core (com.facebook:facebook-core, which needs the SDK initialised with an app id and
 * Facebook's servers): the access token, the callback types and the Graph "me" request, which answers with the token's
 * own user.
 */
package com.facebook

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class AccessToken(val token: String, val userId: String)

interface CallbackManager {
    object Factory {
        @JvmStatic fun create(): CallbackManager = object : CallbackManager {}
    }
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

open class FacebookException(message: String?) : RuntimeException(message)

class FacebookAuthorizationException(message: String?) : FacebookException(message)

class FacebookOperationCanceledException(message: String?) : FacebookException(message)

class GraphResponse

class GraphRequest private constructor(private val token: AccessToken, private val callback: GraphJSONObjectCallback) {
    var parameters: Bundle = Bundle()

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    fun executeAsync() {
        Handler(Looper.getMainLooper()).post { callback.onCompleted(JSONObject().put("id", token.userId), GraphResponse()) }
    }

    companion object {
        @JvmStatic fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?) = GraphRequest(accessToken!!, callback!!)
    }
}
