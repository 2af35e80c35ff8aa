/*
 * Reports product list API outcomes through GoodsSniffer under the module PRODUCT_LIST. Two pairs
 * are kept apart by type string: api_error and api_success for the main list request, and
 * second_api_error and second_api_success for the request for a specific category list. Errors
 * carry a fixed message and successes carry none. Each method is guarded by PatchProxy with its
 * own key.
 */
package com.sankuai.meituan.retail.util.sniffer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductListSniffer {
    // Robust 热修复入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5112536179085459255L);
    }

    public static void reportListApiError() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a37cf45b9f2ec1ca043c8faa1fb80bfd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "a37cf45b9f2ec1ca043c8faa1fb80bfd");
            return;
        }
        // The message says the network data could not be fetched; the type is the shared
        // api_error, and the module tells it apart.
        GoodsSniffer.reportWithMessage(Module.PRODUCT_LIST, Type.API_ERROR, "未能成功获取 网络数据");
    }

    public static void reportListApiSuccess() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0c9b46be5c51cac882cd52ce5f0b14e7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "0c9b46be5c51cac882cd52ce5f0b14e7");
            return;
        }
        // Sends api_success for the main list request.
        GoodsSniffer.reportWithoutMessage(Module.PRODUCT_LIST, Type.API_SUCCESS);
    }

    public static void reportSecondApiError() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7b50ed1c077a3d6c4617c5a3674d05eb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "7b50ed1c077a3d6c4617c5a3674d05eb");
            return;
        }
        // Uses second_api_error, so this failure can be told apart from the main list failure; the
        // message names the specific category list data.
        GoodsSniffer.reportWithMessage(Module.PRODUCT_LIST, Type.SECOND_API_ERROR, "未能成功获取 具体 分类列表，api数据");
    }

    public static void reportSecondApiSuccess() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ed6612bce2a488fad64cf851f664d3bf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ed6612bce2a488fad64cf851f664d3bf");
            return;
        }
        // Sends second_api_success with no message.
        GoodsSniffer.reportWithoutMessage(Module.PRODUCT_LIST, Type.SECOND_API_SUCCESS);
    }

}
