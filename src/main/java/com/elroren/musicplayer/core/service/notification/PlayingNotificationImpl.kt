/*
 * Builds the media-style playback notification for MusicService. Each update() clears the stopped
 * flag and takes a new sequence number. It then builds the notification in a GlobalScope
 * coroutine, outside the lock. The notification has a play/pause icon chosen from the current
 * playing state, and rewind, play/pause and skip actions that send intents to MusicService.
 * Tapping it fires the service's launch intent, and dismissing it sends the quit action. The
 * result is posted through updateNotification only if it is still the newest build and stop() has
 * not run.
 */
package com.elroren.musicplayer.core.service.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import com.elroren.musicplayer.core.service.MusicService
import com.elroren.musicplayer.resource.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlayingNotificationImpl: PlayingNotification() , org.koin.core.component.KoinComponent {
    /** Counts update() calls, so only the newest one's notification is posted. */
    private var updates = 0

    /**
     * Builds an explicit intent aimed at MusicService. Every action uses request code 0, and the
     * PendingIntents stay distinct because their intents differ in action.
     */
    private fun buildActionIntent(action: String): PendingIntent {
            val serviceName = ComponentName(getService(), MusicService::class.java)
            val intent = Intent(action);
            intent.component = serviceName;
            return PendingIntent.getService(getService(),0, intent, 0);
    }

    @Synchronized override fun update(){
        setStopped(false);
        // Example: two quick calls give update values 1 and 2. If the first coroutine finishes
        // last, it sees 1 != 2 and posts nothing.
        val update = ++updates
        GlobalScope.launch {
            // The icon reflects the state at build time: a pause icon while playing and a play
            // icon otherwise.
            val icon = if(getService().isPlaying()){
               R.drawable.ic_pause_white_24dp;
            } else {
                R.drawable.ic_play_arrow_white_24dp;
            }
            val serviceName = ComponentName(getService(), MusicService::class.java);
            val quitIntent = Intent(MusicService.ACTION_QUIT_SERVICE);
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent with
            // the current launch intent.
            val clickIntent = PendingIntent.getActivity(getService(), 0, getService().getLaunchIntent(), PendingIntent.FLAG_UPDATE_CURRENT)
            quitIntent.component = serviceName;
            val deleteIntent = PendingIntent.getService(getService(),0, quitIntent, 0);
            val playPauseAction = NotificationCompat.Action(icon, getService().getString(R.string.notification_control_playpause), buildActionIntent(MusicService.ACTION_TOGGLE_PAUSE));
            val rewindAction = NotificationCompat.Action(
                R.drawable.ic_skip_previous_white_24dp,
                getService().getString(R.string.notification_control_rewind),
                buildActionIntent(MusicService.ACTION_REWIND));
            val nextAction = NotificationCompat.Action(
                R.drawable.ic_skip_next_white_24dp,
                getService().getString(R.string.notification_control_skip),
                buildActionIntent(MusicService.ACTION_SKIP));
            val builder = NotificationCompat.Builder(getService(), NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(getService().resources, R.drawable.default_audio_art))
                .setDeleteIntent(deleteIntent)
                .addAction(rewindAction)
                .addAction(playPauseAction)
                .addAction(nextAction)
                .setContentIntent(clickIntent);

            // Indices 0, 1 and 2 refer to the actions in the order they were added: rewind,
            // play/pause, skip. Public visibility shows the full notification on the lock screen.
            builder.setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(getService().getMediaSession().sessionToken)
                .setShowActionsInCompactView(0, 1, 2)).setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            val notification: Notification = builder.build()

            // If stop() or a newer update() ran while this coroutine was building, it returns so a
            // cancelled or stale notification is not posted. stop() holds the same lock, so it
            // cannot run between the check and the post.
            synchronized(this@PlayingNotificationImpl) {
                if(isStopped() || update != updates) return@launch;

                updateNotification(notification);
            }
        }
    }

}
