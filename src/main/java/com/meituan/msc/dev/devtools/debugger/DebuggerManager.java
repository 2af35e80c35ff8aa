/*
 * Manages one process-wide MSCDebugger. It checks a container's launch intent to decide whether a
 * debug session may start, then creates and starts the debugger, rebinds a reusable one to a new
 * EngineContext, or tears it down. All state is static: the current debugger, a per-container map
 * of DebuggerStatusView overlays, and an ignoreStop flag that makes the next attach-mode stopDebug
 * call a no-op. Status changes from the debugger reach notifyStatusViews through a listener, which
 * updates each bound overlay. Failed env or expiry checks show a dialog instead of starting, and
 * the env dialog's confirm button switches Pike and calls startDebug again.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dianping.sdk.pike.PikeGlobal;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.common.utils.ToastUtils2;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.devtools.ui.MessageDialog;
import com.meituan.msc.dev.utils.UriUtils2;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.container.ContainerController;
import com.meituan.msc.modules.container.ContainerManager2;
import com.meituan.msc.modules.devtools.DevToolsModule;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.EventReporter;
import com.meituan.msc.modules.reporter.ReportConfig2;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class DebuggerManager {
    public static final String TAG = "MSCDebuggerManager";

    /**
     * Every overlay gets this same id, taken from the hash of a fixed string.
     */
    public static final int statusViewId = "msc_debugger_status".hashCode();
    /**
     * Weak keys let an entry go once nothing else holds its controller; stopDebug clears the whole
     * map.
     */
    public static final WeakHashMap<ContainerController, DebuggerStatusView> statusViews = new WeakHashMap<>();
    /**
     * Set by the refresh button in attach mode. The next stopDebug call in attach mode resets it
     * to false and skips stopping.
     */
    public static boolean ignoreStop = false;
    /**
     * The single debugger shared by all containers, or null when there is no session. It is set by
     * createDebugger and cleared by stopDebug.
     */
    public static MSCDebugger debugger = null;

    /**
     * Only the exact strings "beta" and "stage" turn on that Pike env. Any other value, including
     * "prod" or a different case, turns both flags off. The first switch only picks a case index,
     * confirmed with equals after the hash matches, so str must not be null.
     */
    public static void setPikeEnv(String str) {
        char c = 65535;
        switch (str.hashCode()) {
            case 3020272:
                if (str.equals("beta")) {
                    c = 0;
                    break;
                }
                break;
            case 109757182:
                if (str.equals("stage")) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                PikeGlobal.changeEnv(true);
                return;
            case 1:
                PikeGlobal.changeStageEnv(true);
                return;
            default:
                PikeGlobal.changeEnv(false);
                PikeGlobal.changeStageEnv(false);
                return;
        }
    }

    /**
     * Returns the value it stores.
     */
    public static boolean setIgnoreStop(boolean ignoreStop) {
        DebuggerManager.ignoreStop = ignoreStop;
        return ignoreStop;
    }

    public static MSCDebugger getDebugger() {
        return debugger;
    }

    /**
     * A debugger that is still connecting blocks a second start. If there is no debugger or it is
     * not connected, the old one is stopped, and a new one is created only when shouldStartDebug
     * passes. A connected, reusable debugger is instead moved to this container's runtime and
     * resumed. A connected debugger that is not reusable is left untouched.
     */
    public static void startDebug(ContainerController containerController) {
        MSCDebugger mSCDebugger = debugger;
        if (mSCDebugger != null && mSCDebugger.status == MSCDebugger.DebuggerStatus.CONNECTING) {
            ReporterLogger.error(MessagePrefixes.withKeyPrefix(TAG), "startDebug->is connecting");
            return;
        }
        EngineContext mscRuntime = containerController.engineContext;
        Intent intent = containerController.getIntent();
        if (debugger == null || !debugger.isConnected()) {
            if (debugger != null) {
                // Stops the stale debugger against the runtime it was bound to. If stopDebug skips
                // the stop because ignoreStop is set in attach mode, debugger stays set and
                // createDebugger returns that same instance.
                stopDebug(debugger.runtime, "startDebug");
            }
            ReporterLogger.info(MessagePrefixes.withPrefix(TAG), "startDebug->runtime:" + mscRuntime.id + ",appId:" + mscRuntime.getAppId());
            if (shouldStartDebug(containerController)) {
                debugger = createDebugger(mscRuntime, intent);
                if (debugger != null) {
                    // Keeps any DevToolsModule the runtime already has, and registers the debugger
                    // only when none is present.
                    if (mscRuntime.getModule(DevToolsModule.class) == null) {
                        mscRuntime.registerModule(debugger, DevToolsModule.class);
                    }
                    // The overlay is put into statusViews before start(), so status changes
                    // forwarded to notifyStatusViews can reach it.
                    bindStatusView(containerController);
                    debugger.start();
                    return;
                }
                return;
            }
            return;
        }
        if (debugger.reusable) {
            mSCDebugger = debugger;
            ReporterLogger.info(MessagePrefixes.withPrefix("MSCDebugger"), "updateMSCRuntime:" + mscRuntime.name);
            // Rebinds the reused debugger to the new runtime and registers it there before
            // resuming.
            mSCDebugger.runtime = mscRuntime;
            mSCDebugger.runtime.registerModule(mSCDebugger, DevToolsModule.class);
            debugger.resume();
            bindStatusView(containerController);
        }
    }

    /**
     * Ends the session. When ignoreStop is set and the debugger is in attach mode, the call only
     * clears the flag, so exactly one stop is skipped. Otherwise it unregisters the debugger from
     * engineContext if one is given, drops all overlays and listeners, stops it with the source
     * tag and clears the shared reference. The synchronized modifier and the block both take the
     * class monitor, which is reentrant.
     */
    public static synchronized void stopDebug(EngineContext engineContext, String str) {
        synchronized (DebuggerManager.class) {
            if (ignoreStop && debugger.mode.equals("attach")) {
                ignoreStop = false;
            } else if (debugger != null) {
                ReporterLogger.info(MessagePrefixes.withPrefix(TAG), "stopDebug->runtime:" + (engineContext != null ? Integer.valueOf(engineContext.id) : "-") + ",source:" + str);
                if (engineContext != null) {
                    engineContext.moduleManager.unregister(debugger);
                }
                // Forgets every container's overlay, not only this runtime's; the next
                // bindStatusView call recreates them.
                statusViews.clear();
                MSCDebugger debugger2 = debugger;
                // Clearing the listeners before stop() detaches notifyStatusViews from this
                // debugger.
                if (debugger2.statusListeners != null) {
                    debugger2.statusListeners.clear();
                }
                debugger.stop(str);
                debugger = null;
            }
        }
    }

    public static synchronized void showStatusView(ContainerController containerController) {
        bindStatusView(containerController);
    }

    public static MSCDebugger getCurrentDebugger() {
        return debugger;
    }

    /**
     * Returns the existing debugger if one is set. Otherwise it builds one for this runtime and
     * intent and adds a listener that forwards each status change to notifyStatusViews. The class
     * lock stops two callers from both creating one.
     */
    private static synchronized MSCDebugger createDebugger(EngineContext engineContext, Intent intent) {
        MSCDebugger mSCDebugger;
        synchronized (DebuggerManager.class) {
            if (debugger == null) {
                ReporterLogger.info(MessagePrefixes.withPrefix(TAG), "create debugger->runtime:" + engineContext.id);
                debugger = new MSCDebugger(engineContext, intent);
                MSCDebugger.StatusListener listener = new MSCDebugger.StatusListener() {
                    @Override
                    public final void onStatusChanged(MSCDebugger.DebuggerStatus debuggerStatus, MSCDebugger.DebuggerStatus debuggerStatus2) {
                        DebuggerManager.notifyStatusViews(debuggerStatus, debuggerStatus2);
                    }
                };
                if (!debugger.statusListeners.contains(listener)) {
                    debugger.statusListeners.add(listener);
                }
            }
            mSCDebugger = debugger;
        }
        return mSCDebugger;
    }

    /**
     * Checks run in order. The intent needs a non-empty debugSessionId. The IDE's Pike env (prod
     * by default) must match the app's, ignoring case, or a mismatch event is reported and a
     * switch dialog shown. A positive debugExpires in the past shows an expiry dialog. For
     * example, debugExpires=1000 fails when the current time is 2000, while -1 or a missing value
     * skips the check.
     */
    private static boolean shouldStartDebug(ContainerController container) {
        Intent intent = container.getIntent();
        EngineContext engineContext = container.engineContext;
        String debugSessionId = IntentUtils.getString(intent, "debugSessionId");
        if (TextUtils.isEmpty(debugSessionId)) {
            return false;
        }
        String pikeEnv = getPikeEnvFromIntent(intent);
        String appPikeEnv = getAppPikeEnv();
        if (!appPikeEnv.equalsIgnoreCase(pikeEnv)) {
            new EventReporter(ReportConfig2.from(engineContext))
                    .setKey("msc.ide.debug.pike.env.no.match")
                    .addTag("ide", pikeEnv)
                    .addTag("app", appPikeEnv)
                    .report();
            showEnvMismatchDialog(container, pikeEnv, appPikeEnv);
            return false;
        }
        long expires = getLongParam(container.getIntent(), "debugExpires", -1);
        if (expires > 0 && System.currentTimeMillis() > expires) {
            showQrExpiredDialog(container);
            return false;
        }
        // When a check-update URL is stored for this appId, only one start is allowed: the first
        // call raises the count from 0 to 1, and later calls see 1 and return false. With no
        // stored URL the count is left alone.
        String appId = IntentUtils.getString(intent, "appId");
        SharedPreferences sharedPreferences = MSCEnvHelper.getDefaultSharedPreferences();
        String string = sharedPreferences.getString("widget_debug_check_update_url_" + appId, null);
        int i = sharedPreferences.getInt("widget_debug_url_count_" + appId, 0);
        if (!TextUtils.isEmpty(string)) {
            if (i > 0) {
                return false;
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("widget_debug_url_count_" + appId, i + 1);
            edit.apply();
        }
        return true;
    }

    /**
     * Creates the container's overlay once, or reuses it, and syncs it with the debugger's status.
     * It then installs its finish, refresh and inspect-off click listeners and sets widget
     * visibility. Does nothing when there is no debugger.
     */
    private static synchronized void bindStatusView(final ContainerController container) {
        synchronized (DebuggerManager.class) {
            if (debugger != null) {
                final Activity activity = container.activity;
                DebuggerStatusView statusView = statusViews.get(container);
                if (statusView == null) {
                    statusView = new DebuggerStatusView(activity);
                    statusView.setId(statusViewId);
                    statusView.setKeepScreenOn(true);
                    statusViews.put(container, statusView);
                }
                // A connected debugger shows both indicators as healthy. A status whose value is
                // at or above STOP shows both as failed. Any other status leaves the view as it
                // was.
                if (debugger.isConnected()) {
                    statusView.showConnected();
                    statusView.showServerHealthy();
                } else if (debugger.status.value >= MSCDebugger.DebuggerStatus.STOP.value) {
                    statusView.showDisconnected();
                    statusView.showServerError();
                }
                statusView.setOnDebuggerFinishListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Each button reads the shared debugger again on click, since it may have
                        // been replaced or cleared after binding. When it is not connected, a
                        // toast is shown and nothing else happens.
                        if (DebuggerManager.getDebugger() == null || !DebuggerManager.getDebugger().isConnected()) {
                            ToastUtils2.show("您还没有连接开发者工具呢!");
                            return;
                        }
                        MessageDialog messageDialog = new MessageDialog(activity);
                        messageDialog.setTitle("提示");
                        messageDialog.setMessage("确认要与开发者工具断开连接么?");
                        messageDialog.setSecondaryButton("确定", new View.OnClickListener() {
                            @Override
                            public final void onClick(View view2) {
                                if (DebuggerManager.getDebugger() != null) {
                                    // Calls stop() on the debugger directly, not stopDebug, so the
                                    // shared reference, the module registration and the overlays
                                    // stay in place.
                                    DebuggerManager.getDebugger().stop("DeviceStop-Btn");
                                }
                                Toast.makeText(activity, "成功断开与开发者工具的连接!", Toast.LENGTH_SHORT).show();
                            }
                        });
                        messageDialog.setPrimaryButton("取消", null);
                        messageDialog.show();
                    }
                });
                statusView.setOnDebuggerRefreshListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (DebuggerManager.getDebugger() == null || !DebuggerManager.getDebugger().isConnected()) {
                            ToastUtils2.show("您还没有连接开发者工具呢!");
                            return;
                        }
                        // Rebuilds the launch URI with targetPath set to the page now on screen,
                        // so the reload or restart returns to it.
                        Uri uri = container.activity.getIntent().getData();
                        String pagePath = container.getCurrentPagePath();
                        // In attach mode the page is reloaded in place, and ignoreStop is set
                        // first so the next stopDebug is skipped once. Other modes restart the
                        // session with the rebuilt URL.
                        if (DebuggerManager.getDebugger().mode.equals("attach")) {
                            DebuggerManager.setIgnoreStop(true);
                            MSCDebugger currentDebugger = DebuggerManager.getDebugger();
                            String url = UriUtils2.replaceQueryParameter(uri, "targetPath", pagePath).toString();
                            ReporterLogger.debug(MessagePrefixes.withPrefix("MSCDebugger"), "page reload:" + url);
                            if (TextUtils.isEmpty(url)) {
                                ReporterLogger.error(MessagePrefixes.withPrefix("MSCDebugger"), "page reload null path");
                            } else {
                                currentDebugger.reloadPage(url);
                            }
                            return;
                        }
                        DebuggerManager.getDebugger().restartDebug(UriUtils2.replaceQueryParameter(uri, "targetPath", pagePath).toString());
                    }
                });
                // A final copy, so the anonymous listener can capture the view.
                final DebuggerStatusView statusView3 = statusView;
                statusView.setOnDebuggerInspectFinishListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (DebuggerManager.getDebugger() == null || !DebuggerManager.getDebugger().isConnected()) {
                            ToastUtils2.show("您还没有连接开发者工具呢!");
                            if (statusView3 != null) {
                                statusView3.setInspectEnabled(false);
                            }
                            return;
                        }
                        // Builds {type:event, method:Overlay.setInspectMode, params:{mode:none}}.
                        // If a JSON error occurs it is only logged, and whatever object was built
                        // is still sent.
                        JSONObject jSONObject = new JSONObject();
                        JSONObject jSONObject2 = new JSONObject();
                        try {
                            jSONObject2.put("mode", "none");
                            jSONObject.put("type", "event");
                            jSONObject.put("params", jSONObject2);
                            jSONObject.put("method", "Overlay.setInspectMode");
                        } catch (JSONException e) {
                            ReporterLogger.error("[ContainerControllerAop@onClick]: ", e);
                        }
                        DebuggerManager.getDebugger().sendMessage(jSONObject);
                        ToastUtils2.show("inspect 已关闭");
                    }
                });
                statusView.setWidgetVisible(debugger.isWidgetVisible());
            }
        }
    }

    /**
     * PIKE_CONNECTED marks each overlay connected, and IDE_CONNECTED marks the server healthy. The
     * two failure states, STOP and CONNECTION_INTERRUPT mark both as down. Other states, and the
     * old status, reach only the debug log.
     */
    private static void handleDebuggerStatus(MSCDebugger.DebuggerStatus debuggerStatus, MSCDebugger.DebuggerStatus debuggerStatus2) {
        ReporterLogger.debug(MessagePrefixes.withPrefix(TAG), "handleDebuggerStatus: old:" + debuggerStatus + ", new:" + debuggerStatus2);
        switch (debuggerStatus2) {
            case PIKE_CONNECTED:
                for (Map.Entry<ContainerController, DebuggerStatusView> entry : statusViews.entrySet()) {
                    DebuggerStatusView value = entry.getValue();
                    if (value != null) {
                        value.showConnected();
                    }
                }
                return;
            case IDE_CONNECTED:
                for (Map.Entry<ContainerController, DebuggerStatusView> entry2 : statusViews.entrySet()) {
                    DebuggerStatusView value2 = entry2.getValue();
                    if (value2 != null) {
                        value2.showServerHealthy();
                    }
                }
                return;
            case PIKE_CONNECT_FAILED:
            case IDE_CONNECT_FAILED:
            case STOP:
            case CONNECTION_INTERRUPT:
                for (Map.Entry<ContainerController, DebuggerStatusView> entry3 : statusViews.entrySet()) {
                    DebuggerStatusView value3 = entry3.getValue();
                    if (value3 != null) {
                        value3.showDisconnected();
                        value3.showServerError();
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * A missing or empty pikeEnv counts as prod.
     */
    private static String getPikeEnvFromIntent(Intent intent) {
        String a2 = IntentUtils.getString(intent, "pikeEnv");
        return !TextUtils.isEmpty(a2) ? a2 : "prod";
    }

    /**
     * Beta wins when both flags report true.
     */
    private static String getAppPikeEnv() {
        return PikeGlobal.isBeta() ? "beta" :
                PikeGlobal.isStage() ? "stage" : "prod";
    }

    /**
     * If the container manager or its activity is null, no dialog is shown, and shouldStartDebug
     * still returns false. Confirm passes the IDE env to EnvMismatchListener, which switches Pike
     * and retries startDebug.
     */
    private static void showEnvMismatchDialog(ContainerController container, String pikeEnv, String appPikeEnv) {
        ContainerManager2 containerManager = container.engineContext.getContainerManager();
        if (containerManager == null) {
            return;
        }
        Activity activity = containerManager.getActivity();
        if (activity == null) {
            return;
        }
        MessageDialog messageDialog = new MessageDialog(activity);
        messageDialog.setTitle("提示");
        messageDialog.setMessage("IDE和App的Pike环境不一致，无法建立连接（IDE:" + pikeEnv + "；App:" + appPikeEnv + "），是否切换环境？");
        messageDialog.setPrimaryButton("确定", new EnvMismatchListener(pikeEnv, container));
        messageDialog.setSecondaryButton("取消", null);
        messageDialog.show();
    }

    /**
     * Same mapping as setPikeEnv: exact "beta" or "stage" turns that env on, and anything else
     * turns both off.
     */
    private static void switchPikeEnv(String pikeEnv) {
        char c = 65535;
        int hashCode = pikeEnv.hashCode();
        if (hashCode != 3020272) {
            if (hashCode == 109757182 && pikeEnv.equals("stage")) {
                c = 1;
            }
        } else if (pikeEnv.equals("beta")) {
            c = 0;
        }
        switch (c) {
            case 0:
                PikeGlobal.changeEnv(true);
                return;
            case 1:
                PikeGlobal.changeStageEnv(true);
                return;
            default:
                PikeGlobal.changeEnv(false);
                PikeGlobal.changeStageEnv(false);
                return;
        }
    }

    /**
     * Skipped silently when there is no container manager or activity; the start is refused either
     * way.
     */
    private static void showQrExpiredDialog(ContainerController container) {
        ContainerManager2 containerManager = container.engineContext.getContainerManager();
        if (containerManager == null) {
            return;
        }
        Activity activity = containerManager.getActivity();
        if (activity == null) {
            return;
        }
        MessageDialog messageDialog = new MessageDialog(activity);
        messageDialog.setTitle("提示");
        messageDialog.setMessage("当前调试二维码已超过有效期，无法使用调试，仅支持预览");
        messageDialog.setPrimaryButton("确定", null);
        messageDialog.show();
    }

    /**
     * Looks for a long intent extra first, then a query parameter on the data URI. A null intent,
     * missing key, missing URI or non-numeric value gives defaultValue. For example, with no extra
     * and a query of debugExpires=abc, a defaultValue of -1 returns -1.
     */
    private static long getLongParam(Intent intent, String key, int defaultValue) {
        if (intent == null) {
            return (long) defaultValue;
        }
        if (intent.hasExtra(key)) {
            return intent.getLongExtra(key, (long) defaultValue);
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return (long) defaultValue;
        }
        String queryParameter = uri.getQueryParameter(key);
        if (queryParameter == null) {
            return (long) defaultValue;
        }
        try {
            return Long.parseLong(queryParameter);
        } catch (NumberFormatException e) {
            return (long) defaultValue;
        }
    }

    /**
     * Called by the status listener that createDebugger adds.
     */
    public static void notifyStatusViews(MSCDebugger.DebuggerStatus oldStatus, MSCDebugger.DebuggerStatus newStatus) {
        handleDebuggerStatus(oldStatus, newStatus);
    }
}
