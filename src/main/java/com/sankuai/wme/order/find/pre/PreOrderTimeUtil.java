/*
 * Builds the date choices and matching time windows for a pre-order list, and sends the list
 * request for one window. Label i from buildDateLabels names the window that fillTimeRanges stores
 * at index i. Index 0 is a rolling window that starts at the current server time, and each later
 * index is one calendar day starting today. requestPreOrderList then sends a chosen window's
 * bounds, converted to seconds, along with a page number. Day arithmetic formats the instant as a
 * yyyy-MM-dd string and parses it back, which yields local midnight.
 */
package com.sankuai.wme.order.find.pre;

import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.common.TimeUtil2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class PreOrderTimeUtil {

    public static final long ONE_MINUTE_MILLIS = 60 * 1000;
    public static final long ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS;
    public static final long ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS;
    /**
     * One second short of a day, so a day range ends at 23:59:59 and does not overlap the next
     * day's 00:00:00 start.
     */
    public static final long END_OF_DAY_OFFSET_MILLIS = ONE_DAY_MILLIS - 1 * 1000;
    public static final String SOON_LABEL = "即将到时";
    public static final String TODAY_LABEL = "今日";
    public static final String TOMORROW_LABEL = "明日";
    public static final int DEFAULT_REMINDER_MINUTES = 60;

    /**
     * Both bounds are epoch milliseconds, and findRangeIndex treats both as inclusive.
     */
    public static final class TimeRange {
        public long startMillis;
        public long endMillis;
    }

    /**
     * Returns nine labels: due soon, today and tomorrow, then the two-digit day of month plus 日
     * for 2 to 7 days ahead. A month rollover therefore shows as, for example, 01日.
     */
    public static List<String> buildDateLabels(long curTimeMillis) {
        String currentDateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date(curTimeMillis));
        List<String> dateList = new ArrayList<>();
        dateList.add(SOON_LABEL);
        dateList.add(TODAY_LABEL);
        dateList.add(TOMORROW_LABEL);
        dateList.add(formatDayOfMonth(addDays(currentDateString, 2)) + "日");
        dateList.add(formatDayOfMonth(addDays(currentDateString, 3)) + "日");
        dateList.add(formatDayOfMonth(addDays(currentDateString, 4)) + "日");
        dateList.add(formatDayOfMonth(addDays(currentDateString, 5)) + "日");
        dateList.add(formatDayOfMonth(addDays(currentDateString, 6)) + "日");
        dateList.add(formatDayOfMonth(addDays(currentDateString, 7)) + "日");
        return dateList;
    }

    /**
     * Fills every slot of the caller's array. With a 45-minute reminder, slot 0 runs from now to
     * now + 45 min, slot 1 is today 00:00:00–23:59:59 and slot 2 is the same span tomorrow. On a
     * parse failure the array is left unchanged.
     */
    public static void fillTimeRanges(TimeRange[] timeRangeList, long curTimeMillis) {
        String currentDateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date(curTimeMillis));
        String startTimeString = currentDateString + " 00:00:00";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate = null;
        try {
            startDate = dateFormat.parse(startTimeString);
            long startTime = startDate.getTime();
            for (int i = 0; i < timeRangeList.length; i++) {
                // The first range spans the reminder window from now; the others are whole days starting today.
                if (i == 0) {
                    // The rolling window uses server time, while the day windows are anchored on
                    // curTimeMillis.
                    long curServerTime = TimeUtil2.getServerTimeMillis();
                    // Falls back to 60 minutes only when no shop info is loaded; otherwise the
                    // shop's value is used as is.
                    int reminder = DEFAULT_REMINDER_MINUTES;
                    PoiInfo poi = PoiManager.getInstance().getPoiInfo();
                    if (poi != null) {
                        reminder = poi.preOrderReminder;
                    }
                    TimeRange range = new TimeRange();
                    range.startMillis = curServerTime;
                    range.endMillis = curServerTime + reminder * ONE_MINUTE_MILLIS;
                    timeRangeList[i] = range;
                } else {
                    TimeRange range = new TimeRange();
                    // Uses i - 1 because slot 0 holds the rolling window, so slot 1 starts at
                    // today's midnight.
                    range.startMillis = startTime + (i - 1) * ONE_DAY_MILLIS;
                    range.endMillis = new Date(range.startMillis + END_OF_DAY_OFFSET_MILLIS).getTime();
                    timeRangeList[i] = range;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private static String formatDayOfMonth(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd");
        return format.format(date);
    }

    /**
     * Returns the first range that contains timeMillis, or 0 when none does, so an unmatched time
     * lands in the rolling window's slot.
     */
    private static int findRangeIndex(long timeMillis, TimeRange[] timeRangeList) {
        for (int i = 0; i < timeRangeList.length; i++) {
            if (timeMillis <= timeRangeList[i].endMillis && timeMillis >= timeRangeList[i].startMillis) {
                return i;
            }
        }
        return 0;
    }

    public static void requestPreOrderList(String poiId, int pageNum, long beginTime, long endTime, Object requestTag,
            ResponseSubscriber<BaseResponse<PreOrderListFragment.PreOrderListResponse>> subscriber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("beginTime", String.valueOf(beginTime/1000)); // 需要秒级时间戳
        params.put("endTime", String.valueOf(endTime/1000)); // 需要秒级时间戳
        // The subscriber receives the response, and poiId is passed to the network layer along
        // with the request.
        WMNetwork.execute(WMNetwork.createService(GetPreOrderListService.class).request(
                params), subscriber, poiId);
    }

    private static Date addDays(String date, int days) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = null;
        try {
            currentDate = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        long time = currentDate.getTime();
        // Adds whole 24-hour spans to the parsed midnight; returns null when the string does not
        // parse.
        return new Date(time + days * 24 * 60 * 60 * 1000);
    }
}
