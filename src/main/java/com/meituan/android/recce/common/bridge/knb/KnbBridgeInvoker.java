/*
 * Routes bridge calls to per-activity KnbBridge instances, created lazily and kept in a static map
 * keyed first by Activity and then by RecceContext2. The first call that registers any activity
 * runs the pending KNB init callback once and registers lifecycle callbacks on the Application.
 * Those callbacks publish appear, disappear, foreground and background events to the bridges of
 * registered activities, and destroy their BridgeManagers when the activity is destroyed. The host
 * forwards permission and activity results through the dispatch methods to every BridgeManager of
 * the activity's bridges. When the dev manager is enabled, calls go through SchemeOpener instead
 * of straight to the bridge.
 */
package com.meituan.android.recce.common.bridge.knb;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.dianping.titans.js.BridgeManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.JsCallback2;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.android.recce.utils.SystemUtils;
import com.sankuai.meituan.android.knb.KNBInitCallback;
import com.sankuai.meituan.android.knb.KNBWebManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class KnbBridgeInvoker {

    public static final String TAG = "RecceKNBBridgeInvoker";
    /**
     * Set once the application-level init and lifecycle registration have run; checked again under
     * the KnbBridge class lock so only one thread performs them.
     */
    public static boolean initialized = false;

    /**
     * Weak keys let a finished Activity be collected even if its entry was never removed; the
     * synchronized wrapper covers only operations on this outer map.
     */
    public static Map<Activity, Map<RecceContext2, KnbBridge>> activityBridges =
            // Avoid memory leak
            Collections.synchronizedMap(new WeakHashMap<Activity, Map<RecceContext2, KnbBridge>>());

    /**
     * Returns the live registry itself, so callers see and can change its entries.
     */
    public static Map getActivityBridges() {
        return activityBridges;
    }

    static {
        Paladin.record(-1090587976078609452L);
    }

    /**
     *  Publishes an event to every bridge of the activity.
     * */
    private static void publishEvent(Activity activity, String eventMsg) {
        Map<RecceContext2, KnbBridge> bridges = activityBridges.get(activity);
        if (bridges == null) {
            return;
        }
        for (KnbBridge knbBridge : bridges.values()) {
            if (knbBridge != null && knbBridge.jsHost != null) {
                knbBridge.jsHost.publish(eventMsg);
            }
        }
    }

    public static void invokeBridge(
            Activity activity,
            RecceContext2 recceContext,
            String methodName,
            String arg,
            String callback,
            JsCallback2 callback2,
            boolean isWebView) {
        if (activity == null) {
            return;
        }
        try {
            // A missing JSB performer means KNB is not set up; the pending init callback runs with
            // the activity and is then cleared, so it runs at most once, and failures are only
            // logged.
            if (BridgeManager.getJSBPerformer() == null) {
                KNBInitCallback initCallback = KNBWebManager.getInitCallback();
                if (initCallback != null) {
                    initCallback.init(activity);
                    KNBWebManager.setInitCallback(null);
                }
            }
        } catch (Throwable e) {
            Log.d(TAG, "", e);
        }
        Map<RecceContext2, KnbBridge> bridges = activityBridges.get(activity);
        // No entry means this activity has never invoked a bridge, so its inner map is created
        // here, after the one-time process setup if that has not happened.
        if (bridges == null) {
            Context applicationContext = activity.getApplicationContext();
            if (!initialized) {
                synchronized (KnbBridge.class) {
                    if (!initialized) {
                        try {
                            KNBInitCallback initCallback = KNBWebManager.getInitCallback();
                            if (initCallback != null) {
                                initCallback.init(applicationContext);
                                KNBWebManager.setInitCallback(null);
                            }
                        } catch (Throwable e) {
                            Log.d(TAG, "", e);
                        }
                        ((Application) (applicationContext.getApplicationContext()))
                                .registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        // Set only after registration, so lifecycleCallbacks is registered a
                        // single time.
                        initialized = true;
                    }
                }
            }
            bridges = new HashMap<>();
            // Adding the activity here is what makes isNotTracked false for it, so lifecycle
            // events reach its bridges from now on.
            activityBridges.put(activity, bridges);
        }
        // One bridge per context: two contexts on one activity get two bridges, while repeated
        // calls from the same context reuse the first.
        KnbBridge knbBridge = bridges.get(recceContext);
        if (knbBridge == null) {
            knbBridge = new KnbBridge(activity);
            bridges.put(recceContext, knbBridge);
        }
        // In dev mode SchemeOpener receives the bridge and the full call; otherwise the bridge
        // handles the call directly.
        if (RecceDevManager.getInstance().isEnabled()) {
            SchemeOpener.handleBridgeCall(
                    activity,
                    knbBridge,
                    recceContext,
                    methodName,
                    arg,
                    callback,
                    callback2,
                    isWebView);
        } else {
            knbBridge.invokeBridge(
                    recceContext, methodName, arg, callback, callback2, isWebView);
        }
    }

    /**
     * Does the same one-time setup as the inline block in invokeBridge: runs and clears the init
     * callback, registers lifecycleCallbacks, then sets initialized.
     */
    private static void initKnb(Context applicationContext) {
        if (initialized) {
            return;
        }
        synchronized (KnbBridge.class) {
            if (initialized) {
                return;
            }
            try {
                KNBInitCallback initCallback = KNBWebManager.getInitCallback();
                if (initCallback != null) {
                    initCallback.init(applicationContext);
                    KNBWebManager.setInitCallback(null);
                }
            } catch (Throwable e) {
                Log.d(TAG, "", e);
            }

            ((Application) (applicationContext.getApplicationContext()))
                    .registerActivityLifecycleCallbacks(lifecycleCallbacks);
            initialized = true;
        }
    }

    /**
     * A single instance serves every activity, so wasInBackground is one flag for the whole app,
     * not one per activity.
     */
    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                // Written on pause (posted) and on stop, and read on the next resume to choose
                // between foreground and appear.
                boolean wasInBackground = false;

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public final void onActivityResumed(Activity activity) {
                    // Activities that never invoked a bridge get no events.
                    if (isNotTracked(activity)) {
                        return;
                    }
                    // Returning from the background to activity A publishes foreground once and
                    // resets the flag; moving between registered activities inside the app
                    // publishes appear.
                    if (wasInBackground) {
                        publishLifecycleEvent(activity, "foreground");
                        wasInBackground = false;
                    } else {
                        publishLifecycleEvent(activity, "appear");
                    }
                }

                @Override
                public void onActivityPaused(final Activity activity) {
                    if (isNotTracked(activity)) {
                        return;
                    }

                    // The task check is posted so it runs after this pause callback returns; new
                    // Handler() binds to the main looper because lifecycle callbacks arrive on the
                    // main thread.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            wasInBackground = SystemUtils.isAppTaskInBackground(activity);
                        }
                    });
                }

                @Override
                public final void onActivityStopped(Activity activity) {
                    if (isNotTracked(activity)) {
                        return;
                    }
                    // Recomputed on every stop: background if the app left the foreground,
                    // otherwise the activity was only covered, giving disappear.
                    wasInBackground = SystemUtils.isInBackground(activity);
                    if (wasInBackground) {
                        publishLifecycleEvent(activity, "background");
                    } else {
                        publishLifecycleEvent(activity, "disappear");
                    }
                }

                @Override
                public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public final void onActivityDestroyed(Activity activity) {
                    if (isNotTracked(activity)) {
                        return;
                    }
                    // Every BridgeManager of each bridge is destroyed and cleared before the
                    // activity entry is dropped, so later dispatch calls for this activity find
                    // nothing.
                    Map<RecceContext2, KnbBridge> bridges = activityBridges.get(activity);
                    if (bridges == null) {
                        return;
                    }
                    for (KnbBridge knbBridge : bridges.values()) {
                        if (knbBridge != null) {
                            for (BridgeManager bridgeManager : knbBridge.bridgeManagers.values()) {
                                bridgeManager.destory();
                            }
                            knbBridge.bridgeManagers.clear();
                        }
                    }
                    activityBridges.remove(activity);
                }

                private boolean isNotTracked(Activity activity) {
                    return !activityBridges.containsKey(activity);
                }
            };

    /**
     * Synchronized on the KnbBridgeInvoker class, so it never overlaps dispatchActivityResult; an
     * activity without bridges is ignored.
     */
    public static synchronized void dispatchRequestPermissionsResult(
            Activity activity,
            int requestCode,
            String[] permissions,
            int[]
                    grantResults) {
        Map<RecceContext2, KnbBridge> bridges = activityBridges.get(activity);
        if (bridges == null) {
            return;
        }
        for (KnbBridge knbBridge : bridges.values()) {
            if (knbBridge != null) {
                for (BridgeManager bridgeManager : knbBridge.bridgeManagers.values()) {
                    bridgeManager.onRequestPermissionsResult(requestCode, permissions,
                            grantResults);
                }
            }
        }
    }

    public static synchronized void dispatchActivityResult(
            Activity activity,
            int requestCode,
            int resultCode,
            Intent data) {
        Map<RecceContext2, KnbBridge> bridges = activityBridges.get(activity);
        if (bridges == null) {
            return;
        }
        for (KnbBridge knbBridge : bridges.values()) {
            if (knbBridge != null) {
                // Each bridge gets a new result shaped as {resp: {resultCode, resultData}}; with
                // no intent resultData is an empty string, and a null extra makes org.json omit
                // the key.
                knbBridge.result = new JSONObject();
                JSONObject response = new JSONObject();
                try {
                    response.put("resultCode", resultCode);
                    if (data != null) {
                        response.put("resultData", data.getStringExtra("resultData"));
                    } else {
                        response.put("resultData", "");
                    }

                    // If building the JSON fails, result may stay partly filled, but the
                    // BridgeManagers are still notified below.
                    knbBridge.result.put("resp", response);
                } catch (JSONException e) {
                    // ignore
                }
                for (BridgeManager bridgeManager : knbBridge.bridgeManagers.values()) {
                    bridgeManager.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Used by the lifecycle callbacks; bridges whose jsHost is null are skipped and miss the
     * event.
     */
    public static void publishLifecycleEvent(Activity activity, String eventMsg) {
        Map<RecceContext2, KnbBridge> bridges = activityBridges.get(activity);
        if (bridges == null) {
            return;
        }
        for (KnbBridge knbBridge : bridges.values()) {
            if (knbBridge != null && knbBridge.jsHost != null) {
                knbBridge.jsHost.publish(eventMsg);
            }
        }
    }
}
