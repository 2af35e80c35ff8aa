/*
 * Sends a compensation application built from caller-supplied params. When the response carries
 * data, it refreshes the locally stored compensation count and broadcasts that the order's content
 * changed. createObservable casts the request, stores orderViewId on the instance and issues the
 * network call. transform later reads that field to choose which order to announce, so the request
 * step for a call must run before its response step. Every handled response yields an
 * EmptyResponse2, so callers learn only that the call finished.
 */
package com.sankuai.meituan.retail.card.compensate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.retail.card.base.OrderBroadcastSender;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public final class ApplyCompensatePresenter extends UseCaseWithResponse {

    static {
        Paladin.record(-9068463008376058790L);
    }

    /**
     * Passed to CompensateCountUtil when the stored count is updated.
     */
    public Context context;
    /**
     * Raw string taken from the request params; it is null when the key is absent.
     */
    public String orderViewId;

    public ApplyCompensatePresenter(Context context, String tag) {
        super(tag);
        this.context = context;
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        return requestApplyCompensate((ParamsRequest) request);
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        return handleApplyResponse(baseResponse);
    }

    @Nullable
    private Observable<BaseResponse<JSONObject>> requestApplyCompensate(@Nullable ParamsRequest request) {
        // A null request produces no Observable, so no network call is made.
        if (request == null) {
            return null;
        }
        // Kept for the broadcast sent once the response arrives.
        orderViewId = request.params.get("orderViewId");
        return WMNetwork.create(RetailCardService.class).applyCompensate(request.params);
    }

    @Nullable
    private EmptyResponse2 handleApplyResponse(@NonNull BaseResponse<JSONObject> baseResponse) {
        // When data is null, both the count update and the broadcast are skipped, but an
        // EmptyResponse2 is still returned.
        final JSONObject data = baseResponse.data;
        if (data != null) {
            try {
                // getInt throws JSONException when the key is missing or not numeric; the catch
                // then logs it, and the broadcast below is skipped as well.
                int cansunCount = data.getInt("cansunCount");
                CompensateCountUtil.updateCompensateCount(context, cansunCount);
                // An empty or null id becomes 0: "12345" gives 12345L, while "" gives 0L.
                final long orderViewIdNumber = !TextUtils.isEmpty(orderViewId) ? Long.parseLong(orderViewId) : 0L;
                OrderBroadcastSender.broadcastOrderContentChanged(orderViewIdNumber);
            } catch (JSONException e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
        return new EmptyResponse2();
    }
}
