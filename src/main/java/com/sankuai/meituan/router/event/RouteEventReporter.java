/*
 * Singleton that turns each routing attempt into a LogEvent and hands it on. reportRoute builds
 * the event straight from the intents when there is no RouteConfig. With a config, it first builds
 * a RouteEventInfo for infoListener, then copies it into a LogEvent whose downgrade field holds
 * the config data as JSON. logRouteEvent marks the outcome and either queues the event with
 * LogCollector under "log_event" or, for ArbiterLoadingActivity, parcels it into the final intent
 * so that finishRoute can read it back later and complete it. The enabled flag gates both
 * reportRoute and finishRoute.
 */
package com.sankuai.meituan.router.event;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.arbiter.hook.DebugLogUtil;
import com.sankuai.meituan.arbiter.hook.LogCollector;
import com.sankuai.meituan.router.ArbiterLoadingActivity;
import com.sankuai.meituan.router.RouterIntents;
import com.sankuai.meituan.router.config.RouteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 日志收集和分发类
 */
public final class RouteEventReporter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used only to serialize the config data map into LogEvent.downgrade.
     */
    public Gson gson = new Gson();

    /**
     * Receives finished LogEvents from notifyLogListener; when null, events are only written to
     * the debug log.
     */
    public RouteEventObserver logListener;

    /**
     * Receives the RouteEventInfo on the config path only, before it is converted to a LogEvent.
     */
    public RouteEventListener infoListener;

    public boolean enabled = true;

    static {
        Paladin.record(7156148303585497137L);
    }

    /**
     * Runs once, when SingletonHolder initializes, and registers a LogCollector listener that
     * reads the "log_event" and "error" entries of each map it is given.
     */
    private RouteEventReporter() {
        LogCollector.instance().setLogListener(new LogCollector.LogListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onExecStartActivityFinish(Map<String, Object> log) {
                if (PatchProxy.isSupport(new Object[]{log}, this, changeQuickRedirect, false, "28cd7b3861dcdb019e56151009882ce9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{log}, this, changeQuickRedirect, false, "28cd7b3861dcdb019e56151009882ce9");
                    return;
                }
                // A null or empty map carries nothing to report.
                if (log == null || log.size() == 0) {
                    return;
                }
                Object logInfo = log.get("log_event");
                Object throwable = log.get("error");
                // The instanceof test also rejects a missing entry, so maps without a LogEvent
                // under "log_event" are ignored.
                if (logInfo instanceof LogEvent) {
                    LogEvent event = (LogEvent) logInfo;
                    // Any non-null error turns the event into a failure with ERROR_SYSTEM and
                    // appends the error's toString text, even if logRouteEvent had marked it a
                    // success.
                    if (throwable != null) {
                        event.routeResult = LogEvent.RESULT_FAIL;
                        event.appendRouteReason(LogEvent.ERROR_SYSTEM, throwable.toString());
                    }
                    dispatchEvent(RouteEventReporter.this, event);
                }
            }
        });
    }

    public static RouteEventReporter getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dab5a2f7659558a1ad6d130dc2ca33cb", 4611686018427387904L)) {
            return (RouteEventReporter) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dab5a2f7659558a1ad6d130dc2ca33cb");
        }
        // The holder idiom defers construction to the first call, and the JVM initializes
        // SingletonHolder only once.
        return SingletonHolder.INSTANCE;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private void setInfoListener(RouteEventListener listener) {
        this.infoListener = listener;
    }

    private void setLogListener(RouteEventObserver listener) {
        this.logListener = listener;
    }

    /**
     * 触发路由事件
     */
    public final void reportRoute(Context src, Context origin, Intent srcIntent, Intent finalIntent, RouteConfig routeConfig, String routeReason) {
        if (PatchProxy.isSupport(new Object[]{src, origin, srcIntent, finalIntent, routeConfig, routeReason}, this, changeQuickRedirect, false, "06e1f28f41b06a8f115273b7c7bb7f34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{src, origin, srcIntent, finalIntent, routeConfig, routeReason}, this, changeQuickRedirect, false, "06e1f28f41b06a8f115273b7c7bb7f34");
            return;
        }
        // When disabled, nothing is built and no listener is called.
        if (!enabled) {
            return;
        }
        if (routeConfig == null) {
            // This branch repeats reportRouteWithoutConfig's body under the same redirect key, so
            // a redirect for that method also applies here.
            Object[] eventArgs = {src, origin, srcIntent, finalIntent, routeReason};
            ChangeQuickRedirect eventRedirect = RouteEventReporter.changeQuickRedirect;
            if (PatchProxy.isSupport(eventArgs, this, eventRedirect, false, "ddef1d1930d6dac2759350b6ced1304b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(eventArgs, this, eventRedirect, false, "ddef1d1930d6dac2759350b6ced1304b");
                return;
            }
            LogEvent event = new LogEvent();
            event.originActivity = RouterIntents.getActivityClassName(origin);
            event.originUri = RouterIntents.getActivityDataUri(origin);
            // The source target is resolved with false and the final target with true, using the
            // same src context for both.
            event.targetSrcActivity = RouterIntents.resolveClassName(src, srcIntent, false);
            event.targetSrcUri = RouterIntents.getIntentDataUri(srcIntent);
            event.targetFinalActivity = RouterIntents.resolveClassName(src, finalIntent, true);
            event.targetFinalUri = RouterIntents.getIntentDataUri(finalIntent);
            logRouteEvent(event, finalIntent, routeReason);
        } else {
            // This branch repeats buildRouteInfo under its redirect key, except that the final
            // activity and URI come from finalIntent.
            RouteEventInfo info;
            Object[] infoArgs = {src, origin, finalIntent, routeConfig};
            ChangeQuickRedirect infoRedirect = changeQuickRedirect;
            if (PatchProxy.isSupport(infoArgs, this, infoRedirect, false, "19ec67fb493a82f7b0b30ee9202b15a7", 4611686018427387904L)) {
                info = (RouteEventInfo) PatchProxy.accessDispatch(infoArgs, this, infoRedirect, false, "19ec67fb493a82f7b0b30ee9202b15a7");
            } else {
                info = new RouteEventInfo();
                info.dataFrom = routeConfig.isFromOnline ? RouteEventInfo.DATA_FROM_ONLINE : RouteEventInfo.DATA_FROM_LOCAL;
                info.originActivity = RouterIntents.getActivityClassName(origin);
                info.originUri = RouterIntents.getActivityDataUri(origin);
                info.targetFinalActivity = RouterIntents.resolveClassName(src, finalIntent, true);
                info.targetFinalUri = RouterIntents.getIntentDataUri(finalIntent);
                RouteConfig.Config_Activity configActivity = routeConfig.activity;
                // Without an activity section, the src and target fields stay null and carry on as
                // null into the JSON map.
                if (configActivity != null) {
                    info.srcUri = configActivity.srcUri;
                    info.srcActivity = configActivity.src;
                    info.targetUri = buildTargetUri(configActivity);
                    info.targetActivity = configActivity.targetActivity;
                }
                info.params = routeConfig.params;
            }
            // infoListener sees the info before it is turned into a LogEvent, so it runs even if
            // logging later marks the route as failed.
            if (infoListener != null) {
                infoListener.onEvent(info);
            }
            reportRouteInfo(info, finalIntent, routeReason);
        }
    }

    /**
     * 触发路由事件
     */
    private void reportRouteWithoutConfig(Context src, Context origin, Intent srcIntent, Intent finalIntent, String routeReason) {
        if (PatchProxy.isSupport(new Object[]{src, origin, srcIntent, finalIntent, routeReason}, this, changeQuickRedirect, false, "ddef1d1930d6dac2759350b6ced1304b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{src, origin, srcIntent, finalIntent, routeReason}, this, changeQuickRedirect, false, "ddef1d1930d6dac2759350b6ced1304b");
            return;
        }
        LogEvent event = new LogEvent();
        event.originActivity = RouterIntents.getActivityClassName(origin);
        event.originUri = RouterIntents.getActivityDataUri(origin);
        event.targetSrcActivity = RouterIntents.resolveClassName(src, srcIntent, false);
        event.targetSrcUri = RouterIntents.getIntentDataUri(srcIntent);
        event.targetFinalActivity = RouterIntents.resolveClassName(src, finalIntent, true);
        event.targetFinalUri = RouterIntents.getIntentDataUri(finalIntent);
        logRouteEvent(event, finalIntent, routeReason);
    }

    /**
     * 触发路由信息
     */
    private void reportRouteInfo(RouteEventInfo info, Intent finalIntent, String routeReason) {
        if (PatchProxy.isSupport(new Object[]{info, finalIntent, routeReason}, this, changeQuickRedirect, false, "e38e852c7be62e76b6a26fc75edc1b55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info, finalIntent, routeReason}, this, changeQuickRedirect, false, "e38e852c7be62e76b6a26fc75edc1b55");
            return;
        }
        // A null info produces no event at all.
        if (info == null) {
            return;
        }
        LogEvent event = new LogEvent();
        event.originActivity = info.originActivity;
        event.originUri = info.originUri;
        // On the config path, the event's source fields come from the configuration, not from
        // resolving an intent.
        event.targetSrcActivity = info.srcActivity;
        event.targetSrcUri = info.srcUri;
        event.targetFinalActivity = info.targetFinalActivity;
        event.targetFinalUri = info.targetFinalUri;

        // The config-side values travel as JSON in downgrade. For example, with dataFrom 1, src
        // "A" and no params, the map holds dataFrom "1" as a string and no params key.
        Map<String, Object> data = new HashMap<>();
        data.put("srcActivity", info.srcActivity);
        data.put("srcUri", info.srcUri);
        data.put("targetActivity", info.targetActivity);
        data.put("targetUri", info.targetUri);
        data.put("dataFrom",  info.dataFrom + "");
        // params is added only when it has entries, so an empty map and a null map serialize the
        // same way.
        if (info.params != null && info.params.size() > 0) {
            data.put("params", info.params);
        }
        event.downgrade = gson.toJson(data);
        logRouteEvent(event, finalIntent, routeReason);
    }

    /**
     * Requires a non-null routeConfig, which is dereferenced without a check; the final fields are
     * resolved from srcIntent.
     */
    private RouteEventInfo buildRouteInfo(Context src, Context origin, Intent srcIntent, RouteConfig routeConfig) {
        RouteEventInfo info;
        if (PatchProxy.isSupport(new Object[]{src, origin, srcIntent, routeConfig}, this, changeQuickRedirect, false, "19ec67fb493a82f7b0b30ee9202b15a7", 4611686018427387904L)) {
            return (RouteEventInfo) PatchProxy.accessDispatch(new Object[]{src, origin, srcIntent, routeConfig}, this, changeQuickRedirect, false, "19ec67fb493a82f7b0b30ee9202b15a7");
        }
        info = new RouteEventInfo();
        info.dataFrom = routeConfig.isFromOnline ? RouteEventInfo.DATA_FROM_ONLINE : RouteEventInfo.DATA_FROM_LOCAL;
        info.originActivity = RouterIntents.getActivityClassName(origin);
        info.originUri = RouterIntents.getActivityDataUri(origin);
        info.targetFinalActivity = RouterIntents.resolveClassName(src, srcIntent, true);
        info.targetFinalUri = RouterIntents.getIntentDataUri(srcIntent);
        RouteConfig.Config_Activity configActivity = routeConfig.activity;
        if (configActivity != null) {
            info.srcUri = configActivity.srcUri;
            info.srcActivity = configActivity.src;
            info.targetUri = buildTargetUri(configActivity);
            info.targetActivity = configActivity.targetActivity;
        }
        info.params = routeConfig.params;
        return info;
    }

    /**
     * If target is empty, targetUri is returned unchanged, even when null or empty. Otherwise
     * RouteConfig.mergeUri combines target with both parsed URIs, and a null merge result falls
     * back to targetUri.
     */
    private String buildTargetUri(RouteConfig.Config_Activity configActivity ) {
        if (PatchProxy.isSupport(new Object[]{configActivity}, this, changeQuickRedirect, false, "f9c58bdbc582a4d34db5e0fc0d86c2b0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{configActivity}, this, changeQuickRedirect, false, "f9c58bdbc582a4d34db5e0fc0d86c2b0");
        }
        Uri uri1 = TextUtils.isEmpty(configActivity.targetUri) ? null : Uri.parse(configActivity.targetUri);
        Uri uri2 = TextUtils.isEmpty(configActivity.target) ? null : Uri.parse(configActivity.target);
        Uri resultUri = uri2 == null ? null : RouteConfig.mergeUri(configActivity.target, uri1, uri2);
        String targetUri = resultUri != null ? resultUri.toString() : configActivity.targetUri;
        return targetUri;
    }

    /**
     * 全埋点路由事件触发
     */
    private void logRouteEvent(@NonNull LogEvent event, Intent finalIntent, String routeReason) {
        if (PatchProxy.isSupport(new Object[]{event, finalIntent, routeReason}, this, changeQuickRedirect, false, "9c9b4e0a2533a69d56afe4117aa58a59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event, finalIntent, routeReason}, this, changeQuickRedirect, false, "9c9b4e0a2533a69d56afe4117aa58a59");
            return;
        }
        // Counts as a failure when a reason is given, when finalIntent is null, or when both final
        // activity and final URI are empty. For example, an empty reason, a non-null intent and a
        // final activity "X" goes to the success branch.
        if (!TextUtils.isEmpty(routeReason) || finalIntent == null || (TextUtils.isEmpty(event.targetFinalActivity) && TextUtils.isEmpty(event.targetFinalUri))) {
            //fail
            event.routeResult = LogEvent.RESULT_FAIL;
            // A given reason takes precedence and is recorded as a downgrade; only without one is
            // the failure treated as not found, with a fixed message.
            if (!TextUtils.isEmpty(routeReason)) {
                event.errorCode = LogEvent.ERROR_DOWNGRADE;
                event.routeReason = routeReason;
            } else {
                event.errorCode = LogEvent.ERROR_NOT_FOUND;
                event.routeReason = "finalIntent, finalActivity, targetFinalUri is empty";
            }
            // Failed events are queued with LogCollector under the same "log_event" key that the
            // constructor's listener reads.
            LogCollector.instance().addLogForExecStartActivity("log_event", event);
        } else {
            // Here routeResult stays at its default 0 (RESULT_FAIL) and the event is not queued;
            // it waits in the intent until finishRoute sets the result.
            if (TextUtils.equals(ArbiterLoadingActivity.class.getName(),event.targetFinalActivity)) {
                // result is reported later through finishRoute
                attachLogEvent(finalIntent, event);
            } else {
                event.routeResult = LogEvent.RESULT_SUCCESS;
                LogCollector.instance().addLogForExecStartActivity("log_event", event);
            }
        }
    }

    /**
     * 设置全埋点数据
     */
    private synchronized void attachLogEvent(Intent intent, LogEvent logEvent) {
        if (PatchProxy.isSupport(new Object[]{intent, logEvent}, this, changeQuickRedirect, false, "b54b353814bcf90ca2a7a27d6bf79929", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent, logEvent}, this, changeQuickRedirect, false, "b54b353814bcf90ca2a7a27d6bf79929");
            return;
        }
        if (intent != null) {
            intent.setExtrasClassLoader(LogEvent.class.getClassLoader());
            intent.putExtra("log_event", logEvent);
        }
    }

    /**
     * 路由结束事件触发
     */
    public final void finishRoute(Intent finalIntent, int routeResult, int errorCode, String routeReason) {
        // Completes an event that attachLogEvent stored in the intent. The result is set, and the
        // error code and reason are merged in through appendRouteReason, so an earlier reason is
        // kept and the new one is appended after ";".
        if (PatchProxy.isSupport(new Object[]{finalIntent, new Integer(routeResult), new Integer(errorCode), routeReason}, this, changeQuickRedirect, false, "312a54fce1ea1bd3cd716cf4d9d58147", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{finalIntent, new Integer(routeResult), new Integer(errorCode), routeReason}, this, changeQuickRedirect, false, "312a54fce1ea1bd3cd716cf4d9d58147");
            return;
        }
        if (!enabled) {
            return;
        }
        if (finalIntent != null) {
            LogEvent logEvent = finalIntent.getParcelableExtra("log_event");
            // An intent that never went through attachLogEvent has no stored event, so nothing is
            // reported.
            if (logEvent == null) {
                return;
            }
            logEvent.routeResult = routeResult;
            logEvent.appendRouteReason(errorCode, routeReason);
            // This path notifies the listener directly, without going through LogCollector, so the
            // constructor's error handling does not apply to it.
            notifyLogListener(logEvent);
        }
    }

    private void notifyLogListener(LogEvent logEvent) {
        if (PatchProxy.isSupport(new Object[]{logEvent}, this, changeQuickRedirect, false, "7fb91c32b99a62205008c104d75851c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{logEvent}, this, changeQuickRedirect, false, "7fb91c32b99a62205008c104d75851c5");
            return;
        }
        // Every event is debug-logged before the listener is checked, even when no listener is
        // set.
        DebugLogUtil.log("event=", logEvent);

        if (logListener != null) {
            logListener.onEvent(logEvent);
        }
    }

    /**
     * Static entry point that lets code outside the instance, such as the constructor's listener,
     * push an event to logListener.
     */
    public static void dispatchEvent(RouteEventReporter reporter, LogEvent event) {
        reporter.notifyLogListener(event);
    }

    /**
     * Holds the single instance; it is created on first access through getInstance.
     */
    private static final class SingletonHolder {
        static final RouteEventReporter INSTANCE = new RouteEventReporter();
    }
}
