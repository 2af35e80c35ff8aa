/*
 * Used by fetchBadges to unwrap a monitor RetailBaseResponse into a one-item Observable of
 * InfoMonitorRespData, with the response code carried in mNetCode.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;

import rx.Observable;
import rx.functions.Func1;

public final class MonitorInfoFlatMapFunc implements Func1<RetailBaseResponse<InfoMonitorRespData>, Observable<InfoMonitorRespData>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskRepository repository;

    public MonitorInfoFlatMapFunc(TaskRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<InfoMonitorRespData> call(RetailBaseResponse<InfoMonitorRespData> infoMonitorRespDataRetailBaseResponse) {
        return toMonitorInfoObservable(infoMonitorRespDataRetailBaseResponse);
    }

    private Observable<InfoMonitorRespData> toMonitorInfoObservable(RetailBaseResponse<InfoMonitorRespData> response) {
        InfoMonitorRespData bean = null;
        if (response != null) {
            bean = response.data;
        }
        // A missing response or missing data yields a new empty bean instead of emitting null.
        if (bean == null) {
            bean = new InfoMonitorRespData();
        }
        // Example: a response with code 5 and data D emits D with mNetCode 5, while the
        // MonitorErrorFunc fallback emits an empty bean with mNetCode -1.
        bean.mNetCode = response != null ? response.code : -1;

        return Observable.just(bean);
    }
}
