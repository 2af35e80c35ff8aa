/*
 * Builds the preview request for a partial refund, which needs only the order id and posts to a
 * fixed preview endpoint. The caller sets the id with setOrderViewId, the network base class reads
 * it through getParams, and the reply is parsed as a PartRefundResponse carrying a list of reasons
 * and a list of food lines. Every method apart from getPath first lets a Robust patch in
 * changeQuickRedirect take over the call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.RequiredParam;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class PartRefundRequestBuilder extends BaseMTRequestBuilder<PartRefundResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @RequiredParam
    private long orderViewId;
    public PartRefundRequestBuilder(String path) {
        super(path);
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "7b03e3f5b6fb5bd05061ae54d2a3f77e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "7b03e3f5b6fb5bd05061ae54d2a3f77e", new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public String getPath() {
        Exist.consume(Exist.check() ? 1 : 0);
        return "api/order/v5/partRefund/preView";
    }

    @Override
    public void getParams(Map<String,String> params) {
        Exist.consume(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "d50897e1371760198ddd526c3a14eb93", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "d50897e1371760198ddd526c3a14eb93", new Class[]{Map.class}, Void.TYPE);
            // With a patch in place this return skips the puts below, so orderViewId reaches
            // params only if the patch adds it.
            return;
        }
        super.getParams(params);
        // A long field starts at 0, so an id never set is sent as "0"; otherwise the decimal
        // string, e.g. 42 becomes "42".
        params.put("orderViewId", String.valueOf(this.orderViewId));
    }

    public PartRefundRequestBuilder setOrderViewId(long orderViewId) {
        Exist.consume(Exist.check() ? 1 : 0);
        // A patched setter returns the patch's result and leaves this.orderViewId unchanged.
        if (PatchProxy.isSupport(new Object[]{new Long(orderViewId)}, this, changeQuickRedirect, false, "b1652fd677ac1a45baaafa2053c7b84c", 4611686018427387904L, new Class[]{Long.TYPE}, PartRefundRequestBuilder.class)) {
            return (PartRefundRequestBuilder) PatchProxy.accessDispatch(new Object[]{new Long(orderViewId)}, this, changeQuickRedirect, false, "b1652fd677ac1a45baaafa2053c7b84c", new Class[]{Long.TYPE}, PartRefundRequestBuilder.class);
        }
        this.orderViewId = orderViewId;
        return this;
    }
}
