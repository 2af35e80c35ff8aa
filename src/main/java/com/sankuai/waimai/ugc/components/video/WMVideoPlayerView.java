/*
 * Android view that wraps an MTVodPlayer, stores playback settings, and turns the player's numeric
 * events into state changes and callbacks. Setters mostly record values, and applyPlayerOptions
 * pushes them to the player at each prepare and start, so settings take effect at those points.
 * Player events arrive in an anonymous PlayEventListener, which updates playState, forwards
 * progress and fires PlayControlListener callbacks. Every state change goes through dispatchState,
 * which notifies the control panel first and then the state listener. After release the player is
 * null and nothing creates a new one, so every later control call does nothing.
 */
package com.sankuai.waimai.ugc.components.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.player.vodlibrary.MTVodPlayer;
import com.sankuai.meituan.player.vodlibrary.PlayEventListener;
import com.sankuai.meituan.player.vodlibrary.VodBufferConfig;
import com.sankuai.meituan.player.vodlibrary.VodPlayerApi;
import com.sankuai.meituan.player.vodlibrary.VodPlayerFactory;
import com.sankuai.meituan.player.vodlibrary.VodPlayerOptions;
import com.sankuai.waimai.foundation.utils.ContextUtils;

import java.util.HashMap;
import java.util.Map;

public class WMVideoPlayerView extends WMVideoPlayerBaseView implements PlayerControl {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String DEFAULT_BIZ = "waimai";
    public static final String DEFAULT_SCENE = "native";

    //播放器
    public MTVodPlayer player;
    /**
     * Reused across buildPlayerConfig calls and created on first use.
     */
    public VodBufferConfig playerConfig;
    /**
     * Set together with controlPanelView in setControlPanel; the view is the child added to this
     * layout.
     */
    public ControlPanel controlPanel;
    public View controlPanelView;
    public PlayStateListener playStateListener;
    public PlayControlListener playEventListener;

    //状态
    public String biz = DEFAULT_BIZ;
    public String scene = DEFAULT_SCENE;
    /**
     * Read afresh by each prepare and start, so changing it affects only later calls.
     */
    public String videoUrl;
    public boolean autoPlay = false;
    public boolean requestAudioFocus = false;
    public boolean loop = false;
    public boolean mute = true;
    public boolean debugViewEnabled = false;
    /**
     * Read only inside createPlayer, so it matters only if it is set before the player is built.
     */
    public boolean asyncEnabled = false;
    public Map<String, String> extensionInfo = null;

    /**
     * Kept at zero or above by setProgressInterval and read by buildPlayerConfig.
     */
    public int progressInterval = 1000;
    public int startTime = 0;
    public int displayMode = 0;
    public float rate = 1.0f;
    public float volume = 1.0f;

    /**
     * State codes used here: 0 at first and after stop, 1 after a successful prepare step, 2 on
     * event 2013, 3 on event 2004, 4 after pause, 5 on event 2006, and -1 on any error.
     */
    public int playState = 0;
    /**
     * Set by the first 2004 event that finds a listener, so onStarted fires once per playback;
     * stop and release clear it.
     */
    public boolean playbackStarted = false;

    static {
        Paladin.record(-3635730124478502231L);
    }

    /**
     * Inflation constructor. TypedArray indexes follow the order of the requested attribute array,
     * so index 0 is biz, 1 is enableAsync and 2 is scene. Empty or missing strings keep the
     * defaults, and asyncEnabled is stored before createPlayer so the player is built with it.
     */
    public WMVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.biz, R.attr.enableAsync, R.attr.scene});
        if (array != null) {
            String attrBiz = array.getString(0);
            String attrScene = array.getString(2);
            boolean enableAsync = array.getBoolean(1, false);

            if (!TextUtils.isEmpty(attrBiz)) {
                biz = attrBiz;
            }

            if (!TextUtils.isEmpty(attrScene)) {
                scene = attrScene;
            }

            asyncEnabled = enableAsync;
            array.recycle();
        }
        createPlayer(context, biz);
    }

    ////////基础建设 Start //////////////////////////////////////////////////////

    public WMVideoPlayerView(Context context) {
        this(context, DEFAULT_BIZ);
    }

    private WMVideoPlayerView(Context context, String biz) {
        super(context);
        createPlayer(context, biz);
    }

    private WMVideoPlayerView(Context context, String biz, boolean asyncEnabled) {
        super(context);
        createPlayer(context, biz);
        this.asyncEnabled = asyncEnabled;
    }

    //初始化播放器
    private void initPlayer(Context context, String biz) {
        createPlayer(context, biz);
    }

    //创建播放器：根据业务线biz创建
    private void createPlayer(Context context, String biz) {
        // When PatchProxy reports a replacement for this method, the call is handed to it and the
        // body below is skipped; the same guard opens the other methods that carry it.
        if (PatchProxy.isSupport(new Object[]{context, biz}, this, changeQuickRedirect, false, "385d855cf2f8b58239afa82ea3f3835e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, biz}, this, changeQuickRedirect, false, "385d855cf2f8b58239afa82ea3f3835e");
            return;
        }

        // Builds at most one player, so later calls while a player exists do nothing. If
        // ContextUtils reports the context invalid, player stays null and every control method
        // below becomes a no-op because each one checks it.
        if (player == null) {
            if (ContextUtils.isInvalid(context)) {
                return;
            }

            // Clears existing children before the player is bound to this view.
            removeAllViews();
            player = VodPlayerFactory.createVodPlayer(context, biz, new VodPlayerOptions.Builder().setUseAsyncPlayer(asyncEnabled).build());
            player.setPlayerView(this);
            // The listener reads this view's fields each time an event arrives, so listeners,
            // autoPlay and a panel set after construction still take effect.
            player.setListener(new PlayEventListener() {
                @Override
                public void onPlayEvent(VodPlayerApi player, int event, Bundle bundle) {
                    switch (event) {
                        // Moves to state 2. With autoPlay set, the nested start() sees a state
                        // other than 0 or -1 and calls player.start(). Example: start() from state
                        // 0 sets state 1, this event sets state 2, and the nested start()
                        // reapplies the options and begins playback.
                        case 2013:
                            setPlayState(2);
                            if (autoPlay) {
                                WMVideoPlayerView.this.start();
                            }
                            break;
                        // Sets state 3 on every occurrence, but postRenderEndCheck and onStarted
                        // run only on the first one after creation or stop, and only when a
                        // playEventListener is set. Without a listener the flag stays false, so a
                        // listener attached later still receives onStarted.
                        case 2004:
                            setPlayState(3);
                            if (playEventListener != null && !playbackStarted) {
                                playbackStarted = true;
                                WMVideoPlayerView.super.postRenderEndCheck();
                                playEventListener.onStarted();
                            }
                            break;
                        // The pause and resume events only forward callbacks. playState stays as
                        // pause() left it until the next 2004 event sets state 3.
                        case 2007:
                            if (playEventListener != null) {
                                playEventListener.onPaused();
                            }
                            break;
                        case 2019:
                            if (playEventListener != null) {
                                playEventListener.onResumed();
                            }
                            break;
                        // State 5, with no PlayControlListener callback.
                        case 2006:
                            setPlayState(5);
                            break;
                        // Progress is forwarded only in state 3, so ticks that arrive after pause
                        // (state 4) or before the start event are dropped. Missing bundle keys
                        // read as 0, and the panel is updated before the state listener.
                        case 2005:
                            if (bundle != null && playState == 3) {
                                int currentTime = bundle.getInt("EVT_PLAY_PROGRESS_MS");
                                int duration = bundle.getInt("EVT_PLAY_DURATION_MS");
                                int playedDuration = bundle.getInt("EVT_PLAYABLE_DURATION_MS");
                                if (controlPanel != null) {
                                    controlPanel.onProgress(currentTime, duration, playedDuration);
                                }

                                if (playStateListener != null) {
                                    playStateListener.onProgress(currentTime, duration, playedDuration);
                                }
                            }
                            break;
                        case 2103:
                            if (playEventListener != null) {
                                playEventListener.onStopped();
                            }
                            break;
                        // A missing EVT_PARAM1 gives -1 as the seek time.
                        case 2014:
                            long time = bundle.getLong("EVT_PARAM1", -1);
                            if (playEventListener != null) {
                                playEventListener.onSeeked(time);
                            }
                            break;
                        // Non-negative codes not listed above are ignored. Negative ones become
                        // state -1, with the event code kept in the PlayerError.
                        default:
                            //any value below zero means error.
                            if (event < 0) {
                                dispatchState(-1, new PlayerError(event, "error when playing"));
                            }
                            break;
                    }
                }

                @Override
                public void onNetStatus(VodPlayerApi player, Bundle status) {
                    //ignore
                }
            });
        }
    }

    /////////基础建设 End //////////////////////////////////////////////////////

    /////////设置项 Start //////////////////////////////////////////////////////

    //应用配置：prepare/start前设置
    private void applyPlayerOptions() {
        // Runs at the start of every prepare and start call, pushing the stored fields to the
        // player; with no player it returns at once.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96763f16856629515a1560d3dcaa04e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96763f16856629515a1560d3dcaa04e5");
            return;
        }

        if (player == null) {
            return;
        }

        player.setBitrate(startTime);
        player.setHardwareDecode(debugViewEnabled);
        player.setMute(loop);
        player.setVolume(rate);
        player.setConfig(buildPlayerConfig());

        // A map given to setExtensionInfo is the same object and receives the module-name entry in
        // place; otherwise one new map is created here and kept.
        if (extensionInfo == null) {
            extensionInfo = new HashMap<>();
        }

        // Example: biz waimai and scene native give waimai_native. If either is empty no entry is
        // added, and an entry from an earlier call stays in the map.
        if (!TextUtils.isEmpty(biz) && !TextUtils.isEmpty(scene)) {
            extensionInfo.put("MTVOD_PLAYER_MODULE_NAME", biz + "_" + scene);
        }

        player.setHeaders(extensionInfo);

        // Goes through the public setters so the current displayMode, mute and volume reach the
        // player with the same clamping and mute rule as direct calls.
        setDisplayMode(displayMode);
        setMute(mute);
        setVolume(volume);
    }

    /**
     * Reuses one VodBufferConfig and its extraOptions map across calls, creating each only when
     * null, and sets keepLastFrame to true every time.
     */
    private VodBufferConfig buildPlayerConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67d3dc265231f5c52efc7cd3f542be37", 4611686018427387904L)) {
            return (VodBufferConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67d3dc265231f5c52efc7cd3f542be37");
        }

        if (playerConfig == null) {
            playerConfig = new VodBufferConfig();
        }

        playerConfig.maxCacheRatio = progressInterval;

        HashMap<String, Object> extraOptions = playerConfig.extraOptions;
        if (extraOptions == null) {
            extraOptions = new HashMap<>();
        }
        extraOptions.put("keepLastFrame", true);
        playerConfig.extraOptions = extraOptions;
        return playerConfig;
    }

    @Override
    public void setBiz(String biz) {
        this.biz = biz;
    }

    @Override
    public void setPlayerType(String type) {

    }

    @Override
    public void setScene(String scene) {
        this.scene = scene;
    }

    @Override
    public void setVideoUrl(String url) {
        videoUrl = url;
    }

    @Override
    public void setProgressInterval(int ms) {
        if (PatchProxy.isSupport(new Object[]{ms}, this, changeQuickRedirect, false, "6abc10eac0e6f69d9504db8a3f7a5bcb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ms}, this, changeQuickRedirect, false, "6abc10eac0e6f69d9504db8a3f7a5bcb");
            return;
        }

        // Negative intervals become 0; for example, -200 gives 0.
        progressInterval = Math.max(0, ms);
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setRate(float rate) {
        // Clamped to the range 0 to 6, so 7.5 gives 6 and -1 gives 0. The value is only stored
        // here and is read later by applyPlayerOptions.
        this.rate = Math.max(0, Math.min(rate, 6));
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void setRequestAudioFocus(boolean request) {
        this.requestAudioFocus = request;
    }

    @Override
    public void setStartTime(int ms) {
        // Negative start times become 0.
        startTime = Math.max(0, ms);
    }

    @Override
    public void setDebugViewEnable(boolean enable) {
        debugViewEnabled = enable;
    }

    @Override
    public void setExtensionInfo(Map<String, String> info) {
        // The map is kept by reference, not copied, so applyPlayerOptions later adds its entry to
        // the caller's own map.
        extensionInfo = info;
    }

    @Override
    public void setDisplayMode(int mode) {
        if (PatchProxy.isSupport(new Object[]{mode}, this, changeQuickRedirect, false, "ad2fb0822e11e36d208055b79d0a60c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mode}, this, changeQuickRedirect, false, "ad2fb0822e11e36d208055b79d0a60c2");
            return;
        }

        // Stored first so applyPlayerOptions can reapply it on each prepare and start.
        displayMode = mode;
        if (player != null) {
            player.setStartPosition(displayMode);
        }
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            player.setLooping(mute);
        }
    }

    @Override
    public void setVolume(float volume) {
        // Clamped to the range 0 to 1, so 1.5 gives 1.0 and -0.2 gives 0. While muted the value is
        // only stored; it reaches the player on the next prepare or start after unmuting, because
        // setMute does not push it.
        this.volume = Math.max(0, Math.min(1.0f, volume));
        if (player != null && !mute) {
            player.setSpeed(this.volume);
        }
    }

    @Override
    public void setControlPanel(@Nullable ControlPanel panel) {
        if (PatchProxy.isSupport(new Object[]{panel}, this, changeQuickRedirect, false, "d3f3064dc3207d43bcac38b75180b23b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{panel}, this, changeQuickRedirect, false, "d3f3064dc3207d43bcac38b75180b23b");
            return;
        }

        // Does nothing when the same panel is passed again or when no player exists. Otherwise the
        // current panel view is removed first, so passing null, or a panel whose getPanelView
        // returns null, leaves no panel attached.
        if (controlPanel != panel && player != null) {
            if (controlPanelView != null) {
                removeView(controlPanelView);
                controlPanel = null;
            }

            if (panel != null) {
                View panelView = panel.getPanelView();
                if (panelView != null) {
                    // Android allows a view only one parent, so the panel view is detached from
                    // any previous container before addView.
                    ViewGroup old = (ViewGroup) panelView.getParent();
                    if (old != null) {
                        old.removeView(panelView);
                    }

                    addView(panelView);
                    controlPanelView = panelView;
                    controlPanel = panel;
                    // attachPlayer runs only after the view is in the layout and both fields are
                    // set, so the panel can call back into this player at once.
                    this.controlPanel.attachPlayer(this);
                }
            }
        }
    }

    //设置播放状态监听器
    @Override
    public void setPlayStateListener(PlayStateListener listener) {
        this.playStateListener = listener;
    }

    //设置播放事件监听器
    @Override
    public void setPlayEventListener(PlayControlListener listener) {
        this.playEventListener = listener;
    }

    /////////设置项 End //////////////////////////////////////////////////////

    /////////播放控制 Start //////////////////////////////////////////////////////
    @Override
    public final void prepare() {
        // Options are applied before the player call. On result 0 the state moves to 1 only from
        // state 0, so preparing again during playback keeps the current state; any other result
        // becomes state -1 with that result as the error code.
        applyPlayerOptions();
        if (player != null) {
            int ret = player.getIntOption(videoUrl);
            if (ret == 0) {
                if (playState == 0) {
                    setPlayState(1);
                }
            } else {
                dispatchState(-1, new PlayerError(ret, "error when prepare"));
            }
        }
    }

    @Override
    public final void start() {
        applyPlayerOptions();
        if (player != null) {
            // From states other than 0 and -1 the player starts directly. From 0 or -1 this
            // repeats the prepare step and sets state 1 (also from -1, unlike prepare), and
            // playback then waits for event 2013 with autoPlay set.
            if ((playState != 0 && playState != -1)) {
                player.start();
            } else {
                int ret = player.getIntOption(videoUrl);
                if (ret == 0) {
                    setPlayState(1);
                } else {
                    dispatchState(-1, new PlayerError(ret, "error when start"));
                }
            }
        }
    }

    @Override
    public final void pause() {
        // Ignored in state 0 or -1. It sets state 4 itself, because the pause event does not
        // change state.
        if (player != null && playState != 0 && playState != -1) {
            player.pause();
            setPlayState(4);
        }
    }

    @Override
    public final void resume() {
        // Calls player.start without changing state; state 3 returns with the next 2004 event.
        if (player != null && playState != 0 && playState != -1) {
            player.start();
        }
    }

    @Override
    public final void stop() {
        // Clears playbackStarted so the next 2004 event fires onStarted again, then returns to
        // state 0.
        if (player != null) {
            player.applyFlagInt(true);
            playbackStarted = false;
            setPlayState(0);
        }
    }

    @Override
    public final void release() {
        if (player != null) {
            // stop runs first unless the state is already 0, so listeners see state 0 before the
            // player is released.
            if (playState != 0) {
                stop();
            }

            player.release();
            // With player null, every later control call and setter push does nothing, and no
            // method here creates a new player, so this view cannot play again.
            player = null;
            playbackStarted = false;
            // Removes all children, including the control panel view.
            removeAllViews();
        }
    }

    @Override
    public final void seekTo(int position) {
        // Negative positions are ignored.
        if (player != null && position >= 0) {
            player.seekTo(position);
        }
    }

    /////////播放控制 End /////////////////////////////////////////

    /////////播放状态 Start /////////////////////////////////////////

    private void setPlayState(int state) {
        // Normal transitions carry a PlayerError with code 0 and an empty message.
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "81a789a1e3fbfb346da20e0e622fd7ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "81a789a1e3fbfb346da20e0e622fd7ac");
            return;
        }

        dispatchState(state, new PlayerError());
    }

    private void dispatchState(int state, @NonNull PlayerError error) {
        if (PatchProxy.isSupport(new Object[]{state, error}, this, changeQuickRedirect, false, "317de227f6e4736cd10176e88e42ff8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{state, error}, this, changeQuickRedirect, false, "317de227f6e4736cd10176e88e42ff8d");
            return;
        }

        // playState is written before anyone is notified, so callbacks that read getPlayState
        // already see the new value; the control panel is told before the state listener.
        playState = state;
        if (controlPanel != null) {
            controlPanel.onStateChanged(state, error);
        }

        if (playStateListener != null) {
            playStateListener.onStateChanged(state, error);
        }
    }

    @Override
    public final boolean isPlaying() {
        return player != null && player.isPrepared();
    }

    @Override
    public final boolean isMute() {
        return mute;
    }

    @Override
    public int getDuration() {
        return player != null ? player.getVideoHeight() : 0;
    }

    @Override
    public int getProgress() {
        return player != null ? player.getVideoWidth() : 0;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public int getPlayState() {
        return this.playState;
    }

    @Override
    public ControlPanel getControlPanel() {
        return controlPanel;
    }

    @Override
    public View getView() {
        // Returns this view, which is the one passed to setPlayerView and the one the panel view
        // is added to.
        return this;
    }

    /////////播放状态 End //////////////////////////////////////////////////////
}
