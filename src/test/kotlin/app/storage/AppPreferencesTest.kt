/*
 * Checks AppPreferences round trips through EncryptedPrefsStore: strings, removal by writing null,
 * and objects stored as JSON. Before each test and before each read-back, the singleton store is
 * cleared. The value must then come from a new store that reads what was persisted, not from the
 * old instance.
 */
package app.storage

import android.app.Application
import app.storage.encrypt.EncryptedPrefsStore
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {

    /**
     * A getter, so each use returns the current test's application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** The app's store is one per process; an earlier test's store holds that test's application. */
    @Before
    fun forgetStore() {
        EncryptedPrefsStore.instance = null
    }

    @Test
    fun aWrittenValueIsReadBackThroughANewStore() {
        // Quotes and a backslash check that the stored form keeps characters that need escaping.
        AppPreferences(app).writeValue("KEY_USER_TOKEN", "token-\"123\" \\ end")

        // Forces the next AppPreferences onto a new store, so the value is read from what was
        // persisted.
        EncryptedPrefsStore.instance = null
        val reopened = AppPreferences(app)

        // The default "" would come back if the key were missing, so equality shows the stored
        // text survived.
        assertEquals("token-\"123\" \\ end", reopened.readValue("KEY_USER_TOKEN", String::class.java, ""))
    }

    @Test
    fun writingNullRemovesTheValue() {
        val prefs = AppPreferences(app)
        prefs.writeValue("KEY_USER_TOKEN", "token-123")

        // Writing null removes the key instead of storing a null value.
        prefs.writeValue("KEY_USER_TOKEN", null)

        assertNull(prefs.readValue("KEY_USER_TOKEN", String::class.java))
    }

    @Test
    fun anObjectIsStoredAsJsonAndReadBackAsItsClass() {
        val json = """{"id":7,"nickname":"Ann"}"""
        val user = com.google.gson.Gson().fromJson(json, UserDto::class.java)
        AppPreferences(app).writeValue("KEY_USER_DTO", user)

        EncryptedPrefsStore.instance = null

        // The object comes back as a UserDto and is compared using that class's `equals`.
        assertEquals(user, AppPreferences(app).readValue("KEY_USER_DTO", UserDto::class.java))
    }
}
