/*
 * Bridges the Dart side's "flutter_cat" method channel to native monitoring and code logging.
 * Attaching to the engine opens the channel and keeps the application context, and each incoming
 * call is dispatched by its method name to a private handler. "init" must come first: it builds
 * the shared CatMonitorService that the request, event and custom-value handlers need, and while
 * that service is null those handlers answer with error "400". The two code-log handlers work
 * without it. Custom values are parsed and sent on a separate thread, while the other handlers
 * call the service directly before replying.
 */
package com.sankuai.mtflutter.flutter_cat;

import android.content.Context;

import com.dianping.codelog.NovaCodeLog;
import com.dianping.monitor.CatInfo;
import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CatFlutterPlugin implements FlutterPlugin, MethodCallHandler {
    static {
        Paladin.record(8106026484094761753L);
    }

    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    public MethodChannel channel;
    /**
     * Shared by the request, event and custom-value handlers. It stays null until an "init" call
     * supplies an appId, and each later "init" that supplies one replaces it.
     */
    public CatMonitorService monitorService;
    /**
     * Application context taken from the engine binding and used to build monitor services; it is
     * cleared on detach.
     */
    public Context context;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        // The Dart side must open its channel under this same name, or its calls never reach this
        // handler.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "flutter_cat");
        channel.setMethodCallHandler(this);
        context = flutterPluginBinding.getApplicationContext();
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Unregistering the handler stops calls from reaching this instance once the engine has
        // gone away.
        channel.setMethodCallHandler(null);
        context = null;
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        // Each handler replies through result itself. Method names not listed here get
        // notImplemented, so the Dart caller gets a missing-method error instead of no reply.
        switch (call.method) {
            case "init":
                initMonitor(call, result);
                break;
            case "catWithInfo":
                reportCatInfo(call, result);
                break;
            case "startEvent":
                startMonitorEvent(call, result);
                break;
            case "addEvent":
                addMonitorEvent(call, result);
                break;
            case "sendEvent":
                sendMonitorEvent(call, result);
                break;
            case "sendCustomValues":
                sendCustomValues(call, result);
                break;
            case "codeLog":
                logCode(call, result);
                break;
            case "codeLogError":
                logCodeError(call, result);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    private void initMonitor(MethodCall call, Result result) {
        Integer appId = call.argument("appId");
        // Without an appId, any previous service is kept and the call still reports success.
        if (appId != null) {
            monitorService = new CatMonitorService(context, appId);
        }
        result.success(null);
    }

    private void reportCatInfo(MethodCall call, Result result) {
        if (monitorService == null) {
            result.error("400", "monitorService is null", null);
            return;
        }

        CatInfo catInfo = new CatInfo();
        catInfo.time = 0;
//        cgi。未传cmd时由url取得。
        catInfo.command = call.argument("cmd");
        // For example, a call that passes only "url" gets its command from the service's
        // getCommand on that URL.
        if (catInfo.command == null) {
            String url = call.argument("url");
            catInfo.command = monitorService.getCommand(url);
        }
        //        网络类型。传递0
        catInfo.network = 0;
        catInfo.tunnel = call.argument("tunnel");
        catInfo.code = call.argument("businessCode");
        // For example, businessCode 0 with networkCode 404 reports code 404, while any nonzero
        // businessCode is kept as it is.
        if (catInfo.code == 0) {
            //            业务错误码为0时，改用网络错误码
            catInfo.code = call.argument("networkCode");
        }
        catInfo.requestBytes = call.argument("requestBytes");
        catInfo.responseBytes = call.argument("responseBytes");
        catInfo.responseTime = call.argument("respTime");
        catInfo.ip = call.argument("ip");
//        扩展字段
        catInfo.extra = call.argument("extra");
//        上报采样率。浮点数，转换为百分比。
        Number uploadSample = call.argument("uploadSample");
        if (uploadSample != null) {
            // The rate arrives as a fraction and the cast truncates it: 0.25 gives 25, and 0.999
            // gives 99. Without uploadSample, samplingRate is not set here.
            catInfo.samplingRate = (int) (uploadSample.doubleValue() * 100);
        }
        monitorService.pv4(catInfo);
        result.success(null);
    }

    private void startMonitorEvent(MethodCall call, Result result) {
        if (monitorService == null) {
            result.error("400", "monitorService is null", null);
            return;
        }
        String page = call.argument("page");
        // This is read as a Number because the Flutter codec delivers Dart ints as Integer or
        // Long, depending on their size. When startTime is absent, the overload without a start
        // time is used.
        Number startTime = call.argument("startTime");
        if (startTime != null) {
            monitorService.startEvent(page, startTime.longValue());
        } else {
            monitorService.startEvent(page);
        }
        result.success(null);
    }

    private void addMonitorEvent(MethodCall call, Result result) {
        if (monitorService == null) {
            result.error("400", "monitorService is null", null);
            return;
        }
        String page = call.argument("page");
        int step = call.argument("step");
        // intValue truncates a fractional duration, so 12.7 becomes 12. A missing duration uses
        // the overload without one.
        Number duration = call.argument("duration");
        if (duration != null) {
            monitorService.addEvent(page, step, duration.intValue());
        } else {
            monitorService.addEvent(page, step);
        }
        result.success(null);
    }

    private void sendMonitorEvent(MethodCall call, Result result) {
        if (monitorService == null) {
            result.error("400", "monitorService is null", null);
            return;
        }
        String page = call.argument("page");
        monitorService.sendEvent(page);
        result.success(null);
    }

    private void sendCustomValues(MethodCall call, Result result) {
        // Copied into a local so that the null check and the service used below refer to one
        // instance, even if "init" replaces the field in the meantime.
        CatMonitorService service = monitorService;
        if (service == null) {
            result.error("400", "monitorService is null", null);
            return;
        }

        // Built on the calling thread from the current appId and unionid. The unionid is empty if
        // the UUID has not been delivered yet.
        MetricMonitorService metricService = new MetricMonitorService(service.getAppId(), context, service.getUnionid());
        // The whole argument is a list of maps, each with optional "values" and "tags" entries.
        List valuesAndTags = (List) call.arguments;
//          在异步线程中上报
        Jarvis.newThread("flutter-cat", new Runnable() {
            @Override
            public void run() {
                send(metricService, valuesAndTags);
            }
        }).start();
        // Success is sent before the background send runs, so the Dart side never learns whether
        // sending worked.
        result.success(null);
    }

    /**
     * Each list element becomes one report: its values and tags are added to the given metric
     * service, and then send is called, even when both maps are absent.
     */
    private void send(MetricMonitorService metricService, List valuesAndTags) {
        for (Object vtOrList : valuesAndTags) {
            Map vt = (Map) vtOrList;
            Map values = (Map) vt.get("values");
            Map tags = (Map) vt.get("tags");

            if (values != null) {
                for (Object entryO : values.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryO;
                    // A single number becomes a one-item float list; for example, {"fps": 60} adds
                    // [60.0] under "fps". Values of any other type are skipped.
                    if (entry.getValue() instanceof Number) {
                        List singleFloat = Collections.singletonList(((Number) entry.getValue()).floatValue());
                        metricService.addValues(entry.getKey().toString(), singleFloat);
                    } else if (entry.getValue() instanceof List) {
//                      列表中仅取数值项
                        List<Float> values2 = new ArrayList<>();
                        List valuesList = (List) entry.getValue();
                        for (Object valueO : valuesList) {
                            if (valueO instanceof Number) {
                                Number value = (Number) valueO;
                                values2.add(value.floatValue());
                            }
                        }
                        // For example, [1, "x", 2.5] yields [1.0, 2.5], and a list with no numbers
                        // still adds an empty list.
                        metricService.addValues(entry.getKey().toString(), values2);
                    }
                }
            }

            if (tags != null) {
                for (Object entryO : tags.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryO;
                    // Only string tag values are kept; numbers and other types are dropped without
                    // an error.
                    if (entry.getValue() instanceof String) {
                        metricService.addTags(entry.getKey().toString(), (String) entry.getValue());
                    }
                }
            }
            metricService.send();
        }
    }

    private void logCode(MethodCall call, Result result) {
        String message = call.argument("message");
        String tag = call.argument("tag");
        if (tag == null) {
            // Without a tag, the two-argument overload logs the message under this class alone.
            NovaCodeLog.i(getClass(), message);
        } else {
            NovaCodeLog.i(getClass(), tag, message);
        }
        result.success(null);
    }

    private void logCodeError(MethodCall call, Result result) {
        String message = call.argument("message");
        // Logs at error level, and unlike "codeLog" it ignores any tag argument.
        NovaCodeLog.e(getClass(), message);
        result.success(null);
    }
}
