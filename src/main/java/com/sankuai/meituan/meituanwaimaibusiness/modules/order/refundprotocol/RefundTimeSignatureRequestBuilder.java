/*
 * Describes one network request whose reply is read as RefundTimeSignatureResponse, which the type
 * argument ties to the base builder. The subclass supplies only the fixed endpoint path and passes
 * its constructor string unchanged to the base constructor. It adds no parameters or body fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.refundprotocol;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

import pnf.this_.object.does.not.Exist;

public class RefundTimeSignatureRequestBuilder extends BaseMTRequestBuilder<RefundTimeSignatureResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RefundTimeSignatureRequestBuilder(String str) {
        super(str);
        // super(str) has already run, so the base state is set whether or not PatchProxy sends the
        // call to a replacement.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "e202d53b58bb10fc5160f760f529e5d5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "e202d53b58bb10fc5160f760f529e5d5", new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public String getPath() {
        Exist.b(Exist.a() ? 1 : 0);
        return "api/order/v5/refundTime/signature";
    }
}
