/*
 * Registers five retail paths with the UriAnnotationHandler it is given, each mapped by a
 * class-name string to an activity under empty scheme and host, with false as the last argument.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 自动生成的UriRouter RouterUri接口实现，请勿修改。
 */
public class UriRouter_RouterUri_af2fbd6b2be366af32172c0dcce5dca3 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(UriAnnotationHandler uriRegistry) {
        uriRegistry.register("", "", "/retail/im/platform/h5MsgDetail", "com.sankuai.meituan.retail.common.im.platform.h5.view.PlatformH5MsgDetailActivity", false);
        // The path /retail/main opens a class in an im.message.router package. The path gives no
        // hint of that location, so search by the class string when tracing it.
        uriRegistry.register("", "", "/retail/main", "com.sankuai.meituan.retail.common.im.message.router.JumpActivity", false);
        uriRegistry.register("", "", "/retail/im/video/record", "com.sankuai.meituan.retail.common.im.message.router.RetailIMVideoContainerActivity", false);
        uriRegistry.register("", "", "/retail/platform/view/fullScreenPrompt", "com.sankuai.meituan.retail.common.notice.view.floating.NoticeFloatActivity", false);
        uriRegistry.register("", "", "/retail/business/share", "com.sankuai.meituan.retail.common.screenshot.RetailShareDialogActivity", false);
    }
}
