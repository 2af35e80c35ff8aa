/*
 * Starts the Flutter runtime at most once per process and records how the start went for chain
 * monitoring. It reports a chain start, times the start through the metrics registry, runs
 * Flutter's two-step initialization, and reports completion on success. On any failure it stores
 * the throwable's text in a preferences file and throws IllegalStateException. reportInitException
 * later reads that stored text, reports it once, and clears it.
 */
package com.sankuai.wme.flutter;

import android.app.Activity;
import android.text.TextUtils;

import com.sankuai.plugin.fluttermetricsplugin.MetricsRegistry;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.TimeoutReportSink;
import com.sankuai.wme.chainmonitor.helper.ChainMonitorHelper;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.view.FlutterMain;

public final class FlutterEngineInitializer {

    public static final String TAG_ENGINE = "flutterEngine";

    /**
     * Set only after a fully successful start, so a failed attempt leaves it false and a later
     * call tries again.
     */
    public static boolean engineInitialized = false;

    public static final String KEY_INIT_EXCEPTION = "flutterInitException";

    public static final String EXCEPTION_PREF_FILE = "flutter_exception_file";

    public static final String TRACE_START = "startTrace";

    public static final String TRACE_COMPLETE = "completeTrace";

    public static final String TRACE_FAILED = "traceFailed";

    private static void startFlutterEngine(Activity activity) {
        if (engineInitialized) {
            return;
        }
        try {
            // This start is paired with the completion report below; if initialization throws, no
            // completion is sent and the failure is kept for reportInitException instead.
            ChainMonitorManager2.reportStart(new ChainStartReportInfo("waimai_e","flutter_engine", TRACE_START, ""),
                    new TimeoutReportSink(5, 1));
            MetricsRegistry.getInstance().touchMeter("flutter_engine");
            MetricsRegistry.getInstance().recordTime("flutter_engine", "engine_start_init", System.currentTimeMillis());
            FlutterMain.startInitialization(activity.getApplicationContext());
            AppLogger.debug(TAG_ENGINE,"flutterEngineStart");
            // Blocks until the initialization begun by startInitialization has finished, so it
            // must come after that call.
            FlutterMain.ensureInitializationComplete(activity.getApplicationContext(), null);
            ChainMonitorManager2.reportCompleteNormal(new ChainCompleteReportInfo("waimai_e", "flutter_engine", TRACE_COMPLETE, ""));
            AppLogger.debug(TAG_ENGINE,"flutterEngineEnd");
        } catch (Exception e) {
            AppLogger.logException(e);
            saveInitException(e);
            // Exceptions and Errors both become an IllegalStateException with no cause attached,
            // so the saved string is the only record of the original failure.
            throw new IllegalStateException();
        } catch (Error error) {
            AppLogger.logException(error);
            saveInitException(error);
            throw new IllegalStateException();
        } finally {
            // Runs on success and on failure, so the end time is recorded and the meter removed
            // either way.
            MetricsRegistry.getInstance().recordTime("flutter_engine", "engine_inited", System.currentTimeMillis());
            MetricsRegistry.getInstance().removeMeter("flutter_engine");
        }
        engineInitialized = true;
    }

    public static void reportInitException() {
        // An empty value means nothing is pending; the value is reset to "" after reporting, so
        // each saved failure is reported once.
        String throwable = SpManager.getInstance().getStringValue(EXCEPTION_PREF_FILE, KEY_INIT_EXCEPTION,"");
        AppLogger.debug("flutterEngine", "getExceptionfromSp "+KEY_INIT_EXCEPTION + " = " + throwable);
        if (!TextUtils.isEmpty(throwable)) {
            ChainMonitorHelper.getReporter().report("waimai_e", "flutter_engine", "exceptionend", throwable);
            AppLogger.debug("flutterEngine", "report: "+KEY_INIT_EXCEPTION + " = " + throwable);
            SpManager.getInstance().putStringValue(EXCEPTION_PREF_FILE, KEY_INIT_EXCEPTION, "");
        }
    }

    private static void saveInitException(Throwable e) {
        AppLogger.debug("flutterEngine", "writeFlutterInitException = "+ e.toString());
        SpManager.getInstance().putStringValue(EXCEPTION_PREF_FILE, KEY_INIT_EXCEPTION, e.toString());
    }
}
