/*
 * Keeps one wake-up alarm that sends LocationInfoReceiver.ACTION_TIMEOUT into this package.
 * updateAlarm first cancels the stored PendingIntent. Then, only if preferences exist and
 * "enable_report" is true, it builds a new broadcast PendingIntent and sets it for now plus the
 * configured "interval" on the elapsed-realtime clock. The PendingIntent is kept in a static field
 * so the next call can cancel it, and the method is synchronized on the class so concurrent calls
 * don't interleave on that field. The alarm fires once, and the receiver calls updateAlarm on each
 * firing to continue the cycle.
 */
package com.meituan.android.common.locate.reporter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class RoutineAlarmManager {


    /**
     * 120 * 60 * 1000 = 7,200,000 ms, two hours; this fits in an int and is widened to long as the
     * getLong default.
     */
    private static final int DEFAULT_INTERVAL_TIME = 120 * 60 * 1000;
    private static final int ALARMPENDINGID = 11100;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the last PendingIntent given to AlarmManager and stays null until the first successful
     * schedule.
     */
    private static PendingIntent pendingIntent;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b90069c47f2b0218f1f4b414469b0ee4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b90069c47f2b0218f1f4b414469b0ee4", new Class[0], Void.TYPE);
        } else {
            pendingIntent = null;
        }
    }

    public RoutineAlarmManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "478468d44b9dca03c622b6173f38e311", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "478468d44b9dca03c622b6173f38e311", new Class[0], Void.TYPE);
        }
    }

    /**
     * 更新定时闹钟，按配置的时间间隔重新设置
     *
     * @param mContext
     */
    public synchronized static void updateAlarm(final Context mContext) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mContext}, null, changeQuickRedirect, true, "4f21b473dbfabef830c4e444e8959771", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mContext}, null, changeQuickRedirect, true, "4f21b473dbfabef830c4e444e8959771", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (mContext == null) {
            LogUtils.d("RoutineAlarmManager updateAlarm context null");
            return;
        }
        SharedPreferences sharedPreferences = LocatePreferences.getPreferences(mContext);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        // The cancel runs before the preference checks, so setting enable_report to false stops
        // the pending alarm on the next call.
        if (pendingIntent != null) {
            try {
                alarmManager.cancel(pendingIntent);
            } catch (Throwable e) {
                LogUtils.log(RoutineAlarmManager.class, e);
            }
        }

        if (sharedPreferences == null) {
            LogUtils.d("RoutineAlarmManager updateAlarm sharedPreferences null");
            return;
        }
        // A missing key counts as false, so no alarm is set until the preference is written as
        // true.
        if (!(sharedPreferences.getBoolean("enable_report", false))) {
            LogUtils.d("RoutineAlarmManager updateAlarm sharedPreferences sharedPreferences.getBoolean(ConfigCenter.ENABLE_REPORT, false) " + sharedPreferences.getBoolean("enable_report", false));
            return;
        }

        // elapsedRealtime counts time spent in deep sleep and matches ELAPSED_REALTIME_WAKEUP, so
        // changes to the wall clock do not move the alarm.
        long current_time = SystemClock.elapsedRealtime();
        Intent intent = new Intent(LocationInfoReceiver.ACTION_TIMEOUT);
        // setPackage limits delivery of the broadcast to receivers in this app.
        intent.setPackage(mContext.getPackageName());

        try {
            // With request code 0 and an equal intent, Android returns the existing PendingIntent
            // while one is live, so repeated calls keep reusing one alarm slot.
            pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);

            // For example, with no stored interval and current_time 1,000,000, next_start is
            // 1,000,000 + 7,200,000 = 8,200,000 ms. If the value is stored as another type,
            // getLong throws ClassCastException, which the catch below logs.
            long interval = sharedPreferences.getLong("interval", DEFAULT_INTERVAL_TIME);

            long next_start = current_time + interval;

            LogUtils.d("RoutineAlarmManager current_time " + current_time + " next_start " + next_start);

            // set replaces any alarm already registered for the same PendingIntent, so only one
            // pending timer exists at a time.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, next_start, pendingIntent);
        } catch (Exception e) {
            LogUtils.d("RoutineAlarmManager exception: " + e.getMessage());
        }
    }

}
