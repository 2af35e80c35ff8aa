/*
 * Reports category-flow outcomes through GoodsSniffer under the module
 * SNIFFER_MODULE_CATEGORY_REPORT, with one pair of methods per step: intent data present or null,
 * submit API success or error, and page jump success or fail. Success outcomes go through
 * reportWithoutMessage. Failures go through reportWithMessage with a fixed Chinese message. Every
 * method except reportApiSuccess first asks PatchProxy.isSupport with its own key string; when
 * that returns true, accessDispatch handles the call and no local report is sent.
 */
package com.sankuai.meituan.retail.util.sniffer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategorySniffer {
    // Robust 热修复入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(962333704007569237L);
    }

    // region 接收一二级品类id，如果为null，
    // 上报嗅探intent_data_null
    // 否则上报intent_data_not_null
    public static void reportIntentDataPresent() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When isSupport returns true for this key, accessDispatch takes over, and the early
        // return stops the default report from being sent as well.
        if (PatchProxy.isSupport(args, null, redirect, true, "d919103ed19e6445b24cf5d864f69b4f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "d919103ed19e6445b24cf5d864f69b4f");
            return;
        }
        // Sends the type intent_data_not_null with no message, so the call goes through
        // smellSimple.
        GoodsSniffer.reportWithoutMessage(Module.SNIFFER_MODULE_CATEGORY_REPORT, Type.INTENT_DATA_SUCCESS);
    }

    public static void reportIntentDataNull() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "916eb2e5e9fa64e2c695d9fa76e951ea",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "916eb2e5e9fa64e2c695d9fa76e951ea");
            return;
        }
        // The paired failure sends intent_data_null along with a message saying the first- and
        // second-level category data was null.
        GoodsSniffer.reportWithMessage(Module.SNIFFER_MODULE_CATEGORY_REPORT, Type.INTENT_DATA_FAIL, "一二级分类数据为null");
    }
    // endregion

    // region 提交一二级分类成功or失败
    public static void reportApiSuccess() {
        // This method has no PatchProxy guard, so every call sends api_success straight to
        // GoodsSniffer.
        GoodsSniffer.reportWithoutMessage(Module.SNIFFER_MODULE_CATEGORY_REPORT, Type.API_SUCCESS);
    }

    public static void reportApiError() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "02423dea87addef2e8aaf1177f3677e6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "02423dea87addef2e8aaf1177f3677e6");
            return;
        }
        // Sends api_error with the fixed message for a failed submission; the module is the same
        // as for the intent reports.
        GoodsSniffer.reportWithMessage(Module.SNIFFER_MODULE_CATEGORY_REPORT, Type.API_ERROR, "提报失败");
    }
    // endregion

    // region 进入到新品上传页面时，intent跳转有问题
    public static void reportJumpSuccess() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a9726a3ca83f44481d230159d7157446",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "a9726a3ca83f44481d230159d7157446");
            return;
        }
        // Sends jump_success with no message.
        GoodsSniffer.reportWithoutMessage(Module.SNIFFER_MODULE_CATEGORY_REPORT, Type.JUMP_SUCCESS);
    }

    public static void reportJumpFail() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e4627d02cf038ef7cc1714b6ecd92de3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "e4627d02cf038ef7cc1714b6ecd92de3");
            return;
        }
        // Sends jump_fail with a message saying the page could not be started because no Activity
        // was available.
        GoodsSniffer.reportWithMessage(Module.SNIFFER_MODULE_CATEGORY_REPORT, Type.JUMP_FAIL, "获取不到Activity，启动页面失败");
    }
    // endregion
}
