package com.meituan.android.common.performance.statistics.anr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.serialize.Environment;
import com.meituan.android.common.performance.utils.ActivityUtil;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Watches the main thread: every timeout milliseconds it posts a tick to the main looper, and when the tick has
 * not run by the next check the main thread is taken as not responding. The listener then gets one AnrEntity per
 * stall (a stall is reported once, until the main thread runs ticks again).
 */
public class AnrWatchDog extends Thread {

    public interface ANRListener {
        void onAppNotResponding(AnrEntity anrEntity);
    }

    private final int timeout;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile ANRListener listener;
    private volatile boolean running = true;
    private final AtomicLong tick = new AtomicLong();
    private boolean reported;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick.set(0);
            reported = false;
        }
    };

    public AnrWatchDog(int timeout, Context context) {
        super("performance-anr-watchdog");
        this.timeout = timeout;
        this.context = context;
        setDaemon(true);
    }

    public void setANRListener(ANRListener listener) {
        this.listener = listener;
    }

    public void setRunning(boolean running) {
        this.running = running;
        if (!running) {
            interrupt();
        }
    }

    @Override
    public void run() {
        while (running && !isInterrupted()) {
            boolean needPost = tick.getAndAdd(timeout) == 0;
            if (needPost) {
                mainHandler.post(ticker);
            }
            try {
                Thread.sleep(timeout);
            } catch (InterruptedException e) {
                return;
            }
            if (tick.get() != 0 && !reported) {
                checkNow();
            }
        }
    }

    /**
     * Reports the main thread as not responding now (also called when the system writes an ANR trace).
     */
    public synchronized void checkNow() {
        if (reported) {
            return;
        }
        reported = true;
        ANRListener l = listener;
        if (l != null) {
            l.onAppNotResponding(buildEntity());
        }
    }

    private AnrEntity buildEntity() {
        Thread main = Looper.getMainLooper().getThread();
        StringBuilder others = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            if (entry.getKey() != main) {
                others.append(stackText(entry.getKey(), entry.getValue()));
            }
        }
        AnrEntity entity = new AnrEntity();
        entity.setMainThread(stackText(main, main.getStackTrace()));
        entity.setOtherThreads(others.toString());
        entity.setActivity(ActivityUtil._currentAcitivity);
        entity.setGuid(UUID.randomUUID().toString());
        entity.setTs(System.currentTimeMillis() / 1000);
        Environment environment = PerformanceManager.getEnvironment();
        if (environment != null) {
            entity.setVersion(environment.getAppVersion());
            entity.setUuid(environment.getUuid() == null ? "" : environment.getUuid());
            entity.setNet(environment.getNet());
            entity.setCh(environment.getCh());
            entity.setCity(environment.getCityId());
        }
        return entity;
    }

    private static String stackText(Thread thread, StackTraceElement[] stack) {
        StringBuilder sb = new StringBuilder();
        sb.append('"').append(thread.getName()).append("\"\n");
        for (StackTraceElement element : stack) {
            sb.append("\tat ").append(element).append('\n');
        }
        return sb.toString();
    }
}
