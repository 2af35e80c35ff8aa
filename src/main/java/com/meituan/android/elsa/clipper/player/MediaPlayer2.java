/*
 * Declares a generic player contract, typed by the source passed to prepare and setDataSource and
 * by the info object given to listeners. Most operations are abstract. setDataSource, setSpeed and
 * every PlayerListener callback default to doing nothing, so implementers override only what they
 * support.
 */
package com.meituan.android.elsa.clipper.player;

import android.support.annotation.FloatRange;

public interface MediaPlayer2<URL, INFO> {
    int getCurrentPosition();

    int getDuration();

    /**
     * The 0.0 to 1.0 range on getVolume and setVolume is an annotation that lint checks; it is not
     * enforced at runtime.
     */
    @FloatRange(from = 0.0d, to = 1.0d)
    float getVolume();

    boolean isPlaying();

    boolean isPrepared();

    void pause();

    void resume();

    void prepare(URL url);

    void release();

    void seekTo(int position);

    void seekBy(int ms);

    default void setDataSource(URL url) {
    }

    void setListener(PlayerListener<INFO> playerListener);

    void setLooping(boolean looping);

    default void setSpeed(int speed) {
    }

    void setVolume(@FloatRange(from = 0.0d, to = 1.0d) float volume);

    void start();

    void stop();

    public interface PlayerListener<INFO> {
        default void onPrepared() {
        }

        default void onStart() {
        }

        default void onPause() {
        }

        default void onStop() {
        }

        default void onCompletion() {
        }

        default void onError(Throwable error) {
        }

        default void onInfo(INFO info) {
        }

        default void onProgress(float progress) {
        }
    }
}
