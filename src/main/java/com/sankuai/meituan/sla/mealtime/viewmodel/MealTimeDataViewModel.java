/*
 * A ViewModel that keeps one MealTimeInfoBean in a plain field, not LiveData, so readers get no
 * change notifications.
 */
package com.sankuai.meituan.sla.mealtime.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.sankuai.meituan.sla.mealtime.bean.MealTimeInfoBean;

public class MealTimeDataViewModel extends ViewModel {

    public MealTimeInfoBean mealTimeInfo;

    private MealTimeInfoBean getMealTimeInfo() {
        return mealTimeInfo;
    }

    private void setMealTimeInfo(MealTimeInfoBean mealTimeInfo) {
        this.mealTimeInfo = mealTimeInfo;
    }
}
