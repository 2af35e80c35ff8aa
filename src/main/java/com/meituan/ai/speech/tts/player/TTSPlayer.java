/*
 * Streams synthesized 16-bit mono PCM audio through an AudioTrack. play checks the auth key and
 * text, then realPlay either starts synthesis through the manager or queues the request when a
 * task is already performing. Each voice-data callback from the manager starts a worker thread
 * that pulls chunks with getVoiceData and writes them to the track. The returned length means data
 * (zero or more), buffering (-1), end (-2) or an error (any other negative). stopPlay releases the
 * track and resets per-segment fields shared by caller threads and the play thread, while pause
 * and resume interrupt and recreate that thread. Queued texts start only through playNextText, and
 * instances come from Builder.
 */
package com.meituan.ai.speech.tts.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.ai.speech.base.log.CatMonitor;
import com.meituan.ai.speech.base.utils.NetworkUtils;
import com.meituan.ai.speech.tts.TTSConfig;
import com.meituan.ai.speech.tts.TTSManager;
import com.meituan.ai.speech.tts.constant.TTSGlobalConfig;
import com.meituan.ai.speech.tts.data.RequestData;
import com.meituan.ai.speech.tts.log.SPLog;
import com.meituan.ai.speech.tts.log.TtsEventReporter;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;

@Keep
public class TTSPlayer {
    public static final String TAG = "TTSPlayer";
    /**
     * Limit on buffering reads counted in bufferRequestCount; once the count reaches 20,
     * onVoiceData stops the player instead of starting another play thread.
     */
    public static final int BUFFER_MAX_COUNT = 20;

    public AudioTrack trackPlayer;
    /**
     * Set to true by stopPlay once the track is stopped and released, and back to false after
     * initPlayer builds a usable track; checkAudioTrackInit rejects a released track even while
     * the field still references it.
     */
    public final AtomicBoolean isReleasePlayer = new AtomicBoolean(false);
    /**
     * Buffering reads since the last successful read; reset to zero on every read of zero or more
     * bytes, at end of data and on read errors, and uploaded as a metric at end of data.
     */
    public final AtomicInteger bufferRequestCount = new AtomicInteger(0);
    public Thread playThread;
    public int bufSize;
    public List<RequestData>[] requestState;
    public final AtomicBoolean isPausing = new AtomicBoolean(false);
    /**
     * Wall-clock milliseconds of the first voice-data callback for the current segment; -1 means
     * not yet recorded, and stopPlay sets it back to -1.
     */
    public long firstRequestPlayDataTime = -1;
    /**
     * Segment id for the running text; the play thread reads audio by it and resume restarts with
     * it. stopPlay sets it to null, and createPlayThread does nothing for null.
     */
    public String currentSegmentId;
    /**
     * First-in, first-out queue of requests made while a task was performing; playNextText takes
     * one entry at a time from the front.
     */
    public final List<PlayTask> nextTaskList = new ArrayList<>();
    public int audioSource = AudioManager.STREAM_MUSIC;
    /**
     * Copied from the config in realPlay; when true, end of data reports onPlayEnd but leaves the
     * track running.
     */
    public boolean noAutoStop;

    /**
     * Private so that instances are only built through Builder.
     */
    private TTSPlayer() {
    }

    private void setAudioSource(int audioSource) {
        this.audioSource = audioSource;
    }

    @Keep
    private class PlayTask {
        public String appKey;
        public String text;
        public TTSConfig config;
        public String segmentId;

        private PlayTask() {
        }
    }

    private void initPlayer(int sampleRateInHz) {
        // This size is both the track buffer and the chunk size each play thread reads per call.
        // If the query fails, 320 * 20 = 6400 bytes is used instead.
        bufSize = AudioTrack.getMinBufferSize(sampleRateInHz, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (bufSize == AudioTrack.ERROR_BAD_VALUE || bufSize == AudioTrack.ERROR) {
            bufSize = 320 * 20;
        }
        trackPlayer = null;
        try {
            trackPlayer = new AudioTrack(audioSource, sampleRateInHz, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufSize, AudioTrack.MODE_STREAM);
            // A track that did not initialize is released and the field left null, which realPlay
            // reports as failure code 100100; an exception in the constructor also leaves the
            // field null and is only logged.
            if (trackPlayer.getState() != AudioTrack.STATE_INITIALIZED) {
                trackPlayer.release();
                trackPlayer = null;
                return;
            }
            isReleasePlayer.set(false);
        } catch (Exception e) {
            SPLog.INSTANCE.e(TAG, "AudioTrack初始化ERROR, bufSize=" + bufSize + "， e=" + e.getMessage());
        }
    }

    /**
     * A new segment id and the user callback are set before validation, so failures are reported
     * to this call's callback. Checks run in order: auth key, empty text, then more than 500
     * characters, each returning early with its own code.
     */
    public void play(final String appKey, final String text, final TTSConfig config, TTSPlayerCallback playerCallback) {
        currentSegmentId = TTSManager.getInstance().createSegmentId();
        TtsEventReporter.startPlay(appKey, currentSegmentId, text, config);
        TTSManager.getInstance().getCustomCallback().setUserTtsPlayerCallback(playerCallback);
        final String voiceName = TTSManager.getInstance().getAuthSecretKey(appKey);
        if (TextUtils.isEmpty(voiceName)) {
            TTSManager.getInstance().getCustomCallback().onPlayFailed(100001, "鉴权参数缺失");
            return;
        }
        // The global url and voice name are set before the text checks, so they change even when
        // the text is rejected.
        TTSGlobalConfig.INSTANCE.setUrl(appKey);
        TTSGlobalConfig.INSTANCE.setVoiceName(voiceName);
        if (TextUtils.isEmpty(text)) {
            TTSManager.getInstance().getCustomCallback().onPlayFailed(100201, "文本为空");
            return;
        }

        if (text.length() > 500) {
            TTSManager.getInstance().getCustomCallback().onPlayFailed(100202, "文本最长支持500字");
            return;
        }
        TTSConfig converseTTSConfig;
        converseTTSConfig = (config == null ? new TTSConfig() : config);
        realPlay(appKey, text, converseTTSConfig);
    }

    private void realPlay(final String appKey, String text, TTSConfig config) {
        // The track is created only when no task is performing; otherwise the request is queued
        // below under the current segment id and nothing else happens until playNextText.
        if (!TTSManager.getInstance().hasPlayTaskPerforming()) {
            if (!checkAudioTrackInit()) {
                initPlayer(config.getSampleRate());
                if (trackPlayer == null) {
                    TTSManager.getInstance().getCustomCallback().onPlayFailed(100100, "AudioTrack初始化失败");
                    return;
                }
            }
            TTSManager.getInstance().getCustomCallback().onPlayReady();
            noAutoStop = config.getNoAutoStop();
            TTSManager.getInstance().translateAndPlayVoice(appKey, text, currentSegmentId, config, new PlayCallback() {
                @Override
                public final void onVoiceData(String segmentId, boolean isNeedPlayStart) {
                    // Only the first callback of a segment records the time; it feeds the
                    // first-play latency metric at end of data.
                    if (firstRequestPlayDataTime == -1) {
                        firstRequestPlayDataTime = System.currentTimeMillis();
                    }
                    // The play loop exits on a buffering read, so the count survives into this
                    // next callback; for example, the twentieth consecutive buffering read makes
                    // the following callback fail.
                    if (bufferRequestCount.get() >= BUFFER_MAX_COUNT) {
                        SPLog.INSTANCE.e(TAG, "缓冲重试次数超过最大值，已经重试次数=" + bufferRequestCount);
                        stopPlay(false);
                        TTSManager.getInstance().getCustomCallback().onPlayFailed(100103, "设置的segmentId不同于正在播放的");
                        return;
                    }
                    // Pausing is included here, so data arriving during a pause stops the player
                    // instead of restarting playback.
                    if (trackPlayer == null || trackPlayer.getState() != AudioTrack.STATE_INITIALIZED || isPausing.get()) {
                        stopPlay(false);
                        TTSManager.getInstance().getCustomCallback().onPlayFailed(100100, "AudioTrack初始化失败， 不能开启播放线程， isReleasePlayer=" + isReleasePlayer.get());
                        return;
                    }
                    if (!isPausing.get()) {
                        createPlayThread(segmentId, isNeedPlayStart);
                    }
                }

                @Override
                public final void onError(String segmentId, int errorCode, String errorMsg) {
                    SPLog.INSTANCE.e(TAG, "TTSPlayer---失败" + " segmentId=" + segmentId + "  code=" + errorCode + "   message=" + errorMsg);
                    // stopPlay(false) suppresses onPlayStop, so the caller only sees onPlayFailed
                    // with the manager's code.
                    stopPlay(false);
                    TTSManager.getInstance().getCustomCallback().onPlayFailed(errorCode, errorMsg);
                }
            });
        } else {
            TtsEventReporter.reportSessionId("有播放任务正在执行");
            // The request keeps the current segment id so playNextText can restore it before
            // replaying.
            PlayTask task = new PlayTask();
            task.appKey = appKey;
            task.text = text;
            task.config = config;
            task.segmentId = currentSegmentId;
            nextTaskList.add(task);
        }
    }

    private void createPlayThread(String segmentId, boolean isNeedPlayStart) {
        if (segmentId == null) {
            return;
        }
        final String segId = segmentId;
        final boolean needPlayStart = isNeedPlayStart;
        // The earlier thread is interrupted but not joined; it leaves its loop once its current
        // iteration ends and the interrupt check runs.
        if (playThread != null) {
            playThread.interrupt();
        }
        playThread = Jarvis.newThread("speechTts-play", new Runnable() {
            @Override
            public final void run() {
                if (!checkAudioTrackInit()) {
                    stopPlay(false);
                    TTSManager.getInstance().getCustomCallback().onPlayFailed(100100, "AudioTrack初始化失败，不能play，isReleasePlayer=" + isReleasePlayer.get());
                    return;
                }
                try {
                    trackPlayer.play();
                } catch (Exception e) {
                    TTSManager.getInstance().getCustomCallback().onPlayFailed(100101, "AudioTrack play失败, e=" + e.getMessage());
                    return;
                }

                // Buffer size is fixed when the thread starts; stopPlay later setting bufSize to 0
                // does not affect this array.
                byte[] buffer = new byte[bufSize];
                int len;
                // 仅在本线程首次写入数据前通知开始播放
                boolean isFirstFrame = true;
                do {
                    // Fills the buffer for this segment and returns the byte count or a negative
                    // status: -1 buffering, -2 end of data, other negatives errors.
                    len = TTSManager.getInstance().getVoiceData(segId, buffer);
                    SPLog.INSTANCE.d(TAG, "读取语音数据的长度=" + len + " buffer_size=" + buffer.length);
                    if (len >= 0) {
                        bufferRequestCount.set(0);
                        // The track may have been stopped or released from another thread, for
                        // example by stop(), between reads.
                        if (isReleasePlayer.get() || trackPlayer == null || trackPlayer.getPlayState() == AudioTrack.PLAYSTATE_STOPPED) {
                            stopPlay(false);
                            TTSManager.getInstance().getCustomCallback().onPlayFailed(100100, "AudioTrack初始化失败，不能write， isReleasePlayer=" + isReleasePlayer.get());
                        } else {
                            try {
                                if (isFirstFrame && needPlayStart) {
                                    isFirstFrame = false;
                                    TTSManager.getInstance().getCustomCallback().onPlayStart();
                                }
                                // In stream mode write blocks until the chunk is queued; error
                                // codes are reported through onPlayFailed without stopping the
                                // track.
                                int ret = trackPlayer.write(buffer, 0, len);
                                switch (ret) {
                                    case AudioTrack.ERROR_INVALID_OPERATION:
                                    case AudioTrack.ERROR_BAD_VALUE:
                                    case AudioTrack.ERROR_DEAD_OBJECT:
                                        TTSManager.getInstance().getCustomCallback().onPlayFailed(100101, "AudioTrack write失败， ret=" + ret);
                                        break;
                                }
                            } catch (Exception e) {
                                stopPlay(false);
                                TTSManager.getInstance().getCustomCallback().onPlayFailed(100101, "AudioTrack write失败, e=" + e.getMessage());
                            }
                        }
                    } else if (len == -1) {
                        SPLog.INSTANCE.d(TAG, "开始缓冲语音数据");
                        // A negative length also ends the loop, so playback resumes only when the
                        // manager issues another onVoiceData and a new thread starts.
                        bufferRequestCount.set(bufferRequestCount.get() + 1);
                        TTSManager.getInstance().getCustomCallback().onPlayBuffer();
                    } else if (len == -2) {
                        SPLog.INSTANCE.d(TAG, "读取完全部的语音数据");
                        uploadCatBufferCount();
                        requestState = TTSManager.getInstance().getPlayRequestState(segId);
                        if (requestState != null && requestState.length > 0 && requestState[0] != null && requestState[0].size() > 0 && firstRequestPlayDataTime != -1) {
                            // Latency from the first request to the first data callback; for
                            // example, a request at 1000 ms and a first callback at 1350 ms
                            // uploads 350.
                            uploadCatFirstPlayTime(firstRequestPlayDataTime - requestState[0].get(0).getRequestTime());
                        }
                        bufferRequestCount.set(0);
                        // With noAutoStop the track stays open, and onPlayEnd is reported either
                        // way.
                        if (!noAutoStop) {
                            stopPlay(false);
                        }
                        TTSManager.getInstance().getCustomCallback().onPlayEnd();
                    } else {
                        SPLog.INSTANCE.e(TAG, "读取数据出错，len=" + len);
                        bufferRequestCount.set(0);
                        stopPlay(false);
                        // Maps the negative code to a failure code after the player has already
                        // been stopped.
                        handleGetDataError(len);
                    }
                } while (len >= 0 && !Thread.currentThread().isInterrupted());
            }
        });
        playThread.start();
    }

    /**
     * Public stop reports onPlayStop, unlike the internal stops on failure or end of data.
     */
    public void stop() {
        TtsEventReporter.stopPlayer();
        stopPlay(true);
    }

    /**
     * Teardown runs only for an existing, initialized track that is not already stopped, and the
     * release happens at most once because of isReleasePlayer. The manager's stopPlayVoice is
     * called in every case, even with no track.
     */
    private void stopPlay(boolean isNotify) {
        if (trackPlayer != null && trackPlayer.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            if (trackPlayer.getState() == android.media.AudioTrack.STATE_INITIALIZED) {
                if (playThread != null) {
                    playThread.interrupt();
                }
                isPausing.set(false);
                currentSegmentId = null;
                noAutoStop = false;
                firstRequestPlayDataTime = -1;
                if (!isReleasePlayer.get()) {
                    isReleasePlayer.set(true);
                    // Zeroed on release; initPlayer computes it again for the next track.
                    bufSize = 0;
                    try {
                        trackPlayer.stop();
                        trackPlayer.release();
                        if (isNotify) {
                            TTSManager.getInstance().getCustomCallback().onPlayStop();
                        }
                    } catch (Exception e) {
                        TTSManager.getInstance().getCustomCallback().onPlayFailed(100104, "AudioTrack stop失败, e=" + e.getMessage());
                    }
                }
            }
        }
        TTSManager.getInstance().stopPlayVoice();
    }

    public void pause() {
        TtsEventReporter.pausePlayer();
        // The flag is set first so a voice-data callback arriving now cannot start a new play
        // thread.
        isPausing.set(true);
        if (isPlaying()) {
            if (playThread != null) {
                // Interrupting ends the play loop after its current write, so no data is written
                // to the paused track.
                playThread.interrupt();
            }
            try {
                trackPlayer.pause();
                TTSManager.getInstance().getCustomCallback().onPlayPause();
            } catch (Exception e) {
                TTSManager.getInstance().getCustomCallback().onPlayFailed(100105, e.getMessage());
            }
        }
    }

    public void resume() {
        TtsEventReporter.resumePlayer();
        isPausing.set(false);
        if (isPaused() || !isPlaying()) {
            //处于暂停状态或未在播放时重新开启播放线程
            createPlayThread(currentSegmentId, false);
        }
    }

    public boolean playNextText() {
        TtsEventReporter.reportSessionId("播放下一个文本");
        // Starts the oldest queued request only when the manager has nothing performing; returns
        // whether one was started.
        if (!TTSManager.getInstance().hasPlayTaskPerforming() && nextTaskList.size() != 0) {
            PlayTask task = nextTaskList.remove(0);
            currentSegmentId = task.segmentId;
            realPlay(task.appKey, task.text, task.config);
            return true;
        }
        return false;
    }

    private boolean checkAudioTrackInit() {
        // A track counts as usable only when it exists, initialized and has not been released by
        // stopPlay.
        return trackPlayer != null && trackPlayer.getState() == AudioTrack.STATE_INITIALIZED && !isReleasePlayer.get();
    }

    public boolean isPlaying() {
        return checkAudioTrackInit() && trackPlayer.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }

    public boolean isPaused() {
        return checkAudioTrackInit() && trackPlayer.getPlayState() == AudioTrack.PLAYSTATE_PAUSED;
    }

    public boolean isStopped() {
        return checkAudioTrackInit() && trackPlayer.getPlayState() == AudioTrack.PLAYSTATE_STOPPED;
    }


    @Keep
    public static class Builder {
        /**
         * Stream type handed to the player and then used when each AudioTrack is created; defaults
         * to the music stream.
         */
        public int audioSourceType = AudioManager.STREAM_MUSIC;

        public Builder setAudioSource(int audioSource) {
            this.audioSourceType = audioSource;
            return this;
        }

        public TTSPlayer build() {
            TTSPlayer player = new TTSPlayer();
            player.setAudioSource(this.audioSourceType);
            return player;
        }
    }

    public List<RequestData>[] getRequestState() {
        // Last state fetched when a segment finished; null until the first segment reaches end of
        // data.
        return requestState;
    }

    private void handleGetDataError(int len) {
        // For example, -3 becomes 100401 and an unlisted code such as -7 falls to the default
        // 100400.
        switch (len) {
            case -6: //读取出错
                TTSManager.getInstance().getCustomCallback().onPlayFailed(100404, "获取语音，读取出错");
                break;
            case -5: //计算错误
                TTSManager.getInstance().getCustomCallback().onPlayFailed(100403, "获取语音，计算错误");
                break;
            case -4: //任务为空
                TTSManager.getInstance().getCustomCallback().onPlayFailed(100402, "获取语音，任务为空");
                break;
            case -3: //播放的segmentId不同
                TTSManager.getInstance().getCustomCallback().onPlayFailed(100401, "设置的segmentId不同于正在播放的");
                break;
            default:
                TTSManager.getInstance().getCustomCallback().onPlayFailed(100400, "数据错误");
                break;
        }
    }

    /**
     * 上传cat 指标 tts-play_time
     */
    private void uploadCatFirstPlayTime(long firstPlayTime) {
        try {
            int networkType = NetworkUtils.getAPNType(TTSManager.getInstance().getContext());
            String netType = "";
            switch (networkType) {
                // Type 0 returns before any upload; unlisted types upload with an empty net_type
                // tag.
                case 0:
                    return;
                case 1:
                    netType = "WIFI";
                    break;
                case 2:
                    netType = "2G";
                    break;
                case 3:
                    netType = "3G";
                    break;
                case 4:
                    netType = "4G";
                    break;
                case 5:
                    netType = "ETHERNET";
                    break;
                default:
                    break;
            }

            //region 上报
            List<Pair<String, String>> tagList = new ArrayList<>();
            final String tagName = "secretKey";
            // The tag named secretKey carries the url value that play stored in the global config.
            tagList.add(new Pair<>(tagName, TTSGlobalConfig.INSTANCE.getUrl()));
            tagList.add(new Pair<>("net_type", netType));

            List<Float> valueList = new ArrayList<>();
            // The metric API takes floats, so the millisecond latency is converted.
            valueList.add(1.0f * firstPlayTime);
            Pair<String, List<Float>> indicatorMap = new Pair<>("tts-play_time", valueList);

            List<Pair<String, List<Float>>> indicatorList = new ArrayList<>();
            indicatorList.add(indicatorMap);

            CatMonitor.INSTANCE.uploadCustomIndicator(TTSManager.getInstance().getContext(), indicatorList, tagList);
            //endregion
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传cat 指标 tts-buffer_count
     */
    private void uploadCatBufferCount() {
        try {
            //region 上报
            List<Pair<String, String>> tagList = new ArrayList<>();
            final String tagName = "secretKey";
            tagList.add(new Pair<>(tagName, TTSGlobalConfig.INSTANCE.getUrl()));

            List<Float> valueList = new ArrayList<>();
            // Counts buffering reads since the last successful read, since every successful read
            // resets it to zero.
            valueList.add(1.0f * bufferRequestCount.get());
            Pair<String, List<Float>> indicatorMap = new Pair<>("tts-buffer_count", valueList);

            List<Pair<String, List<Float>>> indicatorList = new ArrayList<>();
            indicatorList.add(indicatorMap);

            CatMonitor.INSTANCE.uploadCustomIndicator(TTSManager.getInstance().getContext(), indicatorList, tagList);
            //endregion
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
