package com.meituan.passport.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * The 60-second resend countdown of the bind phone SMS code. The countdown of each token (one per
 * phone number) is kept statically, so a page opened again for the same number resumes it; the
 * tracker ticks it once a second to its listener while started.
 */
public class BindTracker {
    private static final int COUNT_DOWN_SECONDS = 60;
    /** Start time (elapsed realtime) of each token's countdown; stopped countdowns are negative. */
    private static final Map<String, Long> START_TIMES = new HashMap<>();

    private CountDownListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String tickingToken;

    /** Told the seconds left each second, then that the countdown has finished. */
    public interface CountDownListener {
        void onCountDown(int secondsLeft);

        void onCountDownFinish();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (tickingToken == null || listener == null) {
                return;
            }
            int left = getSecondsLeft(tickingToken);
            if (left > 0) {
                listener.onCountDown(left);
                handler.postDelayed(this, 1000);
            } else {
                tickingToken = null;
                listener.onCountDownFinish();
            }
        }
    };

    /** phoneNumber is the number the code goes to; its tokens are keyed by it. */
    public BindTracker(String phoneNumber, CountDownListener listener) {
        this.listener = listener;
    }

    /** Starts the countdown of token, or resumes it with the time it has left. */
    public void start(String token) {
        synchronized (START_TIMES) {
            Long start = START_TIMES.get(token);
            if (start == null || start < 0 || getSecondsLeft(token) <= 0) {
                START_TIMES.put(token, SystemClock.elapsedRealtime());
            }
        }
        handler.removeCallbacks(tick);
        tickingToken = token;
        handler.post(tick);
    }

    /** Stops the countdown of token; it counts as finished. */
    public void stop(String token) {
        synchronized (START_TIMES) {
            Long start = START_TIMES.get(token);
            if (start != null && start >= 0) {
                START_TIMES.put(token, -1L);
            }
        }
        if (token != null && token.equals(tickingToken)) {
            handler.removeCallbacks(tick);
            tickingToken = null;
        }
    }

    /** Forgets the countdown of token. */
    public void reset(String token) {
        synchronized (START_TIMES) {
            START_TIMES.remove(token);
        }
    }

    /** True when token has no running countdown: never started, stopped or run out. */
    public boolean isCountDownFinished(String token) {
        // getSecondsLeft gives 0 for a token never started or stopped, as for one run out.
        return getSecondsLeft(token) <= 0;
    }

    /** True when the countdown of token has run its 60 seconds, even if nobody ticked it. */
    public boolean isTimeout(String token) {
        synchronized (START_TIMES) {
            Long start = START_TIMES.get(token);
            return start != null && start >= 0 && getSecondsLeft(token) <= 0;
        }
    }

    /** The phone is bound: the countdown of token is over. */
    public void reportBindSuccess(String token) {
        LogUtils3.log("BindTracker.reportBindSuccess", "phone bound", "token = " + token);
        stop(token);
        reset(token);
    }

    /** Stops ticking to the listener; the countdown state stays for the next page. */
    public void release() {
        handler.removeCallbacks(tick);
        tickingToken = null;
        listener = null;
    }

    private static int getSecondsLeft(String token) {
        synchronized (START_TIMES) {
            Long start = START_TIMES.get(token);
            if (start == null || start < 0) {
                return 0;
            }
            long left = COUNT_DOWN_SECONDS * 1000L - (SystemClock.elapsedRealtime() - start);
            return left <= 0 ? 0 : (int) (left / 1000);
        }
    }
}
