/*
 * Loads the product monitor list for a MonitorContract view over WMNetwork and reports the outcome
 * through onGetProductMonitorList. loadMonitorList shows a loading message and posts the
 * InfoMonitorService request, tagged with the view's network tag. An anonymous ResponseSubscriber
 * routes the reply back to the view. Success passes the response's data, while both a null
 * response and an error pass null, so the view must accept null. Each method first asks PatchProxy
 * whether a patch handles it; if so the call goes to accessDispatch and the body is skipped.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.contract.BaseObtainPresenter;
import com.sankuai.meituan.retail.domain.bean.InfoMonitorResponse;
import com.sankuai.meituan.retail.domain.service.InfoMonitorService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class MonitorPresenter extends BaseObtainPresenter<MonitorContract.View2> implements MonitorContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3149090621496773040L);
    }

    public MonitorPresenter(MonitorContract.View2 contractView) {
        super(contractView);
        if (PatchProxy.isSupport(new Object[]{contractView}, this, changeQuickRedirect, false, "6059c4db1352d83e4625670a1cd04665", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{contractView}, this, changeQuickRedirect, false, "6059c4db1352d83e4625670a1cd04665");
            return;
        }
    }

    @Override
    public final void loadMonitorList() {
        // When a patch takes this call, no progress is shown and no request is sent.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "704e9de5601c68517299f86b438bb8ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "704e9de5601c68517299f86b438bb8ec");
        } else {
            // Progress goes up before the request is posted; it is taken down in
            // handleMonitorResponse on success and again in onCompleted.
            view.showProgress(R.string.commonutil_data_loading);
            WMNetwork.request(WMNetwork.getService(InfoMonitorService.class).doPost(), new ResponseSubscriber() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse response) {
                    // The cast runs before the patch check, so a response of any other
                    // BaseResponse subclass throws ClassCastException here.
                    InfoMonitorResponse infoMonitorResponse = (InfoMonitorResponse) response;
                    if (PatchProxy.isSupport(new Object[]{infoMonitorResponse}, this, changeQuickRedirect, false, "c7f9b056a7fa96610fd934abc8fdeafe", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{infoMonitorResponse}, this, changeQuickRedirect, false, "c7f9b056a7fa96610fd934abc8fdeafe");
                    } else {
                        handleMonitorResponse(infoMonitorResponse);
                    }
                }

                private void handleMonitorResponse(@NonNull InfoMonitorResponse infoMonitorResponse) {
                    if (PatchProxy.isSupport(new Object[]{infoMonitorResponse}, this, changeQuickRedirect, false, "c7f9b056a7fa96610fd934abc8fdeafe", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{infoMonitorResponse}, this, changeQuickRedirect, false, "c7f9b056a7fa96610fd934abc8fdeafe");
                        return;
                    }
                    view.hideProgress();
                    // A null response still reaches the view, as a null argument, so the view is
                    // told the load finished with no data.
                    if (infoMonitorResponse != null) {
                        view.onGetProductMonitorList(infoMonitorResponse.data);
                    } else {
                        view.onGetProductMonitorList(null);
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                    if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "ddcf09a63e4a7859f92071b4f2120e36", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "ddcf09a63e4a7859f92071b4f2120e36");
                        return;
                    }
                    // Base handling runs first, then the presenter's own handleResponse, and only
                    // then does the view get null, so error reporting happens before the list
                    // callback.
                    super.handleError(responseWrapper);
                    MonitorPresenter.this.handleResponse(responseWrapper);
                    view.onGetProductMonitorList(null);
                }


                @Override
                public final void onCompleted() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8484d362f7dca8de6126f5495ce4596", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8484d362f7dca8de6126f5495ce4596");
                        return;
                    }
                    // Progress is hidden here as well, after base completion handling, so a
                    // completion without a success callback still clears it.
                    super.onCompleted();
                    view.hideProgress();
                }
            }, this.view.getNetWorkTag());
        }
    }
}
