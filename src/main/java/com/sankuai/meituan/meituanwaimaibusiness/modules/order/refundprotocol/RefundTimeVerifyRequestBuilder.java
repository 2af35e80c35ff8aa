/*
 * Describes the refund-time verify request, tied through its type argument to
 * RefundTimeVerifyResponse. The constructor passes its string straight to the base builder, and
 * getPath supplies the fixed relative path. Nothing else is overridden.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.refundprotocol;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

import pnf.this_.object.does.not.Exist;

public class RefundTimeVerifyRequestBuilder extends BaseMTRequestBuilder<RefundTimeVerifyResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RefundTimeVerifyRequestBuilder(String str) {
        super(str);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "c2ec68e30325db3610180f9268aedf82", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "c2ec68e30325db3610180f9268aedf82", new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public String getPath() {
        Exist.b(Exist.a() ? 1 : 0);
        // Shares its prefix with the signature request and differs only in the last segment.
        return "api/order/v5/refundTime/verify";
    }
}
