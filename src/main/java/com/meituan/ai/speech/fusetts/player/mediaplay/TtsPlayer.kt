/*
 * Plays TTS audio from a file path or URL, raw bytes, a URI with headers, or an app asset, and
 * hands all playback to one SystemPlayer. Byte arrays take one of two routes depending on the OS
 * level: an in-memory ByteArrayMediaDataSource on Android 6.0 and later, or a temporary .mp3 file
 * passed by file descriptor on older versions. Errors detected in this class are reported through
 * the callback with code 605413. setCallback also gives the same callback to the player, so both
 * sources of events reach one listener.
 */
package com.meituan.ai.speech.fusetts.player.mediaplay

import android.content.Context
import android.os.Build
import android.support.annotation.RequiresApi
import android.text.TextUtils

import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.player.mediaplayer.ByteArrayMediaDataSource
import com.meituan.ai.speech.fusetts.player.mediaplayer.SystemPlayer
import com.meituan.ai.speech.fusetts.player.play.PlaySource
import com.meituan.ai.speech.fusetts.utils.AudioFormatUtils
import com.meituan.ai.speech.fusetts.utils.SdkUtils
import com.meituan.android.paladin.Paladin

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class TtsPlayer {
    @JvmField
    val logTag: String = "TTSMediaPlayer"
    @JvmField
    var mediaPlayer = SystemPlayer()
    /**
     * Null until setCallback is called, and every report uses a safe call, so errors raised before
     * then are dropped silently.
     */
    @JvmField
    var callback: PlaybackCallback? = null

    companion object {
        init {
            Paladin.record(-4196618445878870585L)
        }
    }

    fun setCallback(callback: PlaybackCallback) {
        this.callback = callback
        mediaPlayer.setCallback(callback)
    }

    fun playFileOrUrl(context: Context, filePathOrUrl: String) {
        FuseLogger.debug(logTag, "playFileOrUrl filePathOrUrl=$filePathOrUrl")
        mediaPlayer.playFileOrUrl(filePathOrUrl)
    }

    fun playVoiceData(context: Context, voiceData: ByteArray) {
        FuseLogger.debug(logTag, "playVoiceData size=${voiceData.size}")
        // MediaDataSource exists only from API 23, so older devices must go through a temporary
        // file.
        if (SdkUtils.isMarshmallowOrLater) {
            playByteMediaVoice(voiceData)
        } else {
            playByteFileVoice(voiceData)
        }
    }

    fun playUriData(context: Context, uriData: PlaySource.UriSource) {
        FuseLogger.debug(logTag, "playUriData")
        // Precondition: uriData.uri must be non-null, because the !! throws NullPointerException
        // instead of reporting through the callback.
        mediaPlayer.playUri(context, uriData.uri!!, uriData.headers)
    }

    fun playAsset(context: Context, assetName: String) {
        // An empty name is reported as an error before the asset manager is touched.
        if (TextUtils.isEmpty(assetName)) {
            callback?.onError(605413, "playAsset assetName=null")
            return
        }
        try {
            // Only the name is checked: the asset is opened only if AudioFormatUtils accepts it as
            // PCM or as a supported format.
            if (AudioFormatUtils.isPcmFormat(assetName)
                || AudioFormatUtils.isSupportedFormat(assetName)
            ) {
                // openFd throws an IOException such as FileNotFoundException for a missing or
                // compressed asset, and the catch below turns it into an error callback.
                val afd = context.assets.openFd(Paladin.trace(assetName))
                mediaPlayer.playAsset(afd)
            } else {
                callback?.onError(605413, "playAsset file is not audio")
            }
        } catch (e: IOException) {
            callback?.onError(605413, "playAsset error，ex=" + e.message)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun playByteMediaVoice(voiceData: ByteArray) {
        FuseLogger.debug(logTag, "playByteMediaVoice size=" + voiceData.size)
        val dataSource = ByteArrayMediaDataSource(voiceData)
        // A data source with no bytes is reported as an error rather than handed to the player.
        if (dataSource.size <= 0) {
            callback?.onError(
                605413,
                "playByteMediaVoice 无法播放"
            )
            return
        }
        mediaPlayer.playDataSource(dataSource)
    }

    /**
     * Android 6.0 以下没有 MediaDataSource，先写入临时文件再播放
     */
    private fun playByteFileVoice(voiceData: ByteArray) {
        FuseLogger.debug(logTag, "playByteFileVoice size=" + voiceData.size)
        // 将音频数据写入临时 mp3 文件
        var file: File? = null
        try {
            // The file is marked for deletion only when the process exits, so it stays on disk
            // while the player reads it.
            file = File.createTempFile("temp", ".mp3")
            file.deleteOnExit()
            FileOutputStream(file).use { it.write(voiceData) }
        } catch (e: Exception) {
            e.printStackTrace()
            file?.delete()
            file = null
        }
        // file is null if creating or writing the temp file failed.
        if (file != null) {
            try {
                val fis = FileInputStream(file)
                // The player reads the audio through this stream's descriptor, not through the
                // path.
                mediaPlayer.playFileDescriptor(fis.fd)
            } catch (e: Exception) {
                callback?.onError(
                    605413,
                    "playByteFileVoice error，ex=" + e.message
                )
            }
        } else {
            callback?.onError(
                605413,
                "playByteFileVoice 无法播放"
            )
        }
    }

    private fun pause() {
        mediaPlayer.pause()
    }

    private fun resume() {
        mediaPlayer.resume()
    }

    private fun stop() {
        mediaPlayer.stop()
    }

    private fun reset() {

    }

    private fun hasPlayer(): Boolean {
        return mediaPlayer.player != null
    }

    /**
     * Returns false when no underlying player object exists; otherwise it reflects that player's
     * own isPlaying state.
     */
    fun isPlaying(): Boolean {
        return mediaPlayer.player != null && mediaPlayer.player!!.isPlaying
    }
}
