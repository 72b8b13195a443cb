/*
 * Builds an Auth from a user's id and token, marking the user as not new unless told otherwise.
 */
package bike.donkey.core.android.model.extensions

import bike.donkey.core.android.model.User
import bike.donkey.core.model.Auth

fun User.toAuth(isNewUser: Boolean = false): Auth {
    return Auth(
        id = id,
        token = token,
        isNewUser = isNewUser
    )
}
