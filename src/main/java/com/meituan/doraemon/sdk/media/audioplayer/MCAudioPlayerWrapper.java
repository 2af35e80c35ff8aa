/*
 * Adapts the IMCAudioPlayerController calls onto one AudioPlayer: control calls such as prepare,
 * start, seekTo or setVolume pass straight to that player. The player's integer state codes and
 * progress ticks come back through one IPlayerStateCallback, which turns them into calls on
 * whichever IMCAudioPlayerEventListener is set at that moment. setDataSource keeps the caller's
 * MCAudioPlayerParam and converts a copy into an AudioPlayerParam before handing it on. Most
 * methods first ask PatchProxy.isSupport whether the call is redirected; if so they return after
 * PatchProxy.accessDispatch without touching the player.
 */
package com.meituan.doraemon.sdk.media.audioplayer;

import com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerEventListener;
import android.content.Context;

import com.meituan.android.mtplayer.video.AudioPlayerParam;
import com.meituan.android.mtplayer.video.callback.IPlayerStateCallback;
import com.meituan.android.mtplayer.video.AudioPlayer;
import com.meituan.android.mtplayer.video.proxy.PlayerCacheConfig;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MCAudioPlayerWrapper implements IMCAudioPlayerController {
    /**
     * Read by the PatchProxy checks in this class's own methods; the anonymous callback declares a
     * separate field of the same name for its checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //外部注册的事件
    private IMCAudioPlayerEventListener listener;
    //底层统一回调
    private IPlayerStateCallback playerStateCallback;
    //实际的播放器代理
    private AudioPlayer proxyAudioPlayer;
    //是否与其它音频混合播放
    private volatile boolean mixWithOther;
    /**
     * The value last passed to setDataSource, returned unchanged by getDataSource; null until
     * setDataSource has run.
     */
    private MCAudioPlayerParam playerParam;
    /**
     * Kept so setDataSource can take the application context from it when it builds the cache
     * config.
     */
    private Context context;

    static {
        b.a("cb4998818c4d49f5b69f971db89d26f7");
    }

    /**
     * Creates the AudioPlayer and registers the callback at once, so state changes are forwarded
     * from the first call on. A listener set later still receives events, because the callback
     * reads the listener field on each event. If PatchProxy redirects this constructor, no field
     * is set and no player is created.
     */
    public MCAudioPlayerWrapper(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "da4bd965b5d330141d60976615131601", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "da4bd965b5d330141d60976615131601");
            return;
        }
        this.context = context;
        proxyAudioPlayer = new AudioPlayer(context);
        playerStateCallback = new IPlayerStateCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPlayStateChanged(int i) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "ef1579143cb0555422bb571fc396cdbb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "ef1579143cb0555422bb571fc396cdbb");
                    return;
                }
                // Events that arrive before a listener is set, or after it is cleared with null,
                // are dropped rather than queued.
                if (listener == null) {
                    return;
                }
                // Maps the player's integer state onto one listener method: -1 becomes onPlayError
                // with code -1 and a fixed message, and 0 through 7 map one to one in the order
                // below. For example, 3 calls onPlayPlaying and 7 calls onPlayCompleted.
                switch (i) {
                    case -1:
                        listener.onPlayError(-1, "未知错误");
                        break;
                    case 0:
                        listener.onPlayIdle();
                        break;
                    case 1:
                        listener.onPlayPreparing();
                        break;
                    case 2:
                        listener.onPlayPrepared();
                        break;
                    case 3:
                        listener.onPlayPlaying();
                        break;
                    case 4:
                        listener.onPlayPaused();
                        break;
                    case 5:
                        listener.onPlayBufferingWhenPlaying();
                        break;
                    case 6:
                        listener.onPlayBufferingWhenPaused();
                        break;
                    case 7:
                        listener.onPlayCompleted();
                        break;
                    default:
                        // A code outside -1..7 is only logged; the listener hears nothing about
                        // it.
                        MCLog.codeLog("MCAudioPlayerWrapper", "不支持的status = " + i);
                        break;
                }
            }

            @Override
            public void onPlayProgressChange(int currentPosition, int totalDuration, int bufferedPosition) {
                if (PatchProxy.isSupport(new Object[]{new Integer(currentPosition), new Integer(totalDuration), new Integer(bufferedPosition)}, this, changeQuickRedirect, false, "bb98d671c917972f2d89d5fd1c19daa2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(currentPosition), new Integer(totalDuration), new Integer(bufferedPosition)}, this, changeQuickRedirect, false, "bb98d671c917972f2d89d5fd1c19daa2");
                    return;
                }
                // bufferedPosition is dropped here; the listener gets only the current position
                // and the total duration.
                if (listener != null) {
                    listener.onPlayProgressChange(currentPosition, totalDuration);
                }
            }
        };
        proxyAudioPlayer.setPlayStateCallback(playerStateCallback);
    }

    @Override
    public final void setMixWithOther(boolean mixWithOther) {
        this.mixWithOther = mixWithOther;
    }

    @Override
    public final void setDataSource(MCAudioPlayerParam param) {
        if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "3daa6a5b5e3abc99cee6568fc3f94972", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, "3daa6a5b5e3abc99cee6568fc3f94972");
            return;
        }
        // The caller's own object is stored before conversion, so getDataSource returns it rather
        // than the AudioPlayerParam. A null param is stored first and then makes
        // transferToAudioPlayerParam throw NullPointerException on getUri.
        playerParam = param;
        AudioPlayerParam hornPlayerParam = transferToAudioPlayerParam(param);
        // The conversion has already passed the caller's cache flag to useCachePath. When the
        // converted param then reports that it needs the cache, the cache is set up again under
        // the name "music", with an enabled PlayerCacheConfig built on the application context.
        if (hornPlayerParam.needUseCache()) {
            hornPlayerParam.useCachePath("music", new PlayerCacheConfig.Builder(context.getApplicationContext()).setEnabled(true).build());
        }
        proxyAudioPlayer.setDataSource(hornPlayerParam);
    }

    @Override
    public final MCAudioPlayerParam getDataSource() {
        return playerParam;
    }

    /**
     * From here on, the control methods and getters forward to the AudioPlayer as they are. The
     * wrapper adds no state checks and no call order of its own, so any order rule comes from
     * AudioPlayer.
     */
    @Override
    public final void prepare() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6212044979a122ac05bbf67b4892b301", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6212044979a122ac05bbf67b4892b301");
            return;
        }
        proxyAudioPlayer.prepare();
    }

    @Override
    public final void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73107f39f02c3c0d27d51d2808d3cfb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73107f39f02c3c0d27d51d2808d3cfb8");
            return;
        }
        proxyAudioPlayer.start();
    }

    @Override
    public final void pause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "372dbdcea45f7519d7f208cf732bb43a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "372dbdcea45f7519d7f208cf732bb43a");
            return;
        }
        proxyAudioPlayer.pause();
    }

    /**
     * The int and float overloads each go to the matching AudioPlayer overload; the wrapper does
     * no conversion between the two.
     */
    @Override
    public final void seekTo(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e9dbe6817dccbd35b0930753543ed825", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e9dbe6817dccbd35b0930753543ed825");
            return;
        }
        proxyAudioPlayer.seekTo(i);
    }

    @Override
    public final void seekTo(float v) {
        if (PatchProxy.isSupport(new Object[]{new Float(v)}, this, changeQuickRedirect, false, "b369d4122c1d2be62a501ae64f218a9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(v)}, this, changeQuickRedirect, false, "b369d4122c1d2be62a501ae64f218a9a");
            return;
        }
        proxyAudioPlayer.seekTo(v);
    }

    /**
     * Returns the dispatched result when redirected, otherwise the player's own flag; the wrapper
     * caches no playing state.
     */
    @Override
    public final boolean isPlaying() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea60450ab009ea3b6a0d1748b90b78c7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea60450ab009ea3b6a0d1748b90b78c7");
        }
        return proxyAudioPlayer.isPlaying();
    }

    @Override
    public final void setVolume(float leftVolume, float rightVolume) {
        if (PatchProxy.isSupport(new Object[]{new Float(leftVolume), new Float(rightVolume)}, this, changeQuickRedirect, false, "43d84867cac5deaaef93ec3d32110eb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(leftVolume), new Float(rightVolume)}, this, changeQuickRedirect, false, "43d84867cac5deaaef93ec3d32110eb2");
            return;
        }
        proxyAudioPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f6427b4585ef92b021c83ab074f84f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f6427b4585ef92b021c83ab074f84f6");
            return;
        }
        proxyAudioPlayer.reset();
    }

    /**
     * The wrapper keeps the same AudioPlayer and callback after release and never recreates them,
     * so later calls still go to this player.
     */
    @Override
    public final void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2a1550c5d90d293aaed18a63be2a39f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2a1550c5d90d293aaed18a63be2a39f");
            return;
        }
        proxyAudioPlayer.release();
    }

    @Override
    public final void setLooping(boolean looping) {
        // PatchProxy takes its arguments as objects, so the boolean is boxed as a Byte holding 1
        // or 0.
        if (PatchProxy.isSupport(new Object[]{new Byte(looping ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2a41effac48375f2cc528c0f436a2b66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(looping ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2a41effac48375f2cc528c0f436a2b66");
            return;
        }
        proxyAudioPlayer.setLooping(looping);
    }

    /**
     * Read from the player on every call; the wrapper stores no duration or position of its own.
     */
    @Override
    public final int getDuration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d385ed133f774163c35d149f8c43df41", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d385ed133f774163c35d149f8c43df41");
        }
        return proxyAudioPlayer.getDuration();
    }

    @Override
    public final int getCurrentPosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "125e480b4252269f2dffe968d7a2bef2", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "125e480b4252269f2dffe968d7a2bef2");
        }
        return proxyAudioPlayer.getCurrentPosition();
    }

    @Override
    public final void setPlaySpeed(float newSpeed) {
        if (PatchProxy.isSupport(new Object[]{new Float(newSpeed)}, this, changeQuickRedirect, false, "4c114d68c5564ddeb69881636137388e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(newSpeed)}, this, changeQuickRedirect, false, "4c114d68c5564ddeb69881636137388e");
            return;
        }
        proxyAudioPlayer.setPlaySpeed(newSpeed);
    }

    @Override
    public final void setPlayEventListener(IMCAudioPlayerEventListener listener) {
        // Replaces any earlier listener, and the change takes effect from the next event. Passing
        // null stops all event delivery.
        this.listener = listener;
    }

    @Override
    public final IMCAudioPlayerEventListener getPlayEventListener() {
        return listener;
    }

    /**
     * Builds a new AudioPlayerParam from the URI, then copies the media metadata, the notification
     * flag and the cache flag. The cache flag goes through the one-argument useCachePath;
     * setDataSource may then call the two-argument form on the same object.
     */
    private AudioPlayerParam transferToAudioPlayerParam(MCAudioPlayerParam mcAudioPlayerParam) {
        if (PatchProxy.isSupport(new Object[]{mcAudioPlayerParam}, this, changeQuickRedirect, false, "ee369d2312628f2c3fbff0586a888860", 4611686018427387904L)) {
            return (AudioPlayerParam) PatchProxy.accessDispatch(new Object[]{mcAudioPlayerParam}, this, changeQuickRedirect, false, "ee369d2312628f2c3fbff0586a888860");
        }
        AudioPlayerParam hornPlayerParam = new AudioPlayerParam(mcAudioPlayerParam.getUri());
        hornPlayerParam.setMediaMetaData(mcAudioPlayerParam.getMediaMetaData());
        hornPlayerParam.useNotification(mcAudioPlayerParam.needNotification());
        hornPlayerParam.useCachePath(mcAudioPlayerParam.needUseCache());
        return hornPlayerParam;
    }
}
