/*
 * Network use case that cancels logistics from a parameter map and returns the reply's JSON data
 * wrapped in JsonResult. The useKs flag chooses which of two cancel endpoints receives the
 * request. The public int constants give callers named values for type, mode and status, but the
 * request path here depends only on useKs.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

public final class CancelLogisticsUseCase extends UseCaseWithResponse<ParamsRequest, CancelLogisticsUseCase.JsonResult, JSONObject> {
    public static final int TYPE_ZB = 0;
    public static final int TYPE_KS = 1;

    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;

    public static final int STATUS_NONE = 0;
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;

    /**
     * Public and read on every createObservable call, so changing it after construction redirects
     * later requests.
     */
    public boolean useKs;

    static {
        Paladin.record(6619882946054342915L);
    }

    public CancelLogisticsUseCase(String useCaseName, boolean useKs) {
        super(useCaseName);
        this.useKs = useKs;
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<JSONObject>> createObservable(@Nullable ParamsRequest request) {

        // A null request produces no observable, so no call is made.
        if (request == null) {
            return null;
        }
        RetailCardService service = WMNetwork.getService(RetailCardService.class);

        // true calls cancelKs and false calls cancelZb; request.params goes unchanged to either
        // endpoint.
        return useKs ? service.cancelKs(request.params) : service.cancelZb(request.params);
    }

    @Nullable
    @Override
    public final JsonResult transform(@NonNull BaseResponse<JSONObject> response) {
        // Wraps response.data without inspecting it, so a reply without data gives a JsonResult
        // whose json is null.
        return new JsonResult(response.data);
    }

    public static final class JsonResult implements BasePresenter3.Response2 {
        public JSONObject json;

        public JsonResult(JSONObject json) {
            this.json = json;
        }
    }
}
