/*
 * Use case that uploads a collected JSON string for one order. createObservable picks bizType from
 * the current poi and sends it with fixed reqUrl and scene values through
 * CollectService.reportCollection. transform wraps the reply's JSON data in a ReportResponse,
 * which DataCollector reads for the gray flag.
 */
package com.sankuai.meituan.retail.card2.collect;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import org.json.JSONObject;

import rx.Observable;

/**
 * 卡片数据上报
 */
public final class ReportCollector
        extends UseCaseWithResponse<ReportCollector.ReportRequest, ReportCollector.ReportResponse, JSONObject> {

    static {
        Paladin.record(-9114318621341669832L);
    }

    @Nullable
    @Override
    public final ReportResponse transform(@NonNull final BaseResponse data) {
        // The cast expects the payload to be a JSONObject; any other type raises
        // ClassCastException.
        return new ReportResponse((JSONObject) data.data);
    }

    @Override
    public final boolean shouldReport(final ResponseWrapper response) {
        return false;
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable final ReportRequest request) {
        // Without a request, no Observable is built and the current poi is not read.
        if (request == null) return null;
        Poi poi = PoiManager.getInstance().getPoi();
        // bizType is "2" only when a current poi exists and its poiCategoryTypeV2 is 3. A missing
        // poi or any other category gives "1".
        String bizType = poi != null && poi.poiCategoryTypeV2 == 3 ? "2" : "1";
        // reqUrl and scene are always sent as "2" and "3", whatever the request holds.
        return WMNetwork.getService(CollectService.class)
                .reportCollection(
                        request.orderViewId,
                        request.dataJson,
                        bizType,
                        "2", "3");
    }

    public ReportCollector() {
        super("CollectReporter");
    }

    public static final class ReportRequest implements BasePresenter3.Request2 {
        /**
         * Both fields are posted as they are, so dataJson must already be a serialized string, as
         * DataCollector.reportOrderPoi builds it.
         */
        public String orderViewId;
        public String dataJson;
    }

    public static final class ReportResponse implements BasePresenter3.Response2 {
        public final JSONObject data;

        public ReportResponse(JSONObject data) {
            this.data = data;
        }
    }
}
