package com.sankuai.meituan.print.connect.music;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.meituan.print.common.PrintLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the print SDK's connect and disconnect sounds one after another on a single MediaPlayer.
 * Items wait in soundItems by sound type; the item of currentType is the one playing. An item that
 * is LOOP_INFINITE stays in soundItems after it completes, so playNext plays it again; any other
 * item is removed when it completes (see MediaServiceCompletionListener). Player work runs on the
 * main thread through MediaServiceStartTask and MediaServiceReleaseTask.
 */
public final class MediaService {

    public enum State {
        /**
         * No player exists (before the first sound and after releasePlayer).
         */
        STATE_IDLE,
        /**
         * The player has a data source but is not playing, also after an error.
         */
        STATE_INITIALIZED,
        STATE_STARTED,
        STATE_PAUSED
    }

    /**
     * Told the sound type that has started or completed.
     */
    public interface PlaybackListener {
        void onSoundStarted(int soundType);

        void onSoundCompleted(int soundType);
    }

    private static final class Holder {
        private static final MediaService INSTANCE = new MediaService();
    }

    public static MediaService getInstance() {
        return Holder.INSTANCE;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, SoundItem> soundItems = new LinkedHashMap<>();
    private final List<PlaybackListener> listeners = new ArrayList<>();
    private MediaPlayer player;
    private State state = State.STATE_IDLE;
    private int currentType = MusicConstants.SOUND_TYPE_NONE;

    private MediaService() {
    }

    /**
     * Queues the item under its sound type, replacing a waiting item of the same type. It starts at
     * once when nothing is playing or when it asks to play immediately; otherwise playNext reaches
     * it after the current sound.
     */
    public void play(SoundItem item) {
        PrintLogger.infoWithTag("MediaService", "play: " + item + ", state: " + state);
        soundItems.put(item.soundType, item);
        if (state != State.STATE_STARTED || item.playImmediately) {
            currentType = item.soundType;
            handler.post(new MediaServiceStartTask(this));
        }
    }

    public void addListener(PlaybackListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    List<PlaybackListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    Map<Integer, SoundItem> getSoundItems() {
        return soundItems;
    }

    int getCurrentType() {
        return currentType;
    }

    void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    void setState(State state) {
        this.state = state;
    }

    /**
     * Drops the item of that type; if it is the one playing, the player stops as well.
     */
    void stopSoundType(int soundType) {
        soundItems.remove(soundType);
        if (soundType == currentType && state == State.STATE_STARTED && player != null) {
            player.stop();
            state = State.STATE_INITIALIZED;
        }
    }

    /**
     * Plays the item of currentType again if it is still held (an endless item), else the first
     * waiting item. With nothing left the player is released.
     */
    void playNext() {
        SoundItem next = soundItems.get(currentType);
        if (next == null && !soundItems.isEmpty()) {
            next = soundItems.values().iterator().next();
        }
        if (next == null) {
            handler.post(new MediaServiceReleaseTask(this));
            return;
        }
        currentType = next.soundType;
        handler.post(new MediaServiceStartTask(this));
    }

    /**
     * Plays the item of currentType from the start. An item without a uri (an unknown sound type)
     * is dropped.
     */
    void startPlayback() {
        SoundItem item = soundItems.get(currentType);
        if (item == null) {
            return;
        }
        if (item.soundUri == null) {
            soundItems.remove(item.soundType);
            return;
        }
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setOnPreparedListener(new MediaServicePreparedListener(this));
                player.setOnCompletionListener(new MediaServiceCompletionListener(this));
                player.setOnErrorListener(new MediaServiceErrorListener(this));
            } else {
                player.reset();
            }
            player.setDataSource(PrintSDK.getInstance().getConfig().getContext(), Uri.parse(item.soundUri));
            state = State.STATE_INITIALIZED;
            player.prepare();
            player.start();
        } catch (Exception e) {
            PrintLogger.logThrowableWithTag("MediaService", e);
            state = State.STATE_INITIALIZED;
        }
    }

    void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        state = State.STATE_IDLE;
        currentType = MusicConstants.SOUND_TYPE_NONE;
    }
}
