/*
 * Fallback used by getTaskData for the monitor request. It turns any Throwable into a
 * RetailBaseResponse with code -1 and unset data, so the four-way zip still receives a monitor
 * item.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;

import rx.functions.Func1;

public final class MonitorErrorAltFunc implements Func1<Throwable, RetailBaseResponse<InfoMonitorRespData>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskRepository repository;

    public MonitorErrorAltFunc(TaskRepository instance) {
        this.repository = instance;
    }

    @Override
    public RetailBaseResponse<InfoMonitorRespData> call(Throwable throwable) {
        return errorMonitorResponse(throwable);
    }

    private RetailBaseResponse<InfoMonitorRespData> errorMonitorResponse(Throwable throwable) {
        // A patch accepted by PatchProxy for changeQuickRedirect supplies the fallback instead.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "9ec80487cbbd96572e79aede7e7a6c41", 4611686018427387904L)) {
            return (RetailBaseResponse) PatchProxy.accessDispatch(new Object[]{throwable}, this,
                    changeQuickRedirect, false, "9ec80487cbbd96572e79aede7e7a6c41");
        }
        RetailBaseResponse<InfoMonitorRespData> failBean = new RetailBaseResponse<>();
        // The throwable itself is discarded, and only this code reaches the bean.
        // MonitorInfoTaskFlatMapFunc turns the response into an empty InfoMonitorRespData with
        // mNetCode -1.
        failBean.code = -1;
        return failBean;
    }
}
