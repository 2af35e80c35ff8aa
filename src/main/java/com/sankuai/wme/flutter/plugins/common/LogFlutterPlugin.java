/*
 * Routes Flutter monitoring events into native reporting. Exceptions go to MonitorManager2 wrapped
 * in FlutterException. Page-complete and trace-node events go to ChainMonitorManager2, and
 * frame-rate figures go to SpeedMeterTimer. The white-screen init report also clears
 * whiteScreenReporter's timer when a tracer has been set. Each handled method replies with
 * SUCCESS.
 */
package com.sankuai.wme.flutter.plugins.common;

import android.support.annotation.NonNull;

import com.meituan.metrics.speedmeter.SpeedMeterTimer;
import com.meituan.metrics.util.TimeUtil;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.flutter.utils.FlutterInitTracer;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.PrintStream;

public class LogFlutterPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {
    /**
     * Log tag used for the page-trace messages written below.
     */
    public static final String PAGE_RATE = "pageRate";
    public static String CHANNEL_NAME = "com.wme.log/plugin";
    public static final String SUCCESS = "success";
    public static final String COMPLETE_TRACE = "completeTrace";

    public MethodChannel channel;
    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    /**
     * Optional tracer assigned from outside this class. When it is null, the white-screen
     * completion is still reported but no timer is cleared.
     */
    public FlutterInitTracer whiteScreenReporter = null;

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if(call.method.equals("uploadException")) {
            // The Flutter-side stack text travels in info and is printed by FlutterException; the
            // exception message itself stays fixed.
            String info = call.argument("info");
            FlutterException flutterException = new FlutterException(info);
            MonitorManager2.getInstance().reportException(flutterException, "MFlutterActivity");
            result.success(SUCCESS);
        } else if (call.method.equals("recordInitStateForWhiteScreen")) {
            String pageName = call.argument("pageName");
            // Reports a normal completion under the fixed business_flutter channel, with the page
            // name and empty extra fields.
            ChainCompleteReportInfo succeedInfo = new ChainCompleteReportInfo("business_flutter", pageName,"","");
            ChainMonitorManager2.reportCompleteNormal(succeedInfo);
            if(whiteScreenReporter != null){
                whiteScreenReporter.clearTimer();
            }
            result.success(SUCCESS);
        } else if (call.method.equals("reportPageFps")) {
            double avg = call.argument("avg");
            // The timer's start is set avg milliseconds before now, so the step recorded straight
            // away measures roughly avg. For example, at elapsed 100000 with avg 58.5 the start is
            // 99941 after the long cast, giving about 59. The min figure below works the same way.
            SpeedMeterTimer.create("flutter/my-account/avg-fps", (long) (TimeUtil.elapsedTimeMillis()-avg)).recordStep("avg").report(null,null);
            double min = call.argument("min");
            SpeedMeterTimer.create("flutter/my-account/min-fps", (long) (TimeUtil.elapsedTimeMillis()-min)).recordStep("min").report(null,null);
            result.success(SUCCESS);
        } else if (call.method.equals("recordTracePageComplete")) {
            String pageName = call.argument("pageName");
            String channelName = call.argument("channelName");
            AppLogger.logError(PAGE_RATE, "recordTracePageCompletereportPage = " + pageName + "channelName = " + channelName + " logName ");
            // Unlike the white-screen report, the channel name comes from Dart and the completion
            // is tagged completeTrace.
            ChainCompleteReportInfo investOptimization = new ChainCompleteReportInfo(channelName, pageName, COMPLETE_TRACE, "");
            ChainMonitorManager2.reportCompleteNormal(investOptimization);
            result.success(SUCCESS);
        } else if (call.method.equals("traceLogNode")) {
            String pageName = call.argument("pageName");
            String channelName = call.argument("channelName");
            String logName = call.argument("logName");
            AppLogger.logError(PAGE_RATE,"traceLogNodereportPage = " + pageName + "channelName = " + channelName + " logName " + logName);
            // Reports a single named event rather than a completion, keyed by channel, page and
            // logName.
            ChainEventReportInfo investOptimization = new ChainEventReportInfo(channelName, pageName, logName, "");
            ChainMonitorManager2.reportEvent(investOptimization);
            result.success(SUCCESS);
        } else {
            result.notImplemented();
        }
    }

    /**
     * Exception whose message is always MSG; the Flutter trace is kept in info.
     */
    private class FlutterException extends Exception {

        public static final String MSG = "Flutter Exception Occurred!";
        public String info;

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
