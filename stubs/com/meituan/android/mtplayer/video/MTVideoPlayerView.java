// Stand-in for MTPlayer's video view (com.meituan.android.mtplayer.video, not served; not the original). It holds no
// decoder: it keeps the source, the settings and the play state and reports state changes, but shows no frames.
package com.meituan.android.mtplayer.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.mtplayer.video.callback.IPlayerStateCallback;
import com.meituan.android.mtplayer.video.callback.PlayerEventCallback;
import com.meituan.android.mtplayer.video.callback.SeekCompleteCallback;
import com.meituan.android.mtplayer.video.player.PlayerSurfaceSink;

import java.util.HashMap;
import java.util.Map;

public class MTVideoPlayerView extends FrameLayout {
    /** States as IPlayerStateCallback numbers them. */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(View player, int width, int height);
    }

    public boolean playing;
    /** The kernel player; none in this stand-in. */
    public PlayerHolder playerHolder;
    public OnVideoSizeChangedListener videoSizeListener;

    private String business;
    private PlayerType playerType = PlayerType.TYPE_ANDROID;
    private VideoPlayerParam dataSource;
    private int state = STATE_IDLE;
    private int position;
    private int startSeekPosition;
    private float speed = 1f;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private boolean looping;
    private int displayMode;
    private long maxBufferSize;
    private int progressInterval;
    private boolean displayOpaque;
    private boolean keepLastFrame;
    private IPlayerStateCallback playStateCallback;
    private SeekCompleteCallback seekCompleteCallback;
    private PlayerSurfaceSink.NetStatusListener netStatusListener;
    private PlayerEventCallback eventCallback;

    public MTVideoPlayerView(Context context) {
        super(context);
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setPlayerType(PlayerType playerType) {
        this.playerType = playerType;
    }

    public PlayerType getPlayerType() {
        return playerType;
    }

    public void setDataSource(VideoPlayerParam param) {
        this.dataSource = param;
    }

    public void setPlayStateCallback(IPlayerStateCallback callback) {
        this.playStateCallback = callback;
    }

    public void setSeekCompleteCallback(SeekCompleteCallback callback) {
        this.seekCompleteCallback = callback;
    }

    public void setNetStatusListener(PlayerSurfaceSink.NetStatusListener listener) {
        this.netStatusListener = listener;
    }

    public void setIPlayerEventCallBack(PlayerEventCallback callback) {
        this.eventCallback = callback;
    }

    public void prepare() {
        if (dataSource == null || state != STATE_IDLE) {
            return;
        }
        position = startSeekPosition;
        setState(STATE_PREPARING);
        setState(STATE_PREPARED);
    }

    public void start() {
        if (dataSource == null) {
            return;
        }
        if (state == STATE_IDLE) {
            prepare();
        }
        playing = true;
        setState(STATE_PLAYING);
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            playing = false;
            setState(STATE_PAUSED);
        }
    }

    public void seekTo(int position) {
        this.position = position;
        if (seekCompleteCallback != null) {
            seekCompleteCallback.onSeekComplete();
        }
    }

    public void reset() {
        playing = false;
        position = 0;
        setState(STATE_IDLE);
    }

    public void release() {
        reset();
        dataSource = null;
    }

    public boolean isPrepared() {
        return state >= STATE_PREPARED;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public int getCurrentPosition() {
        return position;
    }

    public long getLongOption(int key, long defaultValue) {
        return defaultValue;
    }

    public Bitmap getVideoBitmap() {
        return null;
    }

    public Map<String, Object> getDebugInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("business", business);
        info.put("playerType", playerType != null ? playerType.name() : null);
        info.put("url", dataSource != null ? dataSource.getLocalOrRealVideoUrl() : null);
        info.put("state", state);
        info.put("speed", speed);
        info.put("looping", looping);
        info.put("maxBufferSize", maxBufferSize);
        return info;
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    public void setStartSeekPosition(int position) {
        this.startSeekPosition = position;
    }

    public void setPlaySpeed(float speed) {
        this.speed = speed;
    }

    public void setVolume(float left, float right) {
        this.leftVolume = left;
        this.rightVolume = right;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setMaxBufferSize(long bytes) {
        this.maxBufferSize = bytes;
    }

    public void setProgressCallbackInterval(int interval) {
        this.progressInterval = interval;
    }

    public void setDisplayOpaque(boolean opaque) {
        this.displayOpaque = opaque;
    }

    public void setEnableKeepLastFrame(boolean keep) {
        this.keepLastFrame = keep;
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (playStateCallback != null) {
            playStateCallback.onPlayStateChanged(newState);
        }
    }
}
