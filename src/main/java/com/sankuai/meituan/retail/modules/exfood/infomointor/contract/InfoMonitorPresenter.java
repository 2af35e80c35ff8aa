package com.sankuai.meituan.retail.modules.exfood.infomointor.contract;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * Loads the product monitor list through InfoMonitorService and hands it to the view; a failed
 * request reaches the view as null data.
 */
public class InfoMonitorPresenter {
    private final InfoMonitorContract.InfoMonitorView view;

    public InfoMonitorPresenter(InfoMonitorContract.InfoMonitorView view) {
        this.view = view;
    }

    public void getProductMonitorList() {
        WMNetwork.request(WMNetwork.getService(InfoMonitorService.class).doPost(), new ResponseSubscriber<InfoMonitorResponse>() {
            @Override
            public void onSuccess(@NonNull InfoMonitorResponse response) {
                view.onGetProductMonitorList(response.data);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<InfoMonitorResponse> responseWrapper) {
                super.handleError(responseWrapper);
                view.onGetProductMonitorList(null);
            }
        }, view.getNetWorkTag());
    }
}
