/*
 * Posts one reminder notification per WorkManager run. The work's "type" input is looked up in
 * TYPES, and its position selects the title and text strings, the notification id and the
 * PendingIntent request code. A run passes through input checks and, on Android 13+, a permission
 * check, then creates the channel on Android 8+, builds the tap intent and posts. TYPES, TITLES
 * and DESCRIPTIONS are parallel lists, so their orders must stay aligned.
 */
package com.obrinex.pdfreader.utils.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.ui.screen.splash.SplashActivity

/**
 * One reminder that BaseActivity.setupNotification schedules: posts the notification of its
 * "type", which opens SplashActivity with IS_FROM_NOTIFY_SPLASH and the type.
 */
class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * A missing or unknown type fails the work. A denied permission still returns success, so that
     * reminder is dropped rather than retried.
     */
    override fun doWork(): Result {
        val type = inputData.getString("type") ?: return Result.failure()
        // Example: "TYPE_FROM_NOTIFICATION_1_DAY" gives index 1, which selects
        // notification_title_2 and notification_description_2 and also serves as notification id
        // 1.
        val index = TYPES.indexOf(type)
        if (index < 0) return Result.failure()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return Result.success()
        }
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must exist before notify on Android 8+. It is created on every run under
            // the same CHANNEL_ID.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, applicationContext.getString(R.string.send_notification), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val intent = Intent(applicationContext, SplashActivity::class.java).apply {
            // NEW_TASK is needed because the start comes from an application context, not an
            // activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("IS_FROM_NOTIFY_SPLASH", true)
            putExtra("INTENT_TYPE_FROM_NOTIFICATION", type)
        }
        // Each type has its own request code (its index), so the types keep separate
        // PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras when the same type fires again.
        // Android 12+ requires a mutability flag.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, index, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(applicationContext.getString(TITLES[index]))
            .setContentText(applicationContext.getString(DESCRIPTIONS[index]))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Because the id is the index, a second reminder of the same type replaces the first one,
        // while different types stack.
        NotificationManagerCompat.from(applicationContext).notify(index, notification)
        return Result.success()
    }

    companion object {
        // Set when the app is opened from a reminder.
        const val KEY_OPEN_APP_FOR_NOTIFY = "KEY_OPEN_APP_FOR_NOTIFY"
        /**
         * All seven types share this one channel.
         */
        private const val CHANNEL_ID = "pdf_reader_reminder"
        private val TYPES = listOf(
            "TYPE_FROM_NOTIFICATION_30_MINUTE", "TYPE_FROM_NOTIFICATION_1_DAY", "TYPE_FROM_NOTIFICATION_10_DAY",
            "TYPE_FROM_NOTIFICATION_15_DAY", "TYPE_FROM_NOTIFICATION_20_DAY", "TYPE_FROM_NOTIFICATION_25_DAY",
            "TYPE_FROM_NOTIFICATION_30_DAY"
        )
        /**
         * Each entry must sit at the same position as its type in TYPES, and DESCRIPTIONS follows
         * the same rule.
         */
        private val TITLES = intArrayOf(
            R.string.notification_title_1, R.string.notification_title_2, R.string.notification_title_3,
            R.string.notification_title_4, R.string.notification_title_5, R.string.notification_title_6,
            R.string.notification_title_7
        )
        private val DESCRIPTIONS = intArrayOf(
            R.string.notification_description_1, R.string.notification_description_2, R.string.notification_description_3,
            R.string.notification_description_4, R.string.notification_description_5, R.string.notification_description_6,
            R.string.notification_description_7
        )
    }
}
