/*
 * Hands RemoteMessages straight to a FirebaseMessagingService built by Robolectric and inspects
 * what the NotificationManager shadow recorded. The first test follows the notification's tap from
 * LaunchActivity on to Home. The second posts two messages and sends their PendingIntents in
 * order, to check that each tap keeps its own link.
 */
package app.deeplink

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.obletor.dancestudio.swipe.LaunchActivity
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.cloudmessaging.FirebaseMessagingService
import com.obletor.dancestudio.swipe.modules.home.StandInAppTest
import com.obletor.dancestudio.swipe.modules.home.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A data message posts a notification on "msg" whose tap opens LaunchActivity with the link. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest : StandInAppTest() {

    @Test fun dataMessageNotifiesAndTapCarriesTheLinkToHome() {
        val service = Robolectric.setupService(FirebaseMessagingService::class.java)
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "New course")
                .addData("msg", "Hip Hop Basics is out")
                .addData("universal_link", "https://app.example/course/c-01/info")
                .build()
        )

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single requires that one message posts exactly one notification.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("msg", notification.channelId)
        // The small icon is the launcher foreground mipmap.
        assertEquals(R.mipmap.ic_launcher_foreground, notification.smallIcon.resId)
        assertEquals("New course", shadowOf(notification).contentTitle.toString())
        assertEquals("Hip Hop Basics is out", shadowOf(notification).contentText.toString())

        // The tap opens LaunchActivity, which hands the link on to Home.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(LaunchActivity::class.java.name, tap.component?.className)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, tap).create().get()
        launch.navigateToHome()
        val toHome = shadowOf(launch).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, toHome.component?.className)
        // The tap carries the link as the universal_link extra, as the second test reads it, and
        // LaunchActivity hands it to Home as intent data.
        assertEquals("https://app.example/course/c-01/info", toHome.dataString)
    }

    /** Each notification's tap opens its own link, whichever is tapped first. */
    @Test fun twoPushesEachOpenTheirOwnLink() {
        val service = Robolectric.setupService(FirebaseMessagingService::class.java)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val taps = listOf("https://app.example/discover", "https://app.example/profile").map { link ->
            manager.cancelAll()
            service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("universal_link", link).build())
            // Only the PendingIntents are kept; they are sent after both messages have been
            // posted.
            shadowOf(manager).allNotifications.single().contentIntent
        }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The first notification is tapped only after the second exists, so if its PendingIntent
        // had taken the later extras it would open the profile link.
        taps[0].send()
        assertEquals("https://app.example/discover", app.nextStartedActivity.getStringExtra("universal_link"))
        taps[1].send()
        assertEquals("https://app.example/profile", app.nextStartedActivity.getStringExtra("universal_link"))
    }
}
