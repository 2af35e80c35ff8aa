package com.sankuai.waimai.mach.jsv8.jsinterface.timer;

import com.sankuai.waimai.mach.Mach;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The JS timers of Mach cards, by timer id; a timer runs on the main handler until cleared.
 */
public final class TimerManager {

    private static final TimerManager INSTANCE = new TimerManager();

    private final Map<Long, Runnable> timers = new ConcurrentHashMap<>();

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    /** Stops the timer with that id; an unknown id does nothing. */
    public void cancelTimer(long timerId) {
        Runnable timer = timers.remove(timerId);
        if (timer != null) {
            Mach.getMainHandler().removeCallbacks(timer);
        }
    }
}
