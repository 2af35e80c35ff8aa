package com.sankuai.xm.login.net.taskqueue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Retry timers by key: an entry added with addTimer fires after its interval; while it has
 * retries left the listeners' onRetry runs and the timer starts again, else the entry is removed
 * and onTimeout runs. removeTimer ends an entry before it fires.
 */
public class DataRetryImpl {

    public interface IRetryListener {
        void onRetry(String key, Object object);

        void onTimeout(String key, Object object);
    }

    public static class RetryInfo {
        public String key;
        public Object obj;
        /** Milliseconds until the timer fires. */
        public long interval;
        public int curRetries;
        public int totalRetries;
    }

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "DataRetryTimer");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Map<String, RetryInfo> mRetryInfos = new ConcurrentHashMap<>();
    private final Map<String, ScheduledFuture<?>> mTimers = new ConcurrentHashMap<>();
    private final java.util.List<IRetryListener> mListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void registerListener(IRetryListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(IRetryListener listener) {
        mListeners.remove(listener);
    }

    public void addTimer(final RetryInfo retryInfo) {
        if (retryInfo == null || retryInfo.key == null) {
            return;
        }
        removeTimer(retryInfo.key);
        mRetryInfos.put(retryInfo.key, retryInfo);
        schedule(retryInfo);
    }

    private void schedule(final RetryInfo retryInfo) {
        mTimers.put(retryInfo.key, TIMER.schedule(new Runnable() {
            @Override
            public void run() {
                onTimer(retryInfo);
            }
        }, retryInfo.interval, TimeUnit.MILLISECONDS));
    }

    private void onTimer(RetryInfo retryInfo) {
        if (mRetryInfos.get(retryInfo.key) != retryInfo) {
            return;
        }
        if (retryInfo.curRetries < retryInfo.totalRetries) {
            retryInfo.curRetries++;
            for (IRetryListener listener : mListeners) {
                listener.onRetry(retryInfo.key, retryInfo.obj);
            }
            schedule(retryInfo);
        } else {
            mRetryInfos.remove(retryInfo.key);
            mTimers.remove(retryInfo.key);
            for (IRetryListener listener : mListeners) {
                listener.onTimeout(retryInfo.key, retryInfo.obj);
            }
        }
    }

    public RetryInfo getRetryInfo(String key) {
        return key == null ? null : mRetryInfos.get(key);
    }

    public void removeTimer(String key) {
        if (key == null) {
            return;
        }
        mRetryInfos.remove(key);
        ScheduledFuture<?> timer = mTimers.remove(key);
        if (timer != null) {
            timer.cancel(false);
        }
    }
}
