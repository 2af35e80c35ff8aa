/*
 * Drives a one-month calendar for choosing protected dates. The mode and the two remaining-day
 * quotas come from the launching Intent, and the days already taken or granted come from a server
 * request made in onResume. buildCalendarDays turns those into a state code and a label for each
 * day of the month. The view calls isSelectable on each tap and isRangeValid on each range; both
 * show an alert dialog when they refuse. setDateRange records the chosen span, and loadData passes
 * it on to the reason page. Until the onResume request succeeds, the checks against server days
 * are skipped.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;

import cn.addapp.pickers.util.DateUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle.CalendarData;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle.CalendarUtil;
import com.sankuai.wme.me.restaurant.restaurantprotect.data.CanNotSelectProtectDate;
import com.sankuai.wme.me.restaurant.restaurantprotect.data.RestaurantProtectRequest;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class RestaurantProtectDatePresenterImp implements RestaurantProtectDateInteraction.PresenterInterface {
    /**
     * While PatchProxy.isSupport accepts a call for this redirect, every method below hands its
     * arguments to accessDispatch and returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int PROTECT_DAY_COUNT = 3;
    /**
     * The view side; it may be null, in which case the Intent is not read and nothing is pushed to
     * it.
     */
    private RestaurantProtectDateInteraction.ViewInterface interaction;

    static {
        com.meituan.android.paladin.b.a("d7f3fec3c273bd15ad9b372f59171774");
    }

    /**
     * 报备类型：0 从今天起可选，1 从三天后起可选
     */
    private int fromType;

    /**
     * 类型 0 时剩余可选天数
     */
    private int surplusAvailable;
    /**
     * 类型 1 时剩余可选天数
     */
    private int surplusAvailableApply;

    /**
     * Last range reported by the view through setDateRange. The constructor sets them to MIN_VALUE
     * to mean nothing is chosen yet, and loadData's selectedCount < 1 check catches that.
     */
    private long startTime;
    private long endTime;
    private int selectedCount;
    private Activity activity;
    private String requestTag;

    /**
     * Stays null until the onResume request succeeds. Its notSelectDateCache and giveCache map
     * yyyyMMdd day strings to millisecond timestamps and are filled by cacheSelectDates.
     */
    private CanNotSelectProtectDate canNotSelectDate;

    /**
     * Registers with the view and reads from_type_key, which is MIN_VALUE if absent and so matches
     * neither mode 0 nor mode 1. Both quotas are read too, defaulting to 0, and all three values
     * are handed to the view.
     */
    public RestaurantProtectDatePresenterImp(Activity activity,
                                             RestaurantProtectDateInteraction.ViewInterface interaction,
                                             String requestTag) {
        if (PatchProxy.isSupport(new Object[]{activity, interaction, requestTag}, this, changeQuickRedirect, false, "a175076208c64e235520e0bbbe8890db", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, interaction, requestTag}, this, changeQuickRedirect, false, "a175076208c64e235520e0bbbe8890db");
            return;
        }
        // These sentinels remain in place when interaction is null, because the Intent is then
        // never read.
        fromType = Integer.MIN_VALUE;
        startTime = Long.MIN_VALUE;
        endTime = Long.MIN_VALUE;
        selectedCount = Integer.MIN_VALUE;
        this.requestTag = requestTag;
        this.activity = activity;
        this.interaction = interaction;
        if (interaction != null) {
            this.interaction.setPresenter(this);

            Intent intent = activity.getIntent();
            fromType = intent.getIntExtra("from_type_key", Integer.MIN_VALUE);
            surplusAvailable = intent.getIntExtra("surplus_available_key", 0);
            surplusAvailableApply = intent.getIntExtra("surplus_available_apply_key", 0);

            interaction.setDate(fromType, surplusAvailable, surplusAvailableApply);

        }

    }

    /**
     * Refetches the taken and granted days on every resume, tagging the request with requestTag.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f6d6c52f209422a5bbda315a1ec6ef72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f6d6c52f209422a5bbda315a1ec6ef72");
            return;
        }
        WMNetwork.sendRequest(WMNetwork.getService(RestaurantProtectRequest.class).requestCanNotSelectDates(), new ResponseCallback<BaseResponse<CanNotSelectProtectDate>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<CanNotSelectProtectDate> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "046c3ccc62cf818268c6132bd3996b69", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "046c3ccc62cf818268c6132bd3996b69");
                    return;
                }
                // Replaces any earlier result and fills its day-key caches before rebuilding the
                // month the view currently shows, so the day states reflect the new server data. A
                // null data is kept as null, and cacheSelectDates returns early for it.
                canNotSelectDate = response.data;
                cacheSelectDates(canNotSelectDate);
                if (interaction != null) {
                    setStartDate(interaction.getCurrentDate());
                }
            }
        }, requestTag);
    }


    @Override
    public final long getCurrentTime() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a1f6db7905d64b84c570421cfa295a14", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1f6db7905d64b84c570421cfa295a14")).longValue();
        }
        // Returns the earliest selectable day. Mode 0 gives today, and mode 1 gives today plus
        // 259200000 ms (3 × 86400000, three days). Any other mode gives Long.MIN_VALUE, which
        // every date compares as not earlier than.
        return fromType == 0
                ? CalendarUtil.getTodayInMillis()
                : fromType == 1
                ? CalendarUtil.getTodayInMillis() + 259200000L
                : Long.MIN_VALUE;
    }

    /**
     * Builds every day of the month containing calendar and pushes the list to the view. A null
     * calendar makes buildCalendarDays return null, and that null is passed on.
     */
    @Override
    public final void setStartDate(Calendar calendar) {
        if (PatchProxy.isSupport(new Object[]{calendar}, this, changeQuickRedirect, false, "be1a7f49275f2e28fad3c2cfe7689450", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{calendar}, this, changeQuickRedirect, false, "be1a7f49275f2e28fad3c2cfe7689450");
            return;
        }
        ArrayList<CalendarData> data = buildCalendarDays(calendar);
        if (interaction != null) {
            interaction.showCalendarData(data);
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "4b7cac774f85a828d5c9a4765e95e882", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "4b7cac774f85a828d5c9a4765e95e882");
            return;
        }


        // With nothing chosen, including the MIN_VALUE default, no navigation happens.
        if (selectedCount < 1) {
            return;
        }
        // With one day selected, the end is taken to be the start, so the reason page receives a
        // one-day span whatever end setDateRange recorded.
        if (selectedCount == 1) {
            endTime = startTime;
        }
        Router.getInstance().build("/restaurant/protect/reason/page")
                .withInt("from_type_key", fromType)
                .withLong("start_time_key", startTime)
                .withLong("end_time_key", endTime)
                .navigate(activity);
    }

    /**
     * Only stores the values; nothing is checked here, and loadData reads them later.
     */
    @Override
    public final void setDateRange(long start, long end, int selectedCount) {
        if (PatchProxy.isSupport(new Object[]{new Long(start), new Long(end), new Integer(selectedCount)}, this, changeQuickRedirect, false, "775a94155e8d6383d96663262c66fb60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(start), new Long(end), new Integer(selectedCount)}, this, changeQuickRedirect, false, "775a94155e8d6383d96663262c66fb60");
            return;
        }

        this.startTime = start;
        this.endTime = end;
        this.selectedCount = selectedCount;

    }

    @Override
    public final boolean isSelectable(CalendarData data) {

        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "7172fa1668bcbd30bcdf6206ad5052b0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "7172fa1668bcbd30bcdf6206ad5052b0");
        }

        // State 0 marks an ordinary free day from buildCalendarDays; any other state is refused
        // further down.
        if (data.state == 0) {
            String currentDateDayKey = DateUtils.a(CalendarUtil.getDateInMillis(data.year, data.month - 1, data.day), "yyyyMMdd");
            // A granted day can be picked even with no quota left, matching isRangeValid, which
            // does not count granted days against the quota.
            if (canNotSelectDate != null
                    && canNotSelectDate.giveCache != null
                    && canNotSelectDate.giveCache.containsKey(currentDateDayKey)) {
                return true;
            }

            // The quota is checked per mode. For example, with mode 0 and surplusAvailable 0,
            // tapping a free day that is not granted shows the too-many dialog and refuses the
            // tap.
            if (surplusAvailable <= 0 && fromType == 0) {
                showTooManyDatesDialog();
                return false;
            }

            if (surplusAvailableApply <= 0 && fromType == 1) {
                showTooManyDatesDialog();
                return false;
            }

            return true;
        }

        // A refused day shows the not-selectable dialog only if it falls on or after the earliest
        // selectable time. Past days are refused silently, and so are today, tomorrow and the day
        // after in mode 1, because each of them is less than three days ahead.
        long earlistSelectableTime = getCurrentTime();

        long thisDateTime = CalendarUtil.getDateInMillis(data.year, data.month - 1, data.day);
        if (thisDateTime >= earlistSelectableTime) {
            new CommonDialog.AlertDialogBuilder(activity)
                    .setMessage(R.string.restaurant_protect_not_selected_date)
                    .setMessageGravity(Gravity.CENTER)
                    .setPositiveButton(R.string.alert_i_know, null)
                    .create()
                    .show();
        }
        return false;

    }

    @Override
    public final boolean isRangeValid(CalendarData start, CalendarData end, int selectedCount) {
        if (PatchProxy.isSupport(new Object[]{start, end, new Integer(selectedCount)}, this, changeQuickRedirect, false, "cc0a35eab6395bbdef44c4bb7c447961", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{start, end, new Integer(selectedCount)}, this, changeQuickRedirect, false, "cc0a35eab6395bbdef44c4bb7c447961");
        }

        // Walks each day from start to end inclusive, so 10th to 12th gives three iterations. It
        // counts granted days and rejects the whole range as soon as one day is already taken.
        int actualSelectedDate = 0;
        int giveCount = 0;
        long startTime = CalendarUtil.getDateInMillis(start.year, start.month - 1, start.day);
        // Both ends are turned back into milliseconds through the 1-based month stored in
        // CalendarData, so month - 1 restores Calendar's 0-based month.
        long endTime = CalendarUtil.getDateInMillis(end.year, end.month - 1, end.day);
        long time = startTime;
        while (time <= endTime) {
            String currentDateDayKey = DateUtils.a(time, "yyyyMMdd");
            if (canNotSelectDate != null
                    && canNotSelectDate.giveCache != null
                    && canNotSelectDate.giveCache.containsKey(currentDateDayKey)) {

                giveCount++;
            }
            if (canNotSelectDate != null
                    && canNotSelectDate.notSelectDateCache != null
                    && canNotSelectDate.notSelectDateCache.containsKey(currentDateDayKey)) {

                // One taken day anywhere in the span rejects the range immediately, before any
                // granted days after it are counted.
                new CommonDialog.AlertDialogBuilder(activity)
                        .setMessage(R.string.restaurant_protect_selected_protected_date)
                        .setMessageGravity(Gravity.CENTER)
                        .setPositiveButton(R.string.alert_i_know, null)
                        .create()
                        .show();
                return false;
            }

            time += 86400000L;
        }

        // If every selected day is granted, no quota is consumed and the range is accepted.
        if (giveCount == selectedCount) {
            return true;
        }

        // Uses the count passed in, not the number of days walked. For example, 5 selected with 2
        // granted leaves 3 against the quota; with mode 0 and surplusAvailable 2, the range is
        // refused.
        actualSelectedDate = selectedCount - giveCount;

        if (actualSelectedDate > surplusAvailable && fromType == 0) {
            showTooManyDatesDialog();
            return false;
        }
        if (actualSelectedDate > surplusAvailableApply && fromType == 1) {
            showTooManyDatesDialog();
            return false;
        }

        return true;
    }

    /**
     * Shared alert for exceeding the quota, used by both isSelectable and isRangeValid.
     */
    private void showTooManyDatesDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9b513eb980bab6cda8ee0eb83a7f3c4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "9b513eb980bab6cda8ee0eb83a7f3c4f");
            return;
        }
        new CommonDialog.AlertDialogBuilder(activity)
                .setMessage(R.string.restaurant_protect_select_to_many_date)
                .setMessageGravity(Gravity.CENTER)
                .setPositiveButton(R.string.alert_i_know, null)
                .create()
                .show();
    }

    /**
     * Server lists hold Unix seconds. Each value is multiplied by 1000 to give milliseconds and
     * keyed by its yyyyMMdd string, the key format every lookup in this class uses. A repeated day
     * overwrites the earlier entry with the same key.
     */
    private void cacheSelectDates(CanNotSelectProtectDate canNotSelectDate) {
        if (PatchProxy.isSupport(new Object[]{canNotSelectDate}, this, changeQuickRedirect, false, "c523f7aad09d512d9732bef6bc3783a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canNotSelectDate}, this, changeQuickRedirect, false, "c523f7aad09d512d9732bef6bc3783a0");
            return;
        }
        if (canNotSelectDate == null) {
            return;
        }

        long dateStamp;
        String dayKey;
        // The effective, unEffective, inAudit and overdue lists all feed the single taken-day
        // cache, so these kinds are treated alike afterwards.
        if (!CollectionUtils2.isEmpty(canNotSelectDate.effective)) {
            for (int i = 0; i < canNotSelectDate.effective.size(); i++) {
                dateStamp = canNotSelectDate.effective.get(i).longValue() * 1000L;
                dayKey = DateUtils.a(dateStamp, "yyyyMMdd");
                canNotSelectDate.notSelectDateCache.put(dayKey, dateStamp);
            }
        }
        if (!CollectionUtils2.isEmpty(canNotSelectDate.unEffective)) {
            for (int i = 0; i < canNotSelectDate.unEffective.size(); i++) {
                dateStamp = canNotSelectDate.unEffective.get(i).longValue() * 1000L;
                dayKey = DateUtils.a(dateStamp, "yyyyMMdd");
                canNotSelectDate.notSelectDateCache.put(dayKey, dateStamp);
            }
        }
        if (!CollectionUtils2.isEmpty(canNotSelectDate.inAudit)) {
            for (int i = 0; i < canNotSelectDate.inAudit.size(); i++) {
                dateStamp = canNotSelectDate.inAudit.get(i).longValue() * 1000L;
                dayKey = DateUtils.a(dateStamp, "yyyyMMdd");
                canNotSelectDate.notSelectDateCache.put(dayKey, dateStamp);
            }
        }
        if (!CollectionUtils2.isEmpty(canNotSelectDate.overdue)) {
            for (int i = 0; i < canNotSelectDate.overdue.size(); i++) {
                dateStamp = canNotSelectDate.overdue.get(i).longValue() * 1000L;
                dayKey = DateUtils.a(dateStamp, "yyyyMMdd");
                canNotSelectDate.notSelectDateCache.put(dayKey, dateStamp);
            }
        }
        // Granted days go into a separate cache. They are looked up for selection, range counting
        // and labels, but not for the taken states.
        if (!CollectionUtils2.isEmpty(canNotSelectDate.give)) {
            for (int i = 0; i < canNotSelectDate.give.size(); i++) {
                dateStamp = canNotSelectDate.give.get(i).longValue() * 1000L;
                dayKey = DateUtils.a(dateStamp, "yyyyMMdd");
                canNotSelectDate.giveCache.put(dayKey, dateStamp);
            }
        }
    }

    @Nullable
    private ArrayList<CalendarData> buildCalendarDays(Calendar currentCalendar) {
        if (PatchProxy.isSupport(new Object[]{currentCalendar}, this, changeQuickRedirect, false, "f20c59df6bff339fe8ef5eeb8644d48b", 4611686018427387904L)) {
            return (ArrayList<CalendarData>) PatchProxy.accessDispatch(new Object[]{currentCalendar}, this, changeQuickRedirect, false, "f20c59df6bff339fe8ef5eeb8644d48b");
        }
        if (currentCalendar == null) {
            return null;
        }
        ArrayList<CalendarData> dataList = new ArrayList<CalendarData>();
        // Works on a copy so the caller's Calendar is left unchanged.
        Calendar calendar = (Calendar) currentCalendar.clone();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Gives the number of days in this month, 28 to 31, and one CalendarData is produced for
        // each.
        int max = calendar.getActualMaximum(Calendar.DATE);

        long timeMilliseconds = CalendarUtil.getTodayInMillis();

        for (int i = 0; i < max; i++) {

            CalendarData data = new CalendarData();
            data.year = year;
            // The month is stored 1-based for display; each getDateInMillis call subtracts 1
            // again.
            data.month = month + 1;
            data.day = i + 1;

            // 与今天相差的毫秒数
            long thisDateTime = CalendarUtil.getDateInMillis(data.year, data.month - 1, data.day);
            // The day states and labels below are chosen by comparing this difference with exact
            // multiples of 86400000 ms.
            long diff = thisDateTime - timeMilliseconds;

            // Days before today get state 7 and no label.
            if (diff < 0) {
                data.state = 7;
            } else if (diff >= 0) {
                String currentDateDayKey = DateUtils.a(CalendarUtil.getDateInMillis(data.year, data.month - 1, data.day), "yyyyMMdd");
                Long timestamp = null;
                Long giveTimestamp = null;

                if (canNotSelectDate != null) {
                    if (canNotSelectDate.notSelectDateCache != null) {
                        timestamp = canNotSelectDate.notSelectDateCache.get(currentDateDayKey);
                    }
                    if (canNotSelectDate.giveCache != null) {
                        giveTimestamp = canNotSelectDate.giveCache.get(currentDateDayKey);
                    }
                }

                // In mode 1, today, tomorrow and the day after (diff 0, 86400000 and 172800000 ms)
                // get states 2, 4 and 5, or 9 when already taken. Every other future day, and all
                // future days in mode 0, get 0, or 8 when taken. For example, a taken day today in
                // mode 0 gets 8.
                if (diff == 172800000L && fromType == 1) {
                    if (timestamp != null) {
                        data.state = 9;
                    } else {
                        data.state = 5;
                    }
                } else if (diff == 86400000L && fromType == 1) {
                    if (timestamp != null) {
                        data.state = 9;
                    } else {
                        data.state = 4;
                    }
                } else if (diff == 0 && fromType == 1) {
                    if (timestamp != null) {
                        data.state = 9;
                    } else {
                        data.state = 2;
                    }
                } else {
                    if (timestamp != null) {
                        data.state = 8;
                    } else {
                        data.state = 0;
                    }
                }


                // A granted day's label wins over the today, tomorrow and day-after labels, so a
                // granted tomorrow shows the give text. These relative labels apply in both modes.
                if (giveTimestamp != null) {
                    data.label = TextFormatUtils.getString(R.string.restaurant_protect_give);

                } else if (diff == 172800000L) {
                    data.label = TextFormatUtils.getString(R.string.restaurant_protect_date_after_tomorrow);
                } else if (diff == 86400000L) {
                    data.label = TextFormatUtils.getString(R.string.restaurant_protect_date_tomorrow);
                } else if (diff == 0) {
                    data.label = TextFormatUtils.getString(R.string.restaurant_protect_date_today);
                } else {
                    data.label = "";
                }
            }

            dataList.add(data);

        }
        return dataList;
    }
}
