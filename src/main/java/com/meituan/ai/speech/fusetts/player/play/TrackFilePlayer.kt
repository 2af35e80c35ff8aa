/*
 * Plays one buffered block of voice bytes through an AudioTrackPlayer on a worker thread and
 * reports lifecycle events and warnings to a TaskEventListener. startPlayCache replaces the buffer
 * and resets the read offset, then realPlayFile re-initialises the track and spawns the worker via
 * createPlayFileThread. The worker pulls chunks through readVoiceData, which advances the shared
 * outputOffset, and writes them to the track. It stops when the data runs out, when interrupted
 * turns false, when the config is busy, or when playThread no longer points to it. realStopPlay
 * stops the track and clears the buffer only for the session that loaded it.
 */
package com.meituan.ai.speech.fusetts.player.play

import com.meituan.ai.speech.fusetts.config.FuseTtsConfig
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.player.tracker.AudioTrackPlayer
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import com.meituan.ai.speech.fusetts.taskmanager.TaskEventListener
import com.sankuai.android.jarvis.Jarvis
import java.util.Collections
import java.util.concurrent.locks.ReentrantReadWriteLock

class TrackFilePlayer {


    private val tag = "TrackFilePlay"

    /**
     * Current worker thread; the play loop exits once this field no longer references the running
     * thread.
     */
    private var playThread: Thread? = null

    /**
     * Session id of the buffered data; realStopPlay compares against it before clearing.
     */
    private var playId = ""

    private var tracker = AudioTrackPlayer()

    /**
     * The whole utterance as boxed bytes, read in order starting at outputOffset.
     */
    private var voiceDataList = Collections.synchronizedList(ArrayList<Byte>())

    /**
     * Index of the next byte handed to the track; reset to 0 for new data or a stop in the same
     * session.
     */
    private var outputOffset = 0

    private var dataLock = ReentrantReadWriteLock()

    private var callback: TaskEventListener? = null

    /**
     * Stores the listener that receives all lifecycle callbacks and passes the stream type on to
     * the track.
     */
    private fun setStreamTypeAndCallback(streamType: Int, h: TaskEventListener) {
        callback = h
        tracker.setStreamType(streamType)
    }

    @Synchronized
    fun startPlayCache(info: ActualSynthesisConfig, byteArray: ArrayList<Byte>) {
        FuseLogger.debug(tag, "startPlayCache size =${byteArray.size}", info)
        // Detaches the old worker first so that its identity check fails, then waits for it to
        // finish; the join is skipped when called from that worker, since a thread cannot wait on
        // itself.
        val oldThread = playThread
        playThread = null
        if (oldThread != null && oldThread !== Thread.currentThread()) {
            oldThread.join()
        }
        playId = info.sessionId
        outputOffset = 0
        voiceDataList.clear()
        voiceDataList.addAll(byteArray)
        callback?.onStart(info)
        realPlayFile(info)
    }

    @Synchronized
    private fun realPlayFile(info: ActualSynthesisConfig) {
        FuseLogger.debug(tag, "realPlayFile size =" + voiceDataList.size + " " + info.isBusy(), info)
        // With an empty buffer, no thread is started; interrupted is cleared and a warning is sent
        // instead.
        if (voiceDataList.isEmpty()) {
            info.interrupted = false
            callback?.onWarning(info, 605423, "play track file, data is null")
            return
        }
        try {
            // Releases any earlier track before re-initialising it at this session's sample rate;
            // the worker is only created if initPlayer returns true.
            if (tracker.isInitialized()) {
                tracker.release()
            }
            if (tracker.initPlayer(info.sampleRate)) {
                // onPause is sent before playback begins; the worker sends onResume when it writes
                // its first chunk.
                callback?.onPause(info)
                createPlayFileThread(info)
            }
        } catch (e: Exception) {
            reportError(info, 605422, "AudioTrack初始化错误, $e")
        }
    }

    @Synchronized
    fun stopPlay(info: ActualSynthesisConfig?) {
        FuseLogger.debug(tag, "stopPlay", info)
        realStopPlay(info)
    }

    private fun pausePlay(info: ActualSynthesisConfig?) {
        FuseLogger.debug(tag, "pausePlay", info)
        // Clearing interrupted ends the play loop after its current chunk, and outputOffset keeps
        // its position for resumePlay.
        info?.interrupted = false
        if (tracker.isPlaying()) {
            try {
                tracker.pause()
                if (info != null) {
                    callback?.onComplete(info)
                }
            } catch (e: Exception) {
                if (info != null) {
                    callback?.onWarning(info, 605425, "AudioTrack暂停播放错误, $e")
                }
            }
        }
    }

    /**
     * Starts a new worker that continues from the current outputOffset, but only when the config
     * is not busy and the track is paused or not playing.
     */
    fun resumePlay(info: ActualSynthesisConfig?) {
        FuseLogger.debug(tag, "resumePlay", info)
        if (info?.isBusy() == false) {
            if (tracker.isPaused() || !tracker.isPlaying()) {
                info.interrupted = true
                createPlayFileThread(info)
            }
        }
    }

    @Synchronized
    private fun release() {
        FuseLogger.debug(tag, "release")
    }

    private fun realStopPlay(info: ActualSynthesisConfig?) {
        FuseLogger.debug(tag, "realStopPlay", info)
        try {
            // Clearing interrupted makes the loop exit, and the join waits at most 200 ms for it.
            if (playThread != null) {
                info?.interrupted = false
                playThread?.run {
                    if (isAlive) {
                        join(200)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            // Captured before stop so onFinish can report whether the track was playing at that
            // moment.
            val isPlaying = tracker.isPlaying()
            if (isPlaying) {
                tracker.stop()
            }
            if (info != null) {
                callback?.onFinish(info, isPlaying)
            }
        } catch (e: Exception) {
            if (info != null) {
                callback?.onWarning(info, 605424, "AudioTrack停止播放错误, $e")
            }
        }

        // Only the session that loaded the buffer can clear it, so a stop for an older session
        // leaves newer data in place.
        if (info != null && playId == info.sessionId) {
            voiceDataList.clear()
            outputOffset = 0
        }
    }

    /**
     * Copies up to out.size bytes starting at outputOffset, advances the offset and returns the
     * count, or -2 when nothing remains or the copy throws. Example: 10,000 bytes buffered, offset
     * 8,192 and a 4,096-byte out give len 1,808 and a new offset of 10,000.
     */
    private fun readVoiceData(out: ByteArray, info: ActualSynthesisConfig?): Int {
        var len = -2
        // The write lock is used because the shared offset is changed here as well as read.
        dataLock.writeLock().lock()
        try {
            val size = voiceDataList.size
            val dataNum = out.size
            val data = size - outputOffset
            if (data > 0) {
                len = data.coerceAtMost(dataNum)
                for (i in 0 until len) {
                    out[i] = voiceDataList[outputOffset + i]
                }
                outputOffset += len
            } else {
                FuseLogger.debug(tag, "getVoiceData $size $outputOffset ", info)
            }
        } catch (e: Exception) {
            len = -2
        } finally {
            dataLock.writeLock().unlock()
        }
        return len
    }

    @Synchronized
    private fun createPlayFileThread(info: ActualSynthesisConfig?) {
        FuseLogger.debug(tag, "createPlayFileThread", info)
        if (info != null) {
            playThread = Jarvis.newThread("track_file_play", Runnable {
                try {
                    // interrupted acts as the run flag; pausePlay, realStopPlay and the
                    // empty-buffer path clear it.
                    info.interrupted = true
                    if (tracker.isInitialized()) {
                        tracker.play()
                        val bufferSize = tracker.getBufferSize()
                        FuseLogger.debug(
                                tag,
                                "createPlayFileThread bufferSize=$bufferSize dataSize=${voiceDataList.size} ${info.interrupted} ${info.isBusy()}",
                                info
                        )
                        var totalBufferLen = 0
                        // Each chunk is sized to the track's buffer size.
                        val byteArray = ByteArray(bufferSize)
                        var lastWriteResult: Int
                        var playIndex = 0
                        // The loop runs only while reads return data, interrupted stays true, the
                        // config is not busy and this thread is still playThread; a newer worker
                        // therefore makes the old one exit.
                        do {
                            lastWriteResult = readVoiceData(byteArray, info)
                            if (FuseTtsConfig.debug) {
                                FuseLogger.debug(tag, "playFile~~ playIndex=$playIndex, totalBufferLen=$totalBufferLen," +
                                        " bufferLen=$lastWriteResult, " + "${info.interrupted} ${info.isBusy()}", info)
                            }
                            if (lastWriteResult > 0) {
                                totalBufferLen += lastWriteResult
                                playIndex++
                                if (playIndex == 1) {
                                    // Sent once per worker, on the first non-empty chunk.
                                    callback?.onResume(info)
                                }
                                val writeLen = tracker.writeAudioData(byteArray, lastWriteResult)
                                // Any nonzero result from writeAudioData is treated as an error,
                                // which warns the listener and stops playback.
                                if (writeLen != 0) {
                                    reportError(info, 605423, "AudioTrack播放错误, ret=$writeLen")
                                }
                            } else {
                                // A read of zero or less means the buffer is used up: realStopPlay
                                // sends onFinish, then onStop follows.
                                realStopPlay(info)
                                callback?.onStop(info)
                            }
                        } while (lastWriteResult >= 0 && info.interrupted && !info.isBusy() &&
                                playThread === Thread.currentThread())
                    } else {
                        // Reached when the track was released or never initialised before the
                        // worker ran.
                        reportError(info, 605420, "play File track player not init")
                    }
                } catch (e: Exception) {
                    FuseLogger.debug(tag, "play error ex=$e")
                    reportError(info, 605423, "play File error, ex=$e")
                } finally {
                    FuseLogger.debug(tag, "play finally")
                }
            })
            playThread?.start()
        }
    }

    /**
     * Warns the listener, then runs the full stop path, so every error reported here also stops
     * the track and clears the buffer for a matching session.
     */
    private fun reportError(info: ActualSynthesisConfig, errorCode: Int, errorLog: String) {
        callback?.onWarning(info, errorCode, errorLog)
        realStopPlay(info)
    }

    /**
     * True once realPlayFile has initialised the track.
     */
    private fun isPlayerReady(): Boolean {
        return tracker.isInitialized()
    }


}
