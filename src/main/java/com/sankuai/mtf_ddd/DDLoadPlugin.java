/*
 * Bridges the "mtf_ddd" Flutter method channel to a DDLoader. Attaching to the engine stores the
 * channel and the application context. Each call then resolves a loader by business id, maps the
 * integer mode to a DDLoadStrategy and sets the loader's debug flag from the app's debuggable bit.
 * A single bundle load answers later with a map describing the resource or the failure, and that
 * reply is always posted from the main thread. A batch load only starts the work and replies at
 * once, without waiting for any result.
 */
package com.sankuai.mtf_ddd;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.met.mercury.load.core.DDLoader;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.met.mercury.load.core.LoadCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One instance holds the channel and context from its latest engine attach; both load methods read
 * them on every call.
 */
public final class DDLoadPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    static {
        Paladin.record(2402789526893658201L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public MethodChannel channel;
    /**
     * Application context from the binding, read by isDebuggable on each load call.
     */
    public Context context;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "mtf_ddd");
        context = binding.getApplicationContext();
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        // Both load methods read the same argument names: busId, mode, and either bundleName or
        // bundles.
        if (call.method.equals("loadBundle")) {
            String busId = call.argument("busId");
            String bundleName = call.argument("bundleName");
            // A missing bundle name becomes an empty string, so loadResource does not receive
            // null.
            if (bundleName == null) {
                bundleName = "";
            }
            // The mode is unboxed from the call arguments; toLoadStrategy holds the mapping to a
            // strategy.
            int mode = call.argument("mode");
            DDLoadStrategy strategy = toLoadStrategy(mode);
            DDLoader ddLoader = DDLoaderFactory.getLoader(busId);
            // Set on each call, so the loader's debug flag follows the host app's debuggable flag
            // rather than this library's BuildConfig.DEBUG.
            ddLoader.debug = isDebuggable(context);
            ddLoader.loadResource(
                    bundleName, strategy, new LoadCallback() {
                        @Override
                        public void onSuccess(final DDResource resource) {
                            // Posting to the main looper keeps the reply on the platform thread,
                            // where Flutter requires Result calls to be made, whatever thread the
                            // loader calls back on.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // A null resource on success is still answered through
                                        // result.success with status "failed", so Dart gets the
                                        // same map shape for both outcomes.
                                        if (resource != null) {
                                            // On success the map carries the status plus the
                                            // resource's name, md5, version, tags and localPath.
                                            Map<String, Object> retMap = new HashMap<>();
                                            retMap.put("status", "success");
                                            retMap.put("name", resource.getName());
                                            retMap.put("md5", resource.getMd5());
                                            retMap.put("version", resource.getVersion());
                                            retMap.put(
                                                    "tags", resource.getTags());
                                            retMap.put(
                                                    "localPath",
                                                    resource.getLocalPath());
                                            result.success(retMap);
                                        } else {
                                            Map<String, Object> retMap = new HashMap<>();
                                            retMap.put("status", "failed");
                                            retMap.put("error", "resource path not exist");
                                            result.success(retMap);
                                        }
                                    } catch (Exception e) {
                                        // Only exceptions thrown while building or sending the map
                                        // reach here; they are sent to Dart as a channel error
                                        // with code "-1".
                                        e.printStackTrace();
                                        result.error("-1", e.getMessage(), null);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFail(final Exception e) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Default text, used when the loader fails without passing
                                        // an exception.
                                        String errorMsg = "resource path not exist";
                                        if (e != null) {
                                            // For example, a failure exception whose message is
                                            // "timeout" yields {status: "failed", error:
                                            // "timeout"}.
                                            errorMsg = e.getLocalizedMessage();
                                        }
                                        Map<String, Object> retMap = new HashMap<>();
                                        retMap.put("status", "failed");
                                        retMap.put("error", errorMsg);
                                        result.success(retMap);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        result.error("-1", ex.getMessage(), null);
                                    }
                                }
                            });
                        }
                    });
        } else if (call.method.equals("batchloadBundles")) {
            String busId = call.argument("busId");
            // A missing list is treated as empty, so the set built next is empty rather than null.
            ArrayList<String> bundles = call.argument("bundles");
            if (bundles == null) {
                bundles = new ArrayList<>();
            }
            // Copying into a HashSet drops duplicate names and the list order; for ["a", "b", "a"]
            // the loader receives {"a", "b"}.
            Set<String> bundleSet = new HashSet<>(bundles);
            int mode = call.argument("mode");
            DDLoadStrategy strategy = toLoadStrategy(mode);
            DDLoader ddLoader = DDLoaderFactory.getLoader(busId);
            ddLoader.debug = isDebuggable(context);
            ddLoader.batchLoadResources(
                    bundleSet, strategy, new LoadCallback() {
                        @Override
                        public void onSuccess(DDResource resource) {
                        }

                        @Override
                        public void onFail(Exception e) {
                        }
                    });
            // Replies right after starting the batch, without waiting for batchLoadResources to
            // finish.
            result.success("success");
        } else {
            // Any other method name is answered as not implemented.
            result.notImplemented();
        }
    }

    /**
     * Maps the Dart mode to a strategy: 0 gives LOCAL_FIRST, 1 NET_FIRST, 2 SPECIFIED, and any
     * other value, such as 5 or -1, falls back to LOCAL_FIRST.
     */
    private DDLoadStrategy toLoadStrategy(int mode) {
        // Robust hot-patch hook
        Object[] args = {new Integer(mode)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch is installed for this method, its return value replaces the switch below.
        if (PatchProxy.isSupport(args, this, redirect, false, "195ca0ee668579b55b20e2541b5153b0",
                4611686018427387904L)) {
            return (DDLoadStrategy) PatchProxy.accessDispatch(args, this, redirect, false,
                    "195ca0ee668579b55b20e2541b5153b0");
        }
        DDLoadStrategy strategy;
        switch (mode) {
            case 0:
                strategy = DDLoadStrategy.LOCAL_FIRST;
                break;
            case 1:
                strategy = DDLoadStrategy.NET_FIRST;
                break;
            case 2:
                strategy = DDLoadStrategy.SPECIFIED;
                break;
            default:
                strategy = DDLoadStrategy.LOCAL_FIRST;
        }
        return strategy;
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Stops dispatch to this plugin; the channel and context fields stay set.
        channel.setMethodCallHandler(null);
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the app's flags; a null context or any exception yields
     * false.
     */
    private static boolean isDebuggable(Context context) {
        boolean bRet = false;
        try {
            if (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                bRet = true;
            }
        } catch (Exception e) {
        }
        return bRet;
    }
}
