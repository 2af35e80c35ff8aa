/*
 * Adapts an AudioPlayer to the IMCAudioPlayerController interface. The constructor creates the
 * AudioPlayer and attaches a state callback that turns its integer states into
 * IMCAudioPlayerEventListener calls and records the latest state in playState, which
 * getCurrentPlayState returns. setDataSource keeps the caller's MCAudioPlayerParam, converts it to
 * an AudioPlayerParam, adds a cache configuration when caching is requested and passes it on.
 * Playback controls such as prepare, start, pause, seekTo and release forward directly to the
 * AudioPlayer. Most methods first offer the call to PatchProxy and skip their own body when that
 * dispatch is taken.
 */
package com.meituan.doraemon.api.media.audioplayer;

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

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 实际的播放器播放控制类
     */
    private AudioPlayer proxyAudioPlayer;
    /**
     * 播放相关的事件监听
     */
    private IMCAudioPlayerEventListener listener;
    /**
     * 上下文，播放相关业务依赖上下文做缓存路径生成
     */
    private Context context;
    /**
     * 当前播放的音频资源封装对象
     */
    private MCAudioPlayerParam playerParam;
    /**
     * 当前音频的播放状态
     */
    private int playState;
    /**
     * 是否希望与其他音频混音
     */
    private volatile boolean mixWithOther;
    /**
     * 底层的播放器的事件监听
     */
    private IPlayerStateCallback playerStateCallback;

    static {
        b.a("72a0890519de42e1352e8034c4d5a229");
    }

    /**
     * The callback is created first and registered as soon as the AudioPlayer exists, so every
     * state change the player reports from then on goes through it.
     */
    public MCAudioPlayerWrapper(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "195c6d1eeffba35fdb3b4c99bd0a6cea", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "195c6d1eeffba35fdb3b4c99bd0a6cea");
            return;
        }

        // Starts in state 0, the same value the callback writes for the idle state.
        playState = 0;
        playerStateCallback = new IPlayerStateCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPlayStateChanged(int what) {
                if (PatchProxy.isSupport(new Object[]{what}, this, changeQuickRedirect, false, "39e4add391f6387ba595a29edde8519e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{what}, this, changeQuickRedirect, false, "39e4add391f6387ba595a29edde8519e");
                    return;
                }
                // With no listener set the event is dropped before playState is written, so
                // getCurrentPlayState only follows states reported while a listener is attached.
                if (listener == null) {
                    return;
                }

                // Each known state code is stored in playState and sent to the matching listener
                // method. For example, what = 3 sets playState to 3 and calls onPlayPlaying.
                switch (what) {
                    case 0:
                        playState = 0;
                        listener.onPlayIdle();
                        break;
                    case 1:
                        playState = 1;
                        listener.onPlayPreparing();
                        break;
                    case 2:
                        playState = 2;
                        listener.onPlayPrepared();
                        break;
                    case 3:
                        playState = 3;
                        listener.onPlayPlaying();
                        break;
                    case 4:
                        playState = 4;
                        listener.onPlayPaused();
                        break;
                    // Buffering while playing only notifies the listener; playState keeps its
                    // previous value, for example 3 if playback was running.
                    case 5:
                        listener.onPlayBufferingWhenPlaying();
                        break;
                    case 6:
                        playState = 6;
                        listener.onPlayBufferingWhenPaused();
                        break;
                    case 7:
                        playState = 7;
                        listener.onPlayCompleted();
                        break;
                    // The player's error state reaches the listener as code -1 with a fixed
                    // unknown-error message.
                    case -1:
                        playState = -1;
                        listener.onPlayError(-1, "未知错误");
                        break;
                    // Unrecognised codes are only logged; playState and the listener are left
                    // untouched.
                    default:
                        MCLog.codeLog("MCAudioPlayerWrapper", "不支持的status = " + what);
                        break;
                }
            }

            @Override
            public void onPlayProgressChange(int currentPosition, int maxDuration, int percentage) {
                if (PatchProxy.isSupport(new Object[]{currentPosition, maxDuration, percentage}, this, changeQuickRedirect, false, "8d86b28b2f615527c2fec7f57ab43289", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{currentPosition, maxDuration, percentage}, this, changeQuickRedirect, false, "8d86b28b2f615527c2fec7f57ab43289");
                    return;
                }

                if (null != listener) {
                    listener.onPlayProgressChange(currentPosition, maxDuration);
                }
            }
        };
        // The context is kept for setDataSource, which takes its application context to build the
        // cache configuration.
        this.context = context;
        proxyAudioPlayer = new AudioPlayer((context));
        proxyAudioPlayer.setPlayStateCallback(playerStateCallback);
    }

    @Override
    public final void setMixWithOther(boolean mixWithOther) {
        this.mixWithOther = mixWithOther;
    }

    @Override
    public final void setDataSource(MCAudioPlayerParam playerParam) {
        if (PatchProxy.isSupport(new Object[]{playerParam}, this, changeQuickRedirect, false, "323c8fdf3dda8bb1e54d293ae72459a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{playerParam}, this, changeQuickRedirect, false, "323c8fdf3dda8bb1e54d293ae72459a0");
            return;
        }

        this.playerParam = playerParam;
        AudioPlayerParam audioPlayerParam = transferToAudioPlayerParam(playerParam);
        // The flag copied from MCAudioPlayerParam chooses the path: when caching is on, a cache
        // configuration under the name "music" is attached using the application context. When it
        // is off, the request goes to the player unchanged.
        if (audioPlayerParam.needUseCache()) {
            audioPlayerParam.useCachePath("music", new PlayerCacheConfig.Builder(context.getApplicationContext()).setEnabled(true).build());
        }
        proxyAudioPlayer.setDataSource(audioPlayerParam);
    }

    @Override
    public final MCAudioPlayerParam getDataSource() {
        return playerParam;
    }

    @Override
    public final void prepare() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f6d452f9bc732e637306b4a451e15cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f6d452f9bc732e637306b4a451e15cb");
            return;
        }
        proxyAudioPlayer.prepare();
    }

    @Override
    public final void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "386f378fb1753422d5234a0e226c0b2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "386f378fb1753422d5234a0e226c0b2b");
            return;
        }
        proxyAudioPlayer.start();
    }

    @Override
    public final void pause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46147424f8adada7cf93e7059c4190a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46147424f8adada7cf93e7059c4190a4");
            return;
        }
        proxyAudioPlayer.pause();
    }

    @Override
    public final void seekTo(int msec) {
        if (PatchProxy.isSupport(new Object[]{msec}, this, changeQuickRedirect, false, "b32c4de34300a9e8a850db690da2998f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msec}, this, changeQuickRedirect, false, "b32c4de34300a9e8a850db690da2998f");
            return;
        }
        proxyAudioPlayer.seekTo(msec);
    }

    @Override
    public final void seekTo(float timeMSec) {
        if (PatchProxy.isSupport(new Object[]{timeMSec}, this, changeQuickRedirect, false, "6f606c98e3531de2171e13418fcc14b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{timeMSec}, this, changeQuickRedirect, false, "6f606c98e3531de2171e13418fcc14b2");
            return;
        }
        proxyAudioPlayer.seekTo(timeMSec);
    }

    @Override
    public final boolean isPlaying() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5f794ec54d3865ac5939d6cf37415d1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5f794ec54d3865ac5939d6cf37415d1");
        }
        return proxyAudioPlayer.isPlaying();
    }

    @Override
    public final void setVolume(float leftVolume, float rightVolume) {
        if (PatchProxy.isSupport(new Object[]{leftVolume, rightVolume}, this, changeQuickRedirect, false, "2692360b87603d5b2ef9fe92707296c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{leftVolume, rightVolume}, this, changeQuickRedirect, false, "2692360b87603d5b2ef9fe92707296c3");
            return;
        }
        proxyAudioPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b436913c422f88042d049678903cd39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b436913c422f88042d049678903cd39");
            return;
        }
        proxyAudioPlayer.reset();
    }

    @Override
    public final void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a384bdd214ba3e2dc806374a3f0a54b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a384bdd214ba3e2dc806374a3f0a54b9");
            return;
        }
        proxyAudioPlayer.release();
    }

    @Override
    public final void setLooping(boolean isLooping) {
        if (PatchProxy.isSupport(new Object[]{isLooping}, this, changeQuickRedirect, false, "9fef734bcdd2842577b2939987c71066", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{isLooping}, this, changeQuickRedirect, false, "9fef734bcdd2842577b2939987c71066");
            return;
        }
        proxyAudioPlayer.setLooping(isLooping);
    }

    @Override
    public final int getDuration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8bbe2b4516a20cc031851326e793550", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8bbe2b4516a20cc031851326e793550");
        }
        return proxyAudioPlayer.getDuration();
    }

    @Override
    public final int getCurrentPosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0fe8cc1744604965258155c2a77acc69", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0fe8cc1744604965258155c2a77acc69");
        }
        return proxyAudioPlayer.getCurrentPosition();
    }

    @Override
    public final void setPlaySpeed(float speed) {
        if (PatchProxy.isSupport(new Object[]{speed}, this, changeQuickRedirect, false, "fa6e4466bbcee0bf47e7cd52abab261d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{speed}, this, changeQuickRedirect, false, "fa6e4466bbcee0bf47e7cd52abab261d");
            return;
        }
        proxyAudioPlayer.setPlaySpeed(speed);
    }

    @Override
    public final void setPlayEventListener(IMCAudioPlayerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final IMCAudioPlayerEventListener getPlayEventListener() {
        return listener;
    }

    @Override
    public final int getCurrentPlayState() {
        return playState;
    }

    /**
     * Copies Uri, metadata, notification flag and caching flag into a new AudioPlayerParam, so the
     * later cache check in setDataSource reads the caller's choice.
     */
    private AudioPlayerParam transferToAudioPlayerParam(MCAudioPlayerParam playerParam) {

        if (PatchProxy.isSupport(new Object[]{playerParam}, this, changeQuickRedirect, false, "44d0dd0fdf133c65a5289e77988db185", 4611686018427387904L)) {
            return (AudioPlayerParam) PatchProxy.accessDispatch(new Object[]{playerParam}, this, changeQuickRedirect, false, "44d0dd0fdf133c65a5289e77988db185");
        }

        AudioPlayerParam audioPlayerParam = new AudioPlayerParam(playerParam.getUri());
        audioPlayerParam.setMediaMetaData(playerParam.getMediaMetaData());
        audioPlayerParam.useNotification(playerParam.needNotification());
        audioPlayerParam.useCachePath(playerParam.needUseCache());

        return audioPlayerParam;
    }
}
