/*
 * Instrumentation subclass, added once to ArbiterHook, that wraps Activity and Application
 * lifecycle calls in PerfTracer2 begin/end spans. Every execStartActivity overload runs the same
 * sequence: open a span, ask interceptWidgetDebugStart whether to swallow the launch, stamp
 * startTimeMillis, then delegate to the superclass, closing the span in finally. The widget check
 * reads intent extras and the default SharedPreferences. A launch flagged as widget debug stores
 * its update URL and a global flag and shows a toast instead of starting. Later widget launches
 * get their data replaced by the stored URL.
 */
package com.meituan.msc.dev.aop;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import android.view.Gravity;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.jse.bridge.ConversionUtil;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;

public final class MSCDevInstrumentation extends MTInstrumentation {

    public static final String TAG = "MSCDevInstrumentation";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single shared instance, created in the static block after Paladin.record; getInstance
     * returns it.
     */
    public static final MSCDevInstrumentation INSTANCE;

    static {
        Paladin.record(-5786264886366086110L);
        INSTANCE = new MSCDevInstrumentation();
    }

    public static MSCDevInstrumentation getInstance() {
        return INSTANCE;
    }

    /**
     * Guards register() so repeated calls add this instrumentation to ArbiterHook only once;
     * nothing here sets it back to false.
     */
    public boolean registered = false;

    public final void register() {
        if (registered) {
            return;
        }
        ArbiterHook.addMTInstrumentation(this);
        registered = true;
    }

    /**
     * Wall-clock millis of the latest launch that reached recordStartTime, with -1 meaning none
     * yet; intercepted widget-debug launches return before recording and leave it unchanged.
     */
    public long startTimeMillis = -1L;

    private long getStartTime() {
        return startTimeMillis;
    }

    /**
     * Overwrites startTimeMillis on each recorded launch and emits an instant trace event carrying
     * the intent's data URI; context is not read.
     */
    private void recordStartTime(Context context, Intent intent) {
        startTimeMillis = System.currentTimeMillis();
        PerfTracer2.instant("Activity#startActivity").arg("uri", intent.getData());
    }

    /**
     * When the widget check intercepts, null is returned and the superclass never sees the intent,
     * so nothing is started; the finally block ends the span on that path and also on exceptions
     * from super.
     */
    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, Activity activity, Intent intent, int requestCode) {
        try {
            PerfTracer2.begin("Activity#execStartActivity").arg("target", (activity != null) ? activity.getClass() : null);

            // Runs before recordStartTime so a swallowed widget-debug launch is not counted as a
            // start. It also runs before super, so any data URI rewritten from preferences is what
            // actually gets launched.
            if (interceptWidgetDebugStart(context, intent)) {
                return null;
            }

            recordStartTime(context, intent);
            return super.execStartActivity(context, contextThread, token, activity, intent, requestCode);
        } finally {
            PerfTracer2.end("Activity#execStartActivity");
        }
    }

    /**
     * Same intercept, record and delegate order as above, with the options bundle passed through
     * to the superclass.
     */
    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, Activity activity, Intent intent, int requestCode, Bundle bundle) {
        try {
            PerfTracer2.begin("Activity#execStartActivity").arg("target", (activity != null) ? activity.getClass() : null);

            if (interceptWidgetDebugStart(context, intent)) {
                return null;
            }

            recordStartTime(context, intent);
            return super.execStartActivity(context, contextThread, token, activity, intent, requestCode, bundle);
        } finally {
            PerfTracer2.end("Activity#execStartActivity");
        }
    }

    /**
     * Fragment-originated variant, where the span target is the fragment's class or null.
     */
    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, Fragment fragment, Intent intent, int requestCode) {
        try {
            PerfTracer2.begin("Activity#execStartActivity").arg("target", (fragment != null) ? fragment.getClass() : null);

            if (interceptWidgetDebugStart(context, intent)) {
                return null;
            }

            recordStartTime(context, intent);
            return super.execStartActivity(context, contextThread, token, fragment, intent, requestCode);
        } finally {
            PerfTracer2.end("Activity#execStartActivity");
        }
    }

    /**
     * Fragment variant with an options bundle; the steps match the activity overloads.
     */
    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, Fragment fragment, Intent intent, int requestCode, Bundle bundle) {
        try {
            PerfTracer2.begin("Activity#execStartActivity").arg("target", (fragment != null) ? fragment.getClass() : null);

            if (interceptWidgetDebugStart(context, intent)) {
                return null;
            }

            recordStartTime(context, intent);
            return super.execStartActivity(context, contextThread, token, fragment, intent, requestCode, bundle);
        } finally {
            PerfTracer2.end("Activity#execStartActivity");
        }
    }

    /**
     * Activity variant that also forwards the UserHandle unchanged.
     */
    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, Activity activity, Intent intent, int requestCode, Bundle bundle, UserHandle userHandle) {
        try {
            PerfTracer2.begin("Activity#execStartActivity").arg("target", (activity != null) ? activity.getClass() : null);

            if (interceptWidgetDebugStart(context, intent)) {
                return null;
            }

            recordStartTime(context, intent);
            return super.execStartActivity(context, contextThread, token, activity, intent, requestCode, bundle, userHandle);
        } finally {
            PerfTracer2.end("Activity#execStartActivity");
        }
    }

    /**
     * Returns true only when the launch was consumed as a widget-debug activation. Every other
     * outcome, exceptions included, returns false so the normal launch continues, possibly with
     * its data replaced.
     */
    private boolean interceptWidgetDebugStart(Context context, Intent intent) {
        Object[] args = {context, intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A patch redirect, when present, decides the result and the body below is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "ea53ab6209c800fe358402fca52bfbc9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "ea53ab6209c800fe358402fca52bfbc9");
        }

        try {
            // A launch with no intent or no data URI is never treated as a widget launch.
            if (intent == null || intent.getData() == null) {
                return false;

            }
            Uri uri;
            // The "isWidget" extra defaults to false, so ordinary launches leave here without
            // touching preferences.
            boolean isWidget = IntentUtils.getBoolean(intent, "isWidget", false);
            if (!isWidget) {
                return false;
            }
            boolean isWidgetDebug = IntentUtils.getBoolean(intent, "isWidgetDebug", false);
            // appId forms both per-app keys; a null appId becomes the text "null" through string
            // concatenation, giving for example "widget_debug_check_update_url_null".
            final String appId = IntentUtils.getString(intent, "appId");
            final SharedPreferences defaultSharedPreferences = MSCEnvHelper.getDefaultSharedPreferences();
            // Activation path: store the URL, reset the count, set the global flag, show a toast
            // and consume the launch.
            if (isWidgetDebug) {
                final SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                uri = intent.getData();
                // A non-empty data URI is stored as its string; an empty one falls to the extras
                // branch, which stores the extras converted by ConversionUtil and rendered with
                // toString.
                if (null != uri && uri.toString().length() > 0) {
                    // 记录 widget 的 checkupdate 的 url
                    final String widget_meta_url = "widget_debug_check_update_url_" + appId;
                    edit.putString(widget_meta_url, uri.toString());
                } else if (null != intent.getExtras()) {
                    final String widget_meta_url = "widget_debug_check_update_url_" + appId;
                    edit.putString(widget_meta_url, ConversionUtil.fromBundle(intent.getExtras()).toString());
                }

                // Resets the per-app URL count to 0 on every activation; nothing in this class
                // reads it back.
                edit.putInt("widget_debug_url_count_" + appId, 0);
                // This flag is global rather than per appId and is what later non-debug widget
                // launches check below.
                edit.putBoolean("isWidgetDebug", true);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                edit.apply();
                // The cast needs an Activity context. Any other context throws ClassCastException,
                // which the catch turns into false after the preferences were already applied.
                final Activity msci = (Activity) (context);
                String message = "已开启Widget调试!";
                CustomToast.make(msci, message, -1).setGravity(Gravity.CENTER).setMode(1).show();
                // true makes every execStartActivity overload return null, so the activation
                // launch itself opens nothing.
                return true;
            }

            // Without an earlier activation, widget launches proceed untouched.
            if (!defaultSharedPreferences.getBoolean("isWidgetDebug", false)) {
                return false;
            }

            // With debugging on, the stored URL for this appId replaces the intent's data in
            // place; an empty or missing entry keeps the original data.
            final String widget_debug_check_update = "widget_debug_check_update_url_" + appId;
            String data = defaultSharedPreferences.getString(widget_debug_check_update, null);
            if (!TextUtils.isEmpty(data)) {
                intent.setData(Uri.parse(data));
            }

            // false lets the launch go ahead with the possibly rewritten intent.
            return false;
        } catch (Throwable t) {
            // Any Throwable, including failures from preferences, the toast or the cast, is logged
            // and answered with false rather than breaking the activity start.
            ReporterLogger.error("[MSCDevInstrumentation@interceptStartActivityIfWidgetDebugging]", t);
            return false;
        }
    }

    /**
     * String-target variant, where the span records the target string itself rather than a class.
     */
    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, String target, Intent intent, int requestCode, Bundle bundle, UserHandle userHandle) {
        try {
            PerfTracer2.begin("Activity#execStartActivity").arg("target", target);

            if (interceptWidgetDebugStart(context, intent)) {
                return null;
            }

            recordStartTime(context, intent);
            return super.execStartActivity(context, contextThread, token, target, intent, requestCode, bundle, userHandle);
        } finally {
            PerfTracer2.end("Activity#execStartActivity");
        }
    }

    /**
     * String-target variant without a UserHandle, using the same intercept, record and delegate
     * order.
     */
    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, String target, Intent intent, int requestCode, Bundle bundle) {
        try {
            PerfTracer2.begin("Activity#execStartActivity").arg("target", target);

            if (interceptWidgetDebugStart(context, intent)) {
                return null;
            }

            recordStartTime(context, intent);
            return super.execStartActivity(context, contextThread, token, target, intent, requestCode, bundle);
        } finally {
            PerfTracer2.end("Activity#execStartActivity");
        }
    }

    /**
     * The lifecycle wrappers from here on call begin and end directly around super without a
     * finally block, so end runs only when super returns normally.
     */
    @Override
    public final void callActivityOnCreate(Activity activity, Bundle bundle) {
        PerfTracer2.begin("Activity#onCreate").arg("class", activity.getClass());
        super.callActivityOnCreate(activity, bundle);
        PerfTracer2.end("Activity#onCreate");
    }

    @Override
    public final void callActivityOnCreate(Activity activity, Bundle bundle, PersistableBundle persistableBundle) {
        PerfTracer2.begin("Activity#onCreate").arg("class", activity.getClass());
        super.callActivityOnCreate(activity, bundle, persistableBundle);
        PerfTracer2.end("Activity#onCreate");
    }

    /**
     * finish is traced with no class argument because no activity is passed in.
     */
    @Override
    public final void finish(int resultCode, Bundle results) {
        PerfTracer2.begin("Activity#finish");
        super.finish(resultCode, results);
        PerfTracer2.end("Activity#finish");
    }

    /**
     * Application creation is traced with the application's class.
     */
    @Override
    public final void callApplicationOnCreate(Application application) {
        PerfTracer2.begin("Application#OnCreate").arg("class", application.getClass());
        super.callApplicationOnCreate(application);
        PerfTracer2.end("Application#OnCreate");
    }

    @Override
    public final void callActivityOnDestroy(Activity activity) {
        PerfTracer2.begin("Activity#OnDestroy").arg("class", activity.getClass());
        super.callActivityOnDestroy(activity);
        PerfTracer2.end("Activity#OnDestroy");
    }

    @Override
    public final void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        PerfTracer2.begin("Activity#OnRestoreInstanceState").arg("class", activity.getClass());
        super.callActivityOnRestoreInstanceState(activity, savedInstanceState);
        PerfTracer2.end("Activity#OnRestoreInstanceState");
    }

    @Override
    public final void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState, PersistableBundle persistentState) {
        PerfTracer2.begin("Activity#OnRestoreInstanceState").arg("class", activity.getClass());
        super.callActivityOnRestoreInstanceState(activity, savedInstanceState, persistentState);
        PerfTracer2.end("Activity#OnRestoreInstanceState");
    }

    @Override
    public final void callActivityOnPostCreate(Activity activity, Bundle savedInstanceState) {
        PerfTracer2.begin("Activity#OnPostCreate").arg("class", activity.getClass());
        super.callActivityOnPostCreate(activity, savedInstanceState);
        PerfTracer2.end("Activity#OnPostCreate");
    }

    @Override
    public final void callActivityOnPostCreate(Activity activity, Bundle savedInstanceState, PersistableBundle persistentState) {
        PerfTracer2.begin("Activity#OnPostCreate").arg("class", activity.getClass());
        super.callActivityOnPostCreate(activity, savedInstanceState, persistentState);
        PerfTracer2.end("Activity#OnPostCreate");
    }

    @Override
    public final void callActivityOnStart(Activity activity) {
        PerfTracer2.begin("Activity#OnStart").arg("class", activity.getClass());
        super.callActivityOnStart(activity);
        PerfTracer2.end("Activity#OnStart");
    }

    @Override
    public final void callActivityOnRestart(Activity activity) {
        PerfTracer2.begin("Activity#OnRestart").arg("class", activity.getClass());
        super.callActivityOnRestart(activity);
        PerfTracer2.end("Activity#OnRestart");
    }

    @Override
    public final void callActivityOnResume(Activity activity) {
        PerfTracer2.begin("Activity#OnResume").arg("class", activity.getClass());
        super.callActivityOnResume(activity);
        PerfTracer2.end("Activity#OnResume");
    }

    @Override
    public final void callActivityOnStop(Activity activity) {
        PerfTracer2.begin("Activity#OnStop").arg("class", activity.getClass());
        super.callActivityOnStop(activity);
        PerfTracer2.end("Activity#OnStop");
    }

    @Override
    public final void callActivityOnSaveInstanceState(Activity activity, Bundle outState) {
        PerfTracer2.begin("Activity#OnSaveInstanceState").arg("class", activity.getClass());
        super.callActivityOnSaveInstanceState(activity, outState);
        PerfTracer2.end("Activity#OnSaveInstanceState");
    }

    @Override
    public final void callActivityOnSaveInstanceState(Activity activity, Bundle outState, PersistableBundle outPersistentState) {
        PerfTracer2.begin("Activity#OnSaveInstanceState").arg("class", activity.getClass());
        super.callActivityOnSaveInstanceState(activity, outState, outPersistentState);
        PerfTracer2.end("Activity#OnSaveInstanceState");
    }

    @Override
    public final void callActivityOnPause(Activity activity) {
        PerfTracer2.begin("Activity#OnPause").arg("class", activity.getClass());
        super.callActivityOnPause(activity);
        PerfTracer2.end("Activity#OnPause");
    }

    @Override
    public final void callActivityOnUserLeaving(Activity activity) {
        PerfTracer2.begin("Activity#OnUserLeaving").arg("class", activity.getClass());
        super.callActivityOnUserLeaving(activity);
        PerfTracer2.end("Activity#OnUserLeaving");
    }


    /**
     * Unlike the lifecycle wrappers, this one first goes through the patch redirect check. It then
     * wraps super in try/finally, so the span closes even if the synchronous start throws.
     */
    @NonNull
    @Override
    public final Activity startActivitySync(@NonNull Intent intent, @Nullable Bundle options) {
        Object[] args = {intent, options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0347714d17eb987f4e6d0ac2326eaa27", 4611686018427387904L)) {
            return (Activity) PatchProxy.accessDispatch(args, this, redirect, false, "0347714d17eb987f4e6d0ac2326eaa27");
        }

        try {
            PerfTracer2.begin("Activity#startActivitySync");
            return super.startActivitySync(intent, options);
        } finally {
            PerfTracer2.end("Activity#startActivitySync");
        }
    }

    /**
     * New-intent delivery is traced with the receiving activity's class.
     */
    @Override
    public final void callActivityOnNewIntent(Activity activity, Intent intent) {
        PerfTracer2.begin("Activity#OnNewIntent").arg("class", activity.getClass());
        super.callActivityOnNewIntent(activity, intent);
        PerfTracer2.end("Activity#OnNewIntent");
    }


}
