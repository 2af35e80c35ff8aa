/*
 * Exposes host-app and device details to Flutter code over the "com.sankuai.mtflutter/flap" method
 * channel and forwards metric batches to a monitoring service. The engine first calls
 * onAttachedToEngine, which stores the application context and registers this object as the
 * channel handler. Each incoming call goes through onMethodCall to one private handler, which
 * always answers through result.success, falling back to 0, "", "unknown" or false on missing
 * context or errors. Every handler first checks PatchProxy against the shared static
 * changeQuickRedirect; if a redirect is supported, it dispatches there and skips its own body.
 */
package com.sankuai.mtflutter.flap_plugin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import com.dianping.monitor.impl.CatConfig;
import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class FlapPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onAttachedToEngine and cleared on detach, so it is null outside the attached window.
     */
    public MethodChannel channel;

    /**
     * Application context from the binding; handlers that need it check for null and return a
     * fallback value.
     */
    public Context context;

    /**
     * Used as the fallback version code when it cannot be computed.
     */
    public static final int RESULT_ZERO = 0;

    /**
     * The fixed value returned by getAppEnvironment.
     */
    public static final int RESULT_ONE = 1;

    public final Handler handler = new Handler();

    static {
        Paladin.record(-6033945319134627343L);
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        this.context = flutterPluginBinding.getApplicationContext();
        // The channel name must match the one the Dart side uses, or calls never arrive here.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "com.sankuai.mtflutter/flap");
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Unregisters the handler before dropping the references, so no further calls reach
        // methods that would then see a null context.
        channel.setMethodCallHandler(null);
        channel = null;
        context = null;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Dispatches on the method name; every name not matched here falls through to
        // notImplemented.
        switch (call.method) {
            case "getAppName":
                getAppName(call, result);
                break;
            case "getDeviceUUID":
                getDeviceUUID(call, result);
                break;
            case "getDeviceName":
                getDeviceName(call, result);
                break;
            case "getAppChannel":
                getAppChannel(call, result);
                break;
            case "getAppVersion":
                getAppVersion(call, result);
                break;
            case "getAppEnvironment":
                getAppEnvironment(call, result);
                break;
            case "raptorReport":
                reportRaptorMetrics(call, result);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    private void getDeviceName(MethodCall call, MethodChannel.Result result) {
        // When a redirect is installed through changeQuickRedirect, the dispatched code answers
        // the call and this body is skipped; the same guard opens each handler below.
        if (PatchProxy.isSupport(new Object[]{call, result}, this, changeQuickRedirect, false, "94bce0226f68259989a0459b027d5aa8", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{call, result}, this, changeQuickRedirect, false, "94bce0226f68259989a0459b027d5aa8");
            return;
        }
        
        // return type is String
        result.success(Build.MODEL);
    }

    private void getAppEnvironment(MethodCall call, MethodChannel.Result result) {
        if (PatchProxy.isSupport(new Object[]{call, result}, this, changeQuickRedirect, false, "12a61831b85cfe27983f5e34f6a8a9c0", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{call, result}, this, changeQuickRedirect, false, "12a61831b85cfe27983f5e34f6a8a9c0");
            return;
        }
        
        // Returns a constant 1 whatever the call arguments are.
        result.success(RESULT_ONE);
    }

    private void getAppVersion(MethodCall call, MethodChannel.Result result) {
        if (PatchProxy.isSupport(new Object[]{call, result}, this, changeQuickRedirect, false, "23fe295acf52f61e7aacbcd419aa733d", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{call, result}, this, changeQuickRedirect, false, "23fe295acf52f61e7aacbcd419aa733d");
            return;
        }
        
        // return type is int
        if (this.context == null) {
            // Without a context the package manager is unreachable, so 0 is reported instead of
            // failing the call.
            result.success(RESULT_ZERO);
            return;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = packageInfo.versionName;
            // Converts versionName to one integer; a non-numeric part throws
            // NumberFormatException, which the catch below turns into 0.
            int versionCode = parseVersionCode(version);
            result.success(versionCode);
        } catch (Exception e) {
            e.printStackTrace();
            result.success(RESULT_ZERO);
        }
    }

    private void getAppChannel(MethodCall call, MethodChannel.Result result) {
        if (PatchProxy.isSupport(new Object[]{call, result}, this, changeQuickRedirect, false, "473b0a54971d7da7d85f8769c3a3e241", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{call, result}, this, changeQuickRedirect, false, "473b0a54971d7da7d85f8769c3a3e241");
            return;
        }
        
        // return type is String
        if (this.context == null) {
            result.success("");
            return;
        }
        // Meta-data key looked up in the application manifest; an absent key yields an empty
        // string rather than null.
        String CHANNEL_META_KEY = "CHANNEL";
        String channel = getMetaData(context, CHANNEL_META_KEY);
        result.success(channel);
    }

    private void getAppName(MethodCall call, MethodChannel.Result result) {
        if (PatchProxy.isSupport(new Object[]{call, result}, this, changeQuickRedirect, false, "a93db529ca9a16990c7b640cca34b90d", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{call, result}, this, changeQuickRedirect, false, "a93db529ca9a16990c7b640cca34b90d");
            return;
        }
        
        // return type is String
        try {
            // Reads the name from the route manager's singleton config; any Throwable there,
            // including a missing config, is answered with "unknown".
            String activeName = RouteManager.getInstance().config.getAppName();
            // A null name and the one listed debug name are both reported as the same fixed
            // release name.
            if (activeName == null || "waimai_e_debug".equals(activeName)) {
                activeName = "waimai_e_android";
            }

            result.success(activeName);
        } catch (Throwable th) {
            th.printStackTrace();
            result.success("unknown");
        }
    }

    private void getDeviceUUID(MethodCall call, MethodChannel.Result result) {
        if (PatchProxy.isSupport(new Object[]{call, result}, this, changeQuickRedirect, false, "31a77cab1c4d8c0b6f78d86cb7b89a67", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{call, result}, this, changeQuickRedirect, false, "31a77cab1c4d8c0b6f78d86cb7b89a67");
            return;
        }
        
        // return type is String
        if (this.context == null) {
            // Mirrors getAppChannel: an empty string, never null, when there is no context or the
            // lookup throws.
            result.success("");
            return;
        }
        
        try {
            String uuid = GetUUID.getInstance().getUUID(context);
            result.success(uuid);
        } catch (Exception us) {
            us.printStackTrace();
            result.success("");
        }
    }

    private void reportRaptorMetrics(MethodCall call, MethodChannel.Result result) {
        if (PatchProxy.isSupport(new Object[]{call, result}, this, changeQuickRedirect, false, "8cf7b5357e2c1775fa76f888d5a4e1a7", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{call, result}, this, changeQuickRedirect, false, "8cf7b5357e2c1775fa76f888d5a4e1a7");
            return;
        }
        
        // Called on every report, before any argument is checked.
        CatConfig.setIsBetaUrl(false);

        try {
            // App id and service name come from the route config and are shared by every metric in
            // the batch.
            int appId = RouteManager.getInstance().config.getAppId();
            String serviceName = RouteManager.getInstance().config.getServiceName();
            List<Map<String, Object>> list = call.argument("list");
            // An absent or empty "list" argument is reported as false without sending anything.
            if (list == null || list.size() <= 0) {
                result.success(false);
                return;
            }
            for (Map<String, Object> map : list) {
                // Each entry is expected to carry a "tags" map of strings and a "kvs" map from
                // metric key to a list of numbers; a wrong type raises ClassCastException, caught
                // below so the whole call answers false.
                Map<String, String> tags = (Map<String, String>) map.get("tags");
                Map<String, List<Object>> kvs = (Map<String, List<Object>>) map.get("kvs");
                MetricMonitorService service  = new MetricMonitorService(appId, context, serviceName);
                // Entries with no tags or no values are skipped silently; the rest of the batch
                // still goes out.
                if (tags == null || tags.size() <= 0 || kvs == null || kvs.size() <= 0) {
                    continue;
                }
                for (Map.Entry<String, String> ele : tags.entrySet()) {
                    service.addTags(ele.getKey(), ele.getValue());
                }
                for (Map.Entry<String, List<Object>> kvEle : kvs.entrySet()) {
                    // Converts each raw number with toFloat, so a list like [3, 2.5] becomes [3.0,
                    // 2.5].
                    List<Float> value = new ArrayList<>();
                    for (Object v: kvEle.getValue()) {
                        value.add(toFloat(v));
                    }
                    // An empty value list is replaced by a single 1.0, so the key is still
                    // reported once.
                    if (value.size() == 0) {
                        value = Arrays.asList(1F);
                    }
                    service.addValues(kvEle.getKey(), value);
                }
                // Each entry is sent with its own service instance, so tags never carry over
                // between entries.
                service.send();
            }
            // True means the loop finished; entries skipped above still count toward a true
            // result.
            result.success(true);
            return;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        result.success(false);
    }

    private float toFloat (Object v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "250020e47c6750f41f69e618762f39ba", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "250020e47c6750f41f69e618762f39ba");
        }
        // Only Integer and Double are read as numbers; the channel delivers Dart ints as Integer
        // when they fit in 32 bits and doubles as Double.
        if (v instanceof Integer) {
            return ((Integer)v).floatValue();
        }
        if (v instanceof Double) {
            return ((Double)v).floatValue();
        }
        // Any other type, including null, counts as 1.0.
        return 1F;
    }

    private static String getMetaData(Context context, String key) {
        if (PatchProxy.isSupport(new Object[]{context, key}, null, changeQuickRedirect, true, "342ec34ae9523fe8b5d8951b41f275ec", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, key}, null, changeQuickRedirect, true, "342ec34ae9523fe8b5d8951b41f275ec");
        }
        ApplicationInfo appInfo = null;
        try {
            // GET_META_DATA is needed for metaData to be filled; on failure appInfo stays null and
            // the method returns "".
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (appInfo != null) {
            if (appInfo.metaData == null) {
                return "";
            }
            Object value = appInfo.metaData.get(key);
            if (value != null) {
                // Non-string meta-data values are returned through toString, so an integer value
                // comes back as its digits.
                return value.toString();
            }
        }
        return "";
    }

    //兼容4位/3位的版本号
    private static int parseVersionCode(String version) {

        if (PatchProxy.isSupport(new Object[]{version}, null, changeQuickRedirect, true, "8d033fc0a931aa9d79c9e5539c0629b0", 4611686018427387904L)) {
            return  (int) PatchProxy.accessDispatch(new Object[]{version}, null, changeQuickRedirect, true, "8d033fc0a931aa9d79c9e5539c0629b0");
        }

        // Null or empty versions map to 0, the same value callers use for failure.
        if (version == null || version.isEmpty()) {
            return 0;
        }

        int versionCode = 0;

        // Splits on literal dots; the regex escape is needed because split takes a pattern.
        String[] strings = version.split("\\.");
        //大版本号
        if (strings.length > 0) {
            // The major part is weighted by 100000000, the middle by 10000 and the third by 1, so
            // "5.12.3" gives 500000000 + 120000 + 3 = 500120003.
            versionCode = versionCode + Integer.parseInt(strings[0]) * 100000000;
        }

        //中版本号
        if (strings.length > 1) {
            versionCode = versionCode + Integer.parseInt(strings[1]) * 10000;
        }

        //小版本号
        if (strings.length > 2) {
            versionCode = versionCode + Integer.parseInt(strings[2]);
        }

        //修正版本号
        if (strings.length > 3 && "0".equals(strings[2])) {
            versionCode = versionCode + Integer.parseInt(strings[3]);
        }
        return versionCode;
    }
}
