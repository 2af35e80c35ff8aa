/*
 * Plays broadcast text through SoundManager on sound type 8 and relays that sound's lifecycle
 * events to registered VoiceBroadcastCallback objects, using one shared instance. play records the
 * content and play type, stops a sound that is marked playing, re-registers the single listener
 * and requests playback. The listener and the pause/resume methods update the shared playing and
 * paused flags. onStart, pause, resume and the low-priority event only notify callbacks whose
 * accepts(playType) is true; complete, error, token-error and stop go to every callback. A token
 * error replays the stored content once. playPushInfo builds SSML from a push record and plays it
 * as type 1.
 */
package com.sankuai.wme.tts.interceptor;

import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.data.voicebroadcast.VoicePushInfo;
import com.sankuai.wme.media.MediaService;
import com.sankuai.wme.media.SoundRequest;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.tts.TtsReporter;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.voice.VoiceBroadcastControl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * 语音播报
 */
public final class VoiceBroadcastTtsManager {

    /**
     * Log tag for every AppLogger call in this class.
     */
    public static final String TAG = "VoiceBroadcastTTSManage";
    /**
     * Only an error message exactly equal to this string triggers onTokenError and one replay of the
     * last content with the last play type.
     */
    public static final String ERROR_TOKEN_CODE = "400007";
    /**
     * Passed as the second argument of the ChainCompleteReportInfo built in the listener's
     * onError.
     */
    public static final String ERROR_REPORT_TYPE = "voice_broadcast_error";
    // 播报模式，1：推送播报，2：回听播报
    public int playType = 1;

    /**
     * Last content passed to play; the token-error path replays it, so it must be stored before
     * playback starts.
     */
    public String playContent = "";
    /**
     * Set by the listener's onStart and by resume, and cleared by the other listener events, pause
     * and release; play reads it to decide whether to stop sound 8, and pauseOrResume reads it to
     * choose between pause and resume.
     */
    public boolean playing;
    public boolean paused;
    /**
     * Reset by every play call and set after the one token-error replay, so a token error on that
     * replay does not replay again.
     */
    private boolean tokenRetried;
    public VoicePushInfo pushInfo = new VoicePushInfo("", "", 0L, "", "");
    /**
     * One listener instance for the manager's lifetime; the same reference is passed to both add
     * and remove, so re-registering does not create a new listener.
     */
    public MediaService.MediaPlaybackListener playerListener;
    /**
     * 回调列表，需要add到此manager接收tts播报事件回调。
     */
    public List<VoiceBroadcastCallback> callbacks = new ArrayList<>();
    public List<Integer> soundTypes = new ArrayList<>();

    /**
     * The holder class is initialized on first use, so the instance is created lazily, and the
     * JVM's class initialization makes that creation happen once across threads.
     */
    public static VoiceBroadcastTtsManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private static final class InstanceHolder {
        public static final VoiceBroadcastTtsManager INSTANCE = new VoiceBroadcastTtsManager();

        public InstanceHolder() {
        }

        public static VoiceBroadcastTtsManager getInstance() {
            return INSTANCE;
        }
    }

    private VoiceBroadcastTtsManager() {
        // 8：语音播报的声音类型
        soundTypes.add(8);
        playerListener = new MediaService.MediaPlaybackListener() {
            @Override
            public void onStart(int soundType) {
                AppLogger.logInfo(TAG, "onStart [" + soundType + "]");
                playing = true;
                paused = false;
                // Only callbacks that accept the current playType are told of the start.
                for (VoiceBroadcastCallback callback : callbacks) {
                    if (callback.accepts(playType)) {
                        callback.onStart(pushInfo);
                    }
                }
            }

            @Override
            public boolean onComplete(int soundType) {
                TtsReporter.reportNormal("play_end_model", "tts_play_complete");
                AppLogger.logInfo(TAG, "onComplete [" + soundType + "]");
                playing = false;
                paused = false;
                // Unlike onStart, completion reaches every callback whatever its accepts result.
                for (VoiceBroadcastCallback callback : callbacks) {
                    callback.onComplete(pushInfo);
                }
                return false;
            }

            @Override
            public boolean onError(int soundType, String errorMsg) {
                TtsReporter.reportError("play_end_model", "tts_play_error", errorMsg);
                ChainCompleteReportInfo info = new ChainCompleteReportInfo("business_basic_function", ERROR_REPORT_TYPE, "default", errorMsg);
                ChainMonitorManager2.reportException(info);
                AppLogger.logInfo(TAG, "onError [" + soundType + "]");
                playing = false;
                paused = false;
                for (VoiceBroadcastCallback callback : callbacks) {
                    callback.onError(pushInfo, errorMsg);
                }
                // Ordinary errors are reported and end here; the token code also replays
                // playContent once per request. Flags are already cleared, so play() does not stop sound 8 first.
                if (ERROR_TOKEN_CODE.equals(errorMsg) && !tokenRetried) {
                    TtsReporter.reportError("play_end_model", "tts_play_token_error", errorMsg);
                    for (VoiceBroadcastCallback callback : callbacks) {
                        callback.onTokenError(pushInfo);
                    }
                    // play resets tokenRetried to false, so the flag must be set after this call.
                    // Example: a first "400007" with the flag false replays and then sets it true;
                    // a second "400007" from that replay skips this block.
                    play(playContent, playType);
                    tokenRetried = true;
                }
                return false;
            }

            @Override
            public boolean onStop(int soundType) {
                AppLogger.logInfo(TAG, "onStop [" + soundType + "]");
                playing = false;
                paused = false;
                for (VoiceBroadcastCallback callback : callbacks) {
                    callback.onStop(pushInfo);
                }
                return false;
            }
        };
        // The listener is registered once when the singleton is built; play registers it again
        // before each playback.
        SoundManager.addPlayListener(playerListener, soundTypes);
    }

    /**
     * 添加播放事件回调到manager内
     *
     * @param callback 事件回调
     */
    public final void addCallback(VoiceBroadcastCallback callback) {
        AppLogger.logInfo(TAG, "addCallBack [" + callback + "]");
        // The check uses equals, so adding the same callback twice keeps a single entry and it is
        // notified once per event.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * 移除manager内的播放回调
     */
    public final void removeCallback(VoiceBroadcastCallback callback) {
        AppLogger.logInfo(TAG, "removeCallBack [" + callback + "]");
        // Removing a callback that was never added leaves the list unchanged.
        callbacks.remove(callback);
    }

    /**
     * 获取播放状态
     */
    private boolean isPlaying() {
        return playing;
    }

    /**
     * 获取暂停状态
     */
    private boolean isPaused() {
        return paused;
    }

    /**
     * 播放语音
     */
    public final void play(String content, int playType) {
        // playType and playContent are stored before playback so listener events and the
        // token-error replay read the values of this request.
        this.playType = playType;
        this.playContent = content;
        tokenRetried = false;
        // Only a sound marked playing is stopped; after pause the flag is false, so no stop call
        // is made here.
        if (playing) {
            SoundManager.stopSound(8);
        }
        // Removing and then adding the listener makes playback after release deliver events again,
        // since release removed it.
        SoundManager.removePlayListener(playerListener);
        SoundManager.addPlayListener(playerListener, soundTypes);
        SoundManager.playSound(
                8,
                1,
                false,
                content,
                new SoundRequest.OrderListener() {
                    @Override
                    public void onOrderUpdate(List<Long> msgIDs, int playingSoundType) {
                        // Clears both flags and notifies accepting callbacks; it reads the
                        // manager's playType when the event arrives, which a later play, pause or
                        // resume may have changed.
                        AppLogger.logInfo(TAG, "onLowPriorityIgnored() called with: playingSoundType = [" + playingSoundType + "]");
                        playing = false;
                        paused = false;
                        for (VoiceBroadcastCallback callback : callbacks) {
                            if (callback.accepts(VoiceBroadcastTtsManager.this.playType)) {
                                callback.onLowPriorityIgnored2(pushInfo);
                            }
                        }
                    }

                    @Override
                    public void onOrderUpdateWithEmbed(List<Long> msgIDs, boolean isInSegs, int index, int totalCount) {

                    }
                },
                null);

        // Only types 1 and 2 send a start report; any other value plays without one.
        if (playType == 2) {
            TtsReporter.reportNormal("play_start_model", "listen_back_tts_play_start");
        } else if (playType == 1) {
            TtsReporter.reportNormal("play_start_model", "push_tts_play_start");
        }
    }

    /**
     * 暂停播放
     */
    public final boolean pause(int playType) {
        // playType is updated even when nothing is playing; the method then returns false and
        // notifies no one.
        this.playType = playType;
        if (playing) {
            playing = false;
            paused = true;
            SoundManager.pauseSound(8);
            for (VoiceBroadcastCallback callback : callbacks) {
                if (callback.accepts(this.playType)) {
                    callback.onPause(pushInfo);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 恢复播放
     */
    public final boolean resume(int playType) {
        this.playType = playType;
        // Resume is allowed only after a pause; paused stays true until a listener event or a
        // later pause changes it.
        if (paused) {
            playing = true;
            SoundManager.resumeSound(8);
            for (VoiceBroadcastCallback callback : callbacks) {
                if (callback.accepts(this.playType)) {
                    callback.onResume(pushInfo);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 停止播放
     */
    private void stopPlaying(int playType) {
        this.playType = playType;
        SoundManager.stopSound(8);
    }

    /**
     * 释放，移除播放监听并停止播放
     */
    public final void release() {
        // Clears playing but leaves paused as it was; a later play registers the listener again.
        SoundManager.removePlayListener(playerListener);
        SoundManager.stopSound(8);
        playing = false;
    }

    /**
     * 重置，停止所有播放并移除播放监听
     */
    private void reset(int playType) {
        this.playType = playType;
        // Unlike release, this stops every sound, not just type 8.
        SoundManager.stopAllSounds();
        SoundManager.removePlayListener(playerListener);
    }

    /**
     * 播放语音推送
     */
    public final void playPushInfo(VoicePushInfo info) {
        // The record is stored before play so every callback fired by this playback receives it.
        pushInfo = info;
        String text = VoiceBroadcastControl.buildBroadcastSsml(info.getSSMLBroadcastMsg());
        this.play(text, 1);
    }

    /**
     * 切换播放暂停状态
     */
    public final void pauseOrResume() {
        // Both branches use type 1; when neither playing nor paused is set, resume returns false
        // and nothing happens.
        if (playing) {
            pause(1);
        } else {
            resume(1);
        }
    }

    /**
     * 获取当前订单语音数据
     */
    private VoicePushInfo getCurrentPushInfo() {
        return pushInfo;
    }

    /**
     * 语音播放事件回调
     */
    public interface VoiceBroadcastCallback {

        /**
         * 回调类型，匹配类型的回调才会在方法中执行
         */
        boolean accepts(int callbackType);

        /**
         * 播放开始
         */
        void onStart(@Nonnull VoicePushInfo pushInfo);

        /**
         * 播放继续
         */
        void onResume(@Nonnull VoicePushInfo pushInfo);

        /**
         * 播放暂停
         */
        void onPause(@Nonnull VoicePushInfo pushInfo);

        /**
         * 播放停止
         */
        void onStop(@Nonnull VoicePushInfo pushInfo);

        /**
         * 播放完成
         */
        void onComplete(@Nonnull VoicePushInfo pushInfo);

        /**
         * 播放错误
         */
        void onError(@Nonnull VoicePushInfo pushInfo, String errorMsg);

        /**
         * 播放错误，token失效，正在重试
         */
        void onTokenError(@Nonnull VoicePushInfo pushInfo);

        /**
         * 因优先级低被忽略
         */
        void onLowPriorityIgnored2(@Nonnull VoicePushInfo pushInfo);

    }

}
