package bike.donkey.model.extensions

import bike.donkey.model.Auth
import bike.donkey.core.android.model.User

/**
 * Converts a [User] object to an [Auth] object.
 *
 * @param[isNewUser] Whether the user is new or not.
 */
fun User.toAuth(isNewUser: Boolean = false) =
    Auth(id, token, isNewUser)
