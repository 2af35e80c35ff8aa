/*
 * Describes one sound to play: its type, its resource URI, a loop strategy that defaults to
 * LOOP_NONE, optional status and completion listeners, and a play-immediately flag. Identity rests
 * on soundType alone, so equals and hashCode treat two items of the same type as the same sound,
 * whatever their URI or settings. The setters return the item itself, so calls can be chained.
 */
package com.sankuai.meituan.print.connect.music;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class SoundItem {

    /**
     * equals and hashCode depend only on this value, and because it is final it cannot change
     * under an item already stored in a hash collection.
     */
    public final int soundType;

    @NonNull
    public String soundUri;

    /**
     * Completion handling compares this with LOOP_INFINITE; any other value, including the default
     * LOOP_NONE, stops the type after one play.
     */
    @SuppressWarnings("WeakerAccess")
    public int loopStrategy = MusicConstants.LOOP_NONE;

    @Nullable
    public StatusListener statusListener;

    @Nullable
    public CompletionListener completionListener;

    public boolean playImmediately;

    public interface StatusListener {
        void onStatusChanged(boolean isPlaying, int originStatus, int newStatus);
    }

    public interface CompletionListener {
        void onCompletion();
    }

    public SoundItem(int soundType, @NonNull String soundUri) {
        this.soundType = soundType;
        this.soundUri = soundUri;
    }

    @NonNull
    private String getSoundUri() {
        return soundUri;
    }

    private void setSoundUri(@NonNull String soundUri) {
        this.soundUri = soundUri;
    }

    private int getLoopStrategy() {
        return loopStrategy;
    }

    private SoundItem setLoopStrategy(int loopStrategy) {
        this.loopStrategy = loopStrategy;
        return this;
    }

    private SoundItem setStatusListener(@Nullable StatusListener statusListener) {
        this.statusListener = statusListener;
        return this;
    }

    private SoundItem setCompletionListener(@Nullable CompletionListener completionListener) {
        this.completionListener = completionListener;
        return this;
    }

    private SoundItem setPlayImmediately(boolean playImmediately) {
        this.playImmediately = playImmediately;
        return this;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isInfiniteLoop() {
        // Only LOOP_INFINITE counts; LOOP_NONE and LOOP_NOT_SET both return false.
        return loopStrategy == MusicConstants.LOOP_INFINITE;
    }

    @Override
    public boolean equals(Object obj) {
        // Items with the same soundType are equal even when their URIs or loop strategies differ;
        // any other object, null included, falls to identity comparison and is unequal.
        if (obj instanceof SoundItem) {
            return ((SoundItem) obj).soundType == this.soundType;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Returns the type itself, consistent with equals; for example, an item of type 10 hashes
        // to 10.
        return soundType;
    }

    @Override
    public String toString() {
        return "(soundType=" + this.soundType
                + ", mSoundUri=" + this.soundUri
                + ", loopStrategy=" + this.loopStrategy
                + ", playImmediately=" + this.playImmediately
                + ")";
    }
}
