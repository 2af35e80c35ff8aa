/*
 * Receives log and metric calls from Dart on one method channel and forwards them to native
 * monitoring. Dart exceptions go to the exception reporter wrapped in FlutterException. The
 * white-screen milestone goes to the chain monitor and to the FlutterMonitor passed in at
 * registration. Frame-rate figures become two speed-meter reports, and each handled call replies
 * success after reporting.
 */
package io.flutter.plugins.common;

import android.app.Activity;

import com.meituan.metrics.util.TimeUtil;
import com.meituan.metrics.speedmeter.SpeedMeterTimer;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.monitor.MonitorManager2;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.utils.FlutterMonitor;

import java.io.PrintStream;

public class LogFlutterPlugin implements MethodChannel.MethodCallHandler {

    private Activity mActivity;
    public static String CHANNEL = "com.wme.log/plugin";
    private String mPageTag;
    /**
     * Supplied by the host through registerWith; recordInitStateForWhiteScreen calls it, so it
     * must not be null when that call arrives.
     */
    FlutterMonitor mFlutterMonitor;

    /**
     * Plugin registration.
     */
    public static void registerWith(FlutterPluginRegistry registry, String pageTag, FlutterMonitor flutterMonitor) {
        // The PluginRegistry.Registrar indicates which plugin is registering.
        final PluginRegistry.Registrar registrar = registry.registrarFor(CHANNEL);
        final MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL);
        channel.setMethodCallHandler(new LogFlutterPlugin(registrar.activity(), pageTag, flutterMonitor));
    }

    private LogFlutterPlugin(Activity activity, String pageTag, FlutterMonitor flutterMonitor) {
        this.mActivity = activity;
        this.mPageTag = pageTag;
        this.mFlutterMonitor = flutterMonitor;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("uploadException")) {
            String info = call.argument("info");
            // The Dart stack text travels as the exception's info, so it shows up in the printed
            // trace rather than in the fixed message.
            MonitorManager2.getInstance().reportException(new FlutterException(info), "FlutterBaseActivity");
            result.success("success");
        } else if (call.method.equals("recordInitStateForWhiteScreen")) {
            // 埋点，dart 即将执行 ui 代码的时间。
            String pageName = call.argument("pageName");
            ChainMonitorManager2.reportCompleteNormal(new ChainCompleteReportInfo("business_flutter", pageName, "", ""));

            mFlutterMonitor.recordDartInitState();
            result.success("success");
        } else if (call.method.equals("reportPageFps")) {
            // avg and min must arrive as non-null floating-point values, since each is unboxed to
            // double. The timer's start value is the current elapsed time minus the figure, cast
            // to long, so the span up to now equals the figure. For example, with elapsed 100000
            // ms and avg 58.7, 99941.3 truncates to 99941, which gives a span of 59.
            final double avg = call.argument("avg");

            SpeedMeterTimer.create("flutter/my-account/avg-fps", (long) (TimeUtil.elapsedTimeMillis() - avg))
                    .recordStep("avg")
                    .report(null, null);

            final double min = call.argument("min");

            SpeedMeterTimer.create("flutter/my-account/min-fps", (long) (TimeUtil.elapsedTimeMillis() - min))
                    .recordStep("min")
                    .report(null, null);
            result.success("success");
        } else {
            result.notImplemented();
        }
    }

    /**
     * Carries Dart's stack text in info and prints it between marker lines before the Java trace,
     * so any printing of its stack trace to a PrintStream shows the Dart trace first.
     */
    private class FlutterException extends Exception {
        private static final String MSG = "Flutter Exception Occurred!";
        private final String info;

        public FlutterException(String info) {
            super(MSG);
            this.info = info;
        }

        @Override
        public void printStackTrace(PrintStream s) {
            s.println(MSG);
            s.println("Flutter Stacktrace:================");
            s.println(info);
            s.println("Flutter Stacktrace:================");
            super.printStackTrace(s);
        }
    }
}
