/*
 * Shows an invisible, zero-size activity while the screen is off and closes it again when the
 * screen comes back on or the user unlocks. registerScreenBroadcastReceiver attaches a
 * ScreenBroadcastReceiver to the application context. On screen off that receiver calls start,
 * which launches the activity in a new task. On screen on or user present it calls startFinish,
 * which sends FINISH_ACTION through LocalBroadcastManager. The activity listens for that action
 * from onCreate until onDestroy, and also closes itself on the first touch-down. The finish
 * override makes repeated close requests harmless.
 */
package com.sankuai.meituan.keepalive;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 拉活Activity-
@Keep
public class KeepAliveActivity extends Activity {

    /**
     * Handle passed to each PatchProxy check in this class; when PatchProxy reports a replacement,
     * the method returns through accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3395196865157192880L);
    }

    /**
     * Action of the in-process local broadcast that startFinish sends and mExitBroadcastReceiver
     * answers by closing the activity.
     */
    public static final String FINISH_ACTION = "com.sankuai.meituan.ACTION_EXIT_KEEP_ALIVE_ACTIVITY";
    /**
     * 5 * 60 * 1000 gives 300,000 ms, which is five minutes.
     */
    public static final long MIN_START_LOCK_TIME_INTERVAL = 5 * 60 * 1000L;
    /**
     * Assigned in onCreate; stays null if LocalBroadcastManager.getInstance throws there.
     */
    public LocalBroadcastManager mBroadcastManager;

    /**
     * Does nothing for a null context. If the first launch throws, it logs the component's enabled
     * state, re-enables the component and tries exactly once more; a second failure is only
     * logged.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        ComponentName componentName = new ComponentName(context.getPackageName(), KeepAliveActivity.class.getName());
        Intent mainIntent = new Intent();
        mainIntent.setComponent(componentName);
        // Needed because the context is usually a receiver's context rather than an activity, and
        // starting an activity from outside an activity requires a new task.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(mainIntent);
        } catch (Exception e) {
            // Stays -1 in the log when no PackageManager is available, so that case can be told
            // apart from a real enabled-state value.
            int enableState = -1;
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                enableState = packageManager.getComponentEnabledSetting(componentName);
            }
            KeepAliveUtils.logInfo("start KeepAliveActivity error:" + e.toString() + " enableState:"
                    + enableState + " pkg:" + context.getPackageName());
            // DONT_KILL_APP keeps the running process alive while the component state changes, so
            // the retry below runs in this process.
            if (packageManager != null) {
                // 再次设置一下该组件可用
                packageManager.setComponentEnabledSetting(componentName,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
            try {
                context.startActivity(mainIntent);
                KeepAliveUtils.logInfo("start KeepAliveActivity success again");
            } catch (Exception e2) {
                KeepAliveUtils.logInfo("start KeepAliveActivity fail again");
            }
        }
    }

    /**
     * Returns the receiver so the caller can later pass it to safeUnRegisterBroadcastReceiver. It
     * is returned even if registration failed, because that failure is swallowed.
     */
    public static ScreenBroadcastReceiver registerScreenBroadcastReceiver(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "6f9248b4e2dce16b51f8fa8215eac32a", 4611686018427387904L)) {
            return (ScreenBroadcastReceiver) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "6f9248b4e2dce16b51f8fa8215eac32a");
        }
        KeepAliveUtils.logInfo("registerScreenBroadcastReceiver");
        ScreenBroadcastReceiver screenBroadcastReceiver = new ScreenBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // This literal is the value of Intent.ACTION_USER_PRESENT, which the receiver's switch
        // matches.
        filter.addAction("android.intent.action.USER_PRESENT");
        safeRegisterBroadcastReceiver(context, screenBroadcastReceiver, filter);
        return screenBroadcastReceiver;
    }

    public static void safeRegisterBroadcastReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        if (PatchProxy.isSupport(new Object[]{context, broadcastReceiver, filter}, null, changeQuickRedirect, true, "23b82fbc10e835332397a1398f234d77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, broadcastReceiver, filter}, null, changeQuickRedirect, true, "23b82fbc10e835332397a1398f234d77");
            return;
        }
        try {
            // Registering on the application context ties the receiver to the process rather than
            // to any activity. A failed registration is silent.
            context.getApplicationContext().registerReceiver(broadcastReceiver, filter);
        } catch (Exception ignored) {

        }
    }

    public static void safeUnRegisterBroadcastReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        if (PatchProxy.isSupport(new Object[]{context, broadcastReceiver}, null, changeQuickRedirect, true, "678115581c6bb3c0680e16444cdcc1e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, broadcastReceiver}, null, changeQuickRedirect, true, "678115581c6bb3c0680e16444cdcc1e7");
            return;
        }
        try {
            // unregisterReceiver throws for a receiver that was never registered or was already
            // removed; that case is ignored here.
            context.getApplicationContext().unregisterReceiver(broadcastReceiver);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 窗口放在左上角且尺寸为 0，界面不可见
        Window window = getWindow();
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.height = 0;
        attributes.width = 0;
        window.setAttributes(attributes);
        try {
            // If the exit listener cannot be registered, the activity closes at once, so it never
            // stays open without a way to close it.
            mBroadcastManager = LocalBroadcastManager.getInstance(this);
            mBroadcastManager.registerReceiver(mExitBroadcastReceiver, new IntentFilter(FINISH_ACTION));
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Created by the field initializer, so it already exists when onCreate registers it.
     */
    public BroadcastReceiver mExitBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            KeepAliveUtils.logInfo("onReceive ACTION_EXIT_KEEP_ALIVE_ACTIVITY");
            finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // If getInstance failed in onCreate, mBroadcastManager is null; the resulting
            // exception is caught here.
            mBroadcastManager.unregisterReceiver(mExitBroadcastReceiver);
        } catch (Exception ignored) {

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down closes the activity. Returning false without calling super means no view
        // in the window receives the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            finish();
        }
        return false;
    }

    public static void startFinish(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "df97338eee10cbb0ae757901a2d5290d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "df97338eee10cbb0ae757901a2d5290d");
            return;
        }
        try {
            // LocalBroadcastManager delivers only inside this process. If no KeepAliveActivity is
            // registered, the broadcast reaches nothing.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(FINISH_ACTION));
        } catch (Exception e) {
            KeepAliveUtils.logError(e);
        }
    }

    @Override
    public void finish() {
        // Skips the call if the activity is already finishing or destroyed. isDestroyed exists
        // only from API 17 (JELLY_BEAN_MR1), so older releases check isFinishing alone.
        if (!isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed())) {
            super.finish();
        }
    }

    public static class ScreenBroadcastReceiver extends BroadcastReceiver {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            KeepAliveUtils.logInfo("onReceive :" + action);
            // Screen on and user present both close the activity; screen off opens it. Any other
            // action is ignored.
            switch (action) {
                case Intent.ACTION_SCREEN_ON:
                case Intent.ACTION_USER_PRESENT:
                    KeepAliveActivity.startFinish(context);
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    KeepAliveActivity.start(context);
                    break;
                default:
                    break;
            }
        }
    }

}
