package com.sankuai.meituan.mtplayer.oneplayer;

import android.os.Handler;
import android.os.Looper;

/**
 * Reconnects a player after a playback error: each error starts a new attempt after a short delay
 * until MAX_RETRY attempts in a row failed; a stream that connects again ends the run. Written
 * from its caller OnePlayerVodPlayer (not the original).
 */
public final class ReconnectManager {
    public static final int MAX_RETRY = 3;
    public static final long RETRY_DELAY_MS = 2000;

    public interface ReconnectCallback {
        void onReconnectFailed();

        void onReconnectSucceed();

        void onLog(String reson);

        void onReconnectStart();
    }

    private final ReconnectCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int retryCount;
    private boolean reconnecting;

    private final Runnable startTask = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.onReconnectStart();
            }
        }
    };

    public ReconnectManager(ReconnectCallback callback) {
        this.callback = callback;
    }

    /** Schedules another attempt and returns true, or returns false once the attempts are used up. */
    public boolean tryReconnect() {
        if (retryCount >= MAX_RETRY) {
            if (callback != null) {
                callback.onLog("reconnect failed after " + retryCount + " attempts");
                callback.onReconnectFailed();
            }
            stop();
            return false;
        }
        retryCount++;
        reconnecting = true;
        if (callback != null) {
            callback.onLog("reconnect attempt " + retryCount);
        }
        handler.removeCallbacks(startTask);
        handler.postDelayed(startTask, RETRY_DELAY_MS);
        return true;
    }

    /** The stream connected: ends a reconnect run with success. */
    public void onConnected() {
        if (reconnecting && callback != null) {
            callback.onReconnectSucceed();
        }
        reconnecting = false;
        retryCount = 0;
    }

    public void stop() {
        handler.removeCallbacks(startTask);
        reconnecting = false;
        retryCount = 0;
    }
}
