/*
 * Turns each incoming cloud message into a high-importance notification that opens LaunchActivity
 * when tapped. onMessageReceived takes a screen wake lock, registers the "msg" channel, wraps the
 * message's universal_link value in a one-shot PendingIntent, and posts a notification whose title
 * and text come from the data keys title and msg. onNewToken only passes the token on to the base
 * class.
 */
package com.obletor.dancestudio.swipe.modules.cloudmessaging

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.obletor.dancestudio.swipe.LaunchActivity
import com.obletor.dancestudio.swipe.R
import kotlin.random.Random

@SuppressLint("ServiceCast", "InvalidWakeLockTag", "ObsoleteSdkInt")
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // 喚醒手機
        val pm = getSystemService(POWER_SERVICE) as PowerManager
        @Suppress("DEPRECATION")
        val wakeLock = pm.newWakeLock(
            PowerManager.SCREEN_DIM_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "bright"
        )
        wakeLock.acquire(60 * 1000L /* 1 minute */)
        wakeLock.release()
        // 建立通知
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel is registered again on every message, so it exists before the builder below
        // refers to it by the "msg" id.
        val channel = NotificationChannel("msg", "消息", NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(channel)
        val intent = Intent(this, LaunchActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // If the message data has no universal_link key, this extra is null.
        intent.putExtra("universal_link", remoteMessage.data["universal_link"])
        // A request code of its own per notification, so each tap opens its own link.
        val pi = PendingIntent.getActivity(this, Random.nextInt(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        // The channel id given here must match the "msg" channel created above.
        val notification = NotificationCompat.Builder(this, "msg")
            .setContentTitle(remoteMessage.data["title"])
            .setContentText(remoteMessage.data["msg"])
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.mipmap.ic_launcher_foreground)
            .setVibrate(longArrayOf(1000L, 500L, 1000L, 400L, 1000L))
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_launcher_foreground_large
                )
            )
            .setAutoCancel(true)
            .setContentIntent(pi)
            .build()
        // The id is drawn from 0 to 4, so at most five of these notifications are shown at once,
        // and a repeated id replaces the earlier notification with that id.
        notificationManager.notify(Random.nextInt(5), notification)
    }

    // token 更新時會觸發
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
