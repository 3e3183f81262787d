/*
 * Checks that the manifest's initialisation provider starts Firebase and queues the `swipe.all`
 * topic subscription without network access. The test forces the provider to be created and checks
 * that only the default FirebaseApp exists. It then waits for the topic entry in
 * firebase-messaging's queue, keeps the app running for two seconds, and confirms the token
 * request has not succeeded.
 */
package app.init

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.runMainUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's MainInitializationContentProvider starts Firebase with the process; offline. */
@RunWith(RobolectricTestRunner::class)
class FirebaseStartTest : StandInAppTest() {

    @Test fun processStartInitialisesFirebaseAndSubscribesSwipeAllWithoutCrashingOffline() {
        val app = RuntimeEnvironment.getApplication()
        // Android creates the manifest's providers at process start; Robolectric creates them on first use
        app.contentResolver.acquireContentProviderClient("com.obletor.dancestudio.swipe.maininitializationcontentprovider")!!.close()
        // Exactly one FirebaseApp, the default one, must exist afterwards.
        assertEquals(listOf(FirebaseApp.DEFAULT_APP_NAME), FirebaseApp.getApps(app).map { it.name })

        // firebase-messaging keeps topic operations it could not send yet in this queue (the
        // provider asks for the token first, then subscribes)
        val queue = app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        // The queue is stored as text, and the subscription for `swipe.all` appears in it as this
        // entry.
        runMainUntil { queue.getString("topic_operation_queue", "").orEmpty().contains("S!swipe.all") }
        // offline, the token request and the topic stay pending while the app runs on
        val until = System.currentTimeMillis() + 2_000
        // The main looper keeps running for two real seconds, so a crash posted by the pending
        // token or topic work would surface here.
        runMainUntil { System.currentTimeMillis() > until }
        assertFalse(FirebaseMessaging.getInstance().token.isSuccessful)
    }
}
