/*
 * Zip combiner for TaskRepository.getTaskData. It receives the task pack, bad-review response,
 * monitor data and badge list that zip pairs from its four sources, and stores them unchanged in a
 * new TaskFragmentAllDataBean. It makes no checks of its own, so a null that reaches it, such as a
 * null badge list from BadgeTaskFlatMapFunc, is stored as is. The argument order must match the
 * order of the observables passed to Observable.zip.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReviewResponse;
import com.sankuai.meituan.retail.home.task.domain.bean.Badge;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskFragmentAllDataBean;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskPack;

import java.util.List;

import rx.functions.Func4;

public final class CombineAllFunc implements Func4<TaskPack, BadReviewResponse, InfoMonitorRespData, List<Badge>, TaskFragmentAllDataBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskRepository repository;

    public CombineAllFunc(TaskRepository instance) {
        this.repository = instance;
    }

    @Override
    public TaskFragmentAllDataBean call(TaskPack mTaskPack, BadReviewResponse mBadReviewResponse, InfoMonitorRespData mInfoMonitorRespData, List<Badge> mBadgeList) {
        return combineAllData(mTaskPack, mBadReviewResponse, mInfoMonitorRespData, mBadgeList);
    }

    private TaskFragmentAllDataBean combineAllData(TaskPack taskPack, BadReviewResponse badReviewResponse, InfoMonitorRespData infoMonitorRespData,
                                                   List<Badge> badgeList) {
        // A patch registered on changeQuickRedirect and accepted by PatchProxy builds the result
        // instead of the assignments below.
        if (PatchProxy.isSupport(new Object[]{taskPack, badReviewResponse, infoMonitorRespData, badgeList}, this, changeQuickRedirect, false, "a1d0fe6aba95e4bb063c7fbfb6259b1a", 4611686018427387904L)) {
            return (TaskFragmentAllDataBean) PatchProxy.accessDispatch(new Object[]{taskPack, badReviewResponse, infoMonitorRespData, badgeList}, this,
                    changeQuickRedirect, false, "a1d0fe6aba95e4bb063c7fbfb6259b1a");
        }
        // Each zip emission gets a fresh bean, so two loads never share or overwrite one instance.
        TaskFragmentAllDataBean bean = new TaskFragmentAllDataBean();
        bean.mTaskPack = taskPack;
        bean.mBadReviewResponse = badReviewResponse;
        bean.mInfoMonitorRespData = infoMonitorRespData;
        bean.mBadgeList = badgeList;

        return bean;
    }
}
