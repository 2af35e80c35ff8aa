package com.meituan.android.yoda.model;

import android.os.SystemClock;

import com.meituan.android.yoda.monitor.log.YodaLogger;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Input behaviour of one input view (or of one statistics key of a verify page): how often it
 * got the focus and when it first did. A holder lives as long as its key.
 */
public final class InputModelHolder {

    private static final Map<Object, InputModelHolder> HOLDERS = new WeakHashMap<>();

    private int focusCount;
    private long firstFocusTime;

    private InputModelHolder() {
    }

    /** The holder of key, made on first use. */
    public static synchronized InputModelHolder of(Object key) {
        InputModelHolder holder = HOLDERS.get(key);
        if (holder == null) {
            holder = new InputModelHolder();
            HOLDERS.put(key, holder);
        }
        return holder;
    }

    public static InputModelHolder get(Object key) {
        return of(key);
    }

    public synchronized void onFocus() {
        if (focusCount == 0) {
            firstFocusTime = SystemClock.elapsedRealtime();
        }
        focusCount++;
    }

    public void onInputFocused() {
        onFocus();
    }

    /** Forgets the input's behaviour, as when the page starts over. */
    public synchronized void reset() {
        focusCount = 0;
        firstFocusTime = 0L;
    }

    /** Reports page info that a verify page could not read, with the page and the raw data. */
    public static final class ErrorMonitor {

        private static final ErrorMonitor INSTANCE = new ErrorMonitor();

        private ErrorMonitor() {
        }

        public static ErrorMonitor getInstance() {
            return INSTANCE;
        }

        public void report(String message, Object page, String data) {
            YodaLogger.log(page != null ? page.getClass().getSimpleName() : "yoda", message + ": " + data, true);
        }
    }
}
