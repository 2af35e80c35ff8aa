package com.sankuai.titans.live.video;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.titans.live.video.rtc.IRTC;
import com.sankuai.titans.live.video.rtmp.IPlayer;
import com.sankuai.titans.live.video.rtmp.IPlayerJSBack;
import com.sankuai.titans.live.video.rtmp.PlayerFragment;

/**
 * Live-video page: the web page (VideoLiveWebFragment, URL from the KEY_URL extra) over a player
 * area. The page's bridge handlers start the rtmp/flv/hls player here (startPlay) and reach it
 * through getRTMPManager. The sources hold no RTC engine, so getRTCManager answers null.
 */
public class VideoLiveActivity extends FragmentActivity {

    public int playerContainerId;
    public PlayerFragment playerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        FrameLayout playerContainer = new FrameLayout(this);
        playerContainerId = View.generateViewId();
        playerContainer.setId(playerContainerId);
        FrameLayout webContainer = new FrameLayout(this);
        int webContainerId = View.generateViewId();
        webContainer.setId(webContainerId);
        root.addView(playerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(webContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        String url = getIntent() == null ? null : getIntent().getStringExtra(VideoLiveWebFragment.KEY_URL);
        getSupportFragmentManager().beginTransaction()
                .replace(webContainerId, VideoLiveWebFragment.newInstance(url))
                .commitAllowingStateLoss();
    }

    /**
     * Replaces any running player with a new one for url; the start result and play events go to
     * callback.
     */
    public void startPlay(String url, int projectId, IPlayerJSBack callback) {
        playerFragment = PlayerFragment.instance(url, projectId).setJsCallback(callback);
        getSupportFragmentManager().beginTransaction()
                .replace(playerContainerId, playerFragment)
                .commitAllowingStateLoss();
    }

    /** The running player, or null before startPlay. */
    public IPlayer getRTMPManager() {
        return playerFragment == null ? null : playerFragment.getPlayer();
    }

    public IRTC getRTCManager() {
        return null;
    }
}
