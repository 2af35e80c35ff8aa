/*
 * Wraps two players, one built from TxLivePlayer and one from NativeLivePlayer, and sends each
 * call either to both of them or to just the active one. startPlay picks the active player from
 * the play type it is given, and getPlaySource reads that choice through useTxPlayer. Settings,
 * listeners, the surface, headers and release go to both players, so they stay set after a switch.
 * Calls that act on the running stream, such as switchStream, seek, pause, stopPlay, reload,
 * snapshot and state queries, go only to the active player. Most methods first ask PatchProxy
 * whether the call should be dispatched through it, and if so they return without running their
 * body.
 */
package com.sankuai.meituan.mtlive.player.mlvb;

import android.content.Context;
import android.view.Surface;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.player.library.BaseMTPlayer;
import com.sankuai.meituan.mtlive.player.library.PlayerCallback;
import com.sankuai.meituan.mtlive.player.library.PlayerConfig;
import com.sankuai.meituan.mtlive.player.library.listener.ErrorListener;
import com.sankuai.meituan.mtlive.player.library.listener.InfoListener;
import com.sankuai.meituan.mtlive.player.library.PlayEventListener;
import com.sankuai.meituan.mtlive.player.library.listener.PlayStateListener;
import com.sankuai.meituan.mtlive.player.library.listener.SnapshotListener;
import com.sankuai.meituan.mtlive.player.library.listener.VideoFrameListener;
import com.sankuai.meituan.mtlive.player.library.view.MTPlayerView;

import java.util.HashMap;

/**
 * 组合tx播放器与原生播放器,按播放类型选择其中一个播放
 */
public class MTTxPlayer extends BaseMTPlayer {
    /**
     * Read by every PatchProxy check in this class; while it is unset those checks leave the
     * normal body to run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8240342143397125332L);
    }

    /**
     * nativeMTPlayer
     */
    public BaseMTPlayer nativePlayer;
    /**
     * tx播放器
     */
    public BaseMTPlayer txPlayer;
    /**
     * 是否使用tx播放器,由播放类型决定
     */
    public boolean useTxPlayer;

    /**
     * Stored here as well as passed on, so startPlay can attach the same view to whichever player
     * becomes active later.
     */
    public MTPlayerView playerView;

    /**
     * Both players are created up front with the same context and player type, and they live as
     * long as this wrapper does.
     */
    public MTTxPlayer(Context context, int playerType) {
        super(context);
        txPlayer = new TxLivePlayer(context, playerType);
        nativePlayer = new NativeLivePlayer(context, playerType);
    }

    /**
     * useTxPlayer starts out false, so the native player is active until startPlay is called with
     * play type 0, 1 or 5.
     */
    private BaseMTPlayer getPlaySource() {
        return useTxPlayer ? txPlayer : nativePlayer;
    }

    /**
     * Only the player that is active now gets the view; the other one gets it from startPlay when
     * it becomes active.
     */
    @Override
    public final void setPlayerView(MTPlayerView view) {
        this.playerView = view;
        getPlaySource().setPlayerView(this.playerView);
    }

    @Override
    public final void setMute(boolean mute) {
        // The boolean is boxed as a Byte of 1 or 0 so it can go into PatchProxy's Object[]
        // argument array; the later methods box ints and pass objects the same way.
        Object[] args = {new Byte(mute ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b4d1e0841b13d8d5742e7493f6a0b6f2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b4d1e0841b13d8d5742e7493f6a0b6f2");
            return;
        }
        // Both players get the setting so it still holds after startPlay switches between them.
        txPlayer.setMute(mute);
        nativePlayer.setMute(mute);
    }

    @Override
    public final boolean enableHardwareDecode(boolean enable) {
        Object[] args = {new Byte(enable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a82aa7668d0f9b983bd61e49da6a815b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "a82aa7668d0f9b983bd61e49da6a815b");
        }
        // The results from both players are not read, and the method returns false.
        txPlayer.enableHardwareDecode(enable);
        nativePlayer.enableHardwareDecode(enable);
        return false;
    }

    @Override
    public final void setAutoAdjustCache(boolean enable) {
        txPlayer.setAutoAdjustCache(enable);
        nativePlayer.setAutoAdjustCache(enable);
    }

    @Override
    public final void setCacheTime(int time) {
        txPlayer.setCacheTime(time);
        nativePlayer.setCacheTime(time);
    }

    @Override
    public final void setAudioRoute(int route) {
        txPlayer.setAudioRoute(route);
        nativePlayer.setAudioRoute(route);
    }

    @Override
    public final int switchStream(String url) {
        // The new URL goes only to the active player, and the method returns 0 whatever that
        // player returns.
        Object[] args = {url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "11aee7af3641558e6278106baca722a9",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "11aee7af3641558e6278106baca722a9");
        }
        getPlaySource().switchStream(url);
        return 0;
    }

    @Override
    public final void setLogLevel(int level) {
        txPlayer.setLogLevel(level);
        nativePlayer.setLogLevel(level);
    }

    @Override
    public final void setConfig(PlayerConfig config) {
        Object[] args = {config};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6c391a219093ee1ec7571d9c24c246fd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6c391a219093ee1ec7571d9c24c246fd");
            return;
        }
        // The same PlayerConfig object is handed to both players, so each one reads the same
        // instance.
        txPlayer.setConfig(config);
        nativePlayer.setConfig(config);
    }

    @Override
    public final void setInfoListener(InfoListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2dc7a961ec1f7f6d56ff5dd40c6b1050",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2dc7a961ec1f7f6d56ff5dd40c6b1050");
            return;
        }
        // Registering on both players means events keep reaching the listener whichever one is
        // playing; the callback and the other listener setters below follow the same pattern.
        txPlayer.setInfoListener(listener);
        nativePlayer.setInfoListener(listener);
    }

    @Override
    public final void setPlayerCallback(PlayerCallback callback) {
        Object[] args = {callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4ed47d082864b8a0c4cad3336ee4a021",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4ed47d082864b8a0c4cad3336ee4a021");
            return;
        }
        txPlayer.setPlayerCallback(callback);
        nativePlayer.setPlayerCallback(callback);
    }

    @Override
    public final void setPlayEventListener(PlayEventListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "11f7bd4a51b5a39797e790079ca12456",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "11f7bd4a51b5a39797e790079ca12456");
            return;
        }
        txPlayer.setPlayEventListener(listener);
        nativePlayer.setPlayEventListener(listener);
    }

    @Override
    public final void setErrorListener(ErrorListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9f2642fb4bc753886c3fcc83ee53e2d1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9f2642fb4bc753886c3fcc83ee53e2d1");
            return;
        }
        txPlayer.setErrorListener(listener);
        nativePlayer.setErrorListener(listener);
    }

    @Override
    public final void setPlayStateListener(PlayStateListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "16b71737ec3e8f5b41ebd2dbfadce2ba",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "16b71737ec3e8f5b41ebd2dbfadce2ba");
            return;
        }
        txPlayer.setPlayStateListener(listener);
        nativePlayer.setPlayStateListener(listener);
    }

    @Override
    public final int seek(int time) {
        Object[] args = {new Integer(time)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e2e5a473f5a10c0fc09309107db38722",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "e2e5a473f5a10c0fc09309107db38722");
        }
        // The seek goes only to the active player, and the method returns 0.
        getPlaySource().seek(time);
        return 0;
    }

    @Override
    public final void setRenderMode(int mode) {
        txPlayer.setRenderMode(mode);
        nativePlayer.setRenderMode(mode);
    }

    @Override
    public final void setRenderRotation(int rotation) {
        txPlayer.setRenderRotation(rotation);
        nativePlayer.setRenderRotation(rotation);
    }

    @Override
    public final void setVolume(int volume) {
        txPlayer.setVolume(volume);
        nativePlayer.setVolume(volume);
    }

    @Override
    public final int startPlay(String url, int i) {
        // Play types 0, 1 and 5 choose the tx player, and every other value chooses the native
        // player.
        boolean useTx = i == 1 || i == 0 || i == 5;
        // When the choice changes, the old player is stopped with clear set to true before the
        // switch. For example, on the first call with type 1, the native player is stopped and the
        // tx player takes over; a second call with type 1 stops nothing here.
        if (useTx != this.useTxPlayer) {
            getPlaySource().stopPlay(true);
        }
        // The flag must be updated before the next two calls, because getPlaySource reads it to
        // pick their target.
        this.useTxPlayer = useTx;
        // The stored view is attached again because the new player may never have been given it by
        // setPlayerView.
        getPlaySource().setPlayerView(this.playerView);
        getPlaySource().startPlay(url, i);
        return 0;
    }

    @Override
    public final void setSurface(Surface surface) {
        // The same Surface object is given to both players.
        txPlayer.setSurface(surface);
        nativePlayer.setSurface(surface);
    }

    @Override
    public final void setPlayPosition(int position) {
        // Only the active player gets the position; the native player keeps what it had before.
        getPlaySource().setPlayPosition(position);
    }

    @Override
    public final void setSurfaceSize(int width, int height) {
        Object[] args = {new Integer(width), new Integer(height)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ec93d5eb33e52eafa60744d43d3940e4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ec93d5eb33e52eafa60744d43d3940e4");
            return;
        }
        // The surface size goes to both players in the same order as setSurface.
        txPlayer.setSurfaceSize(width, height);
        nativePlayer.setSurfaceSize(width, height);
    }

    @Override
    public final void reload() {
        // Only the active player reloads, and nothing is switched here.
        getPlaySource().reload();
    }

    @Override
    public final void setBizId(String bizId) {
        Object[] args = {bizId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ba7d40210a80d168326f94de2396c2f1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ba7d40210a80d168326f94de2396c2f1");
            return;
        }
        txPlayer.setBizId(bizId);
        nativePlayer.setBizId(bizId);
    }

    @Override
    public final boolean sendData(byte[] data) {
        Object[] args = {data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6af1a44ebdc664fb2f4d8a2230ab97f9",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "6af1a44ebdc664fb2f4d8a2230ab97f9");
        }
        // Both players get the same array, and their results are not read; the method returns
        // false.
        txPlayer.sendData(data);
        nativePlayer.sendData(data);
        return false;
    }

    @Override
    public final int prepareLiveSeek(String domain, int bizId) {
        Object[] args = {domain, new Integer(bizId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e587acfe5fcf2ab66eff47482292dbbd",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "e587acfe5fcf2ab66eff47482292dbbd");
        }
        // Both players are prepared with the same domain and bizId, and the method returns 0.
        txPlayer.prepareLiveSeek(domain, bizId);
        nativePlayer.prepareLiveSeek(domain, bizId);
        return 0;
    }

    @Override
    public final int stopPlay(boolean clear) {
        // Only the active player stops; the other one is only stopped by startPlay when the play
        // type switches.
        getPlaySource().stopPlay(clear);
        return 0;
    }

    @Override
    public final int pause() {
        getPlaySource().pause();
        return 0;
    }

    @Override
    public final int resumeLive() {
        getPlaySource().resumeLive();
        return 0;
    }

    @Override
    public final int getPlayState() {
        // The state and isPlaying below reflect only the active player.
        return getPlaySource().getPlayState();
    }

    @Override
    public final void snapshot(SnapshotListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5316c53c439e55150571285207de3daf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5316c53c439e55150571285207de3daf");
            return;
        }
        // Only the active player takes the snapshot and later calls the listener.
        getPlaySource().snapshot(listener);
    }

    @Override
    public final boolean isPlaying() {
        return getPlaySource().isPlaying();
    }

    @Override
    public final void resume() {
        getPlaySource().resume();
    }

    @Override
    public final void release() {
        // Both players are released; after this they are not created again by this class.
        txPlayer.release();
        nativePlayer.release();
    }

    @Override
    public final void setHeaders(HashMap<String, String> hashMap) {
        // Headers go to the native player first and then to the tx player; setParam and
        // setExtraParams use the same order.
        nativePlayer.setHeaders(hashMap);
        txPlayer.setHeaders(hashMap);
    }

    @Override
    public final void setParam(String key, int value) {
        Object[] args = {key, new Integer(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bb8ef444dd0a893fee005e300c494b55",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bb8ef444dd0a893fee005e300c494b55");
            return;
        }
        nativePlayer.setParam(key, value);
        txPlayer.setParam(key, value);
    }

    @Override
    public final void setExtraParams(HashMap<String, Object> hashMap) {
        Object[] args = {hashMap};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "072c80b71dc2fc742d53de4d3a7541e2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "072c80b71dc2fc742d53de4d3a7541e2");
            return;
        }
        nativePlayer.setExtraParams(hashMap);
        txPlayer.setExtraParams(hashMap);
    }

    @Override
    public final void setBusinessTag(String tag) {
        Object[] args = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b55b59daf04a5630d04ac994b9b34a38",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b55b59daf04a5630d04ac994b9b34a38");
            return;
        }
        txPlayer.setBusinessTag(tag);
        nativePlayer.setBusinessTag(tag);
    }

    @Override
    public final void setVideoFrameListener(VideoFrameListener listener) {
        Object[] args = {listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "97dca1f719b7bc317b0e73b4b45271f7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "97dca1f719b7bc317b0e73b4b45271f7");
            return;
        }
        // The listener is stored on this wrapper through super and also given to the tx player;
        // the native player is not given it here.
        super.setVideoFrameListener(listener);
        txPlayer.setVideoFrameListener(listener);
    }
}
