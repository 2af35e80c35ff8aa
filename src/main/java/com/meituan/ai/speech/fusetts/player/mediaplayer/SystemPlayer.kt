/*
 * Wraps one Android MediaPlayer for audio playback and reports its lifecycle to a
 * PlaybackCallback. Each play call releases any current player, builds a new one with listeners
 * attached, sets the source and prepares it asynchronously. Once preparation finishes, the
 * prepared listener fires onStart and starts playback. Completion and errors both release the
 * player and clear the field before the callback hears onComplete or onError, so a new play call
 * is needed after either. The player field is the only shared state; the listener callbacks and
 * the public controls all read it.
 */
package com.meituan.ai.speech.fusetts.player.mediaplayer

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaDataSource
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.support.annotation.RequiresApi
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.player.mediaplay.PlaybackCallback
import com.meituan.android.paladin.Paladin
import java.io.FileDescriptor

class SystemPlayer {

    companion object {
        init {
            Paladin.record(-8778387548482100474)
        }
    }

    val tag = "MediaPlayer"
    /**
     * Holds the live player, or null after stop, completion, error or a failed creation; every
     * control checks it before use.
     */
    var player: MediaPlayer? = null

    /**
     * All notifications go through safe calls, so events raised before setCallback are dropped
     * silently.
     */
    private var callback: PlaybackCallback? = null

    fun setCallback(callback: PlaybackCallback) {
        this.callback = callback;
    }

    private fun initPlayer() {
        FuseLogger.debug(tag, "initPlayer~~")
        // Returns early if a player already exists, so the play methods only get a fresh instance
        // because resetPlayer clears the field first.
        if (player != null) return
        try {
            val startTime = System.currentTimeMillis()
            FuseLogger.debug(tag, "createPlayer~~time=$startTime")
            player = MediaPlayer()
            // No display surface is attached, so only audio is played.
            player?.setDisplay(null)
            // The creation time goes to the completion and prepared listeners for elapsed-time
            // logging: a player created at 1000 ms and prepared at 1250 ms logs time=250.
            player?.setOnCompletionListener(CompletionListener(startTime))
            player?.setOnErrorListener(ErrorListener())
            player?.setOnPreparedListener(PreparedListener(startTime))
            player?.setOnBufferingUpdateListener(BufferingListener())
            player?.setOnInfoListener(InfoListener())
        } catch (ex: Exception) {
            FuseLogger.debug(tag, "initPlayer error ex=" + ex)
            // If the constructor succeeded but attaching a listener threw, the stopPlayer call
            // inside notifyError releases that half-set-up player.
            notifyError(605412, "MediaPlayer初始化错误")
        }
        FuseLogger.debug(tag, "initPlayer end")
    }

    private fun startPlayer() {
        FuseLogger.debug(tag, "---------playStart")
        if (player != null) {
            try {
                // Runs from PreparedListener, after prepareAsync has finished.
                player?.start()
            } catch (ex: Exception) {
                FuseLogger.debug(tag, "playStart ex=" + ex.message)
                notifyError(605413, "MediaPlayer playStart error，ex=" + ex.message)
            }
        } else {
            FuseLogger.debug(tag, "playStart player=null")
            notifyError(605413, "MediaPlayer未初始化-playStart")
        }
    }

    // Releases the current player, then creates a fresh one.
    private fun resetPlayer() {
        // Unlike stopPlayer, this stops without checking isPlaying. If stop or release throws, the
        // field is cleared and an error is reported, but initPlayer still runs, so the play method
        // goes on with a new instance.
        try {
            if (player != null) {
                player?.stop()
                player?.release()
                player = null
            }
        } catch (ex: Exception) {
            player = null
            FuseLogger.debug(tag, "playReset ex=" + ex.message)
            notifyError(605413, "MediaPlayer playReset error，ex=" + ex.message)
        }
        initPlayer();
    }

    private fun stopPlayer() {
        FuseLogger.debug(tag, "---------playStop")
        if (player != null) {
            try {
                if (player!!.isPlaying) {
                    player?.stop()
                }
                player?.release()
                player = null
            } catch (ex: Exception) {
                player = null
                FuseLogger.debug(tag, "playStop ex=" + ex.message)
                // Reports a warning here instead of calling notifyError, because notifyError calls
                // stopPlayer and would re-enter this method.
                callback?.onWarning(605414, "MediaPlayer playStop error，ex=" + ex.message)
            }
        }
    }

    /**
     * Releases the player before calling onError, so the callback never sees a live player. A null
     * extra is sent as an empty string.
     */
    private fun notifyError(what: Int, extra: String?) {
        stopPlayer()
        callback?.onError(what, extra ?: "")
    }

    /**
     * The MediaDataSource overload of setDataSource exists only from API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun playDataSource(mediaDataSource: MediaDataSource) {
        FuseLogger.debug(tag, "playMediaSource mPlayer=$player, mediaDataSource=$mediaDataSource")
        resetPlayer()
        try {
            if (player != null) {
                // Puts the newly created player into the idle state before a data source is set.
                player?.reset()
                player?.setDataSource(mediaDataSource)
                // Returns at once: playback starts later in PreparedListener, and failures during
                // preparation arrive through ErrorListener.
                player?.prepareAsync()
            } else {
                FuseLogger.debug(tag, "playMediaSource player=null")
                // The player is null here only when initPlayer failed, and that failure has
                // already been reported with 605412.
                notifyError(605410, "MediaPlayer未初始化-playMediaSource")
            }
        } catch (ex: Exception) {
            FuseLogger.debug(tag, "playMediaSource ex=" + ex.message)
            notifyError(605413, "MediaPlayer playMediaSource error，ex=" + ex.message)
        }
    }

    fun playFileDescriptor(fileDescriptor: FileDescriptor) {
        FuseLogger.debug(tag, "playFileDescriptor mPlayer=$player, fileDescriptor=$fileDescriptor")
        resetPlayer()
        try {
            if (player != null) {
                player?.reset()
                player?.setDataSource(fileDescriptor)
                player?.prepareAsync()
            } else {
                FuseLogger.debug(tag, "playFileDescriptor player=null")
                notifyError(605410, "MediaPlayer未初始化-playFileDescriptor")
            }
        } catch (ex: Exception) {
            FuseLogger.debug(tag, "playFileDescriptor ex=" + ex.message)
            notifyError(605413, "MediaPlayer playFileDescriptor error，ex=" + ex.message)
        }
    }

    fun playFileOrUrl(filePathOrUrl: String) {
        FuseLogger.debug(tag, "playFileOrUrl mPlayer=$player, filePathOrUrl=$filePathOrUrl")
        resetPlayer()
        try {
            if (player != null) {
                player?.reset()
                player?.setDataSource(filePathOrUrl)
                player?.prepareAsync()
            } else {
                FuseLogger.debug(tag, "playFile player=null")
                notifyError(605410, "MediaPlayer未初始化-playFile")
            }
        } catch (ex: Exception) {
            FuseLogger.debug(tag, "playFile ex=" + ex.message)
            notifyError(605413, "MediaPlayer playFile error，ex=" + ex.message)
        }
    }

    fun playUri(context: Context, uri: Uri, headers: Map<String, String>?) {
        FuseLogger.debug(tag, "playUri uri.path=" + uri.path + ", uri.scheme=" + uri.scheme + ", headers=" + headers)
        resetPlayer()
        try {
            if (player != null) {
                player?.reset()
                // Null headers select the two-argument overload; otherwise the headers go along
                // with the request.
                if (headers == null) {
                    player?.setDataSource(context, uri)
                } else {
                    player?.setDataSource(context, uri, headers)
                }
                player?.prepareAsync()
            } else {
                FuseLogger.debug(tag, "playUri player=null")
                notifyError(605410, "MediaPlayer未初始化-playUri")
            }
        } catch (ex: Exception) {
            FuseLogger.debug(tag, "playUri ex=" + ex.message)
            notifyError(605413, "MediaPlayer playUri error，ex=" + ex.message)
        }
    }

    fun playAsset(assetDescriptor: AssetFileDescriptor) {
        FuseLogger.debug(tag, "playAsset declaredLength=" + assetDescriptor.declaredLength)
        resetPlayer()
        try {
            if (player != null) {
                player?.reset()
                // Passing the start offset and length limits reading to the asset's own byte range
                // inside the shared descriptor, not the whole file.
                player?.setDataSource(assetDescriptor.fileDescriptor, assetDescriptor.startOffset, assetDescriptor.length)
                player?.prepareAsync()
            } else {
                FuseLogger.debug(tag, "playAsset player=null")
                notifyError(605410, "MediaPlayer未初始化-playAsset")
            }
        } catch (ex: Exception) {
            FuseLogger.debug(tag, "playAsset ex=" + ex.message)
            notifyError(605413, "MediaPlayer playAsset error，ex=" + ex.message)
        }
    }

    /**
     * Releases the player, so pause and resume do nothing until the next play call.
     */
    fun stop() {
        FuseLogger.debug(tag, "---------stop")
        stopPlayer()
    }

    fun pause() {
        FuseLogger.debug(tag, "---------pause")
        // A null player is ignored silently, and pausing only happens while audio is playing.
        if (player != null) {
            try {
                if (player!!.isPlaying) {
                    player?.pause()
                }
            } catch (ex: Exception) {
                notifyError(605415, "MediaPlayer pause error，ex=" + ex.message)
            }
        }
    }

    fun resume() {
        FuseLogger.debug(tag, "---------resume")
        if (player != null) {
            try {
                // Calls start only when not already playing, so repeated resume calls are
                // harmless.
                if (!player!!.isPlaying) {
                    player?.start()
                }
            } catch (ex: Exception) {
                notifyError(605416, "MediaPlayer resume error，ex=" + ex.message)
            }
        }
    }

    private fun hasPlayer(): Boolean {
        return player != null
    }

    private val isPlaying: Boolean
        private get() = player != null && player!!.isPlaying

    private inner class CompletionListener(private val startTime: Long) : MediaPlayer.OnCompletionListener {
        override fun onCompletion(mp: MediaPlayer?) {
            FuseLogger.debug(tag, "player onComplete~~time=" + (System.currentTimeMillis() - startTime))
            // Releases before onComplete, so a play call made from inside onComplete begins with a
            // null field.
            stopPlayer();
            callback?.onComplete()
        }

    }

    private inner class ErrorListener : MediaPlayer.OnErrorListener {
        override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
            FuseLogger.debug(tag, "player onError what=" + what + ", extra=" + extra)
            // The framework's what value is passed on as the error code, so platform codes share
            // the onError channel with the 6054xx codes used elsewhere here.
            notifyError(what, "MediaPlayer onError, $extra")
            return false
        }
    }

    private inner class PreparedListener(private val startTime: Long) : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer?) {
            FuseLogger.debug(tag, "player onPrepared~~time=" + (System.currentTimeMillis() - startTime))
            // onStart is sent before start() is called, so if start throws, the callback receives
            // onStart followed by onError.
            callback?.onStart()
            startPlayer()
        }
    }

    private inner class BufferingListener : MediaPlayer.OnBufferingUpdateListener {
        override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
            // Buffering progress is only logged and never reaches the callback.
            FuseLogger.debug(tag, "player onBufferingUpdate percent=" + percent)
        }
    }

    private inner class InfoListener : MediaPlayer.OnInfoListener {
        override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> FuseLogger.debug(tag, "player onInfo MEDIA_INFO_BUFFERING_START, extra=$extra")
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> FuseLogger.debug(tag, "player onInfo MEDIA_INFO_BUFFERING_END, extra=$extra")
                else -> FuseLogger.debug(tag, "player onInfo what=$what, extra=$extra")
            }
            // Returning false marks the info event as not handled; this listener only logs.
            return false
        }
    }
}
