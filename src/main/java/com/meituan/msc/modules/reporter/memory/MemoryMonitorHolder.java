package com.meituan.msc.modules.reporter.memory;

import android.os.Debug;

import com.meituan.msc.common.support.java.util.function.Consumer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Samples the process memory (total PSS, in MB) on one background thread: once on request through
 * the sampler, and every SAMPLE_INTERVAL_MS for the registered monitors while there are any.
 */
public final class MemoryMonitorHolder {
    public static final long SAMPLE_INTERVAL_MS = 1000;

    private static volatile MemoryMonitorHolder instance;

    public final List<MemoryMonitor> monitors = new CopyOnWriteArrayList<>();
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public final Sampler sampler = new Sampler();
    private ScheduledFuture<?> periodicTask;

    public static MemoryMonitorHolder getInstance() {
        if (instance == null) {
            synchronized (MemoryMonitorHolder.class) {
                if (instance == null) {
                    instance = new MemoryMonitorHolder();
                }
            }
        }
        return instance;
    }

    private MemoryMonitorHolder() {
    }

    public Sampler getSampler() {
        return sampler;
    }

    public synchronized void register(MemoryMonitor monitor) {
        monitors.add(monitor);
        if (periodicTask == null) {
            periodicTask = executor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    int memory = readMemory();
                    for (MemoryMonitor m : monitors) {
                        m.recordMemory(memory);
                    }
                }
            }, 0, SAMPLE_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void unregister(MemoryMonitor monitor) {
        monitors.remove(monitor);
        if (monitors.isEmpty() && periodicTask != null) {
            periodicTask.cancel(false);
            periodicTask = null;
        }
    }

    static int readMemory() {
        return (int) (Debug.getPss() / 1024);
    }

    /**
     * Takes one sample on the sampling thread and hands it (an Integer) to the consumer there.
     */
    public final class Sampler {
        public void sample(final Consumer consumer) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    consumer.accept(readMemory());
                }
            });
        }
    }
}
