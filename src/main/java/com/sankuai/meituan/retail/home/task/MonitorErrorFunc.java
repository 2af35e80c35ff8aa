/*
 * Gives the same fallback as MonitorErrorAltFunc but has no PatchProxy check and is used in
 * fetchBadges. Any error from the monitor request becomes a response with code -1 and unset data,
 * which keeps the two-way zip going.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;

import rx.functions.Func1;

public final class MonitorErrorFunc implements Func1<Throwable, RetailBaseResponse<InfoMonitorRespData>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskRepository repository;

    public MonitorErrorFunc(TaskRepository instance) {
        this.repository = instance;
    }

    @Override
    public RetailBaseResponse<InfoMonitorRespData> call(Throwable throwable) {
        return errorMonitorResponse(throwable);
    }

    private RetailBaseResponse<InfoMonitorRespData> errorMonitorResponse(Throwable throwable) {
        RetailBaseResponse<InfoMonitorRespData> failBean = new RetailBaseResponse<>();
        // MonitorInfoFlatMapFunc copies this -1 into mNetCode of an empty bean.
        failBean.code = -1;
        return failBean;
    }
}
