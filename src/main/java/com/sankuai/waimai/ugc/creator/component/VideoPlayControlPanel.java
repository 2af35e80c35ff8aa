/*
 * Drives the overlay drawn above a video player: the cover image, the progress bar, the play
 * button, the loading indicator and network tips. After the layout is inflated, onViewCreated
 * looks up the views, loads the cover, wires both click listeners to togglePlayback and starts
 * listening for connectivity changes. A PlayerControl passed to attachPlayer is set to loop, muted
 * according to the preview handler and prepared once if autoStart is set. Its state callbacks then
 * switch which views are visible, and onProgress moves the bar. onPause, onResume and onRelease
 * pair receiver registration with pausing, resuming and releasing the player.
 */
package com.sankuai.waimai.ugc.creator.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.foundation.utils.NetworkTypeUtils;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.waimai.ugc.components.video.ControlPanel;
import com.sankuai.waimai.ugc.components.video.PlayControlAdapter;
import com.sankuai.waimai.ugc.components.video.PlayerControl;
import com.sankuai.waimai.ugc.components.video.PlayerError;
import com.sankuai.waimai.ugc.creator.base.ComponentBase;
import com.sankuai.waimai.ugc.creator.entity.inner.VideoData;
import com.sankuai.waimai.ugc.creator.handler.MuteHandler;
import com.sankuai.waimai.ugc.creator.handler.PreviewActionHandler;
import com.squareup.picasso.Picasso;

/**
 * 封面、进度条、播放按钮，遮罩层，用来承接播放器。
 * 注意，没有进度条的拖动功能。
 */
public final class VideoPlayControlPanel extends ComponentBase implements ControlPanel, MuteHandler {
    static {
        Paladin.record(5455358473022578907L);
    }

    public View panelView;
    public ProgressBar progressBar;
    public ImageView coverView;
    public ImageView playButton;

    public VideoData videoData;
    public PlayerControl player;
    public String netType;
    // 第一次进入会有一个空的变更事件，加入忽略
    public boolean ignoreNetChange = true;
    public boolean receiverRegistered = false;
    public boolean autoStart;
    public boolean urlValid = true;
    /**
     * Snapshot of playState taken in onPause; onResume restarts playback only if it was 3.
     */
    public int lastPlayState = 0;
    public int playState = 0;

    public VideoPlayControlPanel(VideoData data, boolean autoStart) {
        this.videoData = data;
        this.autoStart = autoStart;
        // videoData must be non-null here. The flag is true only for a non-empty url starting with
        // "http", so a url beginning "https" passes and one beginning "file" fails.
        this.urlValid = !StringUtils2.isEmpty(videoData.url) && videoData.url.startsWith("http");
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(Paladin.trace(R.layout.wm_ugc_creator_video_play_control_panel), parent, false);
    }

    @Override
    public final void onViewCreated(View root) {
        // The views must be found before the calls below, which all touch them.
        panelView = findView(R.id.rl_player_control_panel);
        progressBar = (ProgressBar) findView(R.id.pb_play_progress);
        coverView = (ImageView) findView(R.id.tv_video_cover);
        playButton = (ImageView) findView(R.id.iv_btn_play);

        // The tip is shown directly here; the broadcast that arrives right after registration is
        // skipped by ignoreNetChange, so the tip is not shown twice.
        updateCover();
        bindClickListeners();
        registerNetReceiver();
        showNetworkTip();
    }

    private void updateCover() {
        // Without a cover url the cover view is hidden rather than left showing an empty image.
        if (videoData.cover != null && !TextUtils.isEmpty(videoData.cover.url)) {
            Picasso.k(getContext())
                    .d(videoData.cover.url)
                    .a(coverView);
            coverView.setVisibility(View.VISIBLE);
        } else {
            coverView.setVisibility(View.GONE);
        }
    }

    private void bindClickListeners() {
        panelView.setOnClickListener(new PanelClickListener(this));
        playButton.setOnClickListener(new PlayClickListener(this));
    }

    private void registerNetReceiver() {
        // The guard prevents double registration.
        if (!receiverRegistered) {
            receiverRegistered = true;
            // Re-arming the skip matters when onResume registers again after onPause.
            ignoreNetChange = true;
            IntentFilter netFilter = new IntentFilter();
            netFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            getContext().registerReceiver(netReceiver, netFilter);
        }
    }

    private void unregisterNetReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the flag keeps this call from running twice.
        if (receiverRegistered) {
            receiverRegistered = false;
            if(getContext() != null) {
                getContext().unregisterReceiver(netReceiver);
            }
        }
    }

    /**
     * Anonymous inner receiver, so it reads and clears the panel's ignoreNetChange field directly.
     */
    public BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                // The first connectivity broadcast after registering is consumed without a tip,
                // since the registering path has already called showNetworkTip.
                if (ignoreNetChange) {
                    ignoreNetChange = false;
                    return;
                }
                showNetworkTip();
            }
        }
    };

    private void showNetworkTip() {
        netType = NetworkTypeUtils.getNetworkType(getContext());
        // Only "2G", "Unavailable", "invalid", "3G", "4G" and "5G" produce a tip; any other string
        // falls to default and shows nothing.
        switch (netType) {
            case "2G":
                showTip(R.string.wm_ugc_creator_video_play_bad_net_tip);
                break;
            case "Unavailable":
            case "invalid":
                showTip(R.string.wm_ugc_creator_video_play_invalid_net_tip);
                break;
            case "3G":
            case "4G":
            case "5G":
                showTip(R.string.wm_ugc_creator_video_play_not_wifi_tip);
                break;
            default:
                break;
        }
    }

    private void togglePlayback() {
        // Clicks before attachPlayer has supplied a player do nothing.
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        }
    }

    /**
     * Static bridge that lets the two listener classes reach the private togglePlayback.
     */
    public static void togglePlaybackOf(VideoPlayControlPanel panel) {
        panel.togglePlayback();
    }

    @Override
    public final void attachPlayer(PlayerControl player) {
        this.player = player;
        if (this.player != null) {
            // With looping on, playback restarts on its own instead of ending.
            this.player.setLoop(true);
            this.player.setPlayEventListener(new PlayControlAdapter() {
                @Override
                public final void onPaused() {
                    hideLoading();
                }
            });

            // 取不到时默认静音
            boolean mute = true;
            try {
                mute = getHandler(PreviewActionHandler.class).isMuted();
            } catch(Exception e) {}
            applyMute(mute);
            // autoStart is cleared after the first prepare, so attaching a player again does not
            // prepare it a second time.
            if (autoStart) {
                this.player.prepare();
                autoStart = false;
            }
        }
    }

    @Override
    public final void onStateChanged(int state, @NonNull PlayerError error) {
        // Stored for every state, including values the switch ignores, so onPause snapshots
        // whatever was last reported.
        playState = state;
        switch (state) {
            case -1:
                showTip(R.string.wm_ugc_creator_video_play_error_tip_unknown);
                break;
            case 0:
                resetView();
                break;
            case 1:
                showPlayingView();
                break;
            case 2:
                showPausedView();
                // In state 2 the player is started again right after the paused view is shown.
                if (player != null) {
                    player.start();
                }
                break;
            case 3:
                showLoadingView();
                break;
            case 4:
                showStoppedView();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onProgress(int progress, int duration, int bufferPercentage) {
        // The check avoids dividing by zero before the duration is known. Example: progress 30000
        // and duration 120000 give 30000*100/120000 = 25. The math is in int, so it holds only
        // while progress*100 fits in an int.
        if (duration > 0) {
            int value = (progress * 100 / duration);
            progressBar.setProgress(value);
        }
    }

    @Override
    public final void setMuted(boolean mode) {
        applyMute(mode);
    }

    private void applyMute(boolean mode) {
        if(player != null) {
            player.setMute(mode);
        }
    }

    private void showPlayingView() {
        // Playing state: loading indicator shown, cover visible, play button hidden.
        showLoading();
        coverView.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
    }

    private void showPausedView() {
        hideLoading();
        coverView.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        playButton.setVisibility(View.GONE);
        coverView.setVisibility(View.GONE);
        hideLoading();
    }

    /**
     * Stopped state: cover hidden, play button shown so the user can start again.
     */
    private void showStoppedView() {
        hideLoading();
        coverView.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
    }

    private void resetView() {
        hideLoading();
        coverView.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        // Reset is the only state that also rewinds the bar to zero.
        progressBar.setProgress(0);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Taken before pause() so the saved value is the state from before the pause call, even if
        // the player reports a new state in response.
        lastPlayState = playState;
        if (player != null) {
            player.pause();
        }
        unregisterNetReceiver();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registering again re-arms ignoreNetChange, and the tip is refreshed right away for the
        // network now in use.
        registerNetReceiver();
        showNetworkTip();
        if (lastPlayState == 3) {
            if(player != null && !player.isPlaying()) {
                player.start();
            }
        }
    }

    @Override
    public final void onRelease() {
        super.onRelease();
        // The receiver is unregistered before the player is released, so a late network tip cannot
        // run against a released panel.
        unregisterNetReceiver();
        if (player != null) {
            player.release();
        }
    }

    @Override
    public final View getPanelView() {
        // Returns the whole inflated root held by ComponentBase, not the inner panelView field.
        return rootView;
    }
}
