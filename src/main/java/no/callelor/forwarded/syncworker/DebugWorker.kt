/*
 * Posts a notification with the given text on the "SYNC" channel that opens SplashActivity when
 * tapped. createNotification builds it, makes sure the channel exists through
 * createNotificationChannel, then posts it under a new id from getID, so earlier notifications are
 * kept rather than replaced.
 */
package no.callelor.forwarded.syncworker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger
import no.callelor.forwarded.SplashActivity
import no.callelor.forwarded.lib.R

object DebugWorker {

    private const val CHANNEL_ID = "SYNC"

    /**
     * Held only in memory, so it restarts with the process and ids begin again at 1.
     */
    private val notificationIds = AtomicInteger(0)

    fun createNotification(context: Context, contentText: String) {
        val intent = Intent(context, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        // The request code and intent are the same each time, so all notifications share one
        // PendingIntent, which is updated in place.
        val pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_sync_black_24dp)

        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.drawable.ic_sync_black_24dp)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(contentText)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setContentIntent(pendingIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Must come before notify, because on Android 8.0 and later a notification for a channel
        // that doesn't exist is not shown.
        createNotificationChannel(notificationManager, notificationBuilder)

        val notification = notificationBuilder.build()
        notificationManager.notify(getID(), notification)
    }

    private fun createNotificationChannel(notificationManager: NotificationManager, notificationBuilder: NotificationCompat.Builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, "Synkronisering", NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
            notificationBuilder.setChannelId(CHANNEL_ID)
        }
    }

    /**
     * Atomic increment, so concurrent callers never get the same id: the first call returns 1, the
     * next returns 2.
     */
    fun getID() = notificationIds.incrementAndGet()

}
