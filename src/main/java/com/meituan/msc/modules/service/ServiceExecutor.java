package com.meituan.msc.modules.service;

import com.meituan.msc.jse.bridge.CatalystInstance;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The JS service instance a page's logic runs in; identified by its name (the engine's name,
 * shown by debuggers).
 */
public class ServiceExecutor {
    private final String name;
    /** Starts and stops the engine's CPU profiler for the debug tools. */
    public final DebugHelper debugHelper = new DebugHelper();

    /** The JS instance this service's scripts run in; null until an engine hands one in. */
    public volatile CatalystInstance jsRuntime;
    private volatile ExecutorService thread;

    public ServiceExecutor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Runs task on this service's own thread, after the tasks posted before it. */
    public void post(Runnable task) {
        if (thread == null) {
            synchronized (this) {
                if (thread == null) {
                    thread = Executors.newSingleThreadExecutor(r -> new Thread(r, "msc-service-" + name));
                }
            }
        }
        thread.execute(task);
    }

    /** What the debug overlay shows of this service: its name and whether it is being profiled. */
    public String getServiceInfo() {
        return "[" + name + (debugHelper.profiler.isRecording() ? ", profiling" : "") + "]";
    }

    public static class DebugHelper {
        public final ProfilerService profiler = new ProfilerService();

        public void startProfiler() {
            if (!profiler.isRecording()) {
                profiler.startRecording(profiler.getOutputDir());
            }
        }

        /** Stops the profiler; the recording belongs in cacheDir. */
        public void stopProfiler(String cacheDir) {
            if (profiler.isRecording()) {
                profiler.stopRecording();
            }
        }
    }
}
