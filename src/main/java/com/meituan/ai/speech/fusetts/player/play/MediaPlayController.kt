/*
 * Plays speech audio on one TtsPlayer and reports the player's events to a TaskStateListener, each
 * tagged with the current sessionId. The audio can be a cloud synthesis request, raw bytes, a file
 * path or URL, an asset, or a URI. Each start method refuses while the player is playing, records
 * session state, wraps its input in a PlaySource and calls startPlay, which runs playback on a new
 * thread. Player events come back through the PlaybackCallback overrides. Failures go to
 * handPlayFailed, which sends online cloud-synthesis errors to onTaskError with their config and
 * all other errors to onTaskFailed. bindCallback must run before playback, or events reach no
 * listener.
 */
package com.meituan.ai.speech.fusetts.player.play

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.meituan.ai.speech.fusetts.TTSManager
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.net.tts.TtsUriBuilder
import com.meituan.ai.speech.fusetts.player.mediaplay.PlaybackCallback
import com.meituan.ai.speech.fusetts.player.mediaplay.TtsPlayer
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import com.meituan.ai.speech.fusetts.taskmanager.TaskStateListener
import com.meituan.ai.speech.fusetts.utils.SynthesisRequestBuilder
import com.sankuai.android.jarvis.Jarvis

internal class MediaPlayController : PlaybackCallback {

    private val logTag = "MediaPlay"
    /**
     * Holds the thread from the latest realStartPlay call; realStopPlay interrupts it while it is
     * alive.
     */
    private var playThread: Thread? = null
    private var callback: TaskStateListener? = null
    private var player = TtsPlayer()
    /**
     * Set only by startPlaySynthesis and null for local sources, so only cloud requests can reach
     * the onTaskError branch of handPlayFailed.
     */
    private var currentConfig: ActualSynthesisConfig? = null
    /**
     * Every listener callback uses this field, so events carry whichever session was started last.
     */
    private var sessionId: String = ""
    /**
     * True only when playback starts through startPlayWithParams; every other source passes false.
     */
    private var online: Boolean = false
    /**
     * Set by each start method and cleared only by realStopPlay; handPlayFailed requires it to be
     * true before routing an error to onTaskError.
     */
    private var playing: Boolean = false

    private fun bindCallback(callback: TaskStateListener) {
        this.callback = callback
        // 播放器监听
        player.setCallback(this)
    }

    private fun startPlaySynthesis(config: ActualSynthesisConfig) {
        if (isPlaying()) {
            // The request is rejected without touching any state, so the running session and its
            // sessionId stay as they were.
            this.callback?.onTaskFailed(config.sessionId, 605411, "MediaPlayer正在播放中")
            return
        }
        playing = true
        currentConfig = config
        sessionId = config.sessionId
        FuseLogger.debug(logTag, "startPlaySynthesis currentSessionId=$sessionId")
        // The first map becomes the URI's query through TtsUriBuilder, and the second is sent as
        // request headers on the UriSource.
        startPlayWithParams(
            sessionId,
            SynthesisRequestBuilder.buildHeaders(true, "/api/v1/ttss", config),
            SynthesisRequestBuilder.buildDefaultHeaders(true, config)
        )
    }

    private fun startPlayData(sessionId: String, voiceData: ArrayList<Byte>) {
        if (isPlaying()) {
            this.callback?.onTaskFailed(sessionId, 605411, "MediaPlayer正在播放中")
            return
        }
        playing = true
        currentConfig = null
        this.sessionId = sessionId
        val playSource = PlaySource()
        playSource.voiceData = voiceData
        startPlay(sessionId, playSource, false)
    }

    private fun startPlayFile(sessionId: String, filePathOrUrl: String) {
        if (isPlaying()) {
            this.callback?.onTaskFailed(sessionId, 605411, "MediaPlayer正在播放中")
            return
        }
        playing = true
        currentConfig = null
        this.sessionId = sessionId
        val playSource = PlaySource()
        playSource.filePathOrUrl = filePathOrUrl
        startPlay(sessionId, playSource, false)
    }

    private fun startPlayAsset(sessionId: String, assetName: String) {
        if (isPlaying()) {
            this.callback?.onTaskFailed(sessionId, 605411, "MediaPlayer正在播放中")
            return
        }
        playing = true
        currentConfig = null
        this.sessionId = sessionId
        val playSource = PlaySource()
        playSource.assetName = assetName
        startPlay(sessionId, playSource, false)
    }

    private fun startPlayUri(sessionId: String, uriData: PlaySource.UriSource) {
        if (isPlaying()) {
            this.callback?.onTaskFailed(sessionId, 605411, "MediaPlayer正在播放中")
            return
        }
        playing = true
        currentConfig = null
        this.sessionId = sessionId
        val playSource = PlaySource()
        playSource.source = uriData
        startPlay(sessionId, playSource, false)
    }

    private fun stopPlay() {
        FuseLogger.info(logTag, "stopPlay")
        // The config is cleared before stopping, so any error reported afterwards goes to
        // onTaskFailed instead of onTaskError.
        currentConfig = null
        realStopPlay()
        this.callback?.onTaskCancel(sessionId)
    }

    private fun pausePlay() {
        FuseLogger.debug(logTag, "pausePlay")
        player.mediaPlayer.pause()
        this.callback?.onTaskPause(sessionId)
    }

    private fun resumePlay() {
        FuseLogger.debug(logTag, "resumePlay")
        // No listener event is sent here; the player's onStart callback reports onTaskResume.
        player.mediaPlayer.resume()
    }

    private fun doNothing(){
        // do nothing by tts sdk
    }

    /**
     * Checks only whether the underlying player object exists, which can differ from isPlaying.
     */
    private fun isPlayerActive(): Boolean {
        return player.mediaPlayer.player != null
    }

    private fun isPlaying(): Boolean {
        return player.isPlaying()
    }


    private fun startPlay(sessionId: String, playSource: PlaySource, online: Boolean) {
        this.online = online
        realStartPlay(TTSManager.instance.getContext(), sessionId, playSource)
    }

    private fun realStartPlay(
        context: Context,
        sessionId: String,
        playSource: PlaySource
    ) {
        FuseLogger.debug(logTag, "realStartPlay~~sessionId=$sessionId，playSource=$playSource")
        // Sources are checked in a fixed order: file or URL, asset, Base64 string, byte list, then
        // URI. Only the first non-empty one plays, so a PlaySource holding both an asset name and
        // a URI plays the asset. If all are empty, onTaskStart is still sent but nothing plays.
        playThread = Jarvis.newThread("media_play", object : Runnable {
            override fun run() {
                FuseLogger.debug(logTag, "realStartPlay createPlayThread")
                callback?.onTaskStart(sessionId)
                if (!TextUtils.isEmpty(playSource.filePathOrUrl)) {
                    player.playFileOrUrl(context, playSource.filePathOrUrl)
                } else if (!TextUtils.isEmpty(playSource.assetName)) {
                    player.playAsset(context, playSource.assetName)
                } else if (!TextUtils.isEmpty(playSource.voiceDataStr)) {
                    player.playVoiceData(context, Base64.decode(playSource.voiceDataStr, Base64.DEFAULT))
                } else if (playSource.voiceData.isNotEmpty()) {
                    // Converts the boxed Byte list into the primitive array the player expects.
                    player.playVoiceData(context, playSource.voiceData.toMutableList().toByteArray())
                } else if (playSource.source != null) {
                    player.playUriData(context, playSource.source!!)
                }
            }
        })
        playThread?.start()
    }

    private fun realStopPlay() {
        FuseLogger.debug(logTag, "realStopPlay")
        playing = false
        // Interruption is requested only when the thread is still running; stop below is issued
        // from the calling thread either way.
        playThread?.let {
            if (it.isAlive) {
                it.interrupt()
            }
        }
        player.mediaPlayer.stop()
    }

    private fun startPlayWithParams(sessionId: String, params: Map<String, String>, headers: Map<String, String>) {
        val playSource = PlaySource()
        playSource.source = PlaySource.UriSource()
        // The request parameters become the URI, and the headers travel separately.
        playSource.source!!.uri = TtsUriBuilder.buildUri(params)
        playSource.source!!.headers = headers
        startPlay(sessionId, playSource, true)
    }


    override fun onStart() {
        // Player start events map to onTaskResume, because realStartPlay already sent onTaskStart.
        this.callback?.onTaskResume(sessionId)
    }

    override fun onComplete() {
        this.callback?.onTaskComplete(sessionId)
    }

    override fun onStop() {
        this.callback?.onTaskStop(sessionId)
    }

    override fun onError(code: Int, message: String) {
        FuseLogger.debug(logTag, "onPlayFailed code=$code, message=$message")
        handPlayFailed(code, message)
    }

    override fun onWarning(code: Int, message: String) {
        this.callback?.onTaskWarning(sessionId, code, message)
    }

    private fun handPlayFailed(code: Int, message: String) {
        // Example: with a cloud config whose online is true, a startPlayWithParams session and a
        // code such as 500, playback stops and onTaskError receives the config, with no
        // onTaskFailed. The same session with code 605415 falls through to onTaskFailed.
        val requestConfig = currentConfig
        var canFallback = false
        // Errors 605414, 605415 and 605416 never hand over to the config-based error path
        if (playing && requestConfig != null && online && requestConfig.isCloudSynthesis()!! && requestConfig.online!!
            && code != 605414 && code != 605415 && code != 605416) {
            FuseLogger.debug(
                logTag,
                "handPlayFailed~~停止合成和播放，切换离线合成并播放，code=$code, message=$message"
            )
            realStopPlay()
            requestConfig.let {
                callback?.onTaskError(it, code, message)
                canFallback = true
            }
        }
        // Each path calls realStopPlay exactly once before its listener event.
        if (!canFallback) {
            realStopPlay()
            callback?.onTaskFailed(sessionId, code, message)
        }
    }
}
