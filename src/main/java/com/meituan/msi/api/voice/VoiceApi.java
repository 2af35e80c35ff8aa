/*
 * Plays local audio files through one shared MediaPlayer. It resolves the caller's path against
 * the context's file scope and reports success or failure back through that context. playVoice,
 * pauseVoice, stopVoice and releasePlayer are all synchronized on the instance, so they share
 * mediaPlayer, currentPath and the timed stop without interleaving. The completion listener and
 * the delayed stop both end in releasePlayer, which clears all three.
 */
package com.meituan.msi.api.voice;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.AppContextHolder;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.file.FilePathResolver;

import java.io.File;

public class VoiceApi implements IMsiApi {
    static {
        b.a("ffdfae02c7deb55b1751726a98dfec12");
    }

    /**
     * Set only after a successful prepare and cleared together with mediaPlayer, so outside these
     * methods it is null whenever the player is.
     */
    public String currentPath;
    public MediaPlayer mediaPlayer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted after each fresh playback start to end playback when the requested duration elapses;
     * removed on release and on failure so that a stale stop cannot hit a later player.
     */
    public final Runnable stopRunnable = this::releasePlayer;

    private synchronized void playVoice(PlayVoiceParam param, AppContextHolder ctx) {
        String path = FilePathResolver.resolve(param.filePath, ctx.fileScope);
        if (TextUtils.isEmpty(path)) {
            ctx.onError(400, "invalid path" + param.filePath);
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            ctx.onError(400, "file not exists" + param.filePath);
            return;
        }

        try {
            if (mediaPlayer != null) {
                // Same file as the prepared player, for example after pauseVoice: resume it
                // instead of recreating it; no new timed stop is posted on this path.
                if (path.equals(currentPath)) {
                    mediaPlayer.start();
                    ctx.onSuccess("");
                    return;
                }
                // A different file: tear down the old player and its pending stop before building
                // a new one.
                releasePlayer();
            }

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer mp) {
                        releasePlayer();
                    }
                }
            );
            mediaPlayer.setOnErrorListener(
                new MediaPlayer.OnErrorListener() {
                    @Override
                    public final boolean onError(MediaPlayer mp, int what, int extra) {
                        MsiLogger.log("playVoice fail " + extra);
                        // Returning false makes MediaPlayer go on to call the completion listener,
                        // so an error also ends in releasePlayer.
                        return false;
                    }
                }
            );
            // prepare runs synchronously; it and setDataSource can throw, and that lands in the
            // catch below.
            mediaPlayer.prepare();
            currentPath = path;
            mediaPlayer.start();
            // Success is reported before the stop is scheduled; a duration of 5 posts the stop
            // 5000 ms later, while 0 posts it with no delay.
            ctx.onSuccess("");
            // duration is given in seconds
            handler.postDelayed(stopRunnable, param.duration * 1000);
        } catch (Exception e) {
            // Failure path: release whatever was created and drop the pending stop and the path so
            // the next call starts fresh, then report through onFail.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            handler.removeCallbacks(stopRunnable);
            currentPath = null;
            ctx.onFail("playVoice " + e.getMessage());
        }
    }

    private synchronized void pauseVoice(AppContextHolder ctx) {
        if (mediaPlayer != null) {
            // Pausing keeps the player, currentPath and any pending timed stop, so a later
            // playVoice of the same file resumes it; with no player this still reports success.
            mediaPlayer.pause();
        }
        ctx.onSuccess("");
    }

    private synchronized void stopVoice(AppContextHolder ctx) {
        releasePlayer();
        ctx.onSuccess("");
    }

    private synchronized void releasePlayer() {
        if (mediaPlayer != null) {
            // With no player this only clears the pending stop and the path.
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        handler.removeCallbacks(stopRunnable);
        mediaPlayer = null;
        currentPath = null;
    }
}
