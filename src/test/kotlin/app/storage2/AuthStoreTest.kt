/*
 * Checks that AuthStorePrefs, backed by the Realm session and an "auth" preferences file, returns
 * a saved token and id, and that clear removes the token and makes the store invalid.
 */
package app.storage2

import android.app.Application
import android.content.Context
import bike.donkey.core.model.Auth
import data.realm.RealmSessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthStoreTest {

    @Test
    fun keepsAndClearsTheToken() {
        val context = RuntimeEnvironment.getApplication()
        RealmSessionManager.start(context)
        // The Realm session must be started before the store is built on it.
        val store: AuthStore = AuthStorePrefs(RealmSessionManager, context.getSharedPreferences("auth", Context.MODE_PRIVATE))

        store.saveAuth(Auth(id = 12, token = "token-12"))
        assertEquals("token-12", store.getAuthorizationToken())
        assertEquals(12, store.getAuthorizationId())

        // After clear, the token is null and isValid is false.
        store.clear()
        assertNull(store.getAuthorizationToken())
        assertFalse(store.isValid())
    }
}
