/*
 * Holds process-wide switches for perf testing, V8 profiling, render-trace debugging and printing
 * traces to logcat. Each switch is kept both as a static field and as a DevToolsStorage boolean
 * under its key constant. initialize registers command handlers, URI commands and the
 * resumed-activity tracker on every call, but restores the stored switches only once. Turning perf
 * testing on installs a Perfetto tracer, starts PerfTracer2, turns off DEBUG flags by reflection,
 * and applies hooks and network mocking. setPerfTestEnabled also adjusts horn mock configs and
 * clears caches.
 */
package com.meituan.msc.dev.performance;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.AppHolder;
import com.meituan.msc.dev.aop.MSCDevInstrumentation;
import com.meituan.msc.dev.command.CommandRegistry;
import com.meituan.msc.dev.devtools.DebugIntentHandler;
import com.meituan.msc.dev.devtools.horn.HornMockConfig;
import com.meituan.msc.dev.devtools.horn.HornMockManager;
import com.meituan.msc.dev.networkmock.NetworkMockManager;
import com.meituan.msc.dev.performance.checkupdatemock.CheckUpdateMockManager;
import com.meituan.msc.dev.utils.AppContextProvider;
import com.meituan.msc.dev.utils.DevToolsStorage;
import com.meituan.msc.dev.utils.ReflectUtils;
import com.meituan.msc.devsupport.devtools.devtools.DevToolsHelperLoader;
import com.meituan.msc.log.LogBuildConfig;
import com.meituan.msc.trace.PerfettoTrace;
import com.meituan.msc.trace.interfaces.TraceManager;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collections;

public final class PerfDebugSettings {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only as the last step of applyPerfTestState, so it still holds the old value while
     * the perf-test setup runs.
     */
    public static boolean perfTestEnabled;
    public static boolean initialized = false;
    public static final String PERF_TEST_KEY = "msc_perf_test";
    public static final String V8_PROFILER_KEY = "msc_perf_v8_profiler";
    public static boolean v8ProfilerEnabled = false;
    public static final String RENDER_TRACE_DEBUG_KEY = "msc_perf_render_trace_debug_mode";
    public static boolean renderTraceDebugMode = false;
    public static final String PRINT_TRACE_LOGCAT_KEY = "msc_print_trace_to_logcat";
    public static boolean printTraceToLogcat = false;

    static {
        Paladin.record(5005026589086593764L);
    }

    /**
     * Returns whether perf test is enabled.
     */
    public static boolean isPerfTestEnabled() {
        return perfTestEnabled;
    }

    /**
     * The class lock stops two threads from both restoring state. Perf testing is restored first,
     * and that step also re-reads the render-trace mode, so only the V8 and logcat flags need
     * their own reads here.
     */
    public static synchronized void initialize(Context context) {
        AppContextProvider.setAppContext(context.getApplicationContext());
        CommandRegistry.getInstance().registerHandlers(context);
        CommandRegistry.getInstance().registerUriCommands(context);
        ResumedActivityTracker.register(context);
        if (!initialized) {
            applyPerfTestState(context, DevToolsStorage.getBoolean(PERF_TEST_KEY, false));
            // The field starts false, so a stored false hits the early return and writes nothing
            // back.
            setV8ProfilerEnabled(DevToolsStorage.getBoolean(V8_PROFILER_KEY, false));
            setPrintTraceToLogcat(DevToolsStorage.getBoolean(PRINT_TRACE_LOGCAT_KEY, false));
            initialized = true;
        }
    }

    /**
     * The early return means repeated calls with the same value neither clear caches nor touch
     * mocks again.
     */
    public static void setPerfTestEnabled(Context context, boolean enabled) {
        if (perfTestEnabled == enabled) return;
        applyPerfTestState(context, enabled);
        applyFspMock(enabled);
        DebugIntentHandler.cleanAllMetaInfoCache(context);
        CheckUpdateMockManager.getInstance().clearAppConfigs();
        // This mock setting ffpPerfTraceLevel to 2 is added and pushed for both values of enabled.
        // applyFspMock removes only configs of the msc_fe_framework type.
        HornMockManager.getInstance().addConfig(new HornMockConfig("msc_render_reports", "ffpPerfTraceLevel", 2));
        HornMockManager.getInstance().updateHornCustomer(context, "msc_render_reports", "ffpPerfTraceLevel", 2);
    }


    // Mocks the FSP horn config so that every page is sampled, or removes that mock again.
    private static void applyFspMock(boolean enabled) {
        // When enabled, three msc_fe_framework mocks are added: enableAll true, sample rate 1 and
        // an empty blacklist. When disabled, every config of that type is removed, including any
        // added elsewhere.
        if (enabled) {
            HornMockManager.getInstance().addConfig(
                    new HornMockConfig("msc_fe_framework", "fsp_enableAll", true));
            HornMockManager.getInstance().addConfig(
                    new HornMockConfig("msc_fe_framework", "fsp_sample_rate", 1));
            HornMockManager.getInstance().addConfig(
                    new HornMockConfig("msc_fe_framework", "fsp_blackList", Collections.emptyList()));
        } else {
            HornMockManager.getInstance().removeConfigsForType("msc_fe_framework");
        }
    }

    /**
     * enabled is a boxed Boolean and is unboxed in the if, so a null would throw
     * NullPointerException. The callers shown pass primitives.
     */
    private static void applyPerfTestState(Context context, Boolean enabled) {
        if (enabled) {
            com.meituan.msc.trace.interfaces.TraceManager.setTracer(new PerfettoTrace());
            PerfTracer2.start();
            // One try covers all four writes, so a failure skips the writes after it. For example,
            // if the second write throws, the third and fourth DEBUG fields keep their values. The
            // exception is swallowed, so hooks and network mocking still run.
            try {
                ReflectUtils.setField(LogBuildConfig.class, null, "DEBUG", false);
                ReflectUtils.setField(com.meituan.msc.lib.LibBuildConfig.class, null, "DEBUG", false);
                ReflectUtils.setField(com.example.msc_jse.MscJseBuildConfig.class, null, "DEBUG", false);
                ReflectUtils.setField(com.meituan.msc.jse.common.build.JseBuildConfig.class, null, "DEBUG", false);
            } catch (Exception ignore) {
            }
            PerfTestHooks.apply(context, enabled);
            NetworkMockManager.getInstance().install();
        }
        // Runs for both true and false: instrumentation is registered, the check-update mock
        // follows enabled, and the stored render-trace mode is applied again.
        MSCDevInstrumentation.getInstance().register();
        CheckUpdateMockManager.getInstance().setEnabled(context, enabled);
        setRenderTraceDebugMode(context, DevToolsStorage.getBoolean(RENDER_TRACE_DEBUG_KEY, false));
        // Storage is written before the field, so the field changes only after every step above
        // has finished.
        DevToolsStorage.setBoolean(PERF_TEST_KEY, enabled);
        perfTestEnabled = enabled;
    }

    public static void setV8ProfilerEnabled(boolean enable) {
        if (v8ProfilerEnabled == enable) return;
        DevToolsStorage.setBoolean(V8_PROFILER_KEY, enable);
        v8ProfilerEnabled = enable;
    }

    public static boolean isV8ProfilerEnabled() {
        return v8ProfilerEnabled;
    }

    /**
     * There is no early return here, unlike the other setters. Each call writes storage and
     * forwards the value to the DevToolsHelperLoader helper.
     */
    public static void setRenderTraceDebugMode(Context context, boolean renderTraceDebug) {
        DevToolsStorage.setBoolean(RENDER_TRACE_DEBUG_KEY, renderTraceDebug);
        renderTraceDebugMode = renderTraceDebug;
        DevToolsHelperLoader.getHelper().setRenderTraceDebugEnabled(renderTraceDebugMode);
    }

    public static void setPrintTraceToLogcat(boolean bool) {
        if (printTraceToLogcat == bool) return;
        DevToolsStorage.setBoolean(PRINT_TRACE_LOGCAT_KEY, bool);
        printTraceToLogcat = bool;
    }

    public static boolean isPrintTraceToLogcat() {
        return printTraceToLogcat;
    }

    public static String getCacheDirPath() {
        // getExternalCacheDir returns null when shared storage is unavailable. In that case the
        // internal cache directory is used, so the result is never null.
        java.io.File dir = AppHolder.getApplication().getExternalCacheDir();
        if (dir == null) {
            dir = AppHolder.getApplication().getCacheDir();
        }
        return dir.getPath();
    }

    public static boolean isRenderTraceDebugMode() {
        return renderTraceDebugMode;
    }
}
