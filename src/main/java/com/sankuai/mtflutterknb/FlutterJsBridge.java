/*
 * Runs JS bridge actions for a Flutter host and returns their results over a Flutter
 * MethodChannel. Every call to invokeBridge gets a random request id, and a BridgeManager is
 * stored under that id in a shared concurrent map. The first callback from that manager answers
 * the MethodChannel Result on the main thread and closes the request. Later callbacks go to an
 * event callback by their callbackId. Activity and permission results are fanned out to every open
 * manager. JSON replies are turned into plain Maps and Lists so the channel can encode them.
 */
package com.sankuai.mtflutterknb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dianping.titans.js.BridgeManager;
import com.dianping.titans.js.CommonJsHost;
import com.dianping.titans.js.jshandler.CaptureJsHandler;
import com.dianping.titans.js.jshandler.JsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.renderer.RenderSurface;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理多个 JS 桥请求
 * <p>
 * 每次调用都会生成一个 requestId，并按 requestId 保存对应的 BridgeManager
 */
public final class FlutterJsBridge {
    static {
        Paladin.record(2952275871143386864L);
    }
    /**
     * One host, built in the constructor, is shared by every BridgeManager this class creates, so
     * its screen-capture override applies to all requests.
     */
    public final CommonJsHost jsHost;
    /**
     * A request id is present here only from its invocation until its first callback. hasBridge
     * uses that presence to tell the first reply apart from later event callbacks.
     */
    public final Map<String/*requsetId*/, BridgeManager> bridgeManagers = new ConcurrentHashMap<>();
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Overrides getCapture so that screenshots come from the Flutter renderer rather than the
     * activity's views.
     */
    public FlutterJsBridge(Activity activity) {
        this.jsHost = new CommonJsHost(activity) {
            @Override
            public final void getCapture(String s, CaptureJsHandler.BitmapCallbackListener bitmapCallbackListener) {
                FlutterRenderer renderer;
                // Scans the whole window, depth first, and uses the first RenderSurface found.
                RenderSurface renderSurface = searchRenderSurface(activity.getWindow().getDecorView());
                // A missing surface, a renderer that is not attached, or a renderer not yet
                // showing Flutter UI are all reported through onTimeOut, since there is no bitmap
                // to return.
                if (renderSurface == null) {
                    bitmapCallbackListener.onTimeOut();
                } else if ((renderer = renderSurface.getAttachedRenderer()) != null && renderer.isDisplayingFlutterUi()) {
                    // A full-screen bitmap can exhaust memory, so OutOfMemoryError is caught and
                    // reported through onOOM instead of crashing.
                    try {
                        bitmapCallbackListener.onGetBitmap(renderer.getBitmap(), Bitmap.CompressFormat.PNG);
                    } catch (OutOfMemoryError oom) {
                        bitmapCallbackListener.onOOM();
                    }
                } else {
                    bitmapCallbackListener.onTimeOut();
                }
            }

        };
    }

    public void invokeBridge(String action, String data, KnbBridgeRegistry.EventCallback2 callback, MethodChannel.Result result) {
        Object[] objArr = {action, data, callback, result};
        ChangeQuickRedirect changeQuickRedirect = FlutterJsBridge.changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, it is forwarded through accessDispatch and
        // the body below is skipped. The same guard opens each method that has it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e6f769579c3df9017fe94640be99d20f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e6f769579c3df9017fe94640be99d20f");
            return;
        }
        // The random UUID keeps concurrent requests from sharing a map key.
        final String requestId = UUID.randomUUID().toString();
        BridgeManager bridgeManager = new BridgeManager(jsHost, object -> {
            // Presence means this is the first callback for the request. After closeBridge removes
            // the id, any further callbacks from the same manager take the else branch.
            if (hasBridge(requestId)) {
                // 首次回调：通过 Result 返回结果，随后关闭该请求
                try {
                    final Map<String, Object> result1 = convertJsonObject(object);
                    // Flutter expects Result replies on the platform thread, so both success and
                    // error are posted to the main looper whatever thread the callback ran on.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            result.success(result1);
                        }
                    });
                } catch (JSONException e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            // A reply that cannot be converted is reported to Flutter as error
                            // code "500" with the exception message.
                            result.error("500", e.getMessage(), null);
                        }
                    });
                } finally {
                    // The request is closed after the first reply even when conversion failed, so
                    // a Result is never answered twice.
                    closeBridge(requestId);
                }

            } else {
                // 后续回调：按 callbackId 分发事件
                try {
                    // The object is converted before callbackId is checked, so a conversion
                    // failure only prints a stack trace. A reply without callbackId is dropped.
                    Map<String, Object> result1 = convertJsonObject(object);
                    if (object.has("callbackId")) {
                        String eventCallbackName = object.optString("callbackId");
                        callback.onEvent(eventCallbackName, result1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Registration must come before invoke. Otherwise the first callback would find no id and
        // be treated as an event, and the Result would never be answered.
        putBridge(requestId, bridgeManager);
        bridgeManager.invoke(action, data, requestId, JsHandler.Source.THRID);

    }

    private void publishEvent(String event) {
        jsHost.publish(event);
    }

    /**
     * Sends the result to every open manager, since any of them may have started the request.
     * Iterating a ConcurrentHashMap view does not throw if requests close during the loop.
     */
    public void dispatchPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Iterator<BridgeManager> it = bridgeManagers.values().iterator();
        while (it.hasNext()) {
            it.next().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        Iterator<BridgeManager> it = bridgeManagers.values().iterator();
        while (it.hasNext()) {
            it.next().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Destroys every open manager and then empties the map. Pending Results for those requests are
     * not answered afterwards.
     */
    public void destroyAllBridges() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FlutterJsBridge.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3e9a327b5d7de41964838d1e44f36aae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3e9a327b5d7de41964838d1e44f36aae");
            return;
        }
        Iterator<BridgeManager> it = bridgeManagers.values().iterator();
        while (it.hasNext()) {
            it.next().destory();
        }
        bridgeManagers.clear();
    }

    private void putBridge(String requestId, BridgeManager bridgeManager) {
        Object[] objArr = {requestId, bridgeManager};
        ChangeQuickRedirect changeQuickRedirect = FlutterJsBridge.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c13a34d9134a2e3677d36f015a01f815", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c13a34d9134a2e3677d36f015a01f815");
            return;
        }
        bridgeManagers.put(requestId, bridgeManager);
    }

    /**
     * True from putBridge until closeBridge or a full clear removes the id.
     */
    private boolean hasBridge(String requestId) {
        Object[] objArr = {requestId};
        ChangeQuickRedirect changeQuickRedirect = FlutterJsBridge.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8e34eb2e6c9afeca53b4f7a4cfb59bd5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8e34eb2e6c9afeca53b4f7a4cfb59bd5");
        }
        return bridgeManagers.containsKey(requestId);
    }

    private void closeBridge(String requestId) {
        Object[] objArr = {requestId};
        ChangeQuickRedirect changeQuickRedirect = FlutterJsBridge.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6a051da376655aa444c004509a420fdb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6a051da376655aa444c004509a420fdb");
            return;
        }
        // remove returns null for an id already closed, so a repeated close does nothing and
        // destory runs at most once per manager here.
        BridgeManager manager = bridgeManagers.remove(requestId);
        if (manager != null) {
            manager.destory();
        }

    }

    private void destroyAllBridgesOnce() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = FlutterJsBridge.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3e9a327b5d7de41964838d1e44f36aae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3e9a327b5d7de41964838d1e44f36aae");
            return;
        }
        Iterator<BridgeManager> it = bridgeManagers.values().iterator();
        while (it.hasNext()) {
            it.next().destory();
        }
        bridgeManagers.clear();
    }

    /**
     * Pre-order depth-first search over the view tree. It returns the first RenderSurface in child
     * order, or null when the tree has none.
     */
    private RenderSurface searchRenderSurface(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = FlutterJsBridge.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "335c55e2960d5e36b000e0c69e2b8a97", 4611686018427387904L)) {
            return (RenderSurface) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "335c55e2960d5e36b000e0c69e2b8a97");
        }
        // The view itself is checked before its children, so a surface that is also a ViewGroup is
        // returned without searching inside it.
        if (view instanceof RenderSurface) {
            return (RenderSurface) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                RenderSurface result = searchRenderSurface(viewGroup.getChildAt(i2));
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Recursively copies a JSONObject into HashMaps and Lists. For example,
     * {"a":{"b":[1,{"c":2}]}} becomes a Map with a→Map(b→List[1, Map(c→2)]).
     */
    private Map<String, Object> convertJsonObject(JSONObject jsonOBject) throws JSONException {
        Object[] objArr = {jsonOBject};
        ChangeQuickRedirect changeQuickRedirect = FlutterJsBridge.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1b9da800df39de787018d68b4321d806", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1b9da800df39de787018d68b4321d806");
        }
        Map<String, Object> result = new HashMap<>();
        Iterator<String> it = jsonOBject.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object value = jsonOBject.get(key);
            if (value instanceof JSONObject) {
                result.put(key, convertJsonObject((JSONObject) value));
            } else if (value instanceof JSONArray) {
                result.put(key, convertJsonArray((JSONArray) value));
            } else {
                // Strings, numbers, booleans and JSONObject.NULL are stored unchanged.
                result.put(key, value);
            }
        }
        return result;
    }

    /**
     * Keeps array order. Nested objects and arrays are converted through the same pair of methods,
     * so any depth is handled.
     */
    private List<Object> convertJsonArray(JSONArray jsonArray) throws JSONException {
        Object[] objArr = {jsonArray};
        ChangeQuickRedirect changeQuickRedirect = FlutterJsBridge.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "66909a638102116499a7abb30fb23df0", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "66909a638102116499a7abb30fb23df0");
        }
        List<Object> result = new ArrayList<>();
        for (int i2 = 0; i2 < jsonArray.length(); i2++) {
            Object value = jsonArray.get(i2);
            if (value instanceof JSONObject) {
                result.add(convertJsonObject((JSONObject) value));
            } else if (value instanceof JSONArray) {
                result.add(convertJsonArray((JSONArray) value));
            } else {
                result.add(value);
            }
        }
        return result;
    }

}
