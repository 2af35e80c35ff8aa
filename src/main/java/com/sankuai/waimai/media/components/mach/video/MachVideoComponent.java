/*
 * Adapts a MachVideoView into a Mach template component. init reads the node's attributes into a
 * VideoConfig and registers for host lifecycle callbacks. createView releases any old view and
 * makes a new one, and bindView pushes the config onto that view, sends the player id to the
 * template's @player-create script and starts playback. Player states come back through
 * onStateChanged and go to the @play-state-changed script as strings. Pausing and resuming use two
 * saved states: lastPlayState across view detach and attach, and savedPlayState across activity
 * pause and resume; both use -999 for "nothing saved". In multi-video mode, activity pause and
 * resume are ignored; instead the component listens for VideoPlayEvent on the EventBus while
 * attached and reports completions to MultiVideoManager.
 */
package com.sankuai.waimai.media.components.mach.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.bus.EventBus;
import com.meituan.android.bus.annotation.Subscribe;
import com.meituan.android.bus.annotation.ThreadMode;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.component.base.BaseComponent;
import com.sankuai.waimai.mach.parser.ScriptAction;
import com.sankuai.waimai.ugc.components.video.ControlPanel;
import com.sankuai.waimai.ugc.components.video.PlayStateListener;
import com.sankuai.waimai.ugc.components.video.PlayerError;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own view's listener twice: as PlayStateListener for player state codes and as
 * VideoViewListener for attach and detach. bindView wires up both, so neither callback fires
 * before a view is bound.
 */
public class MachVideoComponent extends BaseComponent implements
        PlayStateListener, VideoViewListener {
    /**
     * Dispatcher checked at the top of every method: when PatchProxy.isSupport returns true, the
     * call goes through accessDispatch instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String componentName;

    static {
        Paladin.record(-2974818384788123932L);
        componentName = "MachVideoComponent";
    }

    /**
     * Null until bindView runs, and set back to null by release; every method that touches it
     * either checks for null first or runs only from a callback of a bound view.
     */
    public MachVideoView videoView;
    /**
     * Built in init from the node's attributes. bindView, onStateChanged, the attach and detach
     * callbacks and the activity callbacks all dereference it, so init must run before any of
     * them.
     */
    public VideoConfig config;
    /**
     * Copied from the view in bindView. It is the key matched against VideoPlayEvent.url and
     * passed to MultiVideoManager; release does not clear it, so onActivityDestroyed can still
     * hand it to MultiVideoManager.release after the view is gone.
     */
    public String playerId;

    /**
     * Player state captured in onDetached and used once by onAttached; -999 means no detach has
     * been recorded since the last attach.
     */
    public int lastPlayState;
    /**
     * Player state captured in onActivityPaused and read by onActivityResumed; release resets it
     * to -999.
     */
    public int savedPlayState;
    /**
     * Position taken from the last VideoPlayEvent whose url matched playerId; reported back to
     * MultiVideoManager when a non-looping multi-video clip completes.
     */
    public int multiVideoIndex;

    public MachVideoComponent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b123b1245a3821c24d266b3791610a7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b123b1245a3821c24d266b3791610a7");
            return;
        }
        // Both saved states start at -999, so a first attach does not resume and a first activity
        // resume takes the resume branch rather than play.
        this.savedPlayState = -999;
        this.lastPlayState = -999;
    }

    @Override // com.sankuai.waimai.mach.component.base.BaseComponent
    @NonNull
    public final View createView(Context jsContext) {
        Object[] objArr = {jsContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19ed402f7967124e0deb0b6fa06b3124", 4611686018427387904L)) {
            return (MachVideoView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "19ed402f7967124e0deb0b6fa06b3124");
        }
        // Drops the previous view and its player before making a new one, so one component never
        // holds two live players; release also resets savedPlayState.
        release();
        // The view is built on the Mach instance's activity, not on the jsContext argument, which
        // is ignored here.
        return new MachVideoView(mach.getActivity());
    }

    @Override // com.sankuai.waimai.mach.component.base.BaseComponent
    public final void bindView(View view) {
        MachVideoView machVideoView = (MachVideoView) view;
        Object[] objArr = {machVideoView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a62eea1200982ebbfc38e02e84bfb091", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a62eea1200982ebbfc38e02e84bfb091");
            return;
        }
        // The cast on the first line of this method assumes the framework only binds the view
        // created by createView.
        super.bindView(machVideoView);
        this.videoView = machVideoView;
        MachVideoView machVideoView2 = this.videoView;
        // Without a bound view or its inner view nothing below runs: no player id is reported and
        // playback never starts.
        if (!(machVideoView2 == null || machVideoView2.getView() == null)) {
            Object[] objArr2 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a4e33e3d50b40ad955eac967090d21e8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false,
                        "a4e33e3d50b40ad955eac967090d21e8");
            } else {
                // The player id must be read before the JS callback fires, because the
                // @player-create script receives it as its single argument.
                this.playerId = this.videoView.getPlayerId();
                if (this.config.coverNode != null) {
                    List<Object> arrayList = new LinkedList<>();
                    arrayList.add(this.playerId);
                    callJsMethod(this.config.coverNode.methodName, arrayList);
                }
            }
            // Reads the URL the view held before this bind; a recycled view still carries its old
            // URL, while a new one is expected to return empty.
            String videoUrl = this.videoView.getVideoUrl();
            this.videoView.setVideoUrl(this.config.videoUrl);
            this.videoView.setLoop(this.config.loop);
            this.videoView.setMute(this.config.muted);
            this.videoView.setAutoPlay(this.config.autoPlay);
            this.videoView.setPlayStateListener(this);
            this.videoView.setVideoCallback(this);
            this.videoView.setBiz(this.config.biz);
            this.videoView.setScene(this.config.scene);
            this.videoView.setDisplayMode(this.config.displayMode);
            // An empty image-url removes any control panel; otherwise the panel becomes a
            // PlayerCoverView, reusing the view's current one when it already has that type.
            if (TextUtils.isEmpty(this.config.imageUrl)) {
                this.videoView.setControlPanel(null);
            } else {
                ControlPanel controlPanel = this.videoView.getControlPanel();
                if (!(controlPanel instanceof PlayerCoverView)) {
                    controlPanel = new PlayerCoverView(mach.getActivity());
                    this.videoView.setControlPanel(controlPanel);
                }
                PlayerCoverView coverPanel = (PlayerCoverView) controlPanel;
                VideoConfig videoConfig = this.config;
                Object[] objArr3 = {videoConfig};
                ChangeQuickRedirect changeQuickRedirect4 = PlayerCoverView.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, coverPanel, changeQuickRedirect4, false, "b16879d919b648e7a375fcfb9c5d84ca", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, coverPanel, changeQuickRedirect4, false, "b16879d919b648e7a375fcfb9c5d84ca");
                } else {
                    // hasCover is true only for a config with a non-empty imageUrl; in this branch
                    // that is always so, because the outer check already excluded an empty
                    // imageUrl.
                    boolean z = false;
                    if (videoConfig != null && !TextUtils.isEmpty(videoConfig.imageUrl)) {
                        z = true;
                    }
                    coverPanel.hasCover = z;
                    if (coverPanel.hasCover) {
                        // Loads the cover image into the panel's coverView, with the same
                        // placeholder drawable used while loading and on error.
                        ImageConfig.Builder builder = ImageLoader2.newBuilder();
                        builder.context = coverPanel.coverView.getContext();
                        builder.placeholderResId = Paladin.trace(
                                com.sankuai.meituan.meituanwaimaibusiness.R.drawable.wm_ugc_creator_img_placeholder_1);
                        builder.errorResId = Paladin.trace(
                                com.sankuai.meituan.meituanwaimaibusiness.R.drawable.wm_ugc_creator_img_placeholder_1);
                        builder.currentScaleType = 1;
                        builder.load(videoConfig.imageUrl).into(coverPanel.coverView);
                    }
                }
            }
            // Stops the old video only when the view had a previous URL that differs from the new
            // one. For example, old "a.mp4" and new "b.mp4" gives stop then play; an empty old
            // URL, or the same URL, skips the stop.
            if (!TextUtils.isEmpty(videoUrl) && !TextUtils.equals(this.config.videoUrl, videoUrl)) {
                stop();
            }
            // play runs on every bind with a view; whether it actually starts may depend on the
            // autoPlay flag set above, which is handled inside MachVideoView.
            play();
        }
    }

    @Override // com.sankuai.waimai.mach.component.base.BaseComponent
    public final void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "863411859b4d5173421b8628b0ddce38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "863411859b4d5173421b8628b0ddce38");
            return;
        }
        // Registers this component as a lifecycle observer of the Mach instance, which gives it
        // the onActivityPaused, Resumed and Destroyed callbacks; nothing is registered when mach
        // is null.
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "1c3bffff874ba218ea0dfde10c763dfa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false,
                    "1c3bffff874ba218ea0dfde10c763dfa");
        } else if (mach != null) {
            mach.registerLifecycleObserver(this);
        }
        Object[] objArr3 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "c17abe62d9904fc1881fe2524d79fe44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false,
                    "c17abe62d9904fc1881fe2524d79fe44");
            return;
        }
        // Each value falls back to its default when the attribute is missing, empty or unparsable;
        // see getConfigValue.
        this.config = new VideoConfig();
        this.config.biz = getConfigValue("biz", "unknown");
        this.config.scene = getConfigValue("scene", "mach");
        this.config.videoUrl = getConfigValue("video-url", "");
        this.config.imageUrl = getConfigValue("image-url", "");
        // loop and muted both default to true, so a node with no attributes plays silently on
        // repeat.
        this.config.loop = getConfigValue("loop", Boolean.valueOf(true)).booleanValue();
        this.config.muted = getConfigValue("muted", Boolean.valueOf(true)).booleanValue();
        this.config.multiVideo = getConfigValue("multi-video", Boolean.valueOf(false)).booleanValue();
        // Multi-video mode always turns autoPlay off and ignores any auto-play attribute. For
        // example, multi-video="true" with auto-play="true" still gives autoPlay false.
        this.config.autoPlay = this.config.multiVideo ? false : getConfigValue("auto-play", Boolean.valueOf(true)).booleanValue();
        this.config.displayMode = getConfigValue("display-mode", Integer.valueOf(-999)).intValue();
        // -999 means "display-mode" is not set; fall back to "content-mode"
        if (this.config.displayMode == -999) {
            this.config.displayMode = getConfigValue("content-mode", Integer.valueOf(1)).intValue();
        }
        // Stored in the config only; nothing in this class reads it again.
        this.config.showCoverWhenPaused = getConfigValue("show-cover-when-paused", Boolean.valueOf(false)).booleanValue();
        // Each callback is null when the node declares no such event or the entry is not a
        // ScriptAction; bindView and sendPlayStateEvent then skip the JS call.
        this.config.coverNode = getJsCallback("@player-create");
        this.config.playerNode = getJsCallback("@play-state-changed");
    }

    @Override
    public final void onProgress(int i, int i2, int i3) {
    }

    @Override
    public final void onUnmount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7e303669ee9a3a44714bf6ca5962b3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7e303669ee9a3a44714bf6ca5962b3e");
            return;
        }
        // Unregisters from lifecycle before releasing, so no activity callback can arrive after
        // the view is gone.
        super.onUnmount();
        unregisterLifecycle();
        release();
    }

    @Override
    public final void onStateChanged(int i, @NonNull PlayerError playerError) {
        Object[] objArr = {new Integer(i), playerError};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "348b6faed660635c5e9721a864c20dad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "348b6faed660635c5e9721a864c20dad");
            return;
        }
        // Maps player state codes to the strings sent to @play-state-changed: -1 error, 3 playing,
        // 4 paused, 5 completed. Any other code sends nothing.
        switch (i) {
            case -1:
                sendPlayStateEvent("error");
                return;
            case 3:
                sendPlayStateEvent("playing");
                return;
            case 4:
                sendPlayStateEvent("paused");
                return;
            case 5:
                // Only a multi-video clip that does not loop reports completion, with the index
                // from its last matching VideoPlayEvent; a looping clip is never reported.
                if (this.config.multiVideo && !this.config.loop) {
                    MultiVideoManager.getInstance().onVideoPlayComplete(this.multiVideoIndex, this.playerId);
                }
                sendPlayStateEvent("completed");
                return;
            default:
                return;
        }
    }

    private void play() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c01a7ef016b5f849558a9e1eb02ec89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "9c01a7ef016b5f849558a9e1eb02ec89");
            return;
        }
        // play, pause, resume and stop below all do nothing when no view is bound, for example
        // after release.
        MachVideoView machVideoView = this.videoView;
        if (machVideoView != null) {
            machVideoView.play();
        }
    }

    private void pauseControlPanel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b8d828a218616de53a3419c33f3287a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "8b8d828a218616de53a3419c33f3287a");
            return;
        }
        MachVideoView machVideoView = this.videoView;
        if (machVideoView != null && machVideoView.player != null) {
            machVideoView.player.pause();
        }
    }

    private void pause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "363b305c3c2aa5c97b426ef53ee5e2ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "363b305c3c2aa5c97b426ef53ee5e2ef");
            return;
        }
        MachVideoView machVideoView = this.videoView;
        if (machVideoView != null) {
            machVideoView.pause();
        }
    }

    private void resume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e457ad0ed5313007498445e20e374893", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "e457ad0ed5313007498445e20e374893");
            return;
        }
        MachVideoView machVideoView = this.videoView;
        if (machVideoView != null) {
            machVideoView.resume();
        }
    }

    private void stop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7ee2f6092a4035c825b79cf03c579a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "e7ee2f6092a4035c825b79cf03c579a2");
            return;
        }
        MachVideoView machVideoView = this.videoView;
        if (machVideoView != null) {
            machVideoView.stop();
        }
    }

    private void release() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2f2f1eb742278ed812ab7ba9da4d8e3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "2f2f1eb742278ed812ab7ba9da4d8e3d");
            return;
        }
        // Releases the player and drops the view reference, so later control calls find no view;
        // calling release again only resets savedPlayState.
        MachVideoView machVideoView = this.videoView;
        if (machVideoView != null) {
            machVideoView.release();
            this.videoView = null;
        }
        // Cleared even without a view, so an onActivityResumed after release falls through to
        // resume(), which then finds no view.
        this.savedPlayState = -999;
    }

    /**
     * Runs on the main thread. The component is registered on the bus only while attached in
     * multi-video mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMultiVideoEvent(VideoPlayEvent videoPlayEvent) {
        Object[] objArr = {videoPlayEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ac3bbdf45ff3883638710866a1901c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "3ac3bbdf45ff3883638710866a1901c5");
        } else if (videoPlayEvent != null) {
            // The event whose url equals this playerId is for this component. It keeps the event's
            // position and pauses the inner player directly, not through the view's pause method.
            // Any other event stops this video.
            if (TextUtils.equals(this.playerId, videoPlayEvent.url)) {
                this.multiVideoIndex = videoPlayEvent.position;
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "8b8d828a218616de53a3419c33f3287a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false,
                            "8b8d828a218616de53a3419c33f3287a");
                    return;
                }
                MachVideoView machVideoView = this.videoView;
                if (!(machVideoView == null || machVideoView.player == null)) {
                    machVideoView.player.pause();
                    return;
                }
                return;
            }
            stop();
        }
    }

    private void loadConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c17abe62d9904fc1881fe2524d79fe44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "c17abe62d9904fc1881fe2524d79fe44");
            return;
        }
        this.config = new VideoConfig();
        this.config.biz = getConfigValue("biz", "unknown");
        this.config.scene = getConfigValue("scene", "mach");
        this.config.videoUrl = getConfigValue("video-url", "");
        this.config.imageUrl = getConfigValue("image-url", "");
        this.config.loop = getConfigValue("loop", Boolean.valueOf(true)).booleanValue();
        this.config.muted = getConfigValue("muted", Boolean.valueOf(true)).booleanValue();
        this.config.multiVideo = getConfigValue("multi-video", Boolean.valueOf(false)).booleanValue();
        this.config.autoPlay = this.config.multiVideo ? false : getConfigValue("auto-play", Boolean.valueOf(true)).booleanValue();
        this.config.displayMode = getConfigValue("display-mode", Integer.valueOf(-999)).intValue();
        if (this.config.displayMode == -999) {
            this.config.displayMode = getConfigValue("content-mode", Integer.valueOf(1)).intValue();
        }
        this.config.showCoverWhenPaused = getConfigValue("show-cover-when-paused", Boolean.valueOf(false)).booleanValue();
        this.config.coverNode = getJsCallback("@player-create");
        this.config.playerNode = getJsCallback("@play-state-changed");
    }

    @NonNull
    private MachVideoView createVideoView(Context jsContext) {
        Object[] objArr = {jsContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19ed402f7967124e0deb0b6fa06b3124", 4611686018427387904L)) {
            return (MachVideoView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "19ed402f7967124e0deb0b6fa06b3124");
        }
        release();
        return new MachVideoView(mach.getActivity());
    }

    private void bindVideoView(MachVideoView machVideoView) {
        Object[] objArr = {machVideoView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a62eea1200982ebbfc38e02e84bfb091", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a62eea1200982ebbfc38e02e84bfb091");
            return;
        }
        super.bindView(machVideoView);
        this.videoView = machVideoView;
        MachVideoView machVideoView2 = this.videoView;
        if (!(machVideoView2 == null || machVideoView2.getView() == null)) {
            Object[] objArr2 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a4e33e3d50b40ad955eac967090d21e8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false,
                        "a4e33e3d50b40ad955eac967090d21e8");
            } else {
                this.playerId = this.videoView.getPlayerId();
                if (this.config.coverNode != null) {
                    List<Object> arrayList = new LinkedList<>();
                    arrayList.add(this.playerId);
                    callJsMethod(this.config.coverNode.methodName, arrayList);
                }
            }
            String videoUrl = this.videoView.getVideoUrl();
            this.videoView.setVideoUrl(this.config.videoUrl);
            this.videoView.setLoop(this.config.loop);
            this.videoView.setMute(this.config.muted);
            this.videoView.setAutoPlay(this.config.autoPlay);
            this.videoView.setPlayStateListener(this);
            this.videoView.setVideoCallback(this);
            this.videoView.setBiz(this.config.biz);
            this.videoView.setScene(this.config.scene);
            this.videoView.setDisplayMode(this.config.displayMode);
            if (TextUtils.isEmpty(this.config.imageUrl)) {
                this.videoView.setControlPanel(null);
            } else {
                ControlPanel controlPanel = this.videoView.getControlPanel();
                if (!(controlPanel instanceof PlayerCoverView)) {
                    controlPanel = new PlayerCoverView(mach.getActivity());
                    this.videoView.setControlPanel(controlPanel);
                }
                PlayerCoverView coverPanel = (PlayerCoverView) controlPanel;
                VideoConfig videoConfig = this.config;
                Object[] objArr3 = {videoConfig};
                ChangeQuickRedirect changeQuickRedirect4 = PlayerCoverView.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, coverPanel, changeQuickRedirect4, false, "b16879d919b648e7a375fcfb9c5d84ca", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr3, coverPanel, changeQuickRedirect4, false, "b16879d919b648e7a375fcfb9c5d84ca");
                } else {
                    boolean z = false;
                    if (videoConfig != null && !TextUtils.isEmpty(videoConfig.imageUrl)) {
                        z = true;
                    }
                    coverPanel.hasCover = z;
                    if (coverPanel.hasCover) {
                        ImageConfig.Builder builder = ImageLoader2.newBuilder();
                        builder.context = coverPanel.coverView.getContext();
                        builder.placeholderResId = Paladin.trace(
                                com.sankuai.meituan.meituanwaimaibusiness.R.drawable.wm_ugc_creator_img_placeholder_1);
                        builder.errorResId = Paladin.trace(
                                com.sankuai.meituan.meituanwaimaibusiness.R.drawable.wm_ugc_creator_img_placeholder_1);
                        builder.currentScaleType = 1;
                        builder.load(videoConfig.imageUrl).into(coverPanel.coverView);
                    }
                }
            }
            if (!TextUtils.isEmpty(videoUrl) && !TextUtils.equals(this.config.videoUrl, videoUrl)) {
                stop();
            }
            play();
        }
    }

    @Override // com.sankuai.waimai.media.components.mach.video.VideoViewListener
    public final void onAttached(MachVideoView machVideoView) {
        Object[] objArr = {machVideoView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a0f866f4fd6133d523d36445550c06d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "2a0f866f4fd6133d523d36445550c06d");
        } else if (this.videoView != null) {
            // Multi-video components only start listening for VideoPlayEvent here and never
            // auto-resume on attach.
            if (this.config.multiVideo) {
                EventBus.getInstance().register(this);
                return;
            }
            // Resumes only if the view was in state 3 (reported as "playing") at detach. The state
            // is then cleared, so a second attach without a detach in between does not resume
            // again.
            if (this.lastPlayState == 3) {
                this.videoView.resume();
            }
            this.lastPlayState = -999;
        }
    }

    @Override // com.sankuai.waimai.media.components.mach.video.VideoViewListener
    public final void onDetached(MachVideoView machVideoView) {
        Object[] objArr = {machVideoView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "155c597c42a8a2c9f9b16457cbf01b5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "155c597c42a8a2c9f9b16457cbf01b5e");
        } else if (this.videoView != null) {
            // A multi-video component always pauses and stops listening when detached, whatever
            // its state.
            if (this.config.multiVideo) {
                this.videoView.pause();
                EventBus.getInstance().unregister(this);
                return;
            }
            // Records the state before pausing so onAttached can tell a clip that was playing from
            // one the user had paused or that had finished.
            this.lastPlayState = this.videoView.getPlayState();
            if (this.lastPlayState == 3) {
                this.videoView.pause();
            }
        }
    }

    @Override
    public void onActivityPaused() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8cec200d33b983224d47bc59d5b13718", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "8cec200d33b983224d47bc59d5b13718");
        } else if (!this.config.multiVideo) {
            MachVideoView machVideoView = this.videoView;
            if (machVideoView != null) {
                this.savedPlayState = machVideoView.getPlayState();
                // A player in state 1 with autoPlay set is stopped rather than paused;
                // onActivityResumed then starts it again with play. Any other state is paused and
                // later resumed.
                if (this.savedPlayState == 1 && this.config.autoPlay) {
                    stop();
                } else {
                    pause();
                }
            }
        }
    }

    @Override
    public void onActivityResumed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "50a0e83c5daa6f370a920f81cfe14198", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "50a0e83c5daa6f370a920f81cfe14198");
        } else if (!this.config.multiVideo) {
            // Mirrors onActivityPaused: state 1 with autoPlay restarts through play; any other
            // saved state, including -999 after release, goes to resume.
            if (this.savedPlayState == 1 && this.config.autoPlay) {
                play();
            } else {
                resume();
            }
        }
    }

    @Override
    public void onActivityDestroyed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc65c4e050ee510e0bfbe160c768771a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "bc65c4e050ee510e0bfbe160c768771a");
            return;
        }
        // Same teardown as onUnmount, and also frees this player id's slot in MultiVideoManager.
        unregisterLifecycle();
        release();
        MultiVideoManager.getInstance().release(this.playerId);
    }

    private void registerLifecycle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c3bffff874ba218ea0dfde10c763dfa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "1c3bffff874ba218ea0dfde10c763dfa");
        } else if (mach != null) {
            mach.registerLifecycleObserver(this);
        }
    }

    private void unregisterLifecycle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "14d0978ecf4c6b832d193fff659c0961", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "14d0978ecf4c6b832d193fff659c0961");
        } else if (mach != null) {
            mach.unregisterLifecycleObserver(this);
        }
    }

    private void notifyPlayerCreated() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a4e33e3d50b40ad955eac967090d21e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "a4e33e3d50b40ad955eac967090d21e8");
            return;
        }
        this.playerId = this.videoView.getPlayerId();
        if (this.config.coverNode != null) {
            List<Object> arrayList = new LinkedList<>();
            arrayList.add(this.playerId);
            callJsMethod(this.config.coverNode.methodName, arrayList);
        }
    }

    private void sendPlayStateEvent(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3550dfbef79dbf654205ac9326d1fe2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "e3550dfbef79dbf654205ac9326d1fe2");
        } else if (this.config.playerNode != null) {
            List<Object> arrayList = new LinkedList<>();
            arrayList.add(str);
            callJsMethod(this.config.playerNode.methodName, arrayList);
        }
    }

    private void callJsMethod(String str, List<Object> list) {
        Object[] objArr = {str, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c4d673a7e4f8f7eff13dd8e3724e177", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "0c4d673a7e4f8f7eff13dd8e3724e177");
        } else if (!StringUtils2.isEmpty(str)) {
            Mach mach = this.mach;
            if (!(mach == null || mach.getV8JSEngine() == null)) {
                mach.asyncCallJSMethod(str, list);
            }
        }
    }

    /**
     * Parses the attribute according to the runtime type of the default. Boolean uses
     * Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false, not the default. Integer
     * uses Integer.parseInt, so "abc" throws, the exception is caught and the default is returned.
     * An empty or missing attribute, or a default of any other type, also returns the default.
     */
    private <T> T getConfigValue(String str, T t) {
        Object[] objArr = {str, t};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "764b93bafb1d3906837a95a5e96934d0", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "764b93bafb1d3906837a95a5e96934d0");
        }
        try {
            String value = getAttribute(str);
            if (!StringUtils2.isEmpty(value)) {
                if (t instanceof Boolean) {
                    return (T) Boolean.valueOf(Boolean.parseBoolean(value));
                } else if (t instanceof Integer) {
                    return (T) Integer.valueOf(Integer.parseInt(value));
                } else if (t instanceof String) {
                    return (T) value;
                }
            }
        } catch (Exception unused) {
        }
        return t;
    }

    @Nullable
    private ScriptAction getJsCallback(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "13ba08804ef409f798c94bcdf1114fc9", 4611686018427387904L)) {
            return (ScriptAction) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "13ba08804ef409f798c94bcdf1114fc9");
        }
        // Looks the event name up in the component's event map; a missing map, a missing key or a
        // value of another type all give null.
        Map<String, Object> e = getEventMap();
        if (e != null) {
            Object obj = e.get(str);
            if (obj instanceof ScriptAction) {
                return (ScriptAction) obj;
            }
        }
        return null;
    }
}
