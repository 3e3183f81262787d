/*
 * Sets up Firebase from a content provider's onCreate, which Android runs before
 * Application.onCreate when the provider is registered. It initializes FirebaseApp, then requests
 * the messaging token, with TokenListener handling the result, and subscribes to the "swipe.all"
 * topic. The class is abstract, so only a subclass can be registered. Each data method is a no-op
 * that returns null or 0.
 */
package app.init.firebase

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

abstract class FirebaseInitProvider: ContentProvider() {
    override fun onCreate(): Boolean {
        // Firebase cannot start without a context, yet returning true still reports the provider
        // as loaded.
        if (context == null) return true
        FirebaseApp.initializeApp(context!!)
        FirebaseMessaging.getInstance().apply {
            token.addOnCompleteListener(TokenListener)
            subscribeToTopic("swipe.all")
        }
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? { return null }
    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?): Cursor? { return null }
    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<String>?): Int { return 0 }
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int { return 0 }
    override fun getType(uri: Uri): String? { return null }
}
