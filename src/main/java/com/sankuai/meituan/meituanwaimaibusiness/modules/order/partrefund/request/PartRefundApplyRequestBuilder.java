/*
 * Builds the request that submits a partial refund for an order to a fixed apply endpoint. Callers
 * chain setOrderViewId, setDetailParams and setReason before the network base class reads the
 * values through getParams, which adds the order id, the JSON list of refunded items and the
 * reason. The reply is typed as a bare BaseResponse. The constructor, getParams and setOrderViewId
 * first offer their call to a Robust patch in changeQuickRedirect.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.RequiredParam;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Collection;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.GsonUtil2;

public class PartRefundApplyRequestBuilder extends BaseMTRequestBuilder<BaseResponse>{
    public static ChangeQuickRedirect changeQuickRedirect;

    @RequiredParam
    private long orderViewId;
    @RequiredParam
    private Collection<RefundFoodDetailParam> detailParamList;

    /**
     * Optional in this builder: nothing checks it before getParams puts it into the map.
     */
    private String reason;

    public PartRefundApplyRequestBuilder(String path) {
        super(path);
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "c4867cf2df496082a624c793693fdc54", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "c4867cf2df496082a624c793693fdc54", new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public String getPath() {
        Exist.consume(Exist.check() ? 1 : 0);
        return "api/order/v5/partRefund/apply";
    }

    @Override
    public void getParams(Map<String,String> params) {
        Exist.consume(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "709db37a5f5e091c95e0363a86aff8b4", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "709db37a5f5e091c95e0363a86aff8b4", new Class[]{Map.class}, Void.TYPE);
            // A patched getParams returns here, leaving all the default entries below unwritten.
            return;
        }
        // Base entries go in first, then the three keys below, which replace any base entry of the
        // same name.
        super.getParams(params);
        params.put("orderViewId", String.valueOf(this.orderViewId));
        // The item list is serialised from the collection as it is at this moment, not as it was
        // when setDetailParams stored it.
        params.put("detailParamList", GsonUtil2.toJson(this.detailParamList));
        // Unlike the other values it is put as-is, so if setReason was never called the map
        // receives null under "reason".
        params.put("reason", reason);
    }

    public PartRefundApplyRequestBuilder setOrderViewId(long orderViewId) {
        Exist.consume(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(orderViewId)}, this, changeQuickRedirect, false, "bbf8654b3fe47c85f3e778ae1b92afe3", 4611686018427387904L, new Class[]{Long.TYPE}, PartRefundApplyRequestBuilder.class)) {
            // A patched setter returns the patch's result and leaves this.orderViewId unchanged.
            return (PartRefundApplyRequestBuilder) PatchProxy.accessDispatch(new Object[]{new Long(orderViewId)}, this, changeQuickRedirect, false, "bbf8654b3fe47c85f3e778ae1b92afe3", new Class[]{Long.TYPE}, PartRefundApplyRequestBuilder.class);
        }
        this.orderViewId = orderViewId;
        return this;
    }

    /**
     * Stores the caller's collection by reference, so later changes to it show up in the sent
     * JSON.
     */
    public PartRefundApplyRequestBuilder setDetailParams(Collection<RefundFoodDetailParam> detailParams) {
        this.detailParamList = detailParams;
        return this;
    }

    public PartRefundApplyRequestBuilder setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
