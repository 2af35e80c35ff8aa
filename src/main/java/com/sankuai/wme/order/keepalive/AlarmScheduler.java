/*
 * Sets exact wake-up alarms at the store's opening times for today and the next two days, and each
 * alarm broadcasts to TimerActivationReceiver. Opening hours come from a JSON string of seven
 * per-weekday arrays of "HH:mm-HH:mm" ranges, which are parsed into the static shippingTimes
 * cache. For today, every range that starts later than now gets its own alarm, keyed by minute of
 * day. For the next two days only the earliest start is scheduled, keyed by day of week.
 */
package com.sankuai.wme.order.keepalive;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.AlarmManagerCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;

// 定时唤醒器
public final class AlarmScheduler {
    static {
        Paladin.record(-6078164991410564912L);
    }

    /**
     * Log tag; TimerActivationJob and TimerActivationReceiver log under the same literal string.
     */
    public static final String TAG = "AlarmByBeginTimeUtil";
    /**
     * Seven inner lists, indexed Monday=0 through Sunday=6. Null until loadShippingTimes reaches
     * parsing; after that the cached value is returned without reparsing.
     */
    public static List<List<ShippingTime>> shippingTimes = null;

    // 预约设置App 启动时间
    public static void scheduleAlarms() {
        AppLogger.logInfo(TAG, "开始设置定时启动");
        // Offsets 0, 1 and 2 cover today and the next two days; later dates get no alarm until
        // this runs again.
        scheduleAlarmForDay(0);
        scheduleAlarmForDay(1);
        scheduleAlarmForDay(2);
    }

    private static void scheduleAlarmForDay(int dayOffset) {
        final Calendar dayAlarmTime = Calendar.getInstance();
        // Shifts the date but keeps the current time of day, seconds included. Those seconds carry
        // into the alarm because only the hour and minute are overwritten below.
        dayAlarmTime.setTimeInMillis(System.currentTimeMillis() + dayOffset * DateUtils.DAY_IN_MILLIS);

        List<ShippingTime> dayShippingTimes = getShippingTimesForDay(dayAlarmTime.get(Calendar.DAY_OF_WEEK));
        if (dayShippingTimes == null || dayShippingTimes.isEmpty()) {
            AppLogger.logInfo(TAG, "realStartAlarmByDay 营业时间解析失败或当日未营业");
            return;
        }
        //sort time
        Collections.sort(dayShippingTimes, SHIPPING_TIME_ORDER);
        // Today may get several alarms, one for each range still ahead; the other days get only
        // the first opening.
        if (dayOffset == 0) {
            int currentHour = dayAlarmTime.get(Calendar.HOUR_OF_DAY);
            int currentMinute = dayAlarmTime.get(Calendar.MINUTE);
            for (ShippingTime shippingTime : dayShippingTimes) {
                // Hours and minutes are compared, so a start later within the current hour is kept.
                if (shippingTime.startHour > currentHour
                        || (shippingTime.startHour == currentHour && shippingTime.startMinute > currentMinute)) {
                    // The same Calendar is reused on every iteration, but setExactAlarm reads it
                    // at once, so earlier alarms keep their times.
                    dayAlarmTime.set(Calendar.HOUR_OF_DAY, shippingTime.startHour);
                    dayAlarmTime.set(Calendar.MINUTE, shippingTime.startMinute);
                    // Request code is startHour * 60 + startMinute, e.g. 09:30 gives 570.
                    setExactAlarm(dayAlarmTime, shippingTime.startHour * 60 + shippingTime.startMinute);
                }
            }
        } else {
            // if it's tomorrow and the day after
            // simply set the first shipping time.
            ShippingTime shippingTime = dayShippingTimes.get(0);
            dayAlarmTime.set(Calendar.HOUR_OF_DAY, shippingTime.startHour);
            dayAlarmTime.set(Calendar.MINUTE, shippingTime.startMinute);
            // Goes through scheduleAlarmAt so the request code is the day of week rather than the
            // minute of day.
            scheduleAlarmAt(dayAlarmTime);
        }
    }

    private static void scheduleAlarmAt(@NonNull Calendar alarmTime) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so tomorrow and the day after get
        // distinct codes.
        setExactAlarm(alarmTime, alarmTime.get(Calendar.DAY_OF_WEEK));
    }

    private static void setExactAlarm(@NonNull Calendar calendar, int requestCode) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final Context context = AppEnv.getAppContext();
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent(context, TimerActivationReceiver.class);
        // FLAG_CANCEL_CURRENT cancels an existing PendingIntent with the same request code, so
        // rescheduling a code replaces its earlier alarm.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        AppLogger.logInfo(TAG, "realStartAlarm " + requestCode + " time=" + sdf.format(calendar.getTime()));
        // RTC_WAKEUP uses wall-clock time and wakes the device; the compat call also lets the
        // alarm fire during Doze where the platform supports it.
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    public static final Comparator<ShippingTime> SHIPPING_TIME_ORDER = new Comparator<ShippingTime>() {
        @Override
        public final int compare(ShippingTime o1, ShippingTime o2) {
            // Orders by hour, then by minute: 09:15 sorts before 09:30, and 08:45 before 09:00.
            return o1.startHour == o2.startHour ?
                    o1.startMinute - o2.startMinute :
                    o1.startHour - o2.startHour;
        }
    };

    private static List<ShippingTime> getShippingTimesForDay(final int day) {
        // Maps Calendar's Sunday=1..Saturday=7 onto the Monday-first JSON order: Monday 2 gives 0,
        // Saturday 7 gives 5, Sunday 1 gives 6.
        final int shippingTimeIndex = day == Calendar.SUNDAY ? 6 : day - 2;
        final List<List<ShippingTime>> shippingTimeList = loadShippingTimes();

        return shippingTimeList == null || shippingTimeList.size() <= shippingTimeIndex ?
                null :
                shippingTimeList.get(shippingTimeIndex);
    }

    @Nullable
    private static List<List<ShippingTime>> loadShippingTimes() {
        if (shippingTimes != null) {
            return shippingTimes;
        }
        if (PoiManager.getInstance().getPoiInfo() == null) {
            return null;
        }
        final String shippingTimeX = PoiManager.getInstance().getPoiInfo().shippingTimeX;
        AppLogger.logInfo(TAG, "营业时间shippingTimeX=" + shippingTimeX);
        if (TextUtils.isEmpty(shippingTimeX)) {
            return null;
        }
        // The cache is assigned before parsing, so if parsing throws partway, the days parsed so
        // far stay cached and are returned.
        shippingTimes = new ArrayList<>();

        try {
            final JSONArray jsonArray = new JSONArray(shippingTimeX);
            if (jsonArray.length() != 7) {
                return null;
            }

            for (int i = 0, size = jsonArray.length(); i < size; ++i) {
                // An entry that is not an array, or an empty one, becomes an empty list, which
                // scheduleAlarmForDay treats as closed.
                final JSONArray daysJsonArray = jsonArray.optJSONArray(i);
                final List<ShippingTime> dayShippingTimes = new ArrayList<>();

                if (daysJsonArray != null && daysJsonArray.length() > 0) {
                    for (int j = 0, len = daysJsonArray.length(); j < len; ++j) {
                        dayShippingTimes.add(new ShippingTime(daysJsonArray.optString(j)));
                    }
                }

                shippingTimes.add(dayShippingTimes);
            }
        } catch (Exception e) {
            AppLogger.logError(TAG, "营业时间解析错误");
            AppLogger.logExceptionWithTag(TAG, e);
        }

        return shippingTimes;
    }

    /**
     * One opening range parsed from a string such as "09:00-21:30", giving startHour 9,
     * startMinute 0, endHour 21 and endMinute 30. A missing "-" or ":" throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException;
     * loadShippingTimes catches both.
     */
    public static final class ShippingTime {
        public final int startHour;
        public final int startMinute;

        public final int endHour;
        public final int endMinute;

        public final String rawTime;

        public ShippingTime(String time) {
            rawTime = time;

            Log.e("AlarmByBeginTimeUtil", "ShippingTime: " + time);
            final String[] splitTimes = time.split("-");
            final String startTime = splitTimes[0];
            final String endTime = splitTimes[1];

            String[] splitStartTime = startTime.split(":");
            startHour = Integer.parseInt(splitStartTime[0]);
            startMinute = Integer.parseInt(splitStartTime[1]);

            String[] splitEndTime = endTime.split(":");
            endHour = Integer.parseInt(splitEndTime[0]);
            endMinute = Integer.parseInt(splitEndTime[1]);
        }
    }
}
