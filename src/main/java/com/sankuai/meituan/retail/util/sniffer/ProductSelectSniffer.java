/*
 * Reports product-select events through GoodsSniffer under the module PRODUCT_SELECT. One request
 * outcome is sent as REQUEST_SUCCESS or REQUEST_ERROR. Whether sending is supported is sent
 * through reportSendSupport, which picks one of two private helpers. These type values are local
 * constants, not members of Type. Every method, including the private helpers, is guarded by
 * PatchProxy with its own key.
 */
package com.sankuai.meituan.retail.util.sniffer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductSelectSniffer {
    /**
     * Type sent when reportSendSupport(true) is called.
     */
    public static final String SUPPORT_SEND = "support_send";
    /**
     * Type sent when reportSendSupport(false) is called.
     */
    public static final String UNSUPPORT_SEND = "unSupport_send";
    /**
     * These two request types are upper case, unlike the lower-case values in Type.
     */
    public static final String SUCCESS_TYPE = "REQUEST_SUCCESS";
    public static final String ERROR_TYPE = "REQUEST_ERROR";
    /**
     * Message sent with ERROR_TYPE; it says the check of whether the merchant ID supports sending
     * product-type messages failed.
     */
    public static final String SUPPORT_ERROR_MESSAGE = "根据商家ID获取是否支持发送商品类型消息失败";
    // Robust 热修复入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5666627141775357631L);
    }

    public static void reportRequestSuccess() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ada577e5f3920eb32d79f434f1dfc070",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ada577e5f3920eb32d79f434f1dfc070");
            return;
        }
        // Sends REQUEST_SUCCESS with no message.
        GoodsSniffer.reportWithoutMessage(Module.PRODUCT_SELECT, SUCCESS_TYPE);
    }

    public static void reportRequestError() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e74faa129944f210bd0d5385ea1df8e6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "e74faa129944f210bd0d5385ea1df8e6");
            return;
        }
        // Sends REQUEST_ERROR with the fixed SUPPORT_ERROR_MESSAGE.
        GoodsSniffer.reportWithMessage(Module.PRODUCT_SELECT, ERROR_TYPE, SUPPORT_ERROR_MESSAGE);
    }

    public static void reportSendSupport(boolean isSupport) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, because the guard takes an
        // Object[].
        Object[] args = {new Byte(isSupport ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "444e127125af983a245930bcea38f998",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "444e127125af983a245930bcea38f998");
            return;
        }
        //如果支持，上报xcp，消息类型格式是product_select|support_send，不上报messgae信息
        if (isSupport) {
            // Because the outer guard runs first, a dispatched call skips this branch and neither
            // helper runs.
            reportSupportSend();
        } else {
            //如果不支持，上报xcp，消息类型格式是product_select|unSupport_send，messgae信息传空字符串
            reportUnsupportSend();
        }
    }

    private static void reportSupportSend() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "47cd84b692078b8e501261353f259915",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "47cd84b692078b8e501261353f259915");
            return;
        }
        // No message is passed, so this report goes through smellSimple.
        GoodsSniffer.reportWithoutMessage(Module.PRODUCT_SELECT, SUPPORT_SEND);
    }

    private static void reportUnsupportSend() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "44aa5792d2d39452a8cbd6ddb30189b3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "44aa5792d2d39452a8cbd6ddb30189b3");
            return;
        }
        // An empty string is passed as the message, so the unsupported case goes through smell5
        // rather than smellSimple.
        GoodsSniffer.reportWithMessage(Module.PRODUCT_SELECT, UNSUPPORT_SEND, "");
    }
}
