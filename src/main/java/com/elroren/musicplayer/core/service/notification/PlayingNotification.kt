/*
 * Manages one media notification for a MusicService. attachService must run first: it stores the
 * service, fetches the system NotificationManager and, on Android O or newer, creates the channel.
 * Subclasses build a Notification in update() and pass it to updateNotification. That method keeps
 * the service in the foreground while it is playing. Otherwise it leaves the foreground state but
 * keeps the notification posted. stop() marks the instance stopped and removes the notification.
 * Calling anything before attachService fails, because the service is lateinit and the manager
 * starts null.
 */
package com.elroren.musicplayer.core.service.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.elroren.musicplayer.core.service.MusicService
import com.elroren.musicplayer.resource.R

abstract class PlayingNotification {
    abstract fun update();

    @Synchronized
    fun stop() {
        setStopped(true);
        // Passing true removes a notification posted through startForeground, and cancel then also
        // clears one posted only through notify.
        getService().stopForeground(true)
        notificationManager!!.cancel(NOTIFICATION_ID);
    }

    private fun createChannel() {
        // getNotificationChannel returns null when the id is unknown, so the channel is created
        // once and later attaches leave its settings alone.
        val notificationChannel: NotificationChannel? = notificationManager!!.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
        if (notificationChannel == null) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                getService().getString(R.string.notification_channel),
                NotificationManager.IMPORTANCE_LOW)
                .apply {
                    description = getService().getString(R.string.notification_channel_desc)
                    enableLights(false);
                    enableVibration(false);
                    setShowBadge(false);
                }
            notificationManager!!.createNotificationChannel(channel)
        }
    }

    @Synchronized
    fun attachService(service: MusicService) {
        setService(service);
        notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26, so older devices skip creating one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createChannel();
    }

    private var notificationManager: NotificationManager? = null;
    /**
     * Holds the last state applied by updateNotification. It starts as STOPPED, so the first
     * update while playing calls startForeground.
     */
    private var foregroundState = STOPPED;
    /**
     * Read by subclasses to drop notifications that finish building after stop().
     */
    private var stopped = false;
    private lateinit var service: MusicService;

    protected fun setService(value: MusicService){
        service = value;
    }

    protected fun getService(): MusicService{
        return service;
    }

    protected fun setStopped(value: Boolean) {
        stopped = value;
    }

    protected fun isStopped(): Boolean{
        return stopped;
    }

    /**
     * This method is not synchronized itself. PlayingNotificationImpl calls it while holding this
     * object's lock. Example: from playing to paused, foregroundState is FOREGROUND and newState
     * is STOPPED. The service calls stopForeground(false) and then notify. A later paused update
     * only calls notify.
     */
    fun updateNotification(notification: Notification) {
        val newState =
            if (getService().isPlaying()) FOREGROUND
            else STOPPED
        if (foregroundState != newState) {
            if (newState == STOPPED) {
                // False keeps the notification on screen after the service leaves the foreground,
                // so the paused controls stay visible.
                getService().stopForeground(false);
            }
        }
        if (newState != STOPPED) {
            if (newState == FOREGROUND) {
                getService().startForeground(NOTIFICATION_ID, notification);
            }
        } else {
            notificationManager!!.notify(NOTIFICATION_ID, notification);
        }
        foregroundState = newState;
    }

    companion object{
        const val NOTIFICATION_CHANNEL_ID: String = "ElroRen Notification"
        const val NOTIFICATION_ID: Int = 100

        const val STOPPED = 0;
        const val FOREGROUND = 1;
    }
}
