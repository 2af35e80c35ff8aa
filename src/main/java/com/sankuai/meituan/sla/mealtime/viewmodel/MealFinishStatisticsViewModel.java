package com.sankuai.meituan.sla.mealtime.viewmodel;

import android.arch.lifecycle.l;
import android.arch.lifecycle.ViewModel;

import com.sankuai.meituan.sla.mealtime.bean.MealFinishStaticsDataBean;

public class MealFinishStatisticsViewModel extends ViewModel {

    /**
     * Created once at construction, so getStatisticsData returns the same non-null instance unless
     * the public field is reassigned.
     */
    public l<MealFinishStaticsDataBean> statisticsData = new l<>();

    public final synchronized l<MealFinishStaticsDataBean> getStatisticsData() {
        return statisticsData;
    }

    private void postFinishStatistics(MealFinishStaticsDataBean dataBean) {
        statisticsData.setValue(dataBean);
    }
}
