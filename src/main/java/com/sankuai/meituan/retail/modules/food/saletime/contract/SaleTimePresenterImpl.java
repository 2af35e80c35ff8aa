/*
 * Validates and defaults the sale-time ranges a user edits. Each check reports failure through a
 * toast on the view passed in at construction and returns a flag, and it stops at the first
 * problem. getNextStartTime proposes a start for a new range from the last range in the list, or
 * from a remembered base time. setTimeBound writes one bound of a range only if start stays
 * strictly before end. checkOverlap and updateFormState also write isFormComplete into the
 * caller's TimeResultEntity, so the caller must read that object after calling them.
 */
package com.sankuai.meituan.retail.modules.food.saletime.contract;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.contract.BaseObtainPresenter;
import com.sankuai.meituan.retail.modules.food.saletime.data.TimeResultEntity;
import com.sankuai.meituan.retail.modules.restaurant.openhours.OpenHoursRange;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 售卖时间逻辑类
 */
public final class SaleTimePresenterImpl extends BaseObtainPresenter<SaleTimeContract.SaleTimePresenter>
        implements SaleTimeContract.SaleTimeView {

    static {
        Paladin.record(-8671110294488984022L);
    }

    // 表示基准时间
    public long baseTime;

    public SaleTimePresenterImpl(SaleTimeContract.SaleTimePresenter presenter) {
        super(presenter);
        // -1 marks baseTime as unset, so the first getNextStartTime call seeds it from the clock.
        baseTime = -1;
    }

    /**
     * 如果用户没有选定下一个时区的起始时间，那么这个时间自动默认为
     * 上一个时区的结束时间，并延长半个小时。
     */
    @Override
    public Date getNextStartTime(ArrayList<OpenHoursRange> mOpenHourRanges) {
        // The clock is sampled again whenever the list is empty, so a fresh form starts at "now";
        // otherwise the first sampled value is reused.
        if (baseTime <= 0 || mOpenHourRanges.isEmpty()) {
            baseTime = System.currentTimeMillis();
        }
        Date defaultTime = null;
        // Only the last range is consulted, and only when both of its bounds are set; otherwise
        // the method falls back to baseTime.
        if (!mOpenHourRanges.isEmpty() && mOpenHourRanges.get(mOpenHourRanges.size() - 1) != null) {
            OpenHoursRange tempRange = mOpenHourRanges.get(mOpenHourRanges.size() - 1);
            if (tempRange.startTime != null && tempRange.endTime != null) {
                defaultTime = new Date(tempRange.endTime.getTime());
                // 1800000 ms is 30 minutes; e.g. a last end of 21:40 gives 22:10. The full date is
                // kept, so 23:50 rolls over to 00:20 on the next day.
                defaultTime.setTime(defaultTime.getTime() + 1800000);
            }
        }
        return defaultTime == null ? new Date(baseTime) : defaultTime;
    }

    /**
     * 设置时间：开始必须小于结束时间，否则不设置
     */
    @Override
    public boolean setTimeBound(OpenHoursRange item, Date beginDate, int type) {
        // When endTime is null there is nothing to compare against, so any start is accepted.
        if (type == 1) {
            //修改begin时间，注意数据错误情况
            if (item.endTime != null && !isBefore(beginDate, item.endTime)) {
                //beginDate >= endTime, 数据继续保持原样，不刷新页面
                view.showToast(R.string.retail_check_begin_before_endtime);
                // isBefore is strict, so an equal start and end is refused too: start 10:00 with
                // end 10:00 shows the toast and leaves item untouched.
                return false;
            } else {
                // 当 begin 时间选定是，判断begin 与 end的逻辑，有效才刷新页面
                // beginDate < endTime
                item.startTime = beginDate;
                // The item is mutated in place; callers see the change through their own
                // reference.
                return true;
            }
        } else if (type == 2) {
            //修改endTime
            if (item.startTime != null && !isBefore(item.startTime, beginDate)) {
                //startTime >= 新的endTime, 数据继续保持原样，不刷新页面
                view.showToast(R.string.retail_check_endtime_after_begin);
                // Same strict rule for the end: with start 10:00, a new end of 10:00 or earlier is
                // refused.
                return false;
            } else {
                // 当 endTime 时间选定是，判断 startTime与endTime 的逻辑，有效才刷新页面
                // startTime < endTime
                item.endTime = beginDate;
                return true;
            }
        } else {
            // Unknown types are treated as success with no change.
            return true;
        }
    }


    // 检查是否可用的时间，开始必须小于结束时间
    @Override
    public boolean hasInvalidRange(List<OpenHoursRange> ranges) {
        // A null list counts as having no invalid range.
        if (ranges == null) {
            return false;
        }
        for (int i = 0; i < ranges.size(); i++) {
            OpenHoursRange itemRange = ranges.get(i);
            // Full timestamps are compared strictly, so equal start and end passes here, and a
            // range missing either bound is skipped.
            if (isAfter(itemRange.startTime, itemRange.endTime)) {
                // 开始时间大于结束时间 提示 “结束时间需大于开始时间”
                view.showToast(R.string.retail_check_end_late_begin_time);
                return true;
            }

        }
        return false;
    }

    /**
     * 检查时间区间是否有交叉
     */
    @Override
    public boolean checkOverlap(List<OpenHoursRange> lists, TimeResultEntity resultEntity) {
        // A null list is reported as non-overlapping.
        if (lists == null) {
            return false;
        }
        OpenHoursRange itemRange;
        //检测时间区间交叉问题
        int i, j;
        // Each unordered pair (i, j) with i < j is tested once, which is quadratic in the list
        // size.
        for (i = 0; i < lists.size(); i++) {
            itemRange = lists.get(i);
            Date testStart = itemRange.startTime;
            Date testEnd = itemRange.endTime;
            for (j = i + 1; j < lists.size(); j++) {
                boolean crossFlag = false;
                OpenHoursRange compareItemRange = lists.get(j);
                Date compareTestStart = compareItemRange.startTime;
                Date compareTestEnd = compareItemRange.endTime;
                // The start of range i lies in [start j, end j). isSameTime compares only hour and
                // minute, while isAfter and isBefore compare full dates.
                if ((isSameTime(testStart, compareTestStart) || isAfter(testStart, compareTestStart)) && isBefore(testStart, compareTestEnd)) {
                    //测试时间段开始点落在比较时间段里
                    crossFlag = true;
                }
                // The end of range i lies in (start j, end j], so ranges that merely touch, e.g.
                // 09:00-10:00 and 10:00-11:00, do not cross.
                if (isAfter(testEnd, compareTestStart) && (isBefore(testEnd, compareTestEnd) || isSameTime(testEnd, compareTestEnd))) {
                    //测试时间段结束点落在比较时间段里
                    crossFlag = true;
                }
                // Ranges that are equal by OpenHoursRange.equals also count as crossing.
                if (itemRange.equals(compareItemRange)) {
                    crossFlag = true;
                }
                // Catches i enclosing j, e.g. 09:00-12:00 around 10:00-11:00, where neither
                // endpoint of i falls inside j; j enclosing i is already caught by the start test.
                if (isNotAfter(testStart, compareTestStart) && isAfter(testEnd, compareTestEnd)) {
                    crossFlag = true;
                }
                if (crossFlag) {
                    //check 不通过
                    resultEntity.isFormComplete = false;
                    view.showToast(R.string.retail_saletime_cross);
                    return true;
                }
            }
        }
        return false;
    }

    // 更新表单是否填写完整的状态
    @Override
    public TimeResultEntity updateFormState(ArrayList<OpenHoursRange> mOpenHourRanges, TimeResultEntity resultEntity, OpenHoursRange timeEntity, int type) {
        // && binds tighter than ||: the branch is entered when a non-empty time is given or
        // weekdays are chosen.
        if (timeEntity != null && !timeEntity.isEmpty() || !resultEntity.isWeeksEmpty) {
            //有具体的时间和周次，时间只填了一部分时提示
            if (timeEntity != null && timeEntity.isPartiallySet() && !resultEntity.isWeeksEmpty) {
                //toast提示时间未设置完整
                view.showToast(R.string.retail_toast_check_every_time_finished);
                // Returns without touching isFormComplete, so it keeps whatever value it had
                // before this call.
                return resultEntity;
            }
            resultEntity.isFormComplete = true;
        } else {
            // With no time and no weekdays, the form also counts as complete.
            resultEntity.isFormComplete = true;
        }
        return resultEntity;
    }

    /**
     * 只比较时、分是否相同
     */
    private boolean isSameTime(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        } else {
            // Date.getHours and getMinutes use the default time zone, and the date and seconds are
            // ignored, so 10:30 on two different days counts as the same time.
            return date1.getHours() == date2.getHours() && date1.getMinutes() == date2.getMinutes();
        }
    }

    /**
     * date1 不晚于 date2（时分相同或更早）
     */
    private boolean isNotAfter(Date date1, Date date2) {
        // True for the same hour and minute, or a strictly earlier full timestamp.
        if (isSameTime(date1, date2)) {
            //时间相同
            return true;
        } else if (date1 != null && date2 != null) {
            return date1.before(date2);
        } else {
            return false;
        }
    }

    /**
     * date1 早于 date2
     */
    private boolean isBefore(Date date1, Date date2) {
        // A null on either side yields false, so a missing bound never counts as before or after.
        if (date1 != null && date2 != null) {
            return date1.before(date2);
        } else {
            return false;
        }
    }

    /**
     * date1 晚于 date2
     */
    private boolean isAfter(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            return date1.after(date2);
        } else {
            return false;
        }
    }
}
