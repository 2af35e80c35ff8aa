/*
 * Counterpart of MonitorInfoFlatMapFunc used by getTaskData. After the PatchProxy check, it
 * unwraps a monitor RetailBaseResponse into a one-item Observable of its InfoMonitorRespData. The
 * response code travels on the bean as mNetCode, and missing data is replaced by an empty bean, so
 * CombineAllFunc gets a non-null monitor item.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;

import rx.Observable;
import rx.functions.Func1;

public final class MonitorInfoTaskFlatMapFunc implements Func1<RetailBaseResponse<InfoMonitorRespData>, Observable<InfoMonitorRespData>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskRepository repository;

    public MonitorInfoTaskFlatMapFunc(TaskRepository instance) {
        this.repository = instance;
    }

    @Override
    public Observable<InfoMonitorRespData> call(RetailBaseResponse<InfoMonitorRespData> infoMonitorRespDataRetailBaseResponse) {
        return toMonitorInfoObservable(infoMonitorRespDataRetailBaseResponse);
    }

    private Observable<InfoMonitorRespData> toMonitorInfoObservable(RetailBaseResponse<InfoMonitorRespData> response) {
        // If changeQuickRedirect carries a patch that PatchProxy accepts, its Observable is
        // returned in place of the one built below.
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "80843322c792f78587acb986e29e2c5d", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{response}, this,
                    changeQuickRedirect, false, "80843322c792f78587acb986e29e2c5d");
        }
        InfoMonitorRespData bean = null;
        if (response != null) {
            bean = response.data;
        }
        if (bean == null) {
            bean = new InfoMonitorRespData();
        }
        // A null response has no code to copy, so -1 is used, which matches the code
        // MonitorErrorAltFunc sets.
        bean.mNetCode = response != null ? response.code : -1;

        return Observable.just(bean);
    }
}
