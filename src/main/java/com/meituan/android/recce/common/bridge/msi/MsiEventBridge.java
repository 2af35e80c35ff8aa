/*
 * Bridges a Recce context to the MSI API portal and routes events back to script listeners. invoke
 * handles subscribe, unsubscribe and getPageResult itself and hands every other call to an
 * ApiPortal that is built on first use, while each bridge keeps a map from event keys to listener
 * ids. emitEvent looks up a key and sends one NamedEvent per listener id through the context's UI
 * manager dispatcher; the inner MsiEventDispatcher feeds portal events into it, and
 * dispatchActivityEvent feeds per-activity events. Three static weak maps keyed by Activity are
 * shared by all bridges: the last activity result, one lifecycle callback per activity, and the
 * bridges of each context on that activity.
 */
package com.meituan.android.recce.common.bridge.msi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.events.NamedEvent;
import com.meituan.android.recce.events.RecceEventDispatcher;
import com.meituan.android.recce.views.base.RecceLifecycleEventListener;
import com.meituan.android.recce.views.base.module.RecceUIManagerModule;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.api.ApiCallback;
import com.meituan.msi.bean.ApiRequest3;
import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.EventType;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class MsiEventBridge {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Scope used when the args or event data carry no scope key; buildEventKey also uses it for an
     * empty scope.
     */
    public static final String DEFAULT_SCOPE = "default";

    /**
     * These four names are answered locally by subscribe and unsubscribe without reaching the
     * portal, and are keyed by activity instead of scope.
     */
    public static final String EVENT_APPEAR = "appear";
    public static final String EVENT_DISAPPEAR = "disappear";
    public static final String EVENT_BACKGROUND = "background";
    public static final String EVENT_FOREGROUND = "foreground";

    /**
     * JSON keys read both from invoke args and from the data of portal events.
     */
    public static final String SCOPE_KEY = "scope";
    public static final String EVENT_NAME_KEY = "eventName";

    /**
     * Stays null until the first callApi builds it through getOrCreatePortal; onActivityResult
     * skips bridges whose portal is still null.
     */
    public ApiPortal apiPortal;
    /**
     * Held weakly so the bridge does not keep the context alive; each entry point returns early or
     * fails with "RecceContext is null" once it is cleared.
     */
    public final WeakReference<RecceContext2> contextRef;
    /**
     * Listener ids are appended without a duplicate check, so an id subscribed twice receives each
     * event twice and one unsubscribe removes only one copy.
     */
    public final Map<String, List<String>> subscribers = new ConcurrentHashMap<>();
    /**
     * Holds at most one unread result per activity: written by onActivityResult, removed by the
     * first getPageResult of a bridge on that activity.
     */
    public static final Map<Activity, JSONObject> activityResults;
    /**
     * Ensures only one tracker is registered with the Application per activity, however many
     * bridges share it.
     */
    public static final Map<Activity, Application.ActivityLifecycleCallbacks> lifecycleCallbacks;
    /**
     * Inner map is also weakly keyed, so a bridge disappears from it once its context is
     * collected.
     */
    public static final Map<Activity, Map<RecceContext2, MsiEventBridge>> activityContexts;

    static {
        Paladin.record(-6507306724644545499L);
        activityResults = Collections.synchronizedMap(new WeakHashMap<Activity, JSONObject>());
        lifecycleCallbacks = Collections.synchronizedMap(new WeakHashMap<Activity, Application.ActivityLifecycleCallbacks>());
        activityContexts = Collections.synchronizedMap(new WeakHashMap<Activity, Map<RecceContext2, MsiEventBridge>>());
    }

    /**
     * Registration happens once here; a bridge whose context has no activity is never reachable
     * from the static maps.
     */
    public MsiEventBridge(RecceContext2 recContext) {
        contextRef = new WeakReference<>(recContext);
        registerLifecycle(recContext);
    }

    /**
     * 分发Activity生命周期事件，以便监听该事件的订阅者可以收到回调
     *
     * @param activity  所属activity
     * @param eventName 事件名
     */
    public static void dispatchActivityEvent(Activity activity, String eventName) {
        // When PatchProxy reports a replacement for this method, the call goes to it and the body
        // is skipped; the same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{activity, eventName}, null, changeQuickRedirect, true, "d06ddf91a179b15a67b4110ed6dd9c87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, eventName}, null, changeQuickRedirect, true, "d06ddf91a179b15a67b4110ed6dd9c87");
            return;
        }
        // Activities that never had a bridge registered are ignored.
        Map<RecceContext2, MsiEventBridge> contextMap = activityContexts.get(activity);
        if (contextMap == null) {
            return;
        }

        for (MsiEventBridge bridge : contextMap.values()) {
            // The key matches what buildEventKey gives for lifecycle subscriptions: the activity's
            // toString, "_", then the event name, e.g. "..._appear". The payload is
            // {"data":"{}","code":200,"msg":""}.
            bridge.emitEvent(activity + "_" + eventName, bridge.wrapResult("{}"));
        }
    }

    /**
     * 将事件转发给该key下的所有订阅者
     *
     * @param key   订阅者key
     * @param value 回传数据
     */
    public final void emitEvent(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "2235625d5e01e66807a6729da347f254", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "2235625d5e01e66807a6729da347f254");
            return;
        }
        // A key with no subscribers produces no event.
        List<String> eventList = subscribers.get(key);

        if (eventList != null) {
            RecceEventDispatcher eventDispatcher;
            RecceContext2 recContext;
            // The event is dropped silently when the context is gone or it has no UI manager
            // module or event dispatcher.
            WeakReference<RecceContext2> ref = contextRef;
            if (ref == null) {
                return;
            } else {
                recContext = ref.get();
                if (recContext == null) {
                    return;
                } else {
                    RecceUIManagerModule module = recContext.getUIManagerModule();
                    if (module != null) {
                        eventDispatcher = module.getEventDispatcher();
                    } else {
                        return;
                    }
                }
                if (eventDispatcher == null) {
                    return;
                }
            }

            // Each listener id becomes the name of its own NamedEvent, and all of them carry the
            // same value string.
            for (String id : eventList) {
                eventDispatcher.dispatchToHost(NamedEvent.create(id, value));
            }
        }
    }

    private synchronized void registerLifecycle(RecceContext2 recContext) {
        // A null context or one without an activity registers nothing, so such a bridge gets
        // neither activity events nor results.
        if (recContext != null) {
            Activity activity = recContext.getActivity();
            if (activity != null) {
                Application.ActivityLifecycleCallbacks callbacks = lifecycleCallbacks.get(activity);
                // Only the first bridge of an activity creates and registers a tracker; later
                // bridges reuse the stored one.
                if (callbacks == null) {
                    callbacks = new ActivityLifecycleTracker(activity);
                    Application app = (Application) recContext.getApplicationContext();
                    app.registerActivityLifecycleCallbacks(callbacks);
                    lifecycleCallbacks.put(activity, callbacks);
                }
                Map<RecceContext2, MsiEventBridge> contextMap = activityContexts.get(activity);
                if (contextMap == null) {
                    contextMap = Collections.synchronizedMap(new WeakHashMap<RecceContext2, MsiEventBridge>());
                    activityContexts.put(activity, contextMap);
                }
                // A bridge is stored once per activity; another bridge put for the same context
                // replaces the earlier entry.
                if (!contextMap.containsValue(this)) {
                    contextMap.put(recContext, this);
                }
            }
        }
    }

    public static synchronized void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static synchronized void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Result shape is {"requestCode":..,"resultCode":..,"resultData":..}; resultData is the
        // intent's "resultData" string extra, and per org.json a null extra leaves the key out.
        JSONObject result = new JSONObject();
        try {
            result.put("requestCode", requestCode);
            result.put("resultCode", resultCode);
            result.put("resultData", data != null ? data.getStringExtra("resultData") : "");
        } catch (JSONException ignored) {
        }
        // Overwrites any earlier result for this activity that getPageResult has not yet taken.
        activityResults.put(activity, result);
        // Every bridge of the activity also hands the result to the callback of the MSI call that
        // started the activity under this request code.
        Map<RecceContext2, MsiEventBridge> contextMap = activityContexts.get(activity);
        if (contextMap == null) {
            return;
        }
        // Only bridges that already built a portal with an ActivityContext forward the result.
        for (MsiEventBridge bridge : contextMap.values()) {
            if (bridge.apiPortal != null && bridge.apiPortal.activityContext instanceof ActivityContext) {
                ((ActivityContext) bridge.apiPortal.activityContext).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 调用msi api
     *
     * @param name     接口名称
     * @param args     接口参数
     * @param isEvent  是否按 {scope}_{name} 登记订阅者
     * @param listener 订阅者id
     * @param scope    scope值
     * @param callback 回调
     * @return String 返回result字段
     */
    public final String invoke(String name, String args, boolean isEvent, String listener, String scope, final ApiCallback<String> callback) {
        if (PatchProxy.isSupport(new Object[]{name, args, Byte.valueOf(isEvent ? (byte) 1 : (byte) 0), listener, scope, callback}, this, changeQuickRedirect, false, "897759fd48307a13fea7f62cb1f81c2a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{name, args, Byte.valueOf(isEvent ? (byte) 1 : (byte) 0), listener, scope, callback}, this, changeQuickRedirect, false, "897759fd48307a13fea7f62cb1f81c2a");
        }

        // A missing or cleared context fails the callback, if any, and returns "" before any
        // routing.
        WeakReference<RecceContext2> ref = contextRef;
        if (ref == null) {
            if (callback != null) {
                callback.onFail("RecceContext is null");
            }
            return "";
        } else {
            RecceContext2 recContext2 = ref.get();
            if (recContext2 == null) {
                if (callback != null) {
                    callback.onFail("RecceContext is null");
                }
                return "";
            }
        }

        // These three names are served locally; all other names go to the portal.
        if (TextUtils.equals(name, "subscribe")) {
            return subscribe(name, args, listener, scope, callback);
        } else if (TextUtils.equals(name, "unsubscribe")) {
            return unsubscribe(name, args, listener, scope, callback);
        } else if (TextUtils.equals(name, "getPageResult")) {
            return getPageResult(callback);
        } else {
            // For example scope "page" and name "onChange" register the listener under
            // "page_onChange", the same id MsiEventDispatcher builds for a portal event onChange
            // whose data has scope "page". A null scope yields "null_onChange".
            if (isEvent) {
                String eventKey = scope + "_" + name;
                List<String> eventList = subscribers.get(eventKey);
                if (eventList == null) {
                    eventList = new ArrayList<>();
                    subscribers.put(eventKey, eventList);
                }
                eventList.add(listener);
            }
            // The portal call is made whether or not a listener was registered.
            return callApi(name, args, scope, callback);
        }
    }

    /**
     * Subscribe到事件到时候, 需要统一event的key
     * 统一成 {scope}_{eventName}
     */
    private String subscribe(String name, String args, String listener, String scope, ApiCallback<String> callback) {
        if (PatchProxy.isSupport(new Object[]{name, args, listener, scope, callback}, this, changeQuickRedirect, false, "e8513bb7056d6f1bc97e1673bdae4104", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{name, args, listener, scope, callback}, this, changeQuickRedirect, false, "e8513bb7056d6f1bc97e1673bdae4104");
        }

        // Keys are normalized through buildEventKey so they match the ids emitEvent receives.
        String eventKey = parseEventKey(args);
        List<String> eventList = subscribers.get(eventKey);

        if (eventList == null) {
            eventList = new ArrayList<>();
            subscribers.put(eventKey, eventList);
        }
        // The listener is registered before the portal call, so it stays registered even if that
        // call fails.
        eventList.add(listener);

        String eventName = "";
        try {
            JSONObject argsObj = new JSONObject(args);
            eventName = argsObj.optString(EVENT_NAME_KEY);
            // Lifecycle events need no portal call because dispatchActivityEvent delivers them;
            // the caller gets {"data":"","code":200,"msg":""}.
            if (isLifecycleEvent(eventName)) {
                String result = wrapResult("");
                if (callback != null) {
                    callback.onSuccess(result);
                }
                return result;
            }
        } catch (JSONException e) {
        }

        // Args that are not valid JSON also end up here, after the listener was registered under
        // the "default_" key.
        return callApi(name, args, scope, callback);
    }

    private String unsubscribe(String name, String args, String listener, String scope, ApiCallback<String> callback) {
        if (PatchProxy.isSupport(new Object[]{name, args, listener, scope, callback}, this, changeQuickRedirect, false, "23b627f719b00fcdb100409570b6fc2c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{name, args, listener, scope, callback}, this, changeQuickRedirect, false, "23b627f719b00fcdb100409570b6fc2c");
        }

        String eventKey = parseEventKey(args);
        List<String> eventList = subscribers.get(eventKey);
        // Removes a single occurrence, and drops the key when the list empties so emitEvent finds
        // no entry.
        if (eventList != null && eventList.contains(listener)) {
            eventList.remove(listener);
            if (eventList.isEmpty()) {
                subscribers.remove(eventKey);
            }
        }

        String eventName = "";
        try {
            JSONObject argsObj = new JSONObject(args);
            eventName = argsObj.optString(EVENT_NAME_KEY);
            // Mirrors subscribe: lifecycle unsubscribes succeed locally and skip the portal.
            if (isLifecycleEvent(eventName)) {
                String result = wrapResult("");
                if (callback != null) {
                    callback.onSuccess(result);
                }
                return result;
            }
        } catch (JSONException e) {
        }

        return callApi(name, args, scope, callback);
    }

    private String getPageResult(ApiCallback<String> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "a2a88727b638a796fb00c97e9b20daff", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "a2a88727b638a796fb00c97e9b20daff");
        }

        RecceContext2 recContext;
        Activity activity;
        WeakReference<RecceContext2> ref = contextRef;
        if (ref == null) {
            // Unlike the later branches, these two failure paths call the callback without a null
            // check.
            callback.onFail("RecceContext is null");
            return "";
        } else {
            recContext = ref.get();
            if (recContext == null) {
                callback.onFail("RecceContext is null");
                return "";
            } else {
                activity = recContext.getActivity();
                if (activity == null) {
                    if (callback != null) {
                        callback.onFail("activity is null");
                    }
                    return "";
                }
            }
        }

        // remove makes the result single-use; a second call for the same activity fails with
        // "result data is null".
        JSONObject result = activityResults.remove(activity);
        if (result != null) {
            // The stored JSONObject is nested as an object, giving
            // {"data":{"requestCode":..,...},"code":200,"msg":""}.
            String data = wrapResult(result);
            if (callback != null) {
                callback.onSuccess(data);
            }
            return data;
        } else {
            if (callback != null) {
                callback.onFail("result data is null");
            }
            return "";
        }
    }

    private boolean isLifecycleEvent(String eventName) {
        if (PatchProxy.isSupport(new Object[]{eventName}, this, changeQuickRedirect, false, "0c2c0893e9a027e301a643f9aca7dddb", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{eventName}, this, changeQuickRedirect, false, "0c2c0893e9a027e301a643f9aca7dddb");
        } else {
            // TextUtils.equals accepts null, so a null or empty name is simply not a lifecycle
            // event.
            return TextUtils.equals(eventName, EVENT_APPEAR) || TextUtils.equals(eventName, EVENT_DISAPPEAR) || TextUtils.equals(eventName, EVENT_BACKGROUND) || TextUtils.equals(eventName, EVENT_FOREGROUND);
        }
    }

    private String wrapResult(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "6ad5f67357fde64b7721430392581bbf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "6ad5f67357fde64b7721430392581bbf");
        }
        // Success envelope shared by all local answers: code is always 200 and msg empty.
        JSONObject r = new JSONObject();
        try {
            r.put("data", data);
            r.put("code", 200);
            r.put("msg", "");
        } catch (JSONException ignored) {
        }
        return r.toString();
    }

    private String callApi(String name, String args, String scope, ApiCallback<String> callback) {
        if (PatchProxy.isSupport(new Object[]{name, args, scope, callback}, this, changeQuickRedirect, false, "e5fb0155a63dee914ab47df489eeb79f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{name, args, scope, callback}, this, changeQuickRedirect, false, "e5fb0155a63dee914ab47df489eeb79f");
        }
        WeakReference<RecceContext2> ref = contextRef;
        if (ref == null) {
            callback.onFail("RecceContext is null");
            return "";
        } else {
            RecceContext2 recContext = ref.get();
            if (recContext == null) {
                callback.onFail("RecceContext is null");
                return "";
            } else {
                ApiPortal portal = getOrCreatePortal(recContext);
                // Built by concatenation: args is inserted raw and must already be JSON text, name
                // and scope go between quotes unescaped. For example "getLocation", "{}",
                // "default" give {"name":"getLocation","args":{},"scope":"default"}.
                String apiInput = "{\"name\":\"" + name + "\","
                        + "\"args\":" + args + ","
                        + "\"scope\":\"" + scope + "\"}";
                ApiRequest3.Builder requestBuilder = new ApiRequest3.Builder();
                requestBuilder.body = apiInput;
                ApiRequest3 request = requestBuilder.timestamp(System.currentTimeMillis()).build();
                // With a callback the call is async and "" returns at once; without one the
                // portal's sync result string is returned.
                if (callback != null) {
                    portal.asyncInvoke(request, callback);
                    return "";
                } else {
                    return portal.syncInvoke(request);
                }
            }
        }
    }

    /**
     * 根据参数构造事件的key
     *
     * @param args args 是一个json格式，根据其中的scope，eventName构造出key
     */
    private String parseEventKey(String args) {
        if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, "f20297d66f3bbc39cfc2310644e1d199", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, "f20297d66f3bbc39cfc2310644e1d199");
        }

        JSONObject params = null;
        try {
            params = new JSONObject(args);
        } catch (JSONException e) {
            // Args that fail to parse become an empty object, which yields the key "default_".
            params = new JSONObject();
        }

        return buildEventKey(params);
    }

    public final String buildEventKey(JSONObject params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "43dfae010f7454d28a815cc84448a770", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "43dfae010f7454d28a815cc84448a770");
        }

        // Returns "" only when the reference field itself is null; a cleared context still gets a
        // scope-based key below.
        WeakReference<RecceContext2> ref = contextRef;
        if (ref == null) {
            return "";
        }
        RecceContext2 recContext = ref.get();

        String eventName = params.optString(EVENT_NAME_KEY, "");
        String scope = params.optString(SCOPE_KEY, DEFAULT_SCOPE);

        // For example {"eventName":"appear"} gives the activity's toString plus "_appear",
        // matching dispatchActivityEvent.
        if (isLifecycleEvent(eventName) && recContext != null) {
            return recContext.getActivity() + "_" + eventName;
        }

        // An empty scope string also falls back to "default", so
        // {"eventName":"onChange","scope":""} gives "default_onChange".
        String preScope = "default";
        if (!TextUtils.isEmpty(scope)) {
            preScope = scope;
        }

        return preScope + "_" + eventName;
    }

    private ApiPortal getOrCreatePortal(RecceContext2 recContext) {
        if (PatchProxy.isSupport(new Object[]{recContext}, this, changeQuickRedirect, false, "750f120906d20b5b897005e4db8aefad", 4611686018427387904L)) {
            return (ApiPortal) PatchProxy.accessDispatch(new Object[]{recContext}, this, changeQuickRedirect, false, "750f120906d20b5b897005e4db8aefad");
        }

        // Built once per bridge; the ActivityContext captures the context's activity at this
        // moment.
        if (apiPortal == null) {
            ApiPortal.Builder builder = new ApiPortal.Builder();
            builder.setContainerContext(new RecceContainerInfoProvider());
            builder.setActivityContext(new ActivityContext(recContext.getActivity()));
            builder.eventDispatcher = new MsiEventDispatcher();
            apiPortal = builder.build();
            // onCreate runs right away; after that the context's host resume, pause and destroy
            // drive the portal lifecycle.
            apiPortal.lifecycle.onCreate();
            // Added inside the null check, so each bridge registers exactly one listener.
            recContext.addLifecycleListener(new RecceLifecycleEventListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onHostResume() {
                    if (apiPortal != null) {
                        apiPortal.lifecycle.onResume();
                    }
                }

                @Override
                public void onHostPause() {
                    if (apiPortal != null) {
                        apiPortal.lifecycle.onPause();
                    }
                }

                @Override
                public void onHostDestroy() {
                    if (apiPortal != null) {
                        apiPortal.lifecycle.onDestroy();
                    }
                }
            });
        }

        return apiPortal;
    }

    /**
     * Receives events from the portal and converts each one into an emitEvent key.
     */
    private final class MsiEventDispatcher implements EventDispatcher {
        public static ChangeQuickRedirect changeQuickRedirect;

        private MsiEventDispatcher() {
            if (PatchProxy.isSupport(new Object[]{MsiEventBridge.this}, this, changeQuickRedirect, false, "d16d2923ef74c123f308c3a5a054affe", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{MsiEventBridge.this}, this, changeQuickRedirect, false, "d16d2923ef74c123f308c3a5a054affe");
            }
        }

        @Override
        public void dispatch(EventType type, String name, String data, BroadcastEvent broadcastEvent) {
            if (PatchProxy.isSupport(new Object[]{name, data}, this, changeQuickRedirect, false, "6530a26cd2f82c5e10d88ee027feccb5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{name, data}, this, changeQuickRedirect, false, "6530a26cd2f82c5e10d88ee027feccb5");
                return;
            }

            try {
                JSONObject event = new JSONObject(data);
                // The default key is the event data's scope plus "_" plus the event name, matching
                // what invoke registers for isEvent calls.
                String id = event.optString(SCOPE_KEY, DEFAULT_SCOPE) + "_" + name;
                // onPublish events are keyed from their nested data object instead, so they reach
                // listeners registered through subscribe; without a data object the event is
                // dropped.
                if (TextUtils.equals(name, "onPublish")) {
                    JSONObject eventData = event.optJSONObject("data");
                    if (eventData == null) {
                        return;
                    }
                    id = buildEventKey(eventData);
                }
                // The original data string is forwarded unchanged; data that is not valid JSON is
                // dropped by the catch.
                emitEvent(id, data);
            } catch (JSONException e) {
            }
        }

        @Override
        public void dispatchInner(String name, String data) {
        }
    }
}
