/*
 * Bridges calls from Dart over the method channel named by CHANNEL_NAME to native metrics
 * reporting. onAttachedToEngine creates the channel and makes this instance its handler.
 * onMethodCall then routes each call by name to a handle method, which reads the arguments, starts
 * the report and answers the result. FPS samples travel as a CustomFpsSampler inside a
 * MetricsReportTask on the MetricsThreadManager pool, and task calls go to the MetricsRegistry
 * singleton. Response delay, FSP and scroll hitch values share reportRt, which posts a Babel.logRT
 * entry on that same pool. The binding stored at attach is the only state read later, by
 * handleGetDeviceLevel.
 */
package com.sankuai.plugin.fluttermetricsplugin;

import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.babel.MQC;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.metrics.util.thread.MetricsThreadManager;
import com.meituan.metrics.util.thread.SafeRunnable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * FlutterMetricsPlugin 处理来自 Dart 层的平台通道调用
 */
public final class FlutterMetricsPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {
    
    public static final String TAG = "FlutterMetricsPlugin";
    public static final String CHANNEL_NAME = "com.meituan.plugins/metrics";
    /**
     * Created in onAttachedToEngine and cleared in onDetachedFromEngine, after its handler has
     * been removed.
     */
    public MethodChannel channel;
    /**
     * Set on attach and nulled on detach. handleGetDeviceLevel needs it for the application
     * context and falls back to the unknown level when it is null.
     */
    public FlutterPluginBinding binding;
    
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-5421140782948234240L);
    }

    /**
     * 为 v1 embedding 注册插件（向后兼容）
     */
    private static void registerWith(PluginRegistry.Registrar registrar) {
        // Instances created here never go through onAttachedToEngine, so their binding stays null
        // and getDeviceLevel answers with the unknown level.
        final MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(new FlutterMetricsPlugin());
    }

    @Override
    public final void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Logs the method, its arguments and the current time in milliseconds for every incoming
        // call, including unknown ones.
        Log.d(TAG, "[METHOD:" + call.method + "] [ARGS:" + call.arguments + "]" + System.currentTimeMillis());
        
        // 处理来自 Dart 侧的不同方法调用
        switch (call.method) {
            case "reportFps":
                handleReportFps(call, result);
                break;
                
            case "createNewTask":
                handleCreateNewTask(call, result);
                break;
                
            case "recordStep":
                handleRecordStep(call, result);
                break;
                
            case "reportTask":
                handleReportTask(call, result);
                break;
                
            case "reportMetricsQuery":
                handleReportMetricsQuery(call, result);
                break;
                
            case "getDeviceLevel":
                handleGetDeviceLevel(call, result);
                break;
                
            case "reportResponseDelay":
                handleReportResponseDelay(call, result);
                break;
                
            case "reportFsp":
                handleReportFsp(call, result);
                break;
                
            case "reportScrollHitch":
                handleReportScrollHitch(call, result);
                break;
                
            // Unrecognised names are logged again and answered with notImplemented, which the Dart
            // caller receives as a missing plugin method.
            default:
                Log.d(TAG, "[METHOD:" + call.method + "] [ARGS:" + call.arguments + "] notImplemented " + System.currentTimeMillis());
                result.notImplemented();
                break;
        }
    }

    @Override
    public final void onAttachedToEngine(@NonNull final FlutterPluginBinding binding) {
        Log.d(TAG, "onAttachedToEngine");
        this.binding = binding;
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        Log.d(TAG, "onDetachedFromEngine");
        this.binding = null;
        // The null check lets a detach run even when no channel exists. Removing the handler
        // before dropping the reference stops later calls from reaching this instance.
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    private void handleReportFps(MethodCall call, MethodChannel.Result result) {
        Object[] objArr = {call, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // As in each handle method and reportRt, PatchProxy is asked first whether a replacement
        // is registered. If so, accessDispatch runs it and the body is skipped, so the replacement
        // must answer the result itself.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c7a405dc7157b207bef57fc2a7c6553", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c7a405dc7157b207bef57fc2a7c6553");
            return;
        }
        String key = (String) call.argument("key");
        // Read as Number, so a Dart int or double both convert through doubleValue. Both FPS
        // values must be present, because they are unboxed directly.
        Number avgFps = (Number) call.argument("avgFps");
        Number minFps = (Number) call.argument("minFps");
        Map<String, Object> details = (Map<String, Object>) call.argument("details");
        CustomFpsSampler sampler = new CustomFpsSampler(key, avgFps.doubleValue(), minFps.doubleValue(), details);
        // The report runs later on the metrics pool, so the success below is sent before the
        // sample is reported and says nothing about how the report went.
        MetricsThreadManager.getInstance().submit(new MetricsReportTask(sampler));
        result.success(null);
    }

    private void handleCreateNewTask(MethodCall call, MethodChannel.Result result) {
        Object[] objArr = {call, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d534e5dba236b812b0da7285ce7013ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d534e5dba236b812b0da7285ce7013ad");
            return;
        }
        // createNewTask, recordStep and reportTask all read the same "taskID" argument and pass it
        // to touchMeter, recordLabel and removeMeter respectively. This handler only forwards it
        // and answers success.
        String taskId = (String) call.argument("taskID");
        MetricsRegistry.getInstance().touchMeter(taskId);
        result.success(null);
    }

    private void handleRecordStep(MethodCall call, MethodChannel.Result result) {
        Object[] objArr = {call, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87ee3f73e36fff67546b2dfb49882f0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87ee3f73e36fff67546b2dfb49882f0b");
            return;
        }
        String taskId = (String) call.argument("taskID");
        String step = (String) call.argument("step");
        MetricsRegistry.getInstance().recordLabel(taskId, step);
        result.success(null);
    }

    private void handleReportTask(MethodCall call, MethodChannel.Result result) {
        Object[] objArr = {call, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c7bc09809dffe14f06dab1a11cabe1f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c7bc09809dffe14f06dab1a11cabe1f4");
            return;
        }
        String taskId = (String) call.argument("taskID");
        MetricsRegistry.getInstance().removeMeter(taskId);
        result.success(null);
    }

    private void handleReportMetricsQuery(MethodCall call, MethodChannel.Result result) {
        Object[] objArr = {call, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a70908be54aed691574b65ce05990286", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a70908be54aed691574b65ce05990286");
            return;
        }
        String category = (String) call.argument("category");
        String token = (String) call.argument("token");
        String type = (String) call.argument("type");
        // The value is cast to Double, so Dart must send a double. An absent key becomes 0.0, but
        // a key that is present with a null value passes null on.
        Double value = call.hasArgument("value") ? (Double) call.argument("value") : Double.valueOf(0.0);
        Map<String, Object> tags = (Map<String, Object>) call.argument("tags");

        MQC.quickReport(category, token, type, value, null, null, tags);
        result.success(null);
    }

    private void handleGetDeviceLevel(MethodCall call, MethodChannel.Result result) {
        Object[] objArr = {call, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "47b2f3793ca8a8ff87f2615163243198", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "47b2f3793ca8a8ff87f2615163243198");
            return;
        }
        // Without an attached binding or an application context, the unknown level's value is sent
        // instead of measuring the device. Either way Dart receives the level's value, not the
        // enum itself.
        Object deviceLevel = (binding == null || binding.getApplicationContext() == null) ? DeviceUtil.LEVEL.UN_KNOW.getValue() : DeviceUtil.getDeviceLevel(binding.getApplicationContext()).getValue();
        result.success(deviceLevel);
    }

    private void handleReportResponseDelay(MethodCall call, MethodChannel.Result result) {
        Object[] objArr = {call, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b1ffbafc5795e4511842f89d9f6d35d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b1ffbafc5795e4511842f89d9f6d35d2");
            return;
        }
        // responseTime must arrive as a Dart double because of the Double cast. A missing value
        // gives null and leads to the error branch below.
        Double responseTime = (Double) call.argument("responseTime");
        String pageName = (String) call.argument("pageName");

        if (responseTime != null && pageName != null) {
            // The same page name is stored as both name and nickname.
            Map<String, Object> optional = new HashMap<>();
            optional.put("techStack", "flutter");
            optional.put("pageName", pageName);
            optional.put("pageNickname", pageName);

            reportRt("metricx.response.duration", responseTime, optional, "m0");
            result.success(null);
        } else {
            result.error("INVALID_ARGUMENTS", "responseTime and pageName are required", null);
        }
    }

    private void handleReportFsp(MethodCall call, MethodChannel.Result result) {
        Object[] objArr = {call, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6581e1ee2bd57519de64dab013d504e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6581e1ee2bd57519de64dab013d504e3");
            return;
        }
        // fspTime must arrive as a double, and the two Integer fields as Dart ints, to match the
        // casts.
        Double fspTime = (Double) call.argument("fspTime");
        String schemeUrl = (String) call.argument("schemeUrl");
        String pageName = (String) call.argument("pageName");
        Integer fspException = (Integer) call.argument("fspException");
        Integer triggerType = (Integer) call.argument("triggerType");

        // Only fspTime, schemeUrl and pageName are required. For example, a call with fspTime
        // 820.0, a scheme URL and pageName "home" but no other keys is reported with fspException
        // 0 and triggerType 1.
        if (fspTime != null && schemeUrl != null && pageName != null) {
            // 设置默认值
            fspException = fspException != null ? fspException : 0;
            triggerType = triggerType != null ? triggerType : 1;

            Log.d(TAG, "FSP Report: fspTime=" + fspTime + ", schemeUrl=" + schemeUrl + ", fspException=" + fspException + ", triggerType=" + triggerType);

            Map<String, Object> optional = new HashMap<>();
            optional.put("schemeUrl", schemeUrl);
            optional.put("fspException", fspException);
            optional.put("triggerType", triggerType);
            optional.put("techStack", "flutter");
            optional.put("pageName", pageName);
            optional.put("pageNickname", pageName);

            reportRt("ffp_flutter", fspTime, optional, "prism-report-fsp");
            result.success(null);
        } else {
            result.error("INVALID_ARGUMENTS", "fspTime, schemeUrl and pageName are required", null);
        }
    }

    private void handleReportScrollHitch(MethodCall call, MethodChannel.Result result) {
        Object[] objArr = {call, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d5b2d5f3b8cb798106fe411249af333", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d5b2d5f3b8cb798106fe411249af333");
            return;
        }
        // The ratio must arrive as a double. It becomes the value reported under the scroll FPS
        // tag below.
        Double scrollHitchRatio = (Double) call.argument("scrollHitchRatio");
        String pageName = (String) call.argument("pageName");

        if (scrollHitchRatio != null && pageName != null) {
            Map<String, Object> optional = new HashMap<>();
            optional.put("pageName", pageName);
            optional.put("pageNickname", pageName);
            optional.put("techStack", "flutter");
            // fragmentName repeats pageName, so this entry carries the page under three keys.
            optional.put("fragmentName", pageName);

            reportRt("mobile.fps.scroll.avg.v2.n", scrollHitchRatio, optional, "m0");
            result.success(null);
        } else {
            result.error("INVALID_ARGUMENTS", "scrollHitchRatio and pageName are required", null);
        }
    }

    /**
     * Callers check value for null first, because it is unboxed inside the runnable on the metrics
     * pool, where a null would fail away from the handler. Every entry gets token "flutter" and
     * lv4LocalStatus set to true, whatever the caller passes.
     */
    private static void reportRt(final String tag, final Double value, final Map<String, Object> optional, final String reportChannel) {
        Object[] objArr = {tag, value, optional, reportChannel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6900583821f043d75eed2489ffa275ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6900583821f043d75eed2489ffa275ee");
            return;
        }
        MetricsThreadManager.getInstance().submit(new SafeRunnable() {
            @Override
            public void execute() {
                Babel.logRT(new com.meituan.android.common.kitefly.Log.Builder("")
                        .tag(tag)
                        .value(value.doubleValue())
                        .reportChannel(reportChannel)
                        .token("flutter")
                        .optional(optional)
                        .lv4LocalStatus(true)
                        .build());
            }
        });
    }
}
