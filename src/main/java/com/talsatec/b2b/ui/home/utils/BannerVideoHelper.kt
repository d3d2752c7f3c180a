/*
 * Plays a set of banner videos one after another in a loop, each with its own ExoPlayer attached
 * to a PlayerView. addVideo builds a paused, prepared player per view. play restarts the loop from
 * the first player. The shared listener calls onCompletion when a video ends, which parks that
 * player and starts the next one. The hidden flag makes resume and pause do nothing while set, and
 * setHidden stops or restarts the loop; destroy releases every player and detaches the views.
 */
package com.talsatec.b2b.ui.home.utils

import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class BannerVideoHelper(private var audioEnabled: Boolean) {
    private val videoList = mutableListOf<PlayerView>()
    private var mediaPlayers: MutableList<ExoPlayer> = mutableListOf()

    private var hidden = false
    private var currentPlayerIndex = 0
    private var currentPlayer: ExoPlayer? = null

    /**
     * One listener is shared by every player; because repeatMode is off, STATE_ENDED fires once
     * per video and is what moves the loop forward.
     */
    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                onCompletion()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            Log.d("onPlayerError", error.toString())
        }
    }

    /**
     * Sound is turned on or off through player volume (1 or 0), so muted videos still play.
     */
    private val volume: Float get() = if (audioEnabled) 1F else 0F

    fun addVideo(view: PlayerView, url: String) {
        videoList.add(view)

        val player: ExoPlayer = ExoPlayer.Builder(view.context).build()
        val item: MediaItem = MediaItem.fromUri(url)

        player.apply {
            playWhenReady = false
            addListener(listener)
        }
        view.player = player

        player.apply {
            repeatMode = Player.REPEAT_MODE_OFF
            setMediaItem(item)
            prepare()
            // Idle players wait at 100 ms; only the player chosen to play is sought back to 0.
            seekTo(100)
            volume = this@BannerVideoHelper.volume
        }

        mediaPlayers.add(player)
    }

    fun hasVideos(): Boolean {
        return videoList.isNotEmpty()
    }

    fun resume() {
        if (!hidden) {
            play()
        }
    }

    fun play() {
        try {
            currentPlayerIndex = 0
            for (player in mediaPlayers) {
                // prepare is needed again here because stop (called from pause, setHidden or
                // destroy) leaves a player idle, and an idle player won't play until it is
                // prepared.
                player.prepare()
                player.pause()
                player.seekTo(100)
            }
            // getOrNull leaves currentPlayer null when no video was added, so play is then a
            // no-op.
            currentPlayer = mediaPlayers.getOrNull(currentPlayerIndex)
            currentPlayer?.seekTo(0)
            currentPlayer?.play()
        } catch (exception: Exception) {
            Log.d("player_play", exception.stackTraceToString())
        }
    }

    fun pause() {
        // While hidden, setHidden(true) has already stopped and cleared currentPlayer, so there is
        // nothing to stop.
        if (!hidden) {
            currentPlayer?.stop()
            currentPlayer = null
        }
    }

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
        if (hidden) {
            currentPlayer?.stop()
            currentPlayer = null
        } else {
            play()
        }
    }

    fun onCompletion() {
        try {
            // Example with 3 players: when index 2 ends, the index becomes 3, wraps to 0 and the
            // first video starts again; the finished player is parked at 100 ms like the others.
            currentPlayerIndex++
            currentPlayer?.seekTo(100)
            currentPlayer?.pause()
            if (currentPlayerIndex >= mediaPlayers.size) {
                currentPlayerIndex = 0
            }
            currentPlayer = mediaPlayers[currentPlayerIndex]
            currentPlayer?.play()
        } catch (exception: Exception) {
            Log.d("player_onCompletion", exception.stackTraceToString())
        }
    }

    fun setAudioEnabled(flag: Boolean) {
        audioEnabled = flag
        // The new volume is applied to every player, including those not playing.
        for (player in mediaPlayers) {
            player.volume = volume
        }
    }

    fun destroy() {
        currentPlayerIndex = 0
        currentPlayer?.stop()
        currentPlayer = null

        for (player in mediaPlayers) {
            player.release()
        }
        mediaPlayers.clear()
        // Views are cleared of their released players; addVideo must run again before play has
        // anything to show.
        for (view in videoList) {
            view.player = null
        }
        videoList.clear()
    }
}
