/*
 * Reports image clip outcomes through GoodsSniffer under the module IMAGE_PICKER. Success is sent
 * as clip_success with no message, and failure as clip_fail with a fixed message. Both methods sit
 * behind a PatchProxy guard that can take over the call before anything is reported.
 */
package com.sankuai.meituan.retail.util.sniffer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageClipSniffer {
    // Robust 热修复入口
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4987439681496706532L);
    }

    /**
     * 图片裁剪成功
     */
    public static void reportClipSuccess() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2003e37b040dd9c208f73cf1408ec965",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "2003e37b040dd9c208f73cf1408ec965");
            return;
        }
        // A success carries no message, so GoodsSniffer routes it through smellSimple.
        GoodsSniffer.reportWithoutMessage(Module.IMAGE_PICKER, Type.SNIFFER_TYPE_CLIP_IMAGE_SUCCESS);
    }

    /**
     * 图片裁剪失败
     */
    public static void reportClipFail() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ab94c9d0e7c3e36c07cd6ca2c79b4825",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ab94c9d0e7c3e36c07cd6ca2c79b4825");
            return;
        }
        // A failure carries the fixed message saying the image clip failed, so it goes through
        // smell5.
        GoodsSniffer.reportWithMessage(Module.IMAGE_PICKER, Type.SNIFFER_TYPE_CLIP_IMAGE_FAIL, "图片裁剪失败");
    }
}
