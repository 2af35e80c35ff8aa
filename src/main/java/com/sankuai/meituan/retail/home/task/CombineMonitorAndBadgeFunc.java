/*
 * Zip combiner for TaskRepository.fetchBadges. The monitor data and badge list that zip pairs are
 * stored unchanged in a fresh TaskAllBadgeBean. Nulls are kept as they arrive, for example a null
 * badge list when BadgeFlatMapFunc saw an unsuccessful response.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.home.task.domain.bean.Badge;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskAllBadgeBean;

import java.util.List;

import rx.functions.Func2;

public final class CombineMonitorAndBadgeFunc implements Func2<InfoMonitorRespData, List<Badge>, TaskAllBadgeBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskRepository repository;

    public CombineMonitorAndBadgeFunc(TaskRepository instance) {
        this.repository = instance;
    }

    @Override
    public TaskAllBadgeBean call(InfoMonitorRespData infoMonitorRespData, List<Badge> mBadgeList) {
        return combineMonitorAndBadge(infoMonitorRespData, mBadgeList);
    }

    private TaskAllBadgeBean combineMonitorAndBadge(InfoMonitorRespData monitorRespData, List<Badge> badgeList) {
        // When PatchProxy reports support for this method through changeQuickRedirect, the
        // dispatched bean is returned and the code below does not run.
        if (PatchProxy.isSupport(new Object[]{monitorRespData, badgeList}, this, changeQuickRedirect, false, "895bfa325d6c537983039d3427551c8d", 4611686018427387904L)) {
            return (TaskAllBadgeBean) PatchProxy.accessDispatch(new Object[]{monitorRespData, badgeList}, this,
                    changeQuickRedirect, false, "895bfa325d6c537983039d3427551c8d");
        }
        // Argument order follows the two observables given to Observable.zip: monitor first,
        // badges second.
        TaskAllBadgeBean bean = new TaskAllBadgeBean();
        bean.mInfoMonitorRespData = monitorRespData;
        bean.mBadgeList = badgeList;

        return bean;
    }
}
