/*
 * Records polling events in the local polling log table and turns a time window of those rows into
 * labelled name/value pairs. record is the write path: in debug mode it builds a PollingLog,
 * queues its insert on the DB thread and, at most once a day, queues a DeleteOldLogTask that
 * removes rows from before the start of the day five days back. buildReport is the read path: it
 * counts rows by action, reads the first and last log times, and derives run periods and status
 * changes through temporary tables, once for the whole window and again within the store's opening
 * hours. All queries bound time inclusively, in epoch milliseconds.
 */
package com.sankuai.wme.polling.log;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.data.polling.IPolling;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public final class PollingLogStats {

    /**
     * Null by default; every method passes it to PatchProxy.isSupport first, and when that returns
     * true the result comes from PatchProxy.accessDispatch and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Wall-clock millis of the last cleanup started by cleanOldLogsIfDue; 0 means none since this
     * class was loaded, so the first event in a process that reaches cleanOldLogsIfDue always
     * triggers one.
     */
    public static long lastCleanupTime;

    static {
        Paladin.record(-3678897509844328852L);
        lastCleanupTime = 0L;
    }

    /**
     * Returns 0 for a null log without touching the database; otherwise returns whatever
     * DbHelper.replace gives back for the row. record calls this on the DB thread.
     */
    public static long insertLog(PollingLog pollingLog) {
        Object[] objArr = {pollingLog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1d1b76b46ad09927ad4d3e3cd18265d7", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1d1b76b46ad09927ad4d3e3cd18265d7")).longValue();
        } else if (pollingLog == null) {
            return 0;
        } else {
            return DbHelper.replace(pollingLog);
        }
    }

    /**
     * Returns the logs with start <= time <= end in ascending time order, using the anonymous
     * mapper below to turn the cursor into PollingLog objects.
     */
    public static List<PollingLog> queryLogs(long start, long end) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(start), new Long(end)}, null, changeQuickRedirect2, true, "3ed4ea35d2edadd567f3d1437ba5d2e6", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Long(start), new Long(end)}, null, changeQuickRedirect2, true, "3ed4ea35d2edadd567f3d1437ba5d2e6");
        }
        CursorMapper<List<PollingLog>> cursorMapper = new CursorMapper<List<PollingLog>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Moves to position 0 explicitly and walks every row; rows for which
            // parseLogFromCursor returns null are skipped, so the list can be shorter than the
            // cursor. The getCount check keeps the do/while from parsing position 0 of an empty
            // cursor, and a null or empty cursor yields an empty list, never null.
            @Override
            public final List<PollingLog> map(Cursor cursor) {
                ArrayList<PollingLog> arrayList;
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect2, false, "4900deb9cf400e1587fc2d26af115953", 4611686018427387904L)) {
                    arrayList = (ArrayList<PollingLog>) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect2, false, "4900deb9cf400e1587fc2d26af115953");
                } else {
                    arrayList = new ArrayList<>();
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToPosition(0);
                            do {
                                PollingLog parseLogFromCursor = PollingLog.parseLogFromCursor(cursor);
                                if (parseLogFromCursor != null) {
                                    arrayList.add(parseLogFromCursor);
                                }
                            } while (cursor.moveToNext());
                        }
                    }
                }
                return arrayList;
            }

            // Builds the same list as map through the same cursor walk.
            private ArrayList<PollingLog> parseLogs(Cursor cursor) {
                ArrayList<PollingLog> arrayList;
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect2, false, "4900deb9cf400e1587fc2d26af115953", 4611686018427387904L)) {
                    arrayList = (ArrayList) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect2, false, "4900deb9cf400e1587fc2d26af115953");
                } else {
                    arrayList = new ArrayList<>();
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToPosition(0);
                            do {
                                PollingLog parseLogFromCursor = PollingLog.parseLogFromCursor(cursor);
                                if (parseLogFromCursor != null) {
                                    arrayList.add(parseLogFromCursor);
                                }
                            } while (cursor.moveToNext());
                        }
                    }
                }
                return arrayList;
            }
        };
        return (List) DbHelper.queryFirst(cursorMapper, PollingLog.class, "time>=" + start + " and time<=" + end, "time asc");
    }

    /**
     * Counts rows with startTime <= time <= endTime that also match queryCondition, which is
     * appended after " and " as raw SQL, so it must be a complete, non-empty condition.
     * buildReport passes action filters, sometimes followed by the opening-hours clause from
     * buildOpenTimeSql.
     */
    private static int countLogs(long startTime, long endTime, String queryCondition) {
        Object[] objArr = {new Long(startTime), new Long(endTime), queryCondition};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "58c17eeb797563fc23f7a1fb5d53727a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "58c17eeb797563fc23f7a1fb5d53727a")).intValue();
        }
        return DbHelper.queryInt(CursorMapper.countMapper(), PollingLog.class, "time>=" + startTime + " and time<=" + endTime + " and " + queryCondition, null);
    }

    /**
     * Returns {earliest, latest} log time in the window as local date-time strings. Stored times
     * are milliseconds, so each is divided by 1000 before SQLite's unixepoch conversion.
     * TimeRangeParser reads the single aggregate row.
     */
    private static String[] queryTimeRange(long startTime, long endTime) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(startTime), new Long(endTime)}, null, changeQuickRedirect2, true, "d53d08da44a154be08c0b1b19d5458ee", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{new Long(startTime), new Long(endTime)}, null, changeQuickRedirect2, true, "d53d08da44a154be08c0b1b19d5458ee");
        }
        String[] columns = {"datetime(min(time)/1000, 'unixepoch','localtime') as minTime",
                "datetime(max(time)/1000, 'unixepoch','localtime') as maxTime"};
        return DbHelper.queryOrderedWithArgs(new TimeRangeParser(), PollingLog.class, "time >= " + startTime + " and time <= " + endTime, columns, null, null);
    }

    /**
     * Assembles rows in a fixed order. First comes a header pair followed by whole-window counts,
     * ratios, launch durations and success/failure transitions. Next, only if a store is known and
     * its opening hours yield a SQL clause, the same block restricted to those hours. Device and
     * store details come last. Headers carry a dashed value and act as separators, and duration
     * rows use an empty name.
     */
    public static List<BasicNameValuePair> buildReport(long start, long end) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(start), new Long(end)}, null, changeQuickRedirect2, true, "b2eb792dd962af506688cdf27427c2e6", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Long(start), new Long(end)}, null, changeQuickRedirect2, true, "b2eb792dd962af506688cdf27427c2e6");
        }
        List<BasicNameValuePair> pairs = new ArrayList<>();
        // The total is the count of START rows, while SUCCESS and FAIL rows are counted on their
        // own, so the three numbers need not add up.
        int totalCount = countLogs(start, end, "action ='START'");
        int successCount = countLogs(start, end, "action ='SUCCESS'");
        int failureCount = countLogs(start, end, "action = 'FAIL'");
        // A START row counts as delayed when arg2, cast to an integer, exceeds 1.5 times arg1:
        // arg1 "10" with arg2 "16" gives 16 > 15 and counts, while arg2 "15" does not. The next
        // two counts narrow the delayed rows to isForeground = 0 and to isScreenOn = 0.
        int delayCount = countLogs(start, end, "action = 'START' and cast(arg2 as int) > 1.5*cast(arg1 as int)");
        int delayCountInForeground = countLogs(start, end, "action = 'START' and cast(arg2 as int) > 1.5*cast(arg1 as int)" + " and isForeground = 0");
        int delayCountWhenOffScreen = countLogs(start, end, "action = 'START' and cast(arg2 as int) > 1.5*cast(arg1 as int)" + " and isScreenOn = 0");
        // APP_START is the same action that queryLaunchDurations treats as the start of each run
        // period.
        int processCount = countLogs(start, end, "action = 'APP_START'");
        // z is true only when the window has no FAIL row and no delayed START; it is recomputed
        // for the opening-hours block.
        boolean z = false;
        pairs.add(new BasicNameValuePair("\u8BE5\u65F6\u6BB5\u7EDF\u8BA1\u7ED3\u679C", "----------------------"));
        // When TimeRangeParser finds no row the range is null, and the value is left empty rather
        // than failing.
        String[] timeRange = queryTimeRange(start, end);
        StringBuilder sb = new StringBuilder("");
        sb.append(timeRange == null ? "" : timeRange[0] + " \u5230 " + timeRange[1]);
        pairs.add(new BasicNameValuePair("\u5B9E\u9645\u8FD0\u884C\u65F6\u95F4", sb.toString()));
        if (failureCount == 0 && delayCount == 0) {
            z = true;
        }
        pairs.add(new BasicNameValuePair("\u62C9\u5355\u6B63\u5E38", z + ""));
        pairs.add(new BasicNameValuePair("\u62C9\u5355\u6B21\u6570", totalCount + ""));
        pairs.add(new BasicNameValuePair("\u62C9\u5355\u6210\u529F\u6B21\u6570", successCount + ""));
        pairs.add(new BasicNameValuePair("\u62C9\u5355\u5931\u8D25\u6B21\u6570", failureCount + ""));
        pairs.add(new BasicNameValuePair("\u5EF6\u8FDF\u6B21\u6570", delayCount + ""));
        StringBuilder sb2 = new StringBuilder("");
        // Truncated integer percentage of delayed starts that also matched the narrower filter;
        // for example, 3 of 7 gives 300 / 7 = 42. The delayCount == 0 check avoids dividing by
        // zero and reports 0 instead.
        sb2.append(delayCount == 0 ? 0 : (delayCountInForeground * 100) / delayCount);
        pairs.add(new BasicNameValuePair("\u5EF6\u8FDF\u65F6\u540E\u53F0\u5360\u6BD4%", sb2.toString()));
        StringBuilder sb3 = new StringBuilder("");
        sb3.append(delayCount == 0 ? 0 : (delayCountWhenOffScreen * 100) / delayCount);
        pairs.add(new BasicNameValuePair("\u5EF6\u8FDF\u65F6\u9ED1\u5C4F\u5360\u6BD4%", sb3.toString()));
        pairs.add(new BasicNameValuePair("\u8FDB\u7A0B\u91CD\u542F\u6B21\u6570", processCount + ""));
        pairs.add(new BasicNameValuePair("\u8FD0\u884C\u65F6\u6BB5", "----------------------"));
        // Null means no extra condition. Each entry is {start, end, seconds} and becomes one row.
        List<String[]> durationList = queryLaunchDurations(start, end, null);
        if (durationList != null && !durationList.isEmpty()) {
            for (String[] duration : durationList) {
                pairs.add(new BasicNameValuePair("", duration[0] + " \u5230 " + duration[1] + " \u8017\u65F6(s):" + duration[2]));
            }
        }
        pairs.add(new BasicNameValuePair("\u6210\u529F\u5931\u8D25\u65F6\u6BB5", "----------------------"));
        // Each entry is {direction label, from, to, seconds}, and its label becomes the pair's
        // name.
        List<String[]> transitionList = queryStatusTransitions(start, end, null);
        if (transitionList != null && !transitionList.isEmpty()) {
            for (String[] transition : transitionList) {
                pairs.add(new BasicNameValuePair(transition[0], transition[1] + " \u5230 " + transition[2] + " \u8017\u65F6(s):" + transition[3]));
            }
        }
        // Store info drives both the opening-hours block and the store row at the end; when it is
        // null, both are left out.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            // shippingTimeX is the JSON week schedule read by buildOpenTimeSql, which returns null
            // for anything it cannot use, and then this block is skipped.
            String listTimeSql = buildOpenTimeSql(poiInfo.shippingTimeX);
            AppLogger.logDebug("openTimeSql:" + listTimeSql);
            if (!TextUtils.isEmpty(listTimeSql)) {
                // The clause begins with " and (", so it can follow each action filter directly.
                int total = countLogs(start, end, "action ='START' " + listTimeSql);
                int success = countLogs(start, end, "action ='SUCCESS' " + listTimeSql);
                int failure = countLogs(start, end, "action = 'FAIL' " + listTimeSql);
                int delay = countLogs(start, end, "action = 'START' and cast(arg2 as int) > 1.5*cast(arg1 as int) " + listTimeSql);
                int delayForground = countLogs(start, end, "action = 'START' and cast(arg2 as int) > 1.5*cast(arg1 as int) and isForeground = 0 " + listTimeSql);
                int delayScreenOff = countLogs(start, end, "action = 'START' and cast(arg2 as int) > 1.5*cast(arg1 as int) and isScreenOn = 0 " + listTimeSql);
                int process = countLogs(start, end, "action = 'APP_START' " + listTimeSql);
                pairs.add(new BasicNameValuePair("\u8425\u4E1A\u65F6\u6BB5\u7EDF\u8BA1\u7ED3\u679C", "----------------------"));
                z = failure == 0 && delay == 0;
                pairs.add(new BasicNameValuePair("\u62C9\u5355\u6B63\u5E38", z + ""));
                pairs.add(new BasicNameValuePair("\u62C9\u5355\u6B21\u6570", total + ""));
                pairs.add(new BasicNameValuePair("\u62C9\u5355\u6210\u529F\u6B21\u6570", success + ""));
                pairs.add(new BasicNameValuePair("\u62C9\u5355\u5931\u8D25\u6B21\u6570", failure + ""));
                pairs.add(new BasicNameValuePair("\u5EF6\u8FDF\u6B21\u6570", delay + ""));
                StringBuilder sb4 = new StringBuilder("");
                sb4.append(delay == 0 ? 0 : (delayForground * 100) / delay);
                pairs.add(new BasicNameValuePair("\u5EF6\u8FDF\u65F6\u540E\u53F0\u5360\u6BD4%", sb4.toString()));
                StringBuilder sb5 = new StringBuilder("");
                sb5.append(delay == 0 ? 0 : (delayScreenOff * 100) / delay);
                pairs.add(new BasicNameValuePair("\u5EF6\u8FDF\u65F6\u9ED1\u5C4F\u5360\u6BD4%", sb5.toString()));
                pairs.add(new BasicNameValuePair("\u8FDB\u7A0B\u91CD\u542F\u6B21\u6570", process + ""));
                pairs.add(new BasicNameValuePair("\u8FD0\u884C\u65F6\u6BB5", "----------------------"));
                List<String[]> durationList2 = queryLaunchDurations(start, end, listTimeSql);
                if (durationList2 != null && !durationList2.isEmpty()) {
                    for (String[] duration2 : durationList2) {
                        pairs.add(new BasicNameValuePair("", duration2[0] + " \u5230 " + duration2[1] + " \u8017\u65F6(s):" + duration2[2]));
                    }
                }
                pairs.add(new BasicNameValuePair("\u6210\u529F\u5931\u8D25\u65F6\u6BB5", "----------------------"));
                List<String[]> transitionList2 = queryStatusTransitions(start, end, listTimeSql);
                if (transitionList2 != null && !transitionList2.isEmpty()) {
                    for (String[] transition2 : transitionList2) {
                        pairs.add(new BasicNameValuePair(transition2[0], transition2[1] + " \u5230 " + transition2[2] + " \u8017\u65F6(s):" + transition2[3]));
                    }
                }
            }
        }
        pairs.add(new BasicNameValuePair("\u57FA\u672C\u4FE1\u606F", "----------------------"));
        // Combines manufacturer, model, SDK level, release string and the session id from
        // DeviceInfo2 into one value.
        pairs.add(new BasicNameValuePair("\u8BBE\u5907\u4FE1\u606F", "\u54C1\u724C:" + Build.MANUFACTURER + " \u673A\u578B:" + Build.MODEL + " Level:" + Build.VERSION.SDK_INT + " \u7248\u672C" + Build.VERSION.RELEASE + " UUID:" + DeviceInfo2.getSessionId()));
        if (poiInfo != null) {
            pairs.add(new BasicNameValuePair("\u95E8\u5E97\u4FE1\u606F", "\u540D\u79F0:" + poiInfo.poiName + " ID:" + poiInfo.wmPoiId + " \u8425\u4E1A\u65F6\u95F4:" + poiInfo.shippingTimeX));
        }
        return pairs;
    }

    /**
     * Deletes every row with time at or before deleteTime and returns the count
     * DbHelper.deleteWhere reports; DeleteOldLogTask calls this on the DB thread.
     */
    public static int deleteLogsBefore(long deleteTime) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(deleteTime)}, null, changeQuickRedirect2, true, "a662fd13982cc55da0a2493aa152f6ab", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(deleteTime)}, null, changeQuickRedirect2, true, "a662fd13982cc55da0a2493aa152f6ab")).intValue();
        }
        return DbHelper.deleteWhere(PollingLog.class, "time<=" + deleteTime);
    }

    /**
     * Records nothing outside debug mode or when no app Context is available. The PollingLog is
     * built on the caller's thread from action.toString(), while the insert and any due cleanup
     * are queued on the DB thread, so this returns before either has run.
     */
    public static void record(final IPolling.Action action, String arg1, String arg2, String arg3) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{action, arg1, arg2, arg3}, null, changeQuickRedirect2, true, "7f00c181259ff8a479dc4174b3fb1688", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{action, arg1, arg2, arg3}, null, changeQuickRedirect2, true, "7f00c181259ff8a479dc4174b3fb1688");
        } else if (AppEnv.isDebugMode()) {
            Context context = AppEnv.getContext();
            if (context == null) {
                return;
            }
            // Final so that the Runnable below can capture it.
            final PollingLog pollingLog = new PollingLog(context, action.toString(), arg1, arg2, arg3);
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.DB, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    PollingLogStats.insertLog(pollingLog);
                }
            });
            // Runs on every recorded event, but deletes only when a day has passed since the last
            // cleanup.
            cleanOldLogsIfDue();
        }
    }

    // Runs the cleanup at most once a day.
    private static void cleanOldLogsIfDue() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect2, true, "44ec9bd53eec200abd1e3b9fb1dfb4ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect2, true, "44ec9bd53eec200abd1e3b9fb1dfb4ba");
        } else if (lastCleanupTime == 0 || System.currentTimeMillis() - lastCleanupTime > 86400000) {
            cleanOldLogs();
            lastCleanupTime = System.currentTimeMillis();
        }
    }

    // Deletes logs older than the start of the day five days ago.
    private static void cleanOldLogs() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect2, true, "d90aa7cf2892d3327664922095edf214", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect2, true, "d90aa7cf2892d3327664922095edf214");
            return;
        }
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and hour, minute and second
        // are set to 0. add(5, -5) then steps back five days across month and year ends, so any
        // time on day D gives midnight of day D-5.
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(1), cal.get(2), cal.get(5), 0, 0, 0);
        cal.add(5, -5);
        // The delete runs on the DB thread, and because deleteLogsBefore uses time <=, a row
        // exactly at the cutoff is removed too.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.DB, new DeleteOldLogTask(cal.getTimeInMillis()));
    }

    // Builds a SQL condition that limits rows to the weekly opening hours (a JSON array of seven days).
    private static String buildOpenTimeSql(String shippingTime) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{shippingTime}, null, changeQuickRedirect2, true, "39bdba240691ba478ff284104e892584", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{shippingTime}, null, changeQuickRedirect2, true, "39bdba240691ba478ff284104e892584");
        }
        // Null or empty input returns null, which buildReport treats as having no opening-hours
        // block.
        AppLogger.logDebug("getOpenTimeSql shippingTimeX:" + shippingTime);
        if (TextUtils.isEmpty(shippingTime)) {
            return null;
        }
        try {
            JSONArray timeList = new JSONArray(shippingTime);
            // Anything other than exactly seven day entries gives null. A string that is not a
            // JSON array throws, and the catch below also returns null.
            if (timeList.length() != 7) {
                return null;
            }
            StringBuilder daySqls = new StringBuilder();
            int length = timeList.length();
            for (int i = 0; i < length; i++) {
                // Maps the array index to SQLite strftime %w weekday numbers, where 0 is Sunday.
                // Indices 0 to 5 become 1 to 6 and the last index, 6, becomes 0, so the array runs
                // Monday to Sunday.
                int day = i == length + -1 ? 0 : i + 1;
                StringBuilder daySql = new StringBuilder();
                JSONArray minuteList = timeList.optJSONArray(i);
                // A day with no ranges turns into a clause that matches no row, so that day is
                // left out.
                if (minuteList == null || minuteList.length() <= 0) {
                    daySql.append("and 0 ");
                } else {
                    // The row's local weekday must equal day, and for each range the row's local
                    // "HH:MM" must lie between the range's two ends. The comparison is as text,
                    // which orders zero-padded times correctly.
                    daySql.append("and (strftime(\"%w\",datetime(time/1000, 'unixepoch','localtime'))=='" + day + "' ");
                    int minuteLength = minuteList.length();
                    for (int j = 0; j < minuteLength; j++) {
                        // Each range is split on "-" into from and to, so "09:00-21:30" gives
                        // '09:00' and '21:30'. A range without "-" makes times[1] throw, and the
                        // catch then returns null for the whole schedule.
                        String[] times = minuteList.optString(j).split("-");
                        daySql.append("and strftime('%H:%M',datetime(time/1000, 'unixepoch','localtime')) >= '" + times[0] + "' and strftime('%H:%M',datetime(time/1000, 'unixepoch','localtime')) <= '" + times[1] + "' ");
                    }
                    daySql.append(")");
                }
                AppLogger.logDebug("daySql:" + ((Object) daySql));
                // substring(3) strips the leading "and" each day clause starts with, and the rest
                // is wrapped as "or (...) ".
                daySqls.append("or (" + daySql.toString().substring(3) + ") ");
            }
            // substring(2) drops the leading "or" of the first day, giving " and ( (day 1) or (day
            // 2) ... or (day 7) )". Empty days contribute "( 0 )", which matches nothing and
            // leaves the other days unaffected.
            String substring = " and (" + daySqls.substring(2) + ")";
            AppLogger.logDebug("sql:" + substring);
            return substring;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Lists changes between runs of successful and failed polls in the window, optionally limited
     * by openTimeCondition, which is appended as is and so must be null or begin with " and". The
     * work goes through a temporary pollingChanged table that is created on each call and dropped
     * at the end. Every SQL step catches and prints its own exception, so a failed step does not
     * stop the later ones.
     */
    private static List<String[]> queryStatusTransitions(long startTime, long endTime, String openTimeCondition) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(startTime), new Long(endTime), openTimeCondition}, null, changeQuickRedirect2, true, "35429ae00d5f1bf0032fc2f27d0b2043", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Long(startTime), new Long(endTime), openTimeCondition}, null, changeQuickRedirect2, true, "35429ae00d5f1bf0032fc2f27d0b2043");
        }
        List<String[]> result = new ArrayList<>();
        try {
            // Dropping first lets CREATE succeed even if an earlier call left the table behind.
            DbHelper.execSql("drop table  if exists pollingChanged");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DbHelper.execSql("CREATE TEMPORARY TABLE pollingChanged(id INTEGER PRIMARY KEY AUTOINCREMENT, time long, action String);");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            // AUTOINCREMENT ids follow insert order, which here is time order, so consecutive ids
            // are consecutive SUCCESS/FAIL rows.
            DbHelper.execSql(String.format("INSERT INTO pollingChanged(time, action) SELECT time,action FROM pollingLog where time >= %d and time <= %d and (action = 'SUCCESS' or action = 'FAIL') %s order by time ", Long.valueOf(startTime), Long.valueOf(endTime), openTimeCondition == null ? "" : openTimeCondition));
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        Cursor cursor = null;
        try {
            // Keeps only rows a whose two predecessors, b (id - 1) and c (id - 2), carry the same
            // action, which means the third and later rows of a run of three or more. For example,
            // S,S,S,F,F,F with ids 1 to 6 returns ids 3 and 6. select * begins with a.id, a.time,
            // a.action, so indexes 1 and 2 below read a's time and action.
            cursor = DbHelper.rawQuery("select * from pollingChanged a, pollingChanged b, pollingChanged c where a.id = b.id+1 and b.id = c.id+1 and (a.action =b.action and a.action =c.action and (a.action = 'SUCCESS' or a.action ='FAIL'));", null);
            if (cursor != null && cursor.moveToFirst()) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                long lastTime = 0;
                int lastStatus = -1;
                do {
                    // SUCCESS in any letter case is status 0 and anything else is 1; lastStatus -1
                    // marks that no row has been seen yet.
                    int status = "SUCCESS".equalsIgnoreCase(cursor.getString(2)) ? 0 : 1;
                    if (lastStatus == -1) {
                        lastTime = cursor.getLong(1);
                        lastStatus = status;
                    } else if (lastStatus != status) {
                        long time = cursor.getLong(1);
                        // Times are formatted to the millisecond in the default time zone, and the
                        // duration is whole seconds by integer division, so 95400 ms gives 95.
                        result.add(new String[]{lastStatus == 0 ? "\u6210\u529F\u5230\u5931\u8D25" : "\u5931\u8D25\u5230\u6210\u529F", sdf.format(Long.valueOf(lastTime)), sdf.format(Long.valueOf(time)), "" + ((time - lastTime) / 1000)});
                        lastTime = time;
                        lastStatus = status;
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
        } catch (Exception e5) {
            e5.printStackTrace();
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            }
            throw th;
        }
        try {
            // A failure here is only printed; the next call drops the table before creating it.
            DbHelper.execSql("drop table pollingChanged");
        } catch (Exception e7) {
            e7.printStackTrace();
        }
        return result;
    }

    /**
     * Lists periods the app process ran, each going from an APP_START row to the last log row
     * before the next APP_START. It uses a temporary tmpStart table, which is dropped, created,
     * filled, queried and dropped the same way as in queryStatusTransitions. queryCondition is
     * appended as is after the time bounds.
     */
    private static List<String[]> queryLaunchDurations(long startTime, long endTime, String queryCondition) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(startTime), new Long(endTime), queryCondition}, null, changeQuickRedirect2, true, "8864715c8515a2af1c1edd232be23cf6", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Long(startTime), new Long(endTime), queryCondition}, null, changeQuickRedirect2, true, "8864715c8515a2af1c1edd232be23cf6");
        }
        List<String[]> result = new ArrayList<>();
        try {
            DbHelper.execSql("drop table  if exists tmpStart;");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DbHelper.execSql("CREATE TEMPORARY TABLE tmpStart(id INTEGER PRIMARY KEY AUTOINCREMENT,tableId long, time long, action String);");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        String baseWhere = String.format(" time >= %d and time <= %d ", Long.valueOf(startTime), Long.valueOf(endTime)) + (queryCondition == null ? "" : queryCondition);
        try {
            // tableId keeps each APP_START row's _id from the log table, while tmpStart's own id
            // numbers the starts 1, 2, 3 in time order.
            DbHelper.execSql("INSERT INTO tmpStart(tableId, time, action) SELECT _id,time,action FROM pollingLog where action = 'APP_START' and " + baseWhere + " order by time ");
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        Cursor cursor = null;
        try {
            // Each start a is paired with the next start b (a.id = b.id - 1). endId is b's log _id
            // minus one, the row just before the next start, and that row's time becomes the end.
            // The last start has no next start, so its end is 0 and is replaced by the latest time
            // in the window under the same condition. For example, with starts at _id 10 and 25,
            // the first period ends at _id 24's time and the second at the window's max time.
            cursor = DbHelper.rawQuery("select a.time,case when a.endTime = 0 then b.maxTime else a.endTime end as endTime from (\nselect a.time,case when a.endId is null then 0 else b.time end as endTime from (select a.*, b.tableId-1 as endId from tmpStart a left join tmpStart b on a.id = b.id-1) a left join pollingLog b on a.endId = b._id order by a.tableId) a, (select max(time) maxTime from pollingLog where " + baseWhere + ") b", null);
            if (cursor != null && cursor.moveToFirst()) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                do {
                    long start = cursor.getLong(0);
                    long end = cursor.getLong(1);
                    long duration = end - start;
                    // Only positive durations are kept, so a period whose end is not after its
                    // start is dropped; the seconds are truncated by integer division.
                    if (duration > 0) {
                        result.add(new String[]{sdf.format(Long.valueOf(start)), sdf.format(Long.valueOf(end)), "" + (duration / 1000)});
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
        } catch (Exception e5) {
            e5.printStackTrace();
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            }
            throw th;
        }
        try {
            DbHelper.execSql("drop table tmpStart");
        } catch (Exception e7) {
            e7.printStackTrace();
        }
        return result;
    }
}
