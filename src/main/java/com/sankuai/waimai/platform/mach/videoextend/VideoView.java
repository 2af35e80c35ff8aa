/*
 * Wraps a WMVideoPlayerView in a Mach view group, configures it from a VideoInfoData, and reports
 * playback states to a JS-side listener. setVideoInfoData stops the current video, applies the new
 * settings with autoplay off, and attaches or drops a VideoCoverView control panel. It also
 * installs a listener that turns player states into start, finish and failed events and tracks the
 * furthest progress. Detaching pauses playback. release() discards the player, after which the
 * null-checked wrappers do nothing.
 */
package com.sankuai.waimai.platform.mach.videoextend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.foundation.utils.NetworkUtils;
import com.sankuai.waimai.mach.widget.MachViewGroup;
import com.sankuai.waimai.ugc.components.video.PlayStateListener;
import com.sankuai.waimai.ugc.components.video.PlayerError;
import com.sankuai.waimai.ugc.components.video.WMVideoPlayerView;

import java.util.LinkedList;
import java.util.List;

public class VideoView extends MachViewGroup {
    public static final String TAG = "VideoComponent-VideoView";

    /**
     * Each event name is sent as the only element of the argument list passed to the JS callback.
     */
    public static final String EVENT_START = "start";
    public static final String EVENT_FINISH = "finish";
    public static final String EVENT_FAILED = "failed";

    public VideoEventListener jsEventCallback;

    public WMVideoPlayerView playerView;
    public VideoCoverView controlPanel;
    public VideoInfoData videoInfo;

    /**
     * Furthest reported progress position for the current video, reset to 0 whenever a different
     * video is accepted.
     */
    public int longestPlayTime = 0;

    // 加载视频时的网络环境
    public String netStateWhenLoad = "invalid";

    // 从窗口移除时的时间戳
    public long lastDetachTime = 0;

    static {
        Paladin.record(3009267116369427252L);
    }

    public VideoView(@NonNull final Context context) {
        super(context);
        initPlayerView(context);
    }

    private void initPlayerView(@NonNull final Context context) {
        removeAllViews();

        playerView = new WMVideoPlayerView(context);
        // The player starts muted until setVideoInfoData applies the data's own muted flag.
        playerView.setMute(true);
        addView(playerView);
    }

    public void setVideoJsEventCallback(VideoEventListener callback) {
        jsEventCallback = callback;
    }

    public void setVideoInfoData(VideoInfoData data) {
        // Ignores null data, a released player, and data whose URL equals the current one.
        // Rebinding the same videoUrl with changed settings therefore keeps the old settings and
        // progress.
        if (data == null || playerView == null
                || (videoInfo != null && TextUtils.equals(data.videoUrl, videoInfo.videoUrl))) {
            return;
        }
        // 切换视频时，先停止旧视频
        netStateWhenLoad = NetworkUtils.getNetState(getContext());
        stop();

        videoInfo = data;
        longestPlayTime = 0;
        playerView.setBiz(videoInfo.biz);
        playerView.setScene(videoInfo.scene);
        playerView.setVideoUrl(videoInfo.videoUrl);
        // Autoplay is disabled, so playback is started through start() and the other wrappers.
        playerView.setAutoPlay(false);
        playerView.setLoop(videoInfo.loop);
        playerView.setDisplayMode(videoInfo.contentMode);
        playerView.setMute(videoInfo.muted);

        // The panel is dropped only when the countdown is off, the cover is hidden and volume
        // control is invisible. If any of these is enabled, a new VideoCoverView is bound to this
        // data.
        if (!videoInfo.countDownEnabled
                && videoInfo.hideCover
                && !videoInfo.volumeControlVisible) {
            playerView.setControlPanel(null);
            controlPanel = null;
        } else {
            controlPanel = new VideoCoverView(playerView.getContext());
            playerView.setControlPanel(controlPanel);
            controlPanel.bindVideoInfo(getContext(), videoInfo);
        }

        playerView.setPlayStateListener(new PlayStateListener() {
            @Override
            public final void onStateChanged(int state, @NonNull PlayerError error) {
                // -1: 出错, 3: 开始播放, 5: 播放结束
                switch (state) {
                    // States other than -1, 3 and 5 produce no event.
                    case -1:
                        dispatchEvent(EVENT_FAILED);
                        break;
                    case 3:
                        dispatchEvent(EVENT_START);
                        break;
                    case 5:
                        dispatchEvent(EVENT_FINISH);
                        break;
                }
            }

            @Override
            public final void onProgress(int position, int duration, int percentBuffered) {
                // Holds the furthest reported position, at least 0, as a running maximum.
                longestPlayTime = Math.max(longestPlayTime, Math.max(position, 0));
            }
        });
    }

    private void playWhenReady() {
        if (playerView != null) {
            playerView.prepare();
        }
    }

    public final void start() {
        if (playerView != null) {
            playerView.start();
        }
    }

    public final void pause() {
        if (playerView != null) {
            playerView.pause();
        }
    }

    public final void resume() {
        if (playerView != null) {
            playerView.resume();
        }
    }

    public final void stop() {
        if (playerView != null) {
            playerView.stop();
        }
    }

    /**
     * After this the player is null, and initPlayerView runs only from the constructor. Later
     * playback calls and setVideoInfoData do nothing on this instance.
     */
    public final void release() {
        if (playerView != null) {
            playerView.release();
            playerView = null;
        }
        videoInfo = null;
        controlPanel = null;
        jsEventCallback = null;
        removeAllViews();
    }

    private boolean isPlaying() {
        return playerView != null && playerView.isPlaying();
    }

    public String getNetStateWhenLoad() {
        return netStateWhenLoad;
    }

    public int getLongestPlayTime() {
        return longestPlayTime;
    }

    private void dispatchEvent(String event) {
        // Nothing is sent unless both the listener and videoInfo.videoCallback exist. The event
        // goes to the method named by videoCallback.methodName.
        if (jsEventCallback != null && videoInfo.videoCallback != null) {
            List<Object> value = new LinkedList<Object>();
            value.add(event);
            jsEventCallback.notifyEvent(videoInfo.videoCallback.methodName, value);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only on a reattach within 100 ms of the last detach. For example, a detach at
        // 1000 ms and an attach at 1080 ms resumes, while an attach at 1200 ms stays paused.
        if (System.currentTimeMillis() - lastDetachTime < 100) {
            resume();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pause();
        // Recorded after pausing so that onAttachedToWindow can measure the gap.
        lastDetachTime = System.currentTimeMillis();
    }
}
