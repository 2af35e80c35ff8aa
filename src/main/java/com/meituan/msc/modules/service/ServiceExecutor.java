package com.meituan.msc.modules.service;

/**
 * The JS service instance a page's logic runs in; identified by its name (the engine's name,
 * shown by debuggers).
 */
public class ServiceExecutor {
    private final String name;
    /** Starts and stops the engine's CPU profiler for the debug tools. */
    public final DebugHelper debugHelper = new DebugHelper();

    public ServiceExecutor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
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
