/*
 * Drives a check through a chain of State objects. onStart installs a StartState, and each move()
 * asks the current state for its successor and then enters it, stopping at state code 7. Moves
 * come from callers, from the single-thread executor through moveOnExecutor, or from DelayHandler
 * messages on the main looper when the timed or idle wait ends. Cancel, pause and idle flags are
 * shared across these threads, and the states read them when choosing the next state.
 * remainDelayMillis and startTimestamp let a paused timed wait resume with only the time left.
 */
package com.sankuai.titans.adapter.base.white.state;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.titans.adapter.base.white.CheckerContext;
import com.sankuai.titans.adapter.base.white.WhiteScreenChecker;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class StateMachine {

    public static final int MESSAGE_CODE_TIMED_WAITING = 1;

    public static final int MESSAGE_CODE_IDLE_WAITING = 2;

    public State state;

    public ExecutorService executor;

    public CheckerContext context;

    public Handler delayHandler;

    public Map<Integer, Long> timestamps = new HashMap<>();

    public Boolean isWhiteScreen;

    /**
     * Set when the idle wait times out first. With onIdle it forms a pair guarded by idleLock, so
     * only one of the two can win.
     */
    public volatile boolean idleTimeout = false;

    public volatile boolean onIdle = false;

    public Object idleLock = new Object();

    public volatile boolean canceled = false;

    public Object cancelLock = new Object();

    public String cancelReason;

    public boolean needPause = false;

    public Bitmap screenshot;

    // 剩余等待时长（毫秒）
    public long remainDelayMillis;

    /**
     * Wall-clock start of the current wait slice; updateRemainDelayMillis subtracts the time
     * elapsed since then.
     */
    public long startTimestamp;

    public StateMachine(CheckerContext context) {
        this.context = context;
    }

    public synchronized void move() {
        // A null state means onStart has not run, and code 7 is terminal, so late moves from
        // timers or the executor are ignored.
        if (state == null || state.getState() == 7) {
            return;
        }
        // The successor is chosen before it is entered, and its onState may schedule a timer that
        // calls move() again.
        state = state.getNextState(context);
        state.onState(context);
    }

    public synchronized void moveOnExecutor() {
        if (executor == null) {
            // Created lazily and kept, so queued moves run one after another on one thread; the
            // thread name includes the creation time.
            executor = Jarvis.newSingleThreadExecutor(WhiteScreenChecker.TAG + "-" + System.currentTimeMillis());
        }

        executor.submit(new Runnable() {
            @Override
            public void run() {
                move();
            }
        });
    }

    public void shutdownExecutor() {
        if (executor != null) {
            executor.shutdown();
        }
    }

    public synchronized void onStart() {
        if (state == null) {
            state = new StartState(this);
            state.onState(context);
        }
    }

    public synchronized void onCancel() {
        int currentState = getCurrentState();
        if (currentState == 2 && delayHandler != null) {
            delayHandler.removeMessages(-1, null);
            move();
        }
    }

    public synchronized void onPause() {
        int currentState = getCurrentState();
        // Drops the pending timer and sets needPause, so TimedWaitingState.getNextState picks
        // PauseState unless a cancel is already set.
        if (currentState == 2 && delayHandler != null) {
            delayHandler.removeMessages(StateMachine.MESSAGE_CODE_TIMED_WAITING);
            pause();
            move();
        }
    }

    public synchronized void onProceed() {
        int currentState = getCurrentState();
        // Resumes only from state code 3; other states ignore the call.
        if (currentState == 3) {
            move();
        }
    }

    public void startTimedWaiting() {
        // A new handler on the main looper each time, so timed-wait moves run on the main thread;
        // startIdleWaiting depends on this handler already existing.
        delayHandler = new DelayHandler(Looper.getMainLooper(), this);
        delayHandler.sendEmptyMessageDelayed(MESSAGE_CODE_TIMED_WAITING, getRemainDelayMillis());
    }

    public void startIdleWaiting() {
        if (delayHandler != null) {
            delayHandler.sendEmptyMessageDelayed(MESSAGE_CODE_IDLE_WAITING, context.getStrategy().idleTimeoutMillis());
        }
    }

    public synchronized void onIdleWaiting() {
        // Cancels only if the idle timeout beats tryOnIdle; if idle was reported first, nothing
        // happens.
        if (tryIdleTimeout()) {
            setCanceled(null, "idle timeout");
            move();
        }
    }

    public boolean tryOnIdle() {
        if (!idleTimeout) {
            synchronized (idleLock) {
                // Rechecked under the lock: once idleTimeout is set this returns false, and once
                // onIdle is set tryIdleTimeout returns false.
                if (!idleTimeout) {
                    onIdle = true;
                    return true;
                }
            }
        }

        return false;
    }

    public boolean tryIdleTimeout() {
        if (!onIdle) {
            synchronized (idleLock) {
                if (!onIdle) {
                    idleTimeout = true;
                    return true;
                }
            }
        }

        return false;
    }

    public void setCanceled(Boolean isWhiteScreen, String cancelReason) {
        if (!canceled) {
            synchronized (cancelLock) {
                // The first cancel wins and later calls keep its reason and verdict; states 6 and
                // 7 ignore cancels. isWhiteScreen may be null for a cancel without a verdict.
                if (!canceled && getCurrentState() != 6 && getCurrentState() != 7) {
                    context.Logger().warn(WhiteScreenChecker.TAG, "canceled: " + cancelReason);
                    canceled = true;
                    this.isWhiteScreen = isWhiteScreen;
                    this.cancelReason = cancelReason;
                }
            }
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setIsWhiteScreen(boolean isWhiteScreen) {
        this.isWhiteScreen = isWhiteScreen;
    }

    public Boolean getIsWhiteScreen() {
        return isWhiteScreen;
    }

    public void pause() {
        needPause = true;
    }

    public boolean needPause() {
        return needPause;
    }

    public void proceed() {
        needPause = false;
    }


    public void setScreenshot(Bitmap screenshot) {
        this.screenshot = screenshot;
    }

    public Bitmap getScreenshot() {
        return screenshot;
    }


    public void setRemainDelayMillis(long remainDelayMillis) {
        context.Logger().info(WhiteScreenChecker.TAG, "remainDelay: " + remainDelayMillis);
        this.remainDelayMillis = remainDelayMillis;
    }

    public long getRemainDelayMillis() {
        return remainDelayMillis;
    }

    public long updateRemainDelayMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: remainDelayMillis 3000, startTimestamp 1000, now 2200 gives 1800. The result
        // can go negative if more time has passed.
        remainDelayMillis -= (currentTimeMillis - startTimestamp);
        context.Logger().info(WhiteScreenChecker.TAG, "updateRemainDelay: " + remainDelayMillis);
        return remainDelayMillis;
    }

    public void updateStartTimestamp() {
        startTimestamp = System.currentTimeMillis();
        context.Logger().info(WhiteScreenChecker.TAG, "startTimestamp: " + startTimestamp);
    }

    public static class DelayHandler extends Handler {
        public StateMachine machine;

        public DelayHandler(Looper looper, StateMachine machine) {
            super(looper);
            this.machine = machine;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MESSAGE_CODE_TIMED_WAITING:
                    machine.move();
                    break;
                case MESSAGE_CODE_IDLE_WAITING:
                    machine.onIdleWaiting();
                    break;
                default:
                    break;
            }
        }
    }

    public int getCurrentState() {
        // Read once into a local so the null check and getState act on the same object while other
        // threads move.
        State state = this.state;
        return state == null ? 7 : state.getState();
    }
}
