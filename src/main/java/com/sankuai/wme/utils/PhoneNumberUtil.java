/*
 * Masks 11-character phone numbers and opens the system dialer from an activity. makeCall dials at
 * once with FLAG_ACTIVITY_CLEAR_TOP. Numbers containing a comma go through makeCallDirectFirst
 * instead, whose flags follow the call_direct_switch preference. Each launch of dial catches
 * failures and shows the un_support_call dialog with the number. DelayDialController schedules a
 * dial 400 ms ahead on a main-looper Handler and drops it if the host activity pauses and stays
 * paused.
 */
package com.sankuai.wme.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.sp.WaimaiSharedPreferences;
import com.sankuai.wme.thread.ThreadManager;

import rx.functions.Action0;

/**
 * 工具类，用于号码加密，启动电话呼叫。
 */
@Keep
public class PhoneNumberUtil {

    public static final String TAG = "PhoneNumberUtil";
    public static final int REQUEST_CALL_PHONE_CODE = 100;

    static {
        Paladin.record(-3463727517475759139L);
    }

    /**
     * 加密手机号，规则：截取手机号的前三位和后四位，中间以****补全
     */
    public static String getEncryptPhone(final String phone) {
        // Only exactly 11 characters are masked, keeping the first three and last four:
        // 13800001234 becomes 138****1234. Null, empty or other-length input is returned
        // unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }

        return phone;
    }

    private static void dial(Context context, String phone, int flags) {
        AppLogger.logInfo(TAG, "start dial");
        // ACTION_DIAL only fills the number into the dialer; the user still presses call. A flags
        // value of 0 adds nothing.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (flags != 0) {
            intent.addFlags(flags);
        }
        context.startActivity(intent);
    }

    private static void call(Context context, String phone, int flags) {
        AppLogger.logInfo(TAG, "start call");
        // ACTION_CALL places the call without the dialer step. Android allows this only with the
        // CALL_PHONE permission; without it startActivity throws SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (flags != 0) {
            intent.addFlags(flags);
        }
        context.startActivity(intent);
    }

    /**
     * 打开系统拨号界面；号码中含逗号时交给 makeCallDirectFirst 处理，启动失败时弹窗提示。
     */
    public static void makeCall(final Activity activity, final String phone) {
        AppLogger.logInfo(TAG, "makeCall " + phone);
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        if (phone.contains(",")) {
            new Action0() {
                @Override
                public final void call() {
                    makeCallDirectFirst(activity, phone);
                }
            };
            // Comma numbers skip the CLEAR_TOP dial below; makeCallDirectFirst chooses the flags
            // from the preference.
            makeCallDirectFirst(activity, phone);
        } else {
            try {
                // A launch failure, such as ActivityNotFoundException when no app handles
                // ACTION_DIAL, becomes a dialog shown on the calling thread.
                dial(activity, phone, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } catch (Exception e) {
                AppLogger.logError(TAG, e.toString());
                DialogUtils.showTextDialog(activity, activity.getString(R.string.un_support_call), phone, activity.getString(R.string.alert_i_know), null, "", null);
            }
        }
    }

    /**
     * 打开系统拨号界面，是否附加 CLEAR_TOP 由开关 call_direct_switch 决定；启动失败时在 UI 线程弹窗提示。
     */
    private static void makeCallDirectFirst(final Activity hostActivity, final String phone) {
        AppLogger.logInfo(TAG, "makeCallDirectFirst");
        if (hostActivity == null || TextUtils.isEmpty(phone)) {
            return;
        }

        try {
            // The switch defaults to true, so by default no flags are added; CLEAR_TOP is used
            // only when the preference is explicitly false. The read sits inside the try, so a
            // failing read also ends in the dialog.
            boolean callDirectSwitch = WaimaiSharedPreferences.getInstance().getBoolean("call_direct_switch", true);
            if (!callDirectSwitch) {
                dial(hostActivity, phone, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                dial(hostActivity, phone, 0);
            }
        } catch (Exception e) {
            AppLogger.logError(TAG, e.toString());
            // Here the failure dialog is posted to the UI thread through ThreadManager.
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                @Override
                public final void run() {
                    DialogUtils.showTextDialog(hostActivity, hostActivity.getString(R.string.un_support_call),
                            phone, hostActivity.getString(R.string.alert_i_know), null, "", null);
                }
            });
        }
    }

    /**
     * Holds the host activity's class name and a main-looper Handler. The constructor registers
     * lifecycle callbacks. They are unregistered on dial, on cancel, or when an activity of that
     * class resumes. Matching is by class name, so any instance of the same class counts as the
     * host.
     */
    private static final class DelayDialController implements Application.ActivityLifecycleCallbacks {

        public static final int MSG_DIAL = 100;
        public static final int MSG_CANCEL = 200;

        @NonNull
        public String activityName;
        @NonNull
        public Handler handler;

        /**
         * 延时 400ms 发出拨号消息
         */
        private void alarmToDial() {
            AppLogger.logInfo(TAG, "alarmToDial");
            handler.sendEmptyMessageDelayed(MSG_DIAL, 400);
        }

        private DelayDialController(final Activity hostActivity, final String phone) {
            this.activityName = hostActivity.getClass().getName();
            AppLogger.logInfo(TAG, "DelayDialController mActivityName:" + activityName);

            this.handler = new Handler(Looper.getMainLooper()) {
                @Override
                public final void handleMessage(final Message message) {
                    AppLogger.logInfo(TAG, "handleMessage what:" + message.what);
                    if (message.what == MSG_DIAL) {
                        // Unregistering first stops later pauses from posting a cancel once
                        // dialing has begun.
                        hostActivity.getApplication().unregisterActivityLifecycleCallbacks(DelayDialController.this);

                        try {
                            dial(hostActivity, phone, 0);
                        } catch (Exception e) {
                            AppLogger.logError(TAG, e.toString());
                            DialogUtils.showTextDialog(hostActivity, hostActivity.getString(R.string.un_support_call), phone, hostActivity.getString(R.string.alert_i_know), null, "", null);
                        }
                    } else if (message.what == MSG_CANCEL) {
                        // Removing MSG_DIAL is what cancels. For example, a pause at 50 ms posts a
                        // cancel for 150 ms, which removes the dial still due at 400 ms.
                        this.removeMessages(MSG_DIAL);
                        hostActivity.getApplication().unregisterActivityLifecycleCallbacks(DelayDialController.this);
                    }
                }
            };

            hostActivity.getApplication().registerActivityLifecycleCallbacks(this);
        }

        @Override
        public final void onActivityResumed (final Activity activity) {
            AppLogger.logInfo(TAG, "onActivityResumed mActivityName:" + activityName);
            // A resume within 100 ms of the pause removes the pending cancel, so the dial still
            // fires. Later pauses are no longer seen.
            if (activityName.equals(activity.getClass().getName())) {
                handler.removeMessages(MSG_CANCEL);
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public final void onActivityPaused(final Activity activity) {
            AppLogger.logInfo(TAG, "onActivityPaused activity:" + activity);
            if (activityName.equals(activity.getClass().getName())) {
                handler.sendEmptyMessageDelayed(MSG_CANCEL, 100);
            }
        }

        @Override
        public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) { }

        @Override
        public final void onActivityStarted(final Activity activity) { }

        @Override
        public final void onActivityStopped(final Activity activity) { }

        @Override
        public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) { }

        @Override
        public final void onActivityDestroyed(final Activity activity) { }
    }
}
