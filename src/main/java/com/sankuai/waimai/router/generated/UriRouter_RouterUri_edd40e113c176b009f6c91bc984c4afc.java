/*
 * Registers two Flutter container routes on the handler passed to init: a transparent page
 * container and an account page container backed by FlutterBaseContainerActivity.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class
UriRouter_RouterUri_edd40e113c176b009f6c91bc984c4afc
implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("", "", "/flutter/page/transparent", "com.sankuai.wme.flutter.FlutterContainerActivity", false);
        registry.register("", "", "/account/flutter/page", "com.sankuai.wme.flutter.FlutterBaseContainerActivity", false);
    }
}
