/*
 * Defines the sale-time screen contract. SaleTimeView lists the time-defaulting and validation
 * calls that SaleTimePresenterImpl implements. SaleTimePresenter extends ExfoodView and is the
 * callback type passed to that implementation's constructor.
 */
package com.sankuai.meituan.retail.modules.food.saletime.contract;

import com.sankuai.meituan.retail.contract.ExfoodContract;
import com.sankuai.meituan.retail.modules.food.saletime.data.TimeResultEntity;
import com.sankuai.meituan.retail.modules.restaurant.openhours.OpenHoursRange;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 售卖时间合约
 */
public interface SaleTimeContract {

    public interface SaleTimePresenter extends ExfoodContract.ExfoodView {

    }

    public interface SaleTimeView extends ExfoodContract.ExfoodPresenter {

        /**
         * 如果用户没有选定下一个时区的起始时间，那么这个时间自动默认为上一个时区的结束时间，并延长半个小时。
         **/
        Date getNextStartTime(ArrayList<OpenHoursRange> mOpenHourRanges);

        /**
         * type 1 replaces the item's start and type 2 its end, using beginDate in both cases; in
         * SaleTimePresenterImpl any other type changes nothing and returns true.
         */
        boolean setTimeBound(OpenHoursRange item, Date beginDate, int type);

        // 检查是否可用的时间，开始必须小于结束时间
        boolean hasInvalidRange(List<OpenHoursRange> ranges);

        // 检查时间区间是否有交叉
        boolean checkOverlap(List<OpenHoursRange> lists, TimeResultEntity resultEntity);

        // 更新表单是否填写完整的状态
        TimeResultEntity updateFormState(ArrayList<OpenHoursRange> mOpenHourRanges, TimeResultEntity timeResultEntity, OpenHoursRange item, int type);
    }
}
