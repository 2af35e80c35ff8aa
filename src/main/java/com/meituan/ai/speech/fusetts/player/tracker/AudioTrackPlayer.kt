/*
 * Wraps one Android AudioTrack that plays 16-bit mono PCM in streaming mode. Callers set the
 * stream type, call initPlayer with a sample rate to build the track, call play to start it, and
 * push bytes with writeAudioData; pause, stop and release end playback. Track calls are guarded by
 * isInitialized, a null check or a caught exception, and the track reference is created and
 * cleared inside synchronized(this) blocks. bufferSize and bufferDuration are set in initPlayer
 * and zeroed by stop.
 */
package com.meituan.ai.speech.fusetts.player.tracker

import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Build
import com.meituan.ai.speech.fusetts.config.TTSSynthesisConfig
import com.meituan.ai.speech.fusetts.log.FuseLogger

class AudioTrackPlayer {
    private val tag = "TrackPlayer"
    private var audioTrack: AudioTrack? = null
    private var callback: PlayerCallback? = null

    private var bufferSize: Int = 0
    private var bufferDuration: Long = 0L

    //音频流类型
    private var streamType: Int = TTSSynthesisConfig.defaultAudioSource
    private val channelConfig: Int = AudioFormat.CHANNEL_OUT_MONO //播放声道

    private val audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT   //采样精度
    private val mode: Int = AudioTrack.MODE_STREAM  //数据加载模式

    /**
     * Only read when initPlayer constructs the track, so a new value takes effect at the next
     * initPlayer call.
     */
    fun setStreamType(streamType: Int) {
        this.streamType = streamType
    }

    private fun setCallback(callback: PlayerCallback) {
        this.callback = callback
        return
    }

    /**
     * 初始化播放器
     */
    fun initPlayer(sampleRate: Int): Boolean {

        FuseLogger.debug(tag, "initPlayer")
        //播放缓冲区大小，单位byte
        bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        // getMinBufferSize returns ERROR_BAD_VALUE or ERROR when the rate and format cannot be
        // used or queried, and a fixed 6400-byte buffer is used then.
        if (bufferSize == AudioTrack.ERROR_BAD_VALUE || bufferSize == AudioTrack.ERROR) {
            bufferSize = 6400
        }
        // Buffer bytes times 1000 divided by the sample rate, e.g. 6400 bytes at 16000 Hz gives
        // 6400*1000/16000 = 400.
        bufferDuration = bufferSize * 1000L / sampleRate

        synchronized(this) {
            audioTrack = AudioTrack(streamType, sampleRate, channelConfig, audioFormat, bufferSize, mode)
        }

        // Always true, even if the constructor left the track uninitialized, so callers must check
        // isInitialized to know whether playback can work.
        return true
    }

    fun play() {
        if (isInitialized()) {
            FuseLogger.debug(tag, "playStart")
            synchronized(this) {
                try {
                    // Exceptions are printed and swallowed, so a failed start is not reported to
                    // the caller.
                    audioTrack!!.play()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            FuseLogger.debug(tag, "playStart not init")
        }
    }

    /**
     * 写入音频数据，出错时返回 AudioTrack 的错误码
     */
    fun writeAudioData(audioData: ByteArray, writeSize: Int): Int {
        if (isInitialized()) {
            synchronized(this) {
                try {
                    // In stream mode this write blocks until the bytes are queued to the track.
                    val ret = audioTrack!!.write(audioData, 0, writeSize)
                    // Only these four error codes are passed back; a non-negative count of written
                    // bytes falls through to return 0, so callers cannot learn how many bytes were
                    // accepted.
                    when (ret) {
                        AudioTrack.ERROR_DEAD_OBJECT -> return AudioTrack.ERROR_DEAD_OBJECT
                        AudioTrack.ERROR_BAD_VALUE -> return AudioTrack.ERROR_BAD_VALUE
                        AudioTrack.ERROR_INVALID_OPERATION -> return AudioTrack.ERROR_INVALID_OPERATION
                        AudioTrack.ERROR -> return AudioTrack.ERROR
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Also reached when write throws, since the exception is swallowed above.
            return 0
        } else {
            FuseLogger.error(tag, " play not init")
            // -10 is this class's own code for writing before the track is ready, distinct from
            // the AudioTrack error codes.
            return -10
        }
    }

    /**
     * 播放停止
     */
    fun stop() {
        FuseLogger.debug(tag, "stop")
        synchronized(this) {
            try {
                // If audioTrack is null the !! throws and is caught, so only the size reset below
                // takes effect. The track is released but the reference is kept, so isInitialized
                // reports false afterwards and initPlayer must run again before play.
                audioTrack!!.stop()
                audioTrack!!.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        bufferSize = 0
        bufferDuration = 0
    }

    /**
     * 播放暂停
     */
    fun pause() {
        FuseLogger.debug(tag, "pause")
        // Pausing is attempted only while the track is playing, so calling it when stopped or
        // paused does nothing.
        if (isPlaying()) {
            synchronized(this) {
                try {
                    audioTrack!!.pause()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 设置音量
     */
    private fun setVolume(volume: Float) {
        // AudioTrack.setVolume exists from API 21, so older devices keep their volume unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isInitialized()) {
            synchronized(this) {
                try {
                    audioTrack!!.setVolume(volume)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 设置速度
     */
    private fun setSpeed(speed: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isInitialized()) {
            // Reads the current PlaybackParams and writes them back with one field changed, so the
            // pitch set earlier is kept; requires API 23.
            val tmpPlaybackParams = audioTrack!!.playbackParams
            tmpPlaybackParams.speed = speed
            audioTrack!!.playbackParams = tmpPlaybackParams
        }
    }

    /**
     * 设置音调
     */
    private fun setPitch(pitch: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isInitialized()) {
            // Same read-modify-write as setSpeed, keeping the current speed.
            val tmpPlaybackParams = audioTrack!!.playbackParams
            tmpPlaybackParams.pitch = pitch
            audioTrack!!.playbackParams = tmpPlaybackParams
        }
    }

    /**
     * 获取缓冲区长度
     */
    fun getBufferSize(): Int {
        return bufferSize
    }

    /**
     * 获取缓冲数据的时长，单位毫秒
     */
    private fun getBufferDuration(): Long {
        return bufferDuration
    }

    /**
     * 返回播放器是否初始化
     */
    fun isInitialized(): Boolean {
        try {
            when {
                // Logs which of the two checks failed before computing the result; the whole check
                // is wrapped so a throwing state query counts as not initialized.
                audioTrack == null -> FuseLogger.error(tag, "mAudioTrack == null")
                audioTrack!!.state != AudioTrack.STATE_INITIALIZED -> FuseLogger.error(tag, "mAudioTrack.state error ${audioTrack!!.state}")
            }
            return audioTrack != null && audioTrack!!.state == AudioTrack.STATE_INITIALIZED
        } catch (e1: Exception) {
            e1.printStackTrace()
            return false
        }
    }

    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean =
            isInitialized() && audioTrack != null && audioTrack!!.playState == AudioTrack.PLAYSTATE_PLAYING

    /**
     * 是否暂停
     */
    fun isPaused(): Boolean =
            isInitialized() && audioTrack != null && audioTrack!!.playState == AudioTrack.PLAYSTATE_PAUSED

    /**
     * 播放器是否停止
     */
    private fun isStopped(): Boolean =
            isInitialized() && audioTrack != null && audioTrack!!.playState == AudioTrack.PLAYSTATE_STOPPED

    /**
     * Unlike stop, this clears the reference so a later initPlayer builds a fresh track;
     * bufferSize and bufferDuration are left as they were.
     */
    fun release() {
        try {
            synchronized(this) {
                if (null != audioTrack) {
                    audioTrack!!.stop()
                    audioTrack!!.release()
                }
                audioTrack = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
