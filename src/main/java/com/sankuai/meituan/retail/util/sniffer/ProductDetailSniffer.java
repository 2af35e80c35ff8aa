/*
 * Reports product detail API outcomes through GoodsSniffer under the module PRODUCT_DETAIL. Two
 * separate pairs are kept apart by type string: api_error and api_success for the response as a
 * whole, and api_code_error and api_code_success for the response's code field. Errors carry a
 * fixed message and successes carry none. Each method is guarded by PatchProxy with its own key.
 */
package com.sankuai.meituan.retail.util.sniffer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductDetailSniffer {
    // Robust 热修复入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4379111905947234449L);
    }

    public static void reportApiError() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "92e50bf62a02c5f4ad9dd6b68ef6deee",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "92e50bf62a02c5f4ad9dd6b68ef6deee");
            return;
        }
        // The message says the API response was abnormal, which sets it apart from the code-field
        // error below.
        GoodsSniffer.reportWithMessage(Module.PRODUCT_DETAIL, Type.API_ERROR, "api response 有异常");
    }

    public static void reportApiSuccess() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "183bdfd88827877425f50528059e6e45",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "183bdfd88827877425f50528059e6e45");
            return;
        }
        // Sends api_success with no message, pairing with reportApiError.
        GoodsSniffer.reportWithoutMessage(Module.PRODUCT_DETAIL, Type.API_SUCCESS);
    }

    public static void reportApiCodeError() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "61ff3c856c30bf85dd985069afd2e02c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "61ff3c856c30bf85dd985069afd2e02c");
            return;
        }
        // The type api_code_error and the message both say the response code field did not
        // indicate success.
        GoodsSniffer.reportWithMessage(Module.PRODUCT_DETAIL, Type.API_CODE_ERROR, "api response code 字段，非成功");
    }

    public static void reportApiCodeSuccess() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "fb9d30364167b28ba4f5a6aadac41da0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "fb9d30364167b28ba4f5a6aadac41da0");
            return;
        }
        // Sends api_code_success with no message, pairing with reportApiCodeError.
        GoodsSniffer.reportWithoutMessage(Module.PRODUCT_DETAIL, Type.API_CODE_SUCCESS);
    }
}
