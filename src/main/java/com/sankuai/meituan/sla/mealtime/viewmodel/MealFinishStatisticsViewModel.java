/*
 * A ViewModel that publishes finish statistics as LiveData, which observers get through the
 * synchronized getter.
 */
package com.sankuai.meituan.sla.mealtime.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;

import com.sankuai.meituan.sla.mealtime.bean.MealFinishStaticsDataBean;

public class MealFinishStatisticsViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created eagerly, so getStatisticsData never returns null.
     */
    public MutableLiveData<MealFinishStaticsDataBean> statisticsData = new MutableLiveData<>();

    public final synchronized MutableLiveData<MealFinishStaticsDataBean> getStatisticsData() {
        return statisticsData;
    }

    private void postFinishStatistics(MealFinishStaticsDataBean dataBean) {
        // LiveData's setValue has to be called on the main thread.
        statisticsData.setValue(dataBean);
    }
}
