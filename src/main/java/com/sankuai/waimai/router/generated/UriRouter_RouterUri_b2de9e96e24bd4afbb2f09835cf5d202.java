/*
 * Registers a single path, /app/splash, with the UriAnnotationHandler it is given, mapping it by
 * class-name string to SplashActivity under empty scheme and host, with false as the last
 * argument.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * 自动生成的UriRouter RouterUri接口实现，请勿修改。
 */
public class UriRouter_RouterUri_b2de9e96e24bd4afbb2f09835cf5d202 implements IUriAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init(UriAnnotationHandler uriRegistry) {
        uriRegistry.register("", "", "/app/splash", "com.sankuai.meituan.shell.splash.SplashActivity", false);
    }
}
