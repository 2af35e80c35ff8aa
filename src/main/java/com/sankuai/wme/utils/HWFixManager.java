/*
 * Keeps the app running through a set of platform crashes by changing framework state through
 * reflection. hookActivityThreadHandler replaces the callback of the main-thread ActivityThread
 * handler with a HandlerCallbackHook. That hook sees each message first and does one of three
 * things: it swallows a known failure, re-runs the framework step inside its own try blocks, or
 * passes the message to the callback it replaced. Its broadest catch, used on Android P and later,
 * stays off until a Horn config sets sEnableSystem through the listener registered right after the
 * swap. Separately, resolveReceiverCrash puts the app's package name at the front of a receiver
 * whitelist array, on a narrow set of devices and API levels.
 */
package com.sankuai.wme.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.DeadSystemException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HWFixManager {
    public static final String TAG = "HWFixManager";
    /**
     * Horn config key; registerCrashHornListener reads its value as JSON.
     */
    public static final String CRASH_HOOK_SWITCH_KEY = "crash_hook_switch";
    /**
     * JSON field inside that config; when true it enables the Android P+ branch of
     * HandlerCallbackHook.handleMessage.
     */
    public static final String DEAD_SYSTEM_SWITCH_KEY = "dead_system_switch";
    /**
     * Patch slot checked by the PatchProxy.isSupport calls in this class's static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The Horn callback writes this flag and handleMessage reads it on the main thread, so
     * volatile makes the write visible across threads.
     */
    public static volatile boolean sEnableSystem = false;

    /**
     * Name of the array field read and rewritten on the receiver resource object in
     * resolveReceiverCrash.
     */
    public static final String WHITE_LIST_FIELD = "mWhiteList";


    /**
     * Stores the flag and returns it unchanged.
     */
    public static boolean setEnableSystem(boolean flag) {
        sEnableSystem = flag;
        return flag;
    }

    public static boolean isEnableSystem() {
        return sEnableSystem;
    }

    static {
        Paladin.record(4973392955144504732L);
    }

    private static boolean isSdkAtLeastP() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6e1af3199f458a0fe058cf3906a6939a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6e1af3199f458a0fe058cf3906a6939a");
        }
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P;
    }

    public static void hookActivityThreadHandler() {
        // If PatchProxy reports a registered replacement, the call goes to accessDispatch and the
        // body below does not run.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bf572107a9ebabbd59ceecd82e0e43f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bf572107a9ebabbd59ceecd82e0e43f2");
            return;
        }
        try {
            // sCurrentActivityThread is static, so get(null) below reads the running instance for
            // this process.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Field sCurrentActivityThreadField = activityThreadClass.getDeclaredField("sCurrentActivityThread");

            sCurrentActivityThreadField.setAccessible(true);
            Object activityThreadObject = sCurrentActivityThreadField.get(null);


            // mH is the handler that receives this process's lifecycle messages on the main
            // thread.
            Field mHField = activityThreadClass.getDeclaredField("mH");
            mHField.setAccessible(true);
            Handler mHObject = (Handler) mHField.get(activityThreadObject);
            // The null check only guards the log line; a null mH still reaches the mCallback read,
            // which then throws into the catch below.
            if (mHObject != null) {
                AppLogger.logInfo(TAG, "Handler Name: " + mHObject.getClass().getSimpleName());
            }

            Class<?> handlerClass = Handler.class;
            // Handler.dispatchMessage consults mCallback before handleMessage, so replacing this
            // field lets the hook see each message first without subclassing the handler.
            Field mCallbackField = handlerClass.getDeclaredField("mCallback");
            mCallbackField.setAccessible(true);
            // The existing callback may be null; the hook keeps it and calls it for messages it
            // does not claim, so an earlier callback is chained rather than dropped.
            Handler.Callback mCallbackObject = (Handler.Callback) mCallbackField.get(mHObject);
            HandlerCallbackHook handlerCallbackHook = new HandlerCallbackHook(mHObject, mCallbackObject, activityThreadObject);
            mCallbackField.set(mHObject, handlerCallbackHook);


            // Registered only after the swap succeeds; if any reflective step throws, the catch
            // skips this call and sEnableSystem stays false.
            registerCrashHornListener();

        } catch (Throwable e) {
            // Any failure, such as a field missing on a given Android build, is logged and
            // reported, and the app carries on without the hook.
            AppLogger.logExceptionTagged(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
    }

    private static void registerCrashHornListener() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8fba5af0ec73b1a19fe572bfa1ab87d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8fba5af0ec73b1a19fe572bfa1ab87d3");
            return;
        }
        Horn.register(CRASH_HOOK_SWITCH_KEY, new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                String str = s;
                // Failed or empty deliveries are ignored and the flag keeps its previous value.
                if (b && !TextUtils.isEmpty(str)) {
                    try {
                        JSONObject json = new JSONObject(str);
                        // optBoolean defaults to false, so {"dead_system_switch":true} turns the
                        // branch on, while a payload without that key turns it off again.
                        HWFixManager.setEnableSystem(json.optBoolean(DEAD_SYSTEM_SWITCH_KEY, false));
                        AppLogger.logInfo(TAG, "sEnableSystem: " + HWFixManager.isEnableSystem());
                    } catch (Exception e) {
                        // Malformed JSON is only logged; the flag keeps its previous value.
                        AppLogger.logExceptionTagged(TAG, e);
                    }
                }
            }
        });
    }

    /**
     * 拦截 ActivityThread 主线程消息，吞掉已知的系统崩溃
     */
    public static final class HandlerCallbackHook implements Handler.Callback {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Instance read from sCurrentActivityThread; the handle* methods below are invoked on it
         * reflectively.
         */
        public Object activityThread;
        /**
         * The callback that was in mCallback before the swap; it receives any message that none of
         * the branches claims.
         */
        public Handler.Callback callback;
        /**
         * The ActivityThread handler itself; the P+ branch runs its own handleMessage inside a try
         * block.
         */
        public Handler handler;

        public HandlerCallbackHook(Handler handler, Handler.Callback callback, Object activityThread) {
            if (PatchProxy.isSupport(new Object[]{handler, callback, activityThread}, this, changeQuickRedirect, false, "d2fe1f2d8ad629e0e2c1144f89906777", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{handler, callback, activityThread}, this, changeQuickRedirect, false, "d2fe1f2d8ad629e0e2c1144f89906777");
                return;
            }
            this.activityThread = activityThread;
            this.callback = callback;
            this.handler = handler;
        }

        @SuppressLint("NewApi")
        @Override
        public boolean handleMessage(Message msg) {
            // Message code compared in the launch branch below.
            int LAUNCH_ACTIVITY = 100;
            // A null message goes straight to return false.
            if (msg != null) {

                try {
                    // Code 134 with a String payload: only the two texts below are swallowed;
                    // other texts or payload types fall through to the later checks.
                    if (msg.what == 134 && (msg.obj instanceof String)) {
                        String errMsg = (String) msg.obj;
                        AppLogger.logInfo(TAG, "error：" + msg.what + " , " + errMsg);
                        if (!TextHighlightUtils.isEmptyOrNullText(errMsg)) {
                            if (errMsg.contains("startForegroundService")
                                    // 解决Foreground Service 系统抛异常而且没有捕获。
                                    || errMsg.contains("can't deliver broadcast")
                            ) {
                                AppLogger.logInfo(TAG, "Hook 134 Crash Message");
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors inside this check are logged so the remaining branches still run.
                    AppLogger.logExceptionTagged(TAG, e);
                }

                // java.lang.IllegalStateException: You need to use a Theme.AppCompat theme (or descendant) with the ...
                try {
                    // Same shape for code 159, matching only the AppCompat-theme text, which is
                    // reported to the crash reporter before being swallowed.
                    if (msg.what == 159 && (msg.obj instanceof String)) {
                        String errMsg = (String) msg.obj;
                        AppLogger.logInfo(TAG, "error：" + msg.what + " , " + errMsg);
                        if (!TextHighlightUtils.isEmptyOrNullText(errMsg) && errMsg.contains("java.lang.IllegalStateException: You need to use a Theme.AppCompat theme ")) {
                            AppLogger.logExceptionWithTag(TAG, new Exception("imsdk fixTheme.AppCompat theme"));
                            com.meituan.crashreporter.CrashReporter.reportException(new Exception("HWFixManager:" + "imsdk fixTheme.AppCompat theme." + "msg.obj" + errMsg + "msg.what" + msg.what), 1, TAG, false);
                            return true;
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logExceptionTagged(TAG, e);
                }

                // On API 23 and lower, code 109 is never passed on. handleDestroyActivity is
                // called here with msg.obj, msg.arg1 mapped to a boolean (0 gives false, anything
                // else true), msg.arg2 and false, and every path through this branch ends in
                // return true.
                if (msg.what == 109 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    try {
                        try {
                            Class activityThreadClass = activityThread.getClass();
                            // The method is looked up by exact parameter types; if this build's
                            // signature differs, the NoSuchMethodException is logged and the
                            // destroy step does not run.
                            Method handleDestroyActivity = activityThreadClass.getDeclaredMethod("handleDestroyActivity", IBinder.class, boolean.class, int.class, boolean.class);
                            handleDestroyActivity.setAccessible(true);
                            handleDestroyActivity.invoke(activityThread, msg.obj, msg.arg1 == 0 ? false : true,
                                    msg.arg2,
                                    false);
                        } catch (Exception e) {
                            // Reflection failures are only logged; other exceptions are matched on
                            // their text, and any unmatched one is rethrown to the outer catch,
                            // which drops it.
                            if (e instanceof ClassNotFoundException || e instanceof IllegalAccessException || e instanceof NoSuchFieldException || e instanceof NoSuchMethodException || e instanceof InvocationTargetException) {
                                AppLogger.logExceptionTagged(TAG, e);
                            } else {
                                // 例如：java.lang.IllegalArgumentException: View=... not attached to window manager
                                if (e.toString() != null && e.toString().contains("not attached to window manager")) {
                                    AppLogger.logInfo(TAG, "Hook 109 Crash");
                                    return true;
                                }
                                throw e;
                            }
                        }
                    } catch (Throwable ignored) {
                        // 其余异常在此吞掉，消息视为已处理
                    }
                    return true;
                }


                // On API 23 and lower, code 100 is handled here instead of by the handler. The
                // ActivityClientRecord in msg.obj supplies activityInfo.applicationInfo and
                // compatInfo for getPackageInfoNoCheck, and then handleLaunchActivity runs with a
                // null Intent.
                if (msg.what == LAUNCH_ACTIVITY && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    try {
                        try {
                            Class activityClientRecordClass = Class.forName("android.app.ActivityThread$ActivityClientRecord");

                            Method getPackageInfoNoCheckMethod = activityThread.getClass().getDeclaredMethod("getPackageInfoNoCheck", ApplicationInfo.class, Class.forName("android.content.res.CompatibilityInfo"));
                            getPackageInfoNoCheckMethod.setAccessible(true);
                            Field activityInfoField = activityClientRecordClass.getDeclaredField("activityInfo");
                            activityInfoField.setAccessible(true);
                            // A null or differently typed msg.obj throws here, and the exception
                            // ends in the outer catch.
                            Object activityInfoObject = activityInfoField.get(msg.obj);

                            // getField rather than getDeclaredField, because applicationInfo is a
                            // public field that ActivityInfo inherits.
                            Field applicationInfoField = activityInfoObject.getClass().getField("applicationInfo");
                            applicationInfoField.setAccessible(true);
                            Object applicationInfoObject = applicationInfoField.get(activityInfoObject);

                            //CompatibilityInfo
                            Field compatInfoField = activityClientRecordClass.getDeclaredField("compatInfo");
                            compatInfoField.setAccessible(true);
                            Object compatInfoObject = compatInfoField.get(msg.obj);

                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                Method handleLaunchActivity = activityThread.getClass().getDeclaredMethod("handleLaunchActivity", activityClientRecordClass, Intent.class);
                                handleLaunchActivity.setAccessible(true);
                                getPackageInfoNoCheckMethod.invoke(activityThread, applicationInfoObject, compatInfoObject);
                                handleLaunchActivity.invoke(activityThread, msg.obj, null);
                            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Method handleLaunchActivity = activityThread.getClass().getDeclaredMethod("handleLaunchActivity", activityClientRecordClass, Intent.class, String.class);
                                handleLaunchActivity.setAccessible(true);
                                getPackageInfoNoCheckMethod.invoke(activityThread, applicationInfoObject, compatInfoObject);
                                handleLaunchActivity.invoke(activityThread, msg.obj, null, "LAUNCH_ACTIVITY");
                            }
                        } catch (Exception e) {
                            // 例如：android.view.WindowManager$BadTokenException: Unable to add window -- token ... is not valid; is your activity running?
                            if (e instanceof ClassNotFoundException || e instanceof IllegalAccessException || e instanceof NoSuchFieldException || e instanceof NoSuchMethodException || e instanceof InvocationTargetException) {
                                AppLogger.logExceptionTagged(TAG, e);
                            } else {
                                // Two texts count as harmless: a BadTokenException or an
                                // ActivityRecord not found message both return true without
                                // further work.
                                if (e.toString() != null && e.toString().contains("BadTokenException")) {
                                    AppLogger.logInfo(TAG, "Hook 100 Crash BadTokenException");
                                    return true;
                                } else if (e.toString() != null && e.toString().contains("ActivityRecord not found")) {
                                    AppLogger.logInfo(TAG, "Hook 100 Crash ActivityRecord not found");
                                    return true;
                                } else {
                                    throw e;
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                        // 其余异常在此吞掉，消息视为已处理
                    }
                    // As in the 109 branch, every path returns true, so on these API levels the
                    // handler never sees code 100.
                    return true;
                }

                // Code 126 on API 23 and lower calls handleRelaunchActivity with the parameter
                // type taken from msg.obj's runtime class. A null obj throws NullPointerException,
                // which matches neither text, is rethrown and is swallowed below.
                if (msg.what == 126 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    try {
                        try {
                            Object obj = msg.obj;
                            Class activityThreadClass = activityThread.getClass();
                            Class activityClientRecordClass = obj.getClass();
                            Method handleRelaunchActivityMethod = activityThreadClass.getDeclaredMethod("handleRelaunchActivity", activityClientRecordClass);
                            handleRelaunchActivityMethod.setAccessible(true);
                            handleRelaunchActivityMethod.invoke(activityThread, obj);
                        } catch (Exception e) {
                            if (e instanceof ClassNotFoundException || e instanceof IllegalAccessException || e instanceof NoSuchFieldException || e instanceof NoSuchMethodException || e instanceof InvocationTargetException) {
                                AppLogger.logExceptionTagged(TAG, e);
                            } else {
                                // ActivityRecord not found for: IBinder{41bf5e30}
                                if (e.toString() != null && e.toString().contains("ActivityRecord not found")) {
                                    AppLogger.logInfo(TAG, "Hook 126 Crash ActivityRecord not found");
                                    return true;
                                } else {
                                    throw e;
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                        // 其余异常在此吞掉，消息视为已处理
                    }
                    return true;
                }

                // Runs only when the Horn switch is on and the API level is P or above. For codes
                // 137, 115, 114, 122 and 116, the handler's own handleMessage runs here inside a
                // try, and the hook returns true so dispatchMessage does not run it a second time.
                if (isEnableSystem() && isAndroidPOrAbove() && (msg.what == 137 || msg.what == 115 || msg.what == 114 || msg.what == 122 || msg.what == 116)) {
                    try {
                        AppLogger.logInfo(TAG, "handle msg: " + msg.toString());
                        handler.handleMessage(msg);
                    } catch (Throwable e1) {
                        // RuntimeException, DeadSystemException and DeadObjectException are
                        // logged, reported and swallowed; any other Throwable, such as an Error,
                        // is rethrown to the looper.
                        if (e1 instanceof RuntimeException || e1 instanceof DeadSystemException || e1 instanceof DeadObjectException) {
                            AppLogger.logExceptionWithTag(TAG, e1);
                            com.meituan.crashreporter.CrashReporter.reportException(e1, 1, TAG, false);
                        } else {
                            throw e1;
                        }
                    }

                    return true;
                }


                // Messages that no branch claimed go to the replaced callback; if there is none,
                // returning false hands them to the handler's own handleMessage.
                if (callback != null) {
                    return callback.handleMessage(msg);
                }

            }
            return false;
        }
    }

    /**
     * True on API level P (28) and above; the hook uses it to gate its P+ branch.
     */
    public static boolean isAndroidPOrAbove() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6e1af3199f458a0fe058cf3906a6939a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6e1af3199f458a0fe058cf3906a6939a");
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    private static boolean isNougatOrOreoFixNeeded() {
        return (DeviceUtil2.isOppo() && (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1))
                || (DeviceUtil2.isVivo() && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N))
                || (DeviceUtil2.isMeizu() && (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.P))
                || (DeviceUtil2.isXiaomi() && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N))
                || (DeviceUtil2.isHuawei() && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N))
                || (DeviceUtil2.isSamsung() && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O))
                ;
    }

    private static boolean isNougatToQFixNeeded() {

        return (DeviceUtil2.isHuawei() && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N));
    }

    private static boolean isNougatToQCompatFixNeeded() {

        return (DeviceUtil2.isVivo() && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N));
    }

    private static boolean isKitKatOrPieFixNeeded() {
        return (DeviceUtil2.isMeizu() && (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.P));
    }

    private static boolean isMarshmallowToQFixNeeded() {
        return (DeviceUtil2.isXiaomi() && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N));
    }

    private static boolean isOreoToQFixNeeded() {
        return (DeviceUtil2.isSamsung() && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O));
    }

    /**
     * On devices that pass isReceiverFixNeeded, walks from the application's base context through
     * ContextImpl.mPackageInfo (a LoadedApk) to mReceiverResource. It then replaces that object's
     * mWhiteList array with a copy that has this app's package name in front.
     */
    public static void resolveReceiverCrash() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dc9b99566a93085c83d620fdae0584f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dc9b99566a93085c83d620fdae0584f1");
            return;
        }
        AppLogger.logInfo(TAG, "start resolveReceiverCrash");
        if (isReceiverFixNeeded()) {
            try {
                Class contextImplClass = Class.forName("android.app.ContextImpl");
                Field packageInfoField = contextImplClass.getDeclaredField("mPackageInfo");
                packageInfoField.setAccessible(true);
                // The base context is expected to be a ContextImpl; if it is not, Field.get throws
                // and the catch logs it.
                Object packageInfoObject = packageInfoField.get(AppEnv.getApplication().getBaseContext());
                Class loadApkClass = Class.forName("android.app.LoadedApk");
                Field receiverResourceField = loadApkClass.getDeclaredField("mReceiverResource");
                receiverResourceField.setAccessible(true);
                Object receiverResourceObject = receiverResourceField.get(packageInfoObject);
                Field whiteListField = receiverResourceObject.getClass().getDeclaredField(WHITE_LIST_FIELD);
                whiteListField.setAccessible(true);
                Object whiteListObject = whiteListField.get(receiverResourceObject);
                AppLogger.logInfo(TAG, "whiteListObject: " + whiteListObject);
                // A null or non-String[] value leaves the field untouched.
                if (whiteListObject instanceof String[]) {
                    String[] whiteList = (String[]) whiteListObject;
                    List<String> whiteListList = new ArrayList<>();
                    // Example: {"a","b"} becomes {package,"a","b"}. There is no check for an
                    // existing entry, so each successful call adds the name once more.
                    whiteListList.add(AppEnv.getApplication().getPackageName()); //把自己的包名放在白名单首位
                    Collections.addAll(whiteListList, whiteList);
                    whiteListField.set(receiverResourceObject, whiteListList.toArray(new String[whiteListList.size()])); //放入白名单
                }
            } catch (Throwable e) {
                // Any reflective failure is logged and the app carries on without the change.
                AppLogger.logExceptionTagged(TAG, e);
            }
        }
    }

    private static boolean isReceiverFixNeeded() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "61e2362a5a72624f577c3a18c15f404e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "61e2362a5a72624f577c3a18c15f404e");
        }
        // Limited to one DeviceUtil2 vendor check on API 22 or 23.
        return (DeviceUtil2.isHuawei() && (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.M));
    }
}
