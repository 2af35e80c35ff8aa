/*
 * Typed reply for the refund-time verify request. Its data payload is a RefundTime holding a
 * description text, an integer expiry value and a pop-up flag stored as an int, and the class
 * implements Serializable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.refundprotocol;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

public class RefundTimeVerifyResponse extends BaseResponse<RefundTimeVerifyResponse.RefundTime> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class RefundTime implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String description;
        public int expireRefundTime;
        /**
         * Private, so callers read it only through getNeedPopUp, which turns the int into a
         * boolean.
         */
        private int needPopUp;

        public RefundTime() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "192e78cfbb8d7c7c9d1135425bdcc874", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "192e78cfbb8d7c7c9d1135425bdcc874", new Class[0], Void.TYPE);
            }
        }

        public boolean getNeedPopUp() {
            Exist.b(Exist.a() ? 1 : 0);
            // Only the exact value 1 gives true. For example, 0, 2 or a field left at its default
            // of 0 all give false.
            return this.needPopUp == 1;
        }
    }
}
