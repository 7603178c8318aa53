/*
 * Registers the app's two notification channels, both at low importance, with the system on
 * Android O and later, and does nothing on older releases. register is the entry point: it builds
 * the list in buildChannels and passes it to NotificationManager in a single call.
 */
package com.cyvenex.tofudestroyer

import android.annotation.TargetApi
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

internal object ChannelManager {

    @TargetApi(Build.VERSION_CODES.O)
    private fun buildChannels(context: Application): List<NotificationChannel> {
        val clipboardServiceChannel = NotificationChannel(
            "clipboardService",
            context.getString(R.string.notification_channel_name_clipboard_service),
            NotificationManager.IMPORTANCE_LOW
        )
        // Badges are switched off only for the clipboard service channel; the tap-to-destroy
        // channel keeps the default.
        clipboardServiceChannel.setShowBadge(false)

        val notificationActionChannel = NotificationChannel(
            "tapToDestroy",
            context.getString(R.string.notification_channel_name_tap_to_destroy),
            NotificationManager.IMPORTANCE_LOW
        )

        return listOf(clipboardServiceChannel, notificationActionChannel)
    }

    fun register(application: Application) {
        // This guard keeps buildChannels and NotificationChannel from being reached below API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannels(buildChannels(application))
        }
    }
}
