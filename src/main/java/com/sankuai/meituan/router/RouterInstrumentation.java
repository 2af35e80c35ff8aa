/*
 * Hooks activity launches and activity creation as an Instrumentation subclass, and rewrites
 * intents according to route configuration before the system acts on them. Each execStartActivity
 * overload first clears the processed marker and tags the intent as an in-app jump carrying the
 * cold-launch flag. Under the instance lock it then looks up a RouteConfig, rewrites the intent
 * with processIntent2 and asks dispatchToPageRouteHandler for a replacement intent, launching that
 * replacement when one is returned. The newActivity overloads repeat the rewrite at creation time,
 * and can create a different activity or ArbiterLoadingActivity when the rewritten intent resolves
 * elsewhere. The processed-marker extra links the two passes so one intent is transformed once,
 * and route events go to the shared RouteEventReporter singleton.
 */
package com.sankuai.meituan.router;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.meituan.arbiter.hook.DebugLogUtil;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;
import com.sankuai.meituan.arbiter.hook.Utils;
import com.sankuai.meituan.router.config.RouteConfig;
import com.sankuai.meituan.router.config.RouteConfigProvider;
import com.sankuai.meituan.router.event.RouteEventListener;
import com.sankuai.meituan.router.event.RouteEventObserver;
import com.sankuai.meituan.router.event.RouteEventReporter;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The instance lock guards config lookup, rewriting and dispatch; the volatile fields are read
 * outside it, for example routingEnabled before the lock is taken.
 */
public class RouterInstrumentation extends MTInstrumentation {

    static {
        Paladin.record(4388189954141021237L);
    }

    /**
     * Boolean extra set by processIntent2 after a rewrite. When the next processIntent2 call on
     * the same intent finds it, that call removes it instead of transforming, so an intent
     * rewritten in execStartActivity is not transformed again in newActivity.
     */
    public static final String INTENT_PROCESSED_KEY = RouterInstrumentation.class.getName() + "_intent_processed";
    public static HashMap<String, RouteActivityHelper> routeHandlers = new HashMap<>();
    /**
     * Set by loadRouteHandlers before the service lookup, so the lookup is attempted at most once
     * per process.
     */
    public static boolean initialized = false;

    /**
     * Starts true and is cleared by each newActivity call, so it is true only for intents handled
     * before the first activity is created; its value is copied onto each intent as the
     * cold-launch flag.
     */
    public volatile boolean routingEnabled = true;
    /**
     * Used by newActivity(ClassLoader, String, Intent) for config lookup, component resolution and
     * reporting, since that overload receives no caller context.
     */
    public volatile Context context;
    public volatile RouteConfigProvider configProvider;
    /**
     * Instance-wide fallback consulted by dispatchToPageRouteHandler when the static map has no
     * entry for a key; null when built through the public constructor.
     */
    public volatile RouteActivityHelper routeHandler;

    /**
     * Creates an instrumentation with no fallback handler.
     */
    public RouterInstrumentation(Context context, RouteConfigProvider configProvider) {
        this(context, configProvider, null);
    }

    private RouterInstrumentation(Context context, RouteConfigProvider configProvider,
            RouteActivityHelper routeHandler) {
        this.context = context;
        this.configProvider = configProvider;
        this.routeHandler = routeHandler;
    }

    @Override
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
            Intent intent, int requestCode) {
        Utils.debugExecTimeBegin("HookedInstrumentation.execStartActivity");
        DebugLogUtil.d("execStartActivity(Context who, IBinder contextThread, IBinder token, "
                + "Activity target, Intent intent, int requestCode)");
        // Removing the marker first forces processIntent2 to rewrite this launch, even if the
        // intent object was reused from an earlier launch that was already processed.
        intent.removeExtra(INTENT_PROCESSED_KEY);
        RouterIntents.setInnerJump(intent, true);
        RouterIntents.setColdLaunch(intent, routingEnabled);
        // The clone is taken after tagging but before rewriting, so the reporter gets the intent
        // as the caller built it next to the one actually launched.
        Intent originIntent = (Intent) intent.clone();
        RouteConfig config;
        String routeParam;
        Intent replaceIntent;
        Intent reportIntent;
        // Lookup, rewrite and dispatch run under the instance lock so that concurrent launches do
        // not interleave; the report and the real launch happen outside it.
        synchronized (this) {
            config = getRouteConfig(who, intent);
            routeParam = processIntent2(who, intent, config);
            replaceIntent = dispatchToPageRouteHandler(who, intent, requestCode, null);
            reportIntent = replaceIntent != null ? replaceIntent : intent;
        }
        RouteEventReporter.getInstance().reportRoute(this.context, who, originIntent, reportIntent, config,
                routeParam);
        ActivityResult result;
        if (replaceIntent != null) {
            // A replacement is tagged as an in-app jump again so that newActivity(ClassLoader,
            // ...) skips routing for it, as it does for the original.
            RouterIntents.setInnerJump(replaceIntent, true);
            result = super.execStartActivity(who, contextThread, token, target, replaceIntent, requestCode, null);
        } else {
            result = super.execStartActivity(who, contextThread, token, target, intent, requestCode, null);
        }
        Utils.debugExecTimeEnd("HookedInstrumentation.execStartActivity");
        return result;
    }

    /**
     * Same steps as the overload above, with the launch options passed on to
     * dispatchToPageRouteHandler and to the real launch.
     */
    @TargetApi(16)
    @Override
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
            Intent intent, int requestCode, Bundle options) {
        Utils.debugExecTimeBegin("HookedInstrumentation.execStartActivity");
        DebugLogUtil.d("execStartActivity(Context who, IBinder contextThread, IBinder token, "
                + "Activity target, Intent intent, int requestCode, Bundle bundle)");
        intent.removeExtra(INTENT_PROCESSED_KEY);
        RouterIntents.setInnerJump(intent, true);
        RouterIntents.setColdLaunch(intent, routingEnabled);
        Intent originIntent = (Intent) intent.clone();
        RouteConfig config;
        String routeParam;
        Intent replaceIntent;
        Intent reportIntent;
        synchronized (this) {
            config = getRouteConfig(who, intent);
            routeParam = processIntent2(who, intent, config);
            replaceIntent = dispatchToPageRouteHandler(who, intent, requestCode, options);
            reportIntent = replaceIntent != null ? replaceIntent : intent;
        }
        RouteEventReporter.getInstance().reportRoute(this.context, who, originIntent, reportIntent, config,
                routeParam);
        ActivityResult result;
        if (replaceIntent != null) {
            RouterIntents.setInnerJump(replaceIntent, true);
            result = super.execStartActivity(who, contextThread, token, target, replaceIntent, requestCode, options);
        } else {
            result = super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }
        Utils.debugExecTimeEnd("HookedInstrumentation.execStartActivity");
        return result;
    }

    /**
     * Rewrites the intent in place before creation but neither redirects nor reports, so the class
     * created is always the one passed in. Clearing routingEnabled afterwards makes later launches
     * carry a false cold-launch flag.
     */
    @Override
    public Activity newActivity(Class<?> clazz, Context context, IBinder token, Application application, Intent intent,
            ActivityInfo info, CharSequence title, Activity parent, String id, Object lastNonConfigurationInstance)
            throws InstantiationException, IllegalAccessException {
        Utils.debugExecTimeBegin("HookedInstrumentation.newActivity");
        DebugLogUtil.d("newActivity(Class<?> clazz, Context context, IBinder token, "
                + "Application application, Intent intent, ActivityInfo info, CharSequence title, "
                + "Activity parent, String id, Object lastNonConfigurationInstance)");
        RouterIntents.setColdLaunch(intent, routingEnabled);
        synchronized (this) {
            processIntent2(context, intent, getRouteConfig(context, intent));
        }
        this.routingEnabled = false;
        Activity activity = super.newActivity(clazz, context, token, application, intent, info, title, parent, id,
                lastNonConfigurationInstance);
        Utils.debugExecTimeEnd("HookedInstrumentation.newActivity");
        return activity;
    }

    /**
     * Redirect point for launches whose intent was not tagged as an in-app jump by
     * execStartActivity here; tagged intents skip routing and the named class is created
     * unchanged.
     */
    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        Utils.debugExecTimeBegin("HookedInstrumentation.newActivity");
        DebugLogUtil.d("newActivity(ClassLoader cl, String className, Intent intent)");
        RouterIntents.setColdLaunch(intent, routingEnabled);
        // Snapshot taken before any rewrite; it detects whether processIntent2 changed the intent
        // and is the before side of each route report.
        Intent originIntent = new Intent(intent);
        // if is from mtrouter,no need to calculate routerUri
        boolean isInnerJump = RouterIntents.isInnerJump(intent);
        Activity activity = null;
        if (!isInnerJump) {
            RouteConfig config;
            String routeParam;
            Intent routeIntent;
            synchronized (this) {
                config = getRouteConfig(context, intent);
                routeParam = processIntent2(context, intent, config);
                routeIntent = dispatchToPageRouteHandler(this.context, intent, -1, null);
            }
            // Also cleared here because the redirect branch below returns early and never reaches
            // the later assignment.
            this.routingEnabled = false;
            if (routeIntent != null) {
                // extIntent keeps the rewritten intent, with its component cleared when it still
                // names the originally requested activity. It travels in the redirected intent's
                // extras together with the route extra copied from routeIntent.
                Intent extIntent = new Intent(intent);
                ComponentName componentName = routeIntent.getComponent();
                if (componentName != null) {
                    clearSameComponent(extIntent, originIntent);
                    intent.setComponent(componentName);
                    RouterIntents.putIntentKey(this.context, intent);
                    intent.putExtra(":k:i:e:o:i:", extIntent);
                    intent.putExtra(":k:i:r:", routeIntent.getStringExtra(":k:i:r:"));
                    RouteEventReporter.getInstance().reportRoute(this.context, null, originIntent, intent, config,
                            routeParam);
                    return super.newActivity(cl, componentName.getClassName(), intent);
                }
            }

            // filterEquals ignores extras, so this branch runs only when processIntent2 changed
            // the action, data, type, package, component or categories. An intent changed only in
            // its extras, including the processed marker, falls through to default creation below.
            if (!originIntent.filterEquals(intent)) {
                ComponentName originComp = originIntent.getComponent();
                // The component is cleared only if it still names the original activity, so
                // resolution follows the rewritten data; a component set by the rewrite is kept.
                clearSameComponent(intent, originIntent);
                ComponentName resolvedComp = RouteConfigManager.resolveComponentName(this.context, intent);
                // Example: a launch of A whose data was rewritten to a URI resolving to B goes to
                // the loading activity. If it still resolves to A, or resolves to nothing, A is
                // created with its original component restored.
                if (resolvedComp != null && !originComp.equals(resolvedComp)) {
                    // start loadingActivity
                    ComponentName loadingComp = new ComponentName(context.getPackageName(),
                            ArbiterLoadingActivity.class.getName());
                    intent.setComponent(loadingComp);
                    // Copied before the two extras below are added, so it carries neither, and its
                    // component is cleared so it names no activity.
                    Intent originIntent2 = new Intent(intent);
                    originIntent2.setComponent(null);
                    RouterIntents.putIntentKey(this.context, intent);
                    intent.putExtra("componentChanged", true);
                    intent.putExtra("originIntent", originIntent2);
                    RouteEventReporter.getInstance().reportRoute(this.context, null, originIntent, intent, config,
                            routeParam);
                    activity = super.newActivity(cl, loadingComp.getClassName(), intent);
                } else {
                    intent.setComponent(originComp);
                    RouteEventReporter.getInstance().reportRoute(this.context, null, originIntent, intent, config,
                            routeParam);
                    activity = super.newActivity(cl, className, intent);
                }
            }
        }
        // activity is still null for in-app jumps and for intents that filterEquals found
        // unchanged; in both cases the requested class is created.
        this.routingEnabled = false;
        if (activity == null) {
            activity = super.newActivity(cl, className, intent);
        }
        Utils.debugExecTimeEnd("HookedInstrumentation.newActivity");
        return activity;
    }

    /**
     * Clears intent's component only when it equals originIntent's, leaving an explicitly changed
     * target in place; a null component is left as is.
     */
    private void clearSameComponent(Intent intent, Intent originIntent) {
        if (intent.getComponent() != null && intent.getComponent().equals(originIntent.getComponent())) {
            intent.setComponent(null);
        }
    }

    /**
     * Fragment-targeted variant: same lookup, rewrite and dispatch steps, but it sends no route
     * report.
     */
    @TargetApi(14)
    @Override
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Fragment target,
            Intent intent, int requestCode) {
        Utils.debugExecTimeBegin("HookedInstrumentationHoneycomb.execStartActivity");
        intent.removeExtra(INTENT_PROCESSED_KEY);
        DebugLogUtil.d("execStartActivity(Context who, IBinder contextThread, IBinder token, "
                + "Fragment fragment, Intent intent, int requestCode)");
        RouterIntents.setInnerJump(intent, true);
        RouterIntents.setColdLaunch(intent, routingEnabled);
        Intent replaceIntent;
        synchronized (this) {
            processIntent2(who, intent, getRouteConfig(who, intent));
            replaceIntent = dispatchToPageRouteHandler(who, intent, requestCode, null);
        }
        ActivityResult result;
        if (replaceIntent != null) {
            RouterIntents.setInnerJump(replaceIntent, true);
            result = super.execStartActivity(who, contextThread, token, target, replaceIntent, requestCode, null);
        } else {
            result = super.execStartActivity(who, contextThread, token, target, intent, requestCode, null);
        }
        Utils.debugExecTimeEnd("HookedInstrumentationHoneycomb.execStartActivity");
        return result;
    }

    /**
     * Fragment variant with launch options; like the one above, it does not report the route.
     */
    @TargetApi(16)
    @Override
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Fragment target,
            Intent intent, int requestCode, Bundle options) {
        Utils.debugExecTimeBegin("HookedInstrumentationHoneycomb.execStartActivity");
        intent.removeExtra(INTENT_PROCESSED_KEY);
        DebugLogUtil.d("execStartActivity(Context who, IBinder contextThread, IBinder token, "
                + "Fragment fragment, Intent intent, int requestCode)");
        RouterIntents.setInnerJump(intent, true);
        RouterIntents.setColdLaunch(intent, routingEnabled);
        Intent replaceIntent;
        synchronized (this) {
            processIntent2(who, intent, getRouteConfig(who, intent));
            replaceIntent = dispatchToPageRouteHandler(who, intent, requestCode, options);
        }
        ActivityResult result;
        if (replaceIntent != null) {
            RouterIntents.setInnerJump(replaceIntent, true);
            result = super.execStartActivity(who, contextThread, token, target, replaceIntent, requestCode, options);
        } else {
            result = super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }
        Utils.debugExecTimeEnd("HookedInstrumentationHoneycomb.execStartActivity");
        return result;
    }

    /**
     * Variant that launches on behalf of a user: same steps with no route report, and the user
     * handle is passed through unchanged to the real launch.
     */
    @TargetApi(17)
    @Override
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
            Intent intent, int requestCode, Bundle options, UserHandle user) {
        Utils.debugExecTimeBegin("HookedInstrumentationHoneycomb.execStartActivity");
        DebugLogUtil.d("execStartActivity(Context who, IBinder contextThread, IBinder token, "
                + " Activity target, Intent intent, int requestCode)");
        intent.removeExtra(INTENT_PROCESSED_KEY);
        RouterIntents.setInnerJump(intent, true);
        RouterIntents.setColdLaunch(intent, routingEnabled);
        Intent replaceIntent;
        synchronized (this) {
            processIntent2(who, intent, getRouteConfig(who, intent));
            replaceIntent = dispatchToPageRouteHandler(who, intent, requestCode, options);
        }
        ActivityResult result;
        if (replaceIntent != null) {
            RouterIntents.setInnerJump(replaceIntent, true);
            result = super.execStartActivity(who, contextThread, token, target, replaceIntent, requestCode, options,
                    user);
        } else {
            result = super.execStartActivity(who, contextThread, token, target, intent, requestCode, options, user);
        }
        Utils.debugExecTimeEnd("HookedInstrumentationHoneycomb.execStartActivity");
        return result;
    }

    /**
     * Variant whose target is given as a string: same steps, without a route report.
     */
    @TargetApi(17)
    @Override
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
            Intent intent, int requestCode, Bundle options, UserHandle user) {
        Utils.debugExecTimeBegin("JELLY_BEAN_MR1.execStartActivity");
        DebugLogUtil.d("execStartActivity(Context who, IBinder contextThread, IBinder token, "
                + " String target, Intent intent, int requestCode)");
        intent.removeExtra(INTENT_PROCESSED_KEY);
        RouterIntents.setInnerJump(intent, true);
        RouterIntents.setColdLaunch(intent, routingEnabled);
        Intent replaceIntent;
        synchronized (this) {
            processIntent2(who, intent, getRouteConfig(who, intent));
            replaceIntent = dispatchToPageRouteHandler(who, intent, requestCode, options);
        }
        ActivityResult result;
        if (replaceIntent != null) {
            RouterIntents.setInnerJump(replaceIntent, true);
            result = super.execStartActivity(who, contextThread, token, target, replaceIntent, requestCode, options,
                    user);
        } else {
            result = super.execStartActivity(who, contextThread, token, target, intent, requestCode, options, user);
        }
        Utils.debugExecTimeEnd("JELLY_BEAN_MR1.execStartActivity");
        return result;
    }

    /**
     * String-target variant with options only; it follows the same steps and likewise sends no
     * route report.
     */
    @TargetApi(23)
    @Override
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
            Intent intent, int requestCode, Bundle options) {
        Utils.debugExecTimeBegin("HookedInstrumentationHoneycomb.execStartActivity");
        DebugLogUtil.d("execStartActivity(Context who, IBinder contextThread, IBinder token, "
                + "String target, Intent intent, int requestCode)");
        intent.removeExtra(INTENT_PROCESSED_KEY);
        RouterIntents.setInnerJump(intent, true);
        RouterIntents.setColdLaunch(intent, routingEnabled);
        Intent replaceIntent;
        synchronized (this) {
            processIntent2(who, intent, getRouteConfig(who, intent));
            replaceIntent = dispatchToPageRouteHandler(who, intent, requestCode, options);
        }
        ActivityResult result;
        if (replaceIntent != null) {
            RouterIntents.setInnerJump(replaceIntent, true);
            result = super.execStartActivity(who, contextThread, token, target, replaceIntent, requestCode, options);
        } else {
            result = super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }
        Utils.debugExecTimeEnd("HookedInstrumentationHoneycomb.execStartActivity");
        return result;
    }

    /**
     * Finds the config for the activity the intent will open: the explicit component's class when
     * one is set, otherwise the class RouteConfigManager resolves from the intent. A null intent
     * yields no config.
     */
    private RouteConfig getRouteConfig(Context who, Intent intent) {
        Utils.debugExecTimeBegin("HookedInstrumentation.getConfig");
        if (intent == null) {
            return null;
        }
        String className;
        if (intent.getComponent() != null) {
            className = intent.getComponent().getClassName();
        } else {
            className = RouteConfigManager.resolveActivityName(who, intent);
        }

        RouteConfig config = RouteConfigManager.findRouteConfig(who, className, intent, configProvider);
        Utils.debugExecTimeEnd("HookedInstrumentation.getConfig");
        logRouteConfig(className, config);
        return config;
    }

    /**
     * Dumps the matched config's activity src, target and targetActivity, then each param as "key
     * : value" followed by a comma. Nothing is logged when ArbiterHook.isDebug() is false.
     */
    private void logRouteConfig(String className, RouteConfig config) {
        if (!ArbiterHook.isDebug()) {
            return;
        }

        DebugLogUtil.d("getConfig(); originalClassName : " + className);
        if (config != null) {
            StringBuffer sbAct = new StringBuffer();
            if (config.activity != null) {
                sbAct.append("config.activity.src : ").append(config.activity.src)
                        .append(", config.activity.target : ").append(config.activity.target)
                        .append(", config.activity.targetActivity : ").append(config.activity.targetActivity);
            }
            StringBuffer sbParams = new StringBuffer();
            if (config.params != null) {
                for (Map.Entry<String, String> entry : config.params.entrySet()) {
                    sbParams.append(entry.getKey() + " : " + entry.getValue()).append(",");
                }
            }
            DebugLogUtil.d("getConfig(); config.activity = " + sbAct.toString()
                    + "; config.params = " + sbParams.toString());
        } else {
            DebugLogUtil.d("getConfig(); no config");
        }
    }

    /**
     * Rewrites the intent data according to the route config; returns the stack trace of a failure, or null.
     */
    private String processIntent2(Context who, Intent intent, RouteConfig config) {
        logIntent(false, intent);
        Utils.debugExecTimeBegin("HookedInstrumentation.processIntent");
        String param = null;
        // With no config, or none for the activity, the intent is left untouched apart from the
        // page-from tag set at the end.
        if (config != null && config.activity != null) {
            try {
                if (!intent.hasExtra(INTENT_PROCESSED_KEY)) {
                    // Each extra becomes a string via String.valueOf, so a null value becomes the
                    // text "null" and an int 3 becomes "3"; these entries feed the URI transform.
                    Bundle bundle = intent.getExtras();
                    Map<String, String> queryParams;
                    if (bundle != null) {
                        Set<String> ks = bundle.keySet();
                        queryParams = new HashMap<>(ks.size());
                        for (String key : ks) {
                            queryParams.put(key, String.valueOf(bundle.get(key)));
                        }
                    } else {
                        queryParams = Collections.emptyMap();
                    }
                    Uri uri;
                    // Intents with data have it transformed. Intents without data get a URI built
                    // from the config alone, and the component is then cleared so that the new URI
                    // decides which activity opens.
                    if (intent.getData() != null) {
                        uri = config.transformURIIfNeed(intent.getData(), queryParams, true);
                    } else {
                        uri = config.transformNoOriginUri(queryParams);
                        if (uri != null) {
                            intent.setComponent(null);
                        }
                    }
                    if (uri != null) {
                        intent.setData(uri);
                        String target = config.activity.target;
                        boolean isHttpScheme = !TextUtils.isEmpty(target) && target.startsWith("http");
                        if (isHttpScheme) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setPackage(who.getPackageName());
                        }
                    }
                    // The marker is set even when no URI was produced, so a second pass over this
                    // intent only removes it.
                    intent.putExtra(INTENT_PROCESSED_KEY, true);
                } else {
                    // Second pass over an intent that was already rewritten: the marker is
                    // consumed and the data kept as is.
                    intent.removeExtra(INTENT_PROCESSED_KEY);
                }
                logIntent(true, intent);
            } catch (Throwable error) {
                DebugLogUtil.e("processIntent error", error);
                Uri errorUri = intent.getData();
                String uriScheme = errorUri != null ? errorUri.getScheme() + "://" + errorUri.getAuthority()
                        + errorUri.getPath() : "default";

                String className = RouterIntents.getActivityClassName(who);
                // The stack trace becomes the return value, which the reporting callers pass to
                // the reporter as routeParam.
                param = Log.getStackTraceString(error);
                ArbiterHook.reportError(
                        error.getClass().getSimpleName() + "-" + uriScheme + "-" + className,
                        new RuntimeException("processIntent error", error));
            }
        }

        // Runs on every call, whether or not there was a config or an error.
        RouterIntents.setRouterPageFrom(intent, who);
        Utils.debugExecTimeEnd("HookedInstrumentation.processIntent");
        return param;
    }

    /**
     * Strips the marker from a re-delivered intent, so a later processIntent2 on that same intent
     * object transforms it instead of skipping it.
     */
    @Override
    public void callActivityOnNewIntent(Activity activity, Intent intent) {
        if (intent != null) {
            intent.removeExtra(INTENT_PROCESSED_KEY);
        }
        super.callActivityOnNewIntent(activity, intent);
    }

    /**
     * Logs that the intent or its data is null, otherwise the data URI; the flag text marks the
     * entry as before or after the rewrite.
     */
    private void logIntent(boolean newIntent, Intent intent) {
        if (ArbiterHook.isDebug()) {
            String flag = (newIntent ? "new Intent" : "originalIntent");
            if (intent == null) {
                DebugLogUtil.d("processIntent();" + flag + ", " + flag + " == null ");
            } else if (intent.getData() == null) {
                DebugLogUtil.d("processIntent(); " + flag + ", " + flag + ".getData() == null ");
            } else {
                DebugLogUtil.d("processIntent(); " + flag + ", " + flag + ".getData() = " + intent.getData().toString());
            }
        }
    }

    /**
     * Loads RouteActivityHelper services through ServiceLoader. Because initialized is set before
     * the lookup, a null result is not retried.
     */
    public static void loadRouteHandlers() {
        if (initialized) {
            return;
        }
        initialized = true;
        List<RouteActivityHelper> handlers = ServiceLoader.createServices(RouteActivityHelper.class, null,
                new Object[0]);
        if (handlers == null) {
            return;
        }
        for (RouteActivityHelper handler : handlers) {
            canHandle(handler);
        }
    }

    private static boolean canHandle(RouteActivityHelper handler) {
        if (handler == null) {
            return false;
        }
        return false;
    }

    /**
     * Reads only the static map; returns null for an unknown key.
     */
    public static RouteActivityHelper getRouteHandler(String key) {
        return routeHandlers.get(key);
    }

    private Intent dispatchToPageRouteHandler(Context who, Intent intent, int requestCode, Bundle options) {
        Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }
        loadRouteHandlers();
        String key = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath();
        RouteActivityHelper routeHandler = getRouteHandler(key);
        // A miss is logged only when both the static map and the instance fallback lack a handler.
        if (routeHandler == null && this.routeHandler == null) {
            DebugLogUtil.log("dispatch2PageRouteHandler key=", key, " routeHandler=null", 123, null);
            return null;
        }
        DebugLogUtil.log("dispatch2PageRouteHandler key=", key, " routeHandler=", routeHandler, " needLoading=", false);
        return null;
    }

    /**
     * Replaces any listener previously set on the shared reporter, so it applies to the whole
     * process.
     */
    public static void setEventListener(RouteEventListener listener) {
        RouteEventReporter.getInstance().infoListener = listener;
    }

    /**
     * Replaces the observer held by the shared reporter.
     */
    private static void setEventObserver(RouteEventObserver observer) {
        RouteEventReporter.getInstance().logListener = observer;
    }

}
