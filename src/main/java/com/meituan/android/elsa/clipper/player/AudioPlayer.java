/*
 * Plays audio from a string path through an Android MediaPlayer behind the MediaPlayer2 interface.
 * prepare resets the player, sets the data source, registers prepared and completion callbacks and
 * calls prepareAsync. When preparation finishes, the callback records the duration, sets prepared
 * and sends a MediaInfo to the listener. start, pause, resume and stop catch failures and report
 * them through handleError as a MediaPlayerError tagged with the operation and URL. release drops
 * the player and prepare creates a new one, so after release the other calls need a prepare first.
 */
package com.meituan.android.elsa.clipper.player;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.annotation.FloatRange;

import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AudioPlayer implements MediaPlayer2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1042037060465565336L);
    }

    public static final String TAG = "AudioPlayer";
    /**
     * Created in the constructor, set to null by release and recreated by prepare.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Receives prepare results, completion and errors; without one, errors are dropped.
     */
    public PlayerListener<MediaInfo> listener;
    /**
     * Last value given to setVolume, or 0 before any call.
     */
    public float volume;
    /**
     * Applied to the player only during prepare, so setLooping takes effect on the next prepare.
     */
    public boolean looping;
    /**
     * Path of the current source, copied into every reported error.
     */
    public String url;
    public boolean prepared;
    /**
     * Milliseconds from the last successful prepare, 0 before one.
     */
    public int duration;

    public AudioPlayer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df1cd24a329211498840813c2c511787", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df1cd24a329211498840813c2c511787");
            return;
        }
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public final void setLooping(boolean looping) {
        // Only stores the flag; the current MediaPlayer is not changed until prepare.
        this.looping = looping;
    }

    @Override
    public final void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b459df00de1359429557a303649a068", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b459df00de1359429557a303649a068");
            return;
        }
        ClipperLogger.logInfo(TAG, "start");
        try {
            mediaPlayer.start();
        } catch (Throwable e) {
            handleError(e, MediaPlayerOp.START);
        }
    }

    @Override
    public final void pause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdf83f9eae83ac65470eb1fc72c3b6c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdf83f9eae83ac65470eb1fc72c3b6c5");
            return;
        }
        ClipperLogger.logInfo(TAG, "pause");
        try {
            mediaPlayer.pause();
        } catch (Throwable e) {
            handleError(e, MediaPlayerOp.PAUSE);
        }
    }

    @Override
    public final void resume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c52c87f5b9ec1116dd0ae4a123d3c27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c52c87f5b9ec1116dd0ae4a123d3c27");
            return;
        }
        ClipperLogger.logInfo(TAG, "resume");
        try {
            // MediaPlayer.start continues from the paused position, so resume and start share the
            // same call.
            mediaPlayer.start();
        } catch (Throwable e) {
            handleError(e, MediaPlayerOp.RESUME);
        }
    }

    @Override
    public final void stop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c9ed2f02fe1db9116b4a653c029b897", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c9ed2f02fe1db9116b4a653c029b897");
            return;
        }
        ClipperLogger.logInfo(TAG, "stop");
        try {
            // After stop, Android's MediaPlayer must be prepared again before it can start.
            mediaPlayer.stop();
        } catch (Throwable e) {
            handleError(e, MediaPlayerOp.STOP);
        }
    }

    @Override
    public final void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77fd509c51cad783070daaaa0e749ce2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77fd509c51cad783070daaaa0e749ce2");
            return;
        }
        ClipperLogger.logInfo(TAG, "release");
        // Unlike the playback calls, release is not wrapped in try/catch, and with a null player
        // it throws NullPointerException.
        mediaPlayer.release();
        prepared = false;
        // Nulled so that the next prepare builds a new MediaPlayer instead of reusing the released
        // one.
        mediaPlayer = null;
    }

    @Override
    public final boolean isPrepared() {
        return prepared;
    }

    @Override
    public final boolean isPlaying() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f029572a4bf2ecfbc2b562b0ea213f1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f029572a4bf2ecfbc2b562b0ea213f1")).booleanValue();
        }
        // The null check makes isPlaying return false after release instead of throwing.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public final void seekTo(int ms) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(ms)}, this, changeQuickRedirect, false, "351fb77e8802346f0e6b98d923d4c565", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(ms)}, this, changeQuickRedirect, false, "351fb77e8802346f0e6b98d923d4c565");
            return;
        }
        mediaPlayer.seekTo(ms);
    }

    @Override
    public final void seekBy(int ms) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(ms)}, this, changeQuickRedirect, false, "e36a1ad9c400d8954cdaa691123f4ef5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(ms)}, this, changeQuickRedirect, false, "e36a1ad9c400d8954cdaa691123f4ef5");
            return;
        }
        // Relative seek: at 5000 ms with ms = -2000 it seeks to 3000. The sum is not clamped, so
        // it can fall below 0 or past the duration.
        seekTo(getCurrentPosition() + ms);
    }

    @Override
    public final int getCurrentPosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5fd4e98d1724b767531165f7b63c583a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5fd4e98d1724b767531165f7b63c583a")).intValue();
        }
        // 获取当前的播放位置
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public final void setVolume(@FloatRange(from = 0, to = 1) float volume) {
        if (PatchProxy.isSupport(new Object[]{Float.valueOf(volume)}, this, changeQuickRedirect, false, "dc4df22ab9c042ed64cae0364e70b6ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Float.valueOf(volume)}, this, changeQuickRedirect, false, "dc4df22ab9c042ed64cae0364e70b6ab");
            return;
        }
        ClipperLogger.logInfo(TAG, "setVolume:" + volume);
        // Sets the left and right channels to the same level; the value is cached only after the
        // player accepts it.
        mediaPlayer.setVolume(volume, volume);
        this.volume = volume;
    }

    @FloatRange(from = 0, to = 1)
    @Override
    public final float getVolume() {
        return volume;
    }

    @Override
    public final int getDuration() {
        return duration;
    }

    @Override
    public final void prepare(Object path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "51f4a857cf22792761f49e04caca96ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "51f4a857cf22792761f49e04caca96ee");
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        ClipperLogger.logInfo(TAG, "prepare");
        // path must be a String; other types throw ClassCastException here, outside the error
        // handling.
        url = (String) path;
        // Cleared so that isPrepared reports false while the new source loads.
        prepared = false;
        try {
            // reset returns the player to its idle state, which setDataSource requires even if it
            // was already playing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource((String) path);
        } catch (Throwable e) {
            e.printStackTrace();
            handleError(e, MediaPlayerOp.PREPARE);
            // Stops here, so prepareAsync never runs for a source that could not be set.
            return;
        }

        mediaPlayer.setLooping(looping);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Runs later, after prepareAsync finishes; path is captured from this call.
        mediaPlayer.setOnPreparedListener(mp -> {
            ClipperLogger.logInfo(TAG, "prepare success");
            // prepared and duration are updated only when a listener is set, so setListener must
            // be called before preparation finishes.
            if (listener != null) {
                duration = mp.getDuration();
                MediaInfo.Builder builder = new MediaInfo.Builder();
                builder.duration = mp.getDuration();
                builder.type = MediaType.AUDIO;
                builder.url = (String) path;
                MediaInfo info = builder.build();
                ClipperLogger.logInfo(TAG, info.toString());
                prepared = true;
                listener.onInfo(info);
            }
        });
        // MediaPlayer does not report completion while looping is on, so onCompletion fires only
        // for non-looping playback.
        mediaPlayer.setOnCompletionListener(mp -> {
            ClipperLogger.logInfo(TAG, "play completed");
            if (listener != null) {
                listener.onCompletion();
            }
        });
        try {
            // Returns at once; success arrives through the prepared callback, and only exceptions
            // thrown by this call reach handleError.
            mediaPlayer.prepareAsync();
        } catch (Throwable e) {
            e.printStackTrace();
            handleError(e, MediaPlayerOp.PREPARE);
        }
    }

    @Override
    public final void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Wraps the throwable as the cause of a MediaPlayerError, tags it with the current url and the
     * failed operation, and gives it to the listener if one is set.
     */
    private void handleError(Throwable e, MediaPlayerOp op) {
        if (PatchProxy.isSupport(new Object[]{e, op}, this, changeQuickRedirect, false, "1b7b9bd4c676b4224a85499bcb748fca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e, op}, this, changeQuickRedirect, false, "1b7b9bd4c676b4224a85499bcb748fca");
            return;
        }
        MediaPlayerError error = new MediaPlayerError(e);
        error.url =  url;
        error.operation = op;
        if (listener != null) {
            listener.onError(error);
        }
    }
}
