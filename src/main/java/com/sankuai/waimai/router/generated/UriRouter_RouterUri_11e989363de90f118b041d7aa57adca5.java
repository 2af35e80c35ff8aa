/*
 * Registers three scan paths with the UriAnnotationHandler it is given, each mapped to an activity
 * class named by a string, with empty scheme and host and false as the last argument.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 自动生成的UriRouter RouterUri接口实现，请勿修改。
 */
public class UriRouter_RouterUri_11e989363de90f118b041d7aa57adca5 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init(UriAnnotationHandler uriRegistry) {
        // Class names are plain strings, so the compiler does not check that these activities
        // exist, and a renamed or moved class must be updated here by hand.
        uriRegistry.register("", "", "health/product/scan", "com.sankuai.waimai.yiyao.product.scan.HealthProductScanActivity", false);
        uriRegistry.register("", "", "health/product/o2o/scan", "com.sankuai.waimai.yiyao.product.scan.HealthScanActivity", false);
        uriRegistry.register("", "", "health/product/scan/v2", "com.sankuai.waimai.yiyao.product.scan.HealthV2ProductScanActivity", false);
    }
}
