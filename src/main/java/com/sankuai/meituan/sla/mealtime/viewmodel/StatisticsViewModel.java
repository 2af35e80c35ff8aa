/*
 * A ViewModel that publishes StatisticsDataBean through LiveData created at construction, so the
 * synchronized getter never returns null.
 */
package com.sankuai.meituan.sla.mealtime.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.sankuai.meituan.sla.mealtime.bean.StatisticsDataBean;

public class StatisticsViewModel extends ViewModel {

    public MutableLiveData<StatisticsDataBean> statistics = new MutableLiveData<>();

    public final synchronized MutableLiveData<StatisticsDataBean> getStatistics() {
        return statistics;
    }

    private void postStatistics(StatisticsDataBean dataBean) {
        // setValue notifies active observers and has to run on the main thread.
        statistics.setValue(dataBean);
    }
}
