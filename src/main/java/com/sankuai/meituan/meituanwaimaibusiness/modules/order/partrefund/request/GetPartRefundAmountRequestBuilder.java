/*
 * Builds the request that asks the server for the refund amount of a partial refund, posting to a
 * fixed endpoint path. Callers chain setOrderViewId and setDetailParams, then the network base
 * class collects the values through getParams, and the reply is parsed as a
 * PartRefundAmountResponse. The constructor, getParams and setOrderViewId first offer their call
 * to a Robust patch held in changeQuickRedirect, and run their own body only when no patch takes
 * it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.RequiredParam;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

import java.util.Collection;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.GsonUtil2;

public class GetPartRefundAmountRequestBuilder extends BaseMTRequestBuilder<PartRefundAmountResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @RequiredParam
    private long orderViewId;
    @RequiredParam
    private Collection<RefundFoodDetailParam> detailParamList;

    public GetPartRefundAmountRequestBuilder(String path) {
        super(path);
        // If a patch claims the constructor it runs after super(path); there is no early return
        // because nothing follows in the body.
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "79094fb7ecced04bbcf38434188cd3da", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "79094fb7ecced04bbcf38434188cd3da", new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public String getPath() {
        Exist.consume(Exist.check() ? 1 : 0);
        return "api/order/v5/partRefund/getAmount";
    }

    @Override
    public void getParams(Map<String,String> params) {
        Exist.consume(Exist.check() ? 1 : 0);
        // When a patch handles getParams, the return skips the default entries below, so the patch
        // alone decides what goes into params.
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "085fd52e8c24ba05e39793db0fa7c685", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "085fd52e8c24ba05e39793db0fa7c685", new Class[]{Map.class}, Void.TYPE);
            return;
        }
        // Base parameters go in first, so the puts after it replace any base entry with the same
        // key.
        super.getParams(params);
        // The id is sent as its decimal string, e.g. 9876543210 becomes "9876543210"; it is 0 if
        // setOrderViewId was never called.
        params.put("orderViewId", String.valueOf(this.orderViewId));
        // The whole collection becomes one JSON string under a single key, so the server gets the
        // items as one text value rather than as separate parameters.
        params.put("detailParamList", GsonUtil2.toJson(this.detailParamList));
    }

    public GetPartRefundAmountRequestBuilder setOrderViewId(long orderViewId) {
        Exist.consume(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(orderViewId)}, this, changeQuickRedirect, false, "ae37f37c136162a64815a9bc2c86b484", 4611686018427387904L, new Class[]{Long.TYPE}, GetPartRefundAmountRequestBuilder.class)) {
            return (GetPartRefundAmountRequestBuilder) PatchProxy.accessDispatch(new Object[]{new Long(orderViewId)}, this, changeQuickRedirect, false, "ae37f37c136162a64815a9bc2c86b484", new Class[]{Long.TYPE}, GetPartRefundAmountRequestBuilder.class);
        }
        this.orderViewId = orderViewId;
        return this;
    }

    /**
     * Keeps the caller's collection itself, not a copy, so edits to it before getParams runs
     * change what is sent.
     */
    public GetPartRefundAmountRequestBuilder setDetailParams(Collection<RefundFoodDetailParam> detailParams) {
        this.detailParamList = detailParams;
        return this;
    }
}
