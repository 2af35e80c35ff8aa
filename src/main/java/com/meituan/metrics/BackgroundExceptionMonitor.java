/*
 * Turns launch intents and manual calls into named states for StateChangeMonitor, and uploads
 * sampled background-exception data. Setup needs init first, which stores the config and builds
 * the single-thread delay executor used by reportWithCallback, then startMonitor. startMonitor
 * wires StateChangeMonitor into foreground, background and activity callbacks, tombstone and ANR
 * listeners and a broadcast receiver, then subscribes to intent states. Each intent state reaches
 * handleIntentState through IntentStateListener, which derives a key from the intent and enters
 * the mapped state when activityMap holds that key.
 */
package com.meituan.metrics;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.helpers.ContextProvider;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.common.BgExceptionManager;
import com.meituan.metrics.common.StateChangeMonitor;
import com.meituan.metrics.common.StateKey;
import com.meituan.metrics.common.StateManager;
import com.meituan.metrics.laggy.anr.AnrMonitor;
import com.meituan.snare.TombstoneManager;
import com.sankuai.android.jarvis.Jarvis;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundExceptionMonitor {
    public static final String TAG = "Metrics.BgExp";
    /**
     * Eagerly built singleton; getInstance returns this same object every time.
     */
    public static final BackgroundExceptionMonitor INSTANCE = new BackgroundExceptionMonitor();
    public static final String TERMINATION_EXCEPTION_TYPE = "backgroud_termination_exception";

    public static BackgroundExceptionMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * The sample rate is a percentage compared against nextInt(100) in shouldSample, so 0 drops
     * every report and 100 or more keeps every report.
     */
    public interface MonitorConfig2 {
        boolean isEnabled();
        int getSampleRate();
        int getMaxCount();
        int getMaxDelay();
        JSONObject getActivityMap();
        JSONObject getExtras();
    }

    public interface ReportCallback {
        void onResult(JSONObject result);
    }

    /**
     * Null until init runs; startMonitor, getExtras and shouldSample check for null, but
     * getSampleRate and getMaxCount call it directly.
     */
    public MonitorConfig2 config;
    /**
     * Set only at the end of startMonitor, after the config, enabled and API-level checks pass;
     * the manual state methods do nothing while it is false.
     */
    public boolean started;
    /**
     * Keys are flattened component names or URI prefixes built by handleIntentState; values are
     * the state names to enter.
     */
    public JSONObject activityMap;

    private void init(MonitorConfig2 config) {
        this.config = config;
        // reportWithCallback schedules on this executor, so init must run before any report that
        // passes sampling.
        delayExecutor = Jarvis.newSingleThreadScheduledExecutor("metricx-delay-task");
    }

    public final int getSampleRate() {
        return config.getSampleRate();
    }

    public JSONObject getExtras() {
        return config != null ? config.getExtras() : null;
    }

    private void startManualState(String enterType) {
        if (started) {
            // Enter and exit must pass the same type so both build the same prefixed key.
            String key = StateKey.MANUAL_PREFIX + enterType;
            StateChangeMonitor.getInstance().enterState(key);
        }
    }

    private void endManualState(String exitType) {
        if (started) {
            String key = StateKey.MANUAL_PREFIX + exitType;
            StateChangeMonitor.getInstance().exitState(key);
        }
    }

    private void startMonitor() {
        if (config == null) {
            XLog.d(TAG, "callback is null, return!");
            return;
        }

        if (!config.isEnabled()) {
            XLog.d(TAG, "not enable, return.");
            return;
        }

        // Monitoring runs only on API level 30 (Android 11) and above; earlier versions leave
        // started false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            XLog.d(TAG, "< android R, return.");
            return;
        }

        XLog.d(TAG, "start background exception monitor");
        BgExceptionManager exceptionManager = BgExceptionManager.getInstance();
        try {
            XLog.d(TAG, "BgExceptionManager init");
            StateChangeMonitor stateChangeMonitor = StateChangeMonitor.getInstance();
            // The manager is attached before any listener is registered, so it is present when the
            // first callback arrives.
            stateChangeMonitor.exceptionManager = exceptionManager;
            // The same StateChangeMonitor object is registered as foreground, background, activity
            // lifecycle, tombstone and ANR listener.
            AppBus.getInstance().register((AppBus.OnForegroundListener) stateChangeMonitor, false);
            AppBus.getInstance().register((AppBus.OnBackgroundListener) stateChangeMonitor, false);
            AppBus.getInstance().register((Application.ActivityLifecycleCallbacks) stateChangeMonitor);
            TombstoneManager.getInstance().addListener(stateChangeMonitor);
            AnrMonitor.getInstance().addListener(stateChangeMonitor);

            // StateManager is initialised and started only once, even if another caller already
            // set it up.
            if (!StateManager.getInstance().isInitialized()) {
                StateManager.getInstance().init();
                StateManager.getInstance().startMonitoring();
            }

            stateChangeMonitor.scheduleStartTask();

            Context context = ContextProvider.getInstance().getContext();
            exceptionManager.exceptionReceiver = new StateChangeMonitor.BgExceptionBroadcastReceiver();
            IntentFilter filter = new IntentFilter("com.meituan.metrics.Bg_Exception");
            context.registerReceiver(exceptionManager.exceptionReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        activityMap = config.getActivityMap();

        // From here on, each intent state reaches handleIntentState through this listener.
        MetricsRuntime.getInstance().addIntentStateObserver(new IntentStateListener(this));
        started = true;
    }

    private int getMaxCount() {
        return config.getMaxCount();
    }

    public final void reportTerminationException(JSONObject data, ReportCallback callback) {
        reportWithCallback(TERMINATION_EXCEPTION_TYPE, data, callback);
    }

    public final void reportWithCallback(final String tag, final JSONObject data, final ReportCallback callback) {
        // Unsampled reports are dropped before scheduling, so their callback is never called.
        if (!shouldSample()) {
            return;
        }

        // The task runs one second later on the delay thread; the callback gets the data before it
        // is serialised, so changes made in the callback are uploaded.
        delayExecutor.schedule(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (callback != null) {
                                callback.onResult(data);
                            }

                            String jsonStr = data.toString();

                            // Gson turns the JSON text into a map for the optional fields; numbers
                            // come back as Double, so 3 becomes 3.0.
                            Type type = new TypeToken<Map<String, Object>>()
                            {}.getType();
                            Gson gson = new Gson();
                            Map<String, Object> maps = gson.fromJson(jsonStr, type);

                            Log.Builder build = new Log.Builder("").tag(tag).lv4LocalStatus(true).optional(maps).generalChannelStatus(true);
                            Babel.log(build.build());

                            XLog.df("Metrics.BgExp", "report success: %s", jsonStr);
                        } catch (Throwable e) {
                            XLog.d(TAG, "report exception " + e.getMessage());
                        }
                    }
                }, 1, TimeUnit.SECONDS);
    }

    public ScheduledExecutorService delayExecutor;

    private boolean shouldSample() {
        // A new Random is made per call; with a rate of 30, nextInt gives 0 to 99 and values 0 to
        // 29 pass, so about 30 percent are kept.
        return config != null && new Random().nextInt(100) < config.getSampleRate();
    }

    /**
     * The key comes from the explicit component if there is one, otherwise from the intent's data
     * URI; the key is then looked up in activityMap.
     */
    void handleIntentState(MetricsRuntime.IntentState state) {
        if (state == MetricsRuntime.IntentState.UNKNOWN) {
            XLog.d(TAG, "IntentState is UNKNOWN, return!");
            return;
        }

        Intent intent = MetricsRuntime.getInstance().intent;
        if (intent == null) {
            XLog.d(TAG, "intent is null, return!");
            return;
        }

        String fullComponentName = null;
        ComponentName component = intent.getComponent();

        if (component != null) {
            // Flattened form is "package/class".
            fullComponentName = component.flattenToString();

            // 特殊处理WXEntryActivity
            if ("com.tencent.mm/com.tencent.mm.plugin.base.stub.WXEntryActivity".equals(fullComponentName)) {
                Bundle extras = intent.getExtras();
                // With no extras the key stays the plain component name.
                if (extras != null) {
                    Object wxapiCommandTypeObj = extras.get("_wxapi_command_type");
                    if (wxapiCommandTypeObj != null) {
                        Integer commandType = (Integer) wxapiCommandTypeObj;
                        String commandTypeStr = String.valueOf(commandType);
                        XLog.df(TAG, "WXEntryActivity _wxapi_command_type: %s (Type: %s)", commandTypeStr, wxapiCommandTypeObj.getClass().getSimpleName());
                        // A command type of 5 gives a key ending in "_5", so each command type can
                        // map to its own state.
                        fullComponentName = fullComponentName + "_" + commandTypeStr;
                    } else {
                        // extras without a command type are not looked up
                        fullComponentName = null;
                    }
                }
            }
        } else {
            String scheme = intent.getDataString();
            if (!TextUtils.isEmpty(scheme)) {
                int startIndex = scheme.indexOf("://");
                if (startIndex != -1) {
                    startIndex += 3;
                    int endIndex = scheme.indexOf("/", startIndex);
                    if (endIndex != -1) {
                        fullComponentName = scheme.substring(0, endIndex + 1);
                    } else {
                        fullComponentName = scheme;
                    }
                } else {
                    // Without "://" the whole data string is the key.
                    fullComponentName = scheme;
                }
            }
        }

        // Reached with no key when the intent has neither component nor data, or for the special
        // component when its extras lack a command type.
        if (TextUtils.isEmpty(fullComponentName)) {
            return;
        }

        XLog.df(TAG, "fullComponentName：%s", fullComponentName);

        // Only exact string matches against the map keys enter a state.
        if (activityMap != null && activityMap.has(fullComponentName)) {
            try {
                String value = activityMap.getString(fullComponentName);
                XLog.df(TAG, "Found in bg_exception_activity_map: %s", fullComponentName + " -> " + value);
                StateChangeMonitor.getInstance().enterState(value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
