/*
 * Opens a brief activity that waits for network connectivity and then starts polling.
 * startInvokeNetwork launches it in a new task with the polling type as an extra. onCreate reads
 * that type (default 2) into a CheckHandler and posts the check message. The handler tests
 * connectivity up to three times, 500 ms apart. It then calls PollingUtil2.startPolling with the
 * type whether or not the network came up, and finishes the activity. A separate static check
 * combines foreground state, device model, screen state and connectivity.
 */
package com.sankuai.wme.polling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DeviceUtil2;
import com.sankuai.wme.utils.NetworkUtil2;

import java.lang.ref.WeakReference;

/*
* 透明的Activity：
* */

@Keep
public class TransparentActivity extends Activity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;
    /**
     * The only message code CheckHandler acts on; onCreate posts it as the literal 0.
     */
    public static final int MSG_CHECK = 0;
    /**
     * startInvokeNetwork and onCreate use the same literal "polling_type", so all three must stay
     * identical.
     */
    public static final String EXTRA_POLLING_TYPE = "polling_type";

    static {
        Paladin.record(-6089258604029604024L);
        TAG = TransparentActivity.class.getSimpleName();
    }

    public static boolean startInvokeNetwork(Context context, int pollingType) {
        Object[] args = {context, new Integer(pollingType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "17a512c59410879a430e1af2455aaf2d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "17a512c59410879a430e1af2455aaf2d")).booleanValue();
        }
        Intent intent = new Intent(context, TransparentActivity.class);
        // Needed so that a non-Activity context, such as an application or service context, can
        // start this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("polling_type", pollingType);
        try {
            context.startActivity(intent);
            AppLogger.logDebug(TAG, "startInvokeNetwork");
            return true;
        } catch (Exception e) {
            if (AppEnv.isDebugMode()) {
                throw e;
            }
            return false;
        }
    }

    public static boolean needInvokeXiaoMi(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b40bf1df071d1a5b15deab97d71a9055", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "b40bf1df071d1a5b15deab97d71a9055")).booleanValue();
        }
        // True only when all four conditions hold: no activity is in the foreground, the
        // device-model check passes, the screen is on and the network is disconnected. For
        // example, with the screen on, no foreground activity, a matching model and no connection,
        // the result is true; connecting any network makes it false.
        return (ActivityStackTracker.hasForegroundActivity() || !DeviceUtil2.isXiaomi() || !DeviceUtil2.isScreenOn(context) || NetworkUtil2.isNetworkConnected(context)) ? false : true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doCeate();
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Built on the main thread, so the handler uses the main looper and its checks run on the
        // UI thread.
        CheckHandler checkHandler = new CheckHandler(this);
        // A missing extra falls back to polling type 2.
        checkHandler.pollingType = getIntent().getIntExtra("polling_type", 2);
        checkHandler.sendEmptyMessage(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void doCeate() {
    }

    private static final class CheckHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A weak reference, so pending delayed messages do not keep a finished activity alive;
         * once it is collected, handleMessage stops without starting polling.
         */
        public WeakReference<TransparentActivity> activityRef;
        /**
         * Connectivity checks still allowed; the constructor sets 3, and each check message
         * decrements it.
         */
        public int restTryTimes;
        public int pollingType;

        public CheckHandler(TransparentActivity activity) {
            Object[] args = {activity};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "9bb67cacac22d322a25ad85eb7fdf7f0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "9bb67cacac22d322a25ad85eb7fdf7f0");
                return;
            }
            this.restTryTimes = 3;
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message message) {
            TransparentActivity transparentActivity = this.activityRef.get();
            if (transparentActivity == null) {
                return;
            }
            switch (message.what) {
                case 0:
                    AppLogger.logDebug(TAG, "startCheck");
                    // Post-decrement: checks run while the count is 3, 2 and 1 (logged as 2, 1,
                    // 0), each retry 500 ms after the previous one. The fourth message sees 0,
                    // drops the count to -1 and completes with false, about 1.5 s after the first
                    // check.
                    if (this.restTryTimes-- > 0) {
                        AppLogger.logDebug(TAG, "mRestTryTimes:" + this.restTryTimes);
                        if (NetworkUtil2.isNetworkConnected(AppEnv.getAppContext())) {
                            onCheckComplete(true);
                            return;
                        } else {
                            sendEmptyMessageDelayed(0, 500);
                            return;
                        }
                    }
                    onCheckComplete(false);
                    return;
                default:
                    return;
            }
        }

        private void onCheckComplete(boolean isConnected) {
            // isConnected only affects this log line; polling starts with a null source either
            // way.
            AppLogger.logDebug(TAG, "onComplete isConnected:" + isConnected + " mPollingType:" + this.pollingType);
            PollingUtil2.startPolling(null, AppEnv.getAppContext(), this.pollingType);
            if (this.activityRef != null && this.activityRef.get() != null) {
                this.activityRef.get().finish();
            }
        }

        /**
         * The same countdown step as case 0 of handleMessage, sharing restTryTimes, so each call
         * here uses up one of the three checks.
         */
        private void startCheck() {
            AppLogger.logDebug(TAG, "startCheck");
            if (this.restTryTimes-- > 0) {
                AppLogger.logDebug(TAG, "mRestTryTimes:" + this.restTryTimes);
                if (NetworkUtil2.isNetworkConnected(AppEnv.getAppContext())) {
                    onCheckComplete(true);
                    return;
                } else {
                    sendEmptyMessageDelayed(0, 500);
                    return;
                }
            }
            onCheckComplete(false);
        }
    }

}
