/*
 * Wraps one video player view inside a Mach view group. Each constructor builds the player, muted,
 * as the group's only child, and stamps a player id from the host page key and the current time.
 * Setters and playback calls are passed on to the player only while it exists. release() drops the
 * player, clears the listener and id, and empties the group; after that the forwarding calls do
 * nothing and the getters fall back to 0 or null. Attach and detach of the group are reported to
 * the registered VideoViewListener, if any.
 */
package com.sankuai.waimai.media.components.mach.video;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.widget.MachViewGroup;
import com.sankuai.waimai.ugc.components.video.ControlPanel;
import com.sankuai.waimai.ugc.components.video.PlayStateListener;
import com.sankuai.waimai.ugc.components.video.WMVideoPlayerView;

/**
 * 视频标签对应的视图容器
 */
public class MachVideoView extends MachViewGroup {

    static {
        Paladin.record(-8197374629647649763L);
    }

    /**
     * Passed to each PatchProxy check in this class; when a check reports support, the redirected
     * call replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String LOG_TAG = "VideoComponent-VideoView";
    public WMVideoPlayerView player;
    public VideoViewListener listener; // view attach/detach 事件监听器
    public String playerId; // 播放器标识

    public MachVideoView(Context context) {
        super(context);
        LOG_TAG = "VideoComponent-VideoView_" + hashCode();
        initPlayer(context);
    }

    public MachVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPlayer(context);
    }

    public MachVideoView(@NonNull Context context,
                         @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayer(context);
    }

    /**
     * Shared by all three constructors, so the id and the single muted player exist before any
     * setter or playback call can reach this view.
     */
    private void initPlayer(@NonNull Context context) {
        String scene = "unknown";
        // Only a context that is itself an Activity yields a page key; any other context keeps
        // "unknown" as the prefix.
        if (context instanceof Activity) {
            scene = AppUtil.generatePageInfoKey((Activity) context);
        }
        playerId = scene + "@mach_video_" + System.currentTimeMillis();

        // 保证节点下只有一个视图
        removeAllViews();
        player = new WMVideoPlayerView(context);
        player.setMute(true); // 默认静音
        addView(player);
    }

    /**
     * Each setter in this group forwards straight to the player and keeps no copy here, so a value
     * set after release(), when player is null, is dropped without error.
     */
    public void setBiz(String biz) {
        if (player != null) {
            player.setBiz(biz);
        }
    }

    public void setScene(String scene) {
        if (player != null) {
            player.setScene(scene);
        }
    }

    public void setVideoUrl(String videoUrl) {
        if (player != null) {
            player.setVideoUrl(videoUrl);
        }
    }

    public void setAutoPlay(boolean autoplay) {
        if (player != null) {
            player.setAutoPlay(autoplay);
        }
    }

    public void setLoop(boolean looping) {
        if (player != null) {
            player.setLoop(looping);
        }
    }

    public void setStartTime(int startTime) {
        if (player != null) {
            player.setStartTime(startTime);
        }
    }

    public void setDisplayMode(int mode) {
        if (player != null) {
            player.setDisplayMode(mode);
        }
    }

    public void setMute(boolean mute) {
        if (player != null) {
            player.setMute(mute);
        }
    }

    public void setControlPanel(ControlPanel panel) {
        if (player != null) {
            player.setControlPanel(panel);
        }
    }

    public void setPlayStateListener(PlayStateListener playStateListener) {
        // When isSupport reports a redirect for this method, accessDispatch handles the call and
        // the forwarding below is skipped.
        if (PatchProxy.isSupport(new Object[]{playStateListener}, this, changeQuickRedirect, false, "5cbd1cacc711238df878d294b183613a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{playStateListener}, this, changeQuickRedirect, false, "5cbd1cacc711238df878d294b183613a");
            return;
        }
        if (player != null) {
            player.setPlayStateListener(playStateListener);
        }
    }

    /**
     * Holds one listener for attach and detach events; a new call replaces the previous listener,
     * and passing null stops the callbacks.
     */
    public void setVideoCallback(VideoViewListener listener) {
        this.listener = listener;
    }

    /**
     * play() asks the player to prepare rather than calling start on it.
     */
    public final void play() {
        if (player != null) {
            player.prepare();
        }
    }

    private void reset() {
        if (player != null) {
            player.start();
        }
    }

    public final void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public final void resume() {
        if (player != null) {
            player.resume();
        }
    }

    public final void stop() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * The player is released before its reference is cleared. Nothing recreates it, so after this
     * the instance cannot play again, and getPlayerId returns null.
     */
    public final void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        listener = null;
        playerId = null;

        // Detaches the released player from the group so no stale child view remains.
        removeAllViews();
    }

    /**
     * Returns the inner player, not this group, and returns null after release().
     */
    @Nullable
    public View getView() {
        return player;
    }

    @Nullable
    public ControlPanel getControlPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "179b37463d71d30f65127f5cdf6fff07", 4611686018427387904L)) {
            return (ControlPanel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "179b37463d71d30f65127f5cdf6fff07");
        }
        return player != null ? player.getControlPanel() : null;
    }

    /**
     * Falls back to 0 once released, the same value a player at position 0 reports, so callers
     * cannot tell those two cases apart.
     */
    public int getProgress() {
        return player != null ? player.getProgress() : 0;
    }

    public int getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Nullable
    public String getVideoUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d42d49daa195877f0e4febc5a13fb97d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d42d49daa195877f0e4febc5a13fb97d");
        }
        return player != null ? player.getVideoUrl() : null;
    }

    /**
     * After release() this is 0, and a redirected call returns the dispatched value unboxed as an
     * int.
     */
    public int getPlayState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9eaaf57c9dbb805b887b950ee052d9b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9eaaf57c9dbb805b887b950ee052d9b");
        }
        return player != null ? player.getPlayState() : 0;
    }

    public String getPlayerId() {
        return playerId;
    }

    /**
     * super runs first so the group is already attached when the listener sees it; the listener
     * receives this group, not the inner player.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onAttached(this);
        }
    }

    /**
     * Mirrors onAttachedToWindow; listener is null after release(), so a detach that comes later
     * is not reported.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onDetached(this);
        }
    }
}
