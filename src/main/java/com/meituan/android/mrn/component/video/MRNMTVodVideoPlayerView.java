/*
 * A React Native view that hosts a vod player and turns the player's numeric events into a small
 * state machine. It reports each state and the playback progress to JavaScript through the
 * UIManagerModule event dispatcher. The constructor builds the player, its buffer config and an
 * MTVodPlayerView child, and play() runs that setup again, so settings stored while no player
 * exists are applied later. Control calls such as prepare, play, pause and stop change the state
 * directly, and the anonymous PlayEventListener changes it from player callbacks; both paths end
 * in setState. The prepared flag links the two: event 2003 sets it, and event 2004 needs it before
 * moving to playing.
 */
package com.meituan.android.mrn.component.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.common.logging.FLog;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.player.vodlibrary.MTVodPlayer;
import com.sankuai.meituan.player.vodlibrary.PlayEventListener;
import com.sankuai.meituan.player.vodlibrary.VodBufferConfig;
import com.sankuai.meituan.player.vodlibrary.VodPlayerApi;
import com.sankuai.meituan.player.vodlibrary.VodPlayerFactory;
import com.sankuai.meituan.player.vodlibrary.view.MTVodPlayerView;

import java.util.HashMap;

public class MRNMTVodVideoPlayerView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ThemedReactContext reactContext;
    public MTVodPlayer player;
    public VodBufferConfig playerConfig;
    public MTVodPlayerView playerView;
    public String videoUrl;
    /**
     * Set to true only through setPrepared from event 2003 and never reset in this class; event
     * 2004 moves to STATE_PLAYING only once it is true.
     */
    public boolean prepared;
    /**
     * Current PlayerState value; only setState writes it, and setState also emits the matching
     * event.
     */
    public int state = PlayerState.STATE_IDLE;
    /**
     * Passed unchanged to player.setRenderMode by setDisplayMode, and applied again on each
     * initPlayer call.
     */
    public int displayMode = 1;
    public View coverView = null;
    public boolean repeat = false;
    /**
     * -1 means no volume has been set: setVolume only stores values from 0 to 1, and initPlayer
     * applies the stored value again only when it is above 0.
     */
    public double volume = -1;

    /**
     * The same map object is assigned to playerConfig.extraOptions, so the config sees entries put
     * here.
     */
    public HashMap<String, Object> options = new HashMap<>();
    static {
        Paladin.record(-479225136782733174L);
    }

    /**
     * The context is kept for creating child views and for reaching UIManagerModule; initPlayer
     * runs at once, so the player view becomes the first child.
     */
    public MRNMTVodVideoPlayerView(@NonNull ThemedReactContext context) {
        super(context);
        reactContext = context;
        initPlayer();
    }

    /**
     * Can be called many times: the player and its view are created only while player is null, but
     * volume, looping and render mode are applied on every call. If the factory returns null, the
     * method returns before that step and leaves player null, so the next call tries again.
     */
    private void initPlayer() {

        if (reactContext != null && player == null) {
            player = VodPlayerFactory.createVodPlayer(reactContext, "mrn-video");

            if (player == null) {
                FLog.d("[MRNMTVodVideoPlayerView@init]", "MRNVideo MTVodPlayerFactory.createPlayer is null");
                return;
            }

            playerConfig = new VodBufferConfig();
            // The option goes into the map before the config is handed to the player.
            options.put("keepLastFrame", true);
            playerConfig.extraOptions = options;

            player.setConfig(playerConfig);
            playerView = new MTVodPlayerView(reactContext);
            player.setPlayerView(playerView);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // The player view fills the whole frame; a cover added later by setCoverView is a
            // later child, so FrameLayout draws it above.
            addView(playerView, lp);
            registerPlayerListener();
        }

        if (this.volume > 0) {
            setVolume(volume);
        }

        //设置是否循环播放
        setRepeat(repeat);

        setDisplayMode(displayMode);
    }

    
    /**
     * Called only right after a new player is created, so each player gets one listener.
     */
    private void registerPlayerListener() {


        PlayEventListener playerEventListener = new PlayEventListener() {
            @Override
            public void onPlayEvent(final VodPlayerApi vodPlayer, final int event, final Bundle param) {
                // map the player's event codes onto PlayerState
                if (event < 0) {
                    // Any negative code counts as an error and is checked before the specific
                    // codes.
                    changeState(MRNMTVodVideoPlayerView.this, PlayerState.STATE_ERROR);
                }else if (event == 2013) {
                    changeState(MRNMTVodVideoPlayerView.this, PlayerState.STATE_PREPARED);
                } else if (event == 2004) {
                    // Before 2003 has set the prepared flag, 2004 leaves the state unchanged.
                    if (isPrepared(MRNMTVodVideoPlayerView.this)) {
                        changeState(MRNMTVodVideoPlayerView.this, PlayerState.STATE_PLAYING);
                    }
                } else if (event == 2007) {
                    // The buffering variant depends on the current state: PAUSED becomes
                    // BUFFERING_PAUSED, PLAYING becomes BUFFERING_PLAYING, and any other state
                    // stays as it is.
                    if (getState(MRNMTVodVideoPlayerView.this) == PlayerState.STATE_PAUSED) {
                        changeState(MRNMTVodVideoPlayerView.this, PlayerState.STATE_BUFFERING_PAUSED);
                    } else if (getState(MRNMTVodVideoPlayerView.this) == PlayerState.STATE_PLAYING) {
                        changeState(MRNMTVodVideoPlayerView.this, PlayerState.STATE_BUFFERING_PLAYING);
                    }
                } else if (event == 2003) {
                    // The flag is set before the state change, so later 2004 events can move to
                    // playing.
                    setPrepared(MRNMTVodVideoPlayerView.this, true);
                    changeState(MRNMTVodVideoPlayerView.this, PlayerState.STATE_PLAYING);
                } else if (event == 2006) {
                    changeState(MRNMTVodVideoPlayerView.this, PlayerState.STATE_PLAYBACK_COMPLETED);
                } else if (event == 2103) {
                    changeState(MRNMTVodVideoPlayerView.this, PlayerState.STATE_BUFFERING_START);
                } else if (event == 2019) {
                    changeState(MRNMTVodVideoPlayerView.this, PlayerState.STATE_SEEK_COMPLETE);
                } else if (event == 3001) {
                    changeState(MRNMTVodVideoPlayerView.this, PlayerState.STATE_PAUSED);
                }

                // This is a separate if, not another branch of the chain above; 2005 matches none
                // of those codes, so only this block runs for it.
                if (event == 2005) {
                    try {
                        // Bundle.getInt returns 0 for a missing key; a null param throws, and the
                        // catch below swallows it, so only that one progress update is lost.
                        int progressMs = param.getInt("EVT_PLAY_PROGRESS_MS");
                        int durationMs = param.getInt("EVT_PLAY_DURATION_MS");
                        int playableMs = param.getInt("EVT_PLAYABLE_DURATION_MS");
                        // The check avoids a division by zero. Example: 30000 ms playable of
                        // 120000 ms gives 30000 * 100 / 120000 = 25 percent; the long multiply
                        // keeps playableMs * 100 from overflowing int.
                        if (durationMs > 0) {
                            dispatchProgress(MRNMTVodVideoPlayerView.this,progressMs, durationMs, (int) (playableMs * 100L / durationMs));
                        }
                    } catch (Throwable ignored) {
                        //ignored
                    }

                }
            }

            @Override
            public void onNetStatus(final VodPlayerApi vodPlayer, final Bundle status) {
            }
        };
        player.setListener(playerEventListener);
    }


    /**
     * Sends an event without a payload, addressed to this view's id. Any failure, including the
     * native module lookup, is logged and not rethrown.
     */
    private void notifyStateChanged(MRNVideoPlayerEventType eventType) {
        try {
            UIManagerModule uiManager = reactContext.getNativeModule(UIManagerModule.class);
            uiManager.getEventDispatcher().dispatchEvent(CompatMRNScene.createEvent(getId(), eventType, null));
        } catch (Exception e) {
            FLog.d("[MRNVideoPlayerView@notifyStateChanged]", null, e);
        }
    }

    /**
     * Sends STATE_PREPARED with the given int under the videoDuration key; failures are only
     * logged.
     */
    private void notifyPreparedChanged(int videoHeight) {
        try {
            WritableMap map = Arguments.createMap();

            map.putInt("videoDuration", videoHeight);

            UIManagerModule uiManager = reactContext.getNativeModule(UIManagerModule.class);
            uiManager.getEventDispatcher().dispatchEvent(CompatMRNScene.createEvent(getId(), MRNVideoPlayerEventType.STATE_PREPARED, map));
        } catch (Exception e) {
            FLog.d("[MRNVideoPlayerView@notifyPreparedChanged]", null, e);
        }
    }

    /**
     * The third value is the percent computed in the listener, not milliseconds, and it is sent as
     * currentBufferingPercent.
     */
    private void notifyProgressChanged(int progressMS, int durationMS, int playableMS) {
        try {
            WritableMap map = Arguments.createMap();
            map.putInt("currentPlayTime", progressMS);
            map.putInt("videoDuration", durationMS);
            map.putInt("currentBufferingPercent", playableMS);

            UIManagerModule uiManager = reactContext.getNativeModule(UIManagerModule.class);
            uiManager.getEventDispatcher().dispatchEvent(CompatMRNScene.createEvent(getId(), MRNVideoPlayerEventType.STATE_PROGRESS, map));
        } catch (Exception e) {
            FLog.d("[MRNVideoPlayerView@notifyProgressChanged]", null, e);
        }
    }

    /**
     * Plain int constants compared with ==; 8 is not used, and only some values have a matching
     * event in setState.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public interface PlayerState {
        int STATE_ERROR = -1;
        int STATE_IDLE = 0;
        int STATE_PREPARING = 1;
        int STATE_PREPARED = 2;
        int STATE_PLAYING = 3;
        int STATE_PAUSED = 4;
        int STATE_BUFFERING_PLAYING = 5;
        int STATE_BUFFERING_PAUSED = 6;
        int STATE_PLAYBACK_COMPLETED = 7;

        int STATE_BUFFERING_START = 9;
        int STATE_SEEK_COMPLETE = 10;
    }

    /**
     * Replaces any current cover, and null only removes it. The new cover is first detached from
     * its current ViewGroup, because a View that already has a parent cannot be added to another
     * one.
     */
    public void setCoverView(@Nullable View cover) {
        if (coverView != null) {
            if (coverView.getParent() != null) {
                removeView(coverView);
            }
            coverView = null;
        }
        if (cover != null) {
            if (cover.getParent() instanceof ViewGroup) {
                ((ViewGroup) cover.getParent()).removeView(cover);
            }
            addView(cover);
            coverView = cover;
        }
    }

    public View getCoverView() {
        return coverView;
    }


    /**
     * Only stores the URL, and only when a player exists; prepare() and play() read videoUrl
     * later.
     */
    public void setVideoUrl(String videoUrl, boolean prepare) {

        if (player == null) {
            return;
        }

        this.videoUrl = videoUrl;

    }

    /**
     * The value is kept even without a player so that initPlayer can apply it later.
     */
    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
        if (player != null)
            player.setLooping(repeat);
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
        if (player != null)
            player.setRenderMode(mode);
    }

    /**
     * Values outside 0 to 1 are dropped and the stored volume stays; 0.5 is stored and sent to the
     * player as 0.5f.
     */
    public void setVolume(double volume) {
        if (volume > 1 || volume < 0) {
            return;
        }

        this.volume = volume;

        if (player != null) {
            player.setVolume((float) volume);
        }
    }

    /**
     * Does nothing without a URL or a player. The config is applied again. A 0 result from
     * getOptionInt(videoUrl) moves IDLE to PREPARING and leaves other states; any other result
     * moves to ERROR whatever the state.
     */
    public final void prepare() {
        if (!TextUtils.isEmpty(videoUrl) && player != null) {
            player.setConfig(playerConfig);
            if (player.getOptionInt(videoUrl) == 0) {
                if (state == PlayerState.STATE_IDLE) {
                    setState(PlayerState.STATE_PREPARING);
                }
            } else
                setState(PlayerState.STATE_ERROR);
        }
    }

    /**
     * Runs initPlayer first, so a player missing at construction can still be created and stored
     * settings applied. From IDLE or ERROR it checks getIntOption(videoUrl) without calling start;
     * from any other state it calls player.start() and leaves the state to the listener.
     */
    public final void play() {
        initPlayer();

        if(TextUtils.isEmpty(videoUrl)) {
            return;
        }

        if (player != null) {
            player.setConfig(playerConfig);

            if (state == PlayerState.STATE_IDLE || state == PlayerState.STATE_ERROR) {
                if (player.getIntOption(videoUrl) == 0) {
                    setState(PlayerState.STATE_PREPARING);
                }else
                    setState(PlayerState.STATE_ERROR);
            } else {
                player.start();
            }
        }

    }

    /**
     * Pauses only a prepared player; state and the prepared flag stay as they are.
     */
    private void release() {
        if (player != null){
            if(player.isPrepared()) {
                player.pause();
            }

        }

    }

    /**
     * Calls applyFlagInt(true), then resets to IDLE, so the next play() checks getIntOption again
     * instead of calling start().
     */
    public final void stop() {
        if (player != null) {
            player.applyFlagInt(true);
            setState(PlayerState.STATE_IDLE);
        }
    }

    /**
     * Sets PAUSED at once instead of waiting for event 3001, which maps to the same state.
     */
    public final void pause() {
        if (player != null) {
            player.pause();
            setState(PlayerState.STATE_PAUSED);
        }
    }

    /**
     * Negative times are ignored; other times go to seekTo unchanged.
     */
    private void seek(int time) {
        if (player != null && time >= 0) {
            player.seekTo(time);
        }
    }

    /**
     * Writes state first, then emits the event for the new value. The prepared case sends
     * player.getVideoHeight(), or 0 without a player. Values with no case, such as
     * STATE_BUFFERING_START and STATE_SEEK_COMPLETE, only update the field.
     */
    private void setState(int tagState) {
        this.state = tagState;
        switch (tagState) {
            case PlayerState.STATE_PREPARING:
                notifyStateChanged(MRNVideoPlayerEventType.STATE_PREPARING);
                break;
            case PlayerState.STATE_PREPARED:
                notifyPreparedChanged(player != null ? player.getVideoHeight() : 0);
                break;
            case PlayerState.STATE_PLAYING:
                notifyStateChanged(MRNVideoPlayerEventType.STATE_PLAYING);
                break;
            case PlayerState.STATE_PAUSED:
                notifyStateChanged(MRNVideoPlayerEventType.STATE_PAUSED);
                break;
            case PlayerState.STATE_BUFFERING_PLAYING:
                notifyStateChanged(MRNVideoPlayerEventType.STATE_BUFFERING_PLAYING);
                break;
            case PlayerState.STATE_BUFFERING_PAUSED:
                notifyStateChanged(MRNVideoPlayerEventType.STATE_BUFFERING_PAUSED);
                break;
            case PlayerState.STATE_PLAYBACK_COMPLETED:
                notifyStateChanged(MRNVideoPlayerEventType.STATE_PLAYBACK_COMPLETED);
                break;
            case PlayerState.STATE_ERROR:
                notifyStateChanged(MRNVideoPlayerEventType.STATE_ERROR);
                break;
            case PlayerState.STATE_IDLE:
                notifyStateChanged(MRNVideoPlayerEventType.STATE_IDLE);
                break;
            default:
                break;
        }
    }

    /**
     * Static wrapper used by the listener, which reaches the outer view through
     * MRNMTVodVideoPlayerView.this.
     */
    public static void changeState(final MRNMTVodVideoPlayerView MRNTXVodVideoPlayerView, final int tagState) {
        MRNTXVodVideoPlayerView.setState(tagState);
    }

    /**
     * When PatchProxy.isSupport accepts the arguments with changeQuickRedirect, the call goes to
     * PatchProxy.accessDispatch instead. Otherwise the three ints go straight to
     * notifyProgressChanged.
     */
    public static void dispatchProgress(final MRNMTVodVideoPlayerView MTVodVideoPlayerView,final int progress, final int duration,
                                         final int buffer) {
        Object[] args = {progress, duration, buffer};
        if (PatchProxy.isSupport(args, MTVodVideoPlayerView, changeQuickRedirect, false,
                "c22b93f90b8e75d004ffa03dfdbbde0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, MTVodVideoPlayerView, changeQuickRedirect, false,
                    "c22b93f90b8e75d004ffa03dfdbbde0c");
        } else  {
            MTVodVideoPlayerView.notifyProgressChanged(progress,duration,buffer);
        }
    }

    public static int getState(final MRNMTVodVideoPlayerView MTVodVideoPlayerView) {
        return MTVodVideoPlayerView.state;
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setPrepared(final MRNMTVodVideoPlayerView MTVodVideoPlayerView, boolean prepared) {
        return MTVodVideoPlayerView.prepared = prepared;
    }

    public static boolean isPrepared(final MRNMTVodVideoPlayerView MTVodVideoPlayerView) {
        return MTVodVideoPlayerView.prepared;
    }


}
