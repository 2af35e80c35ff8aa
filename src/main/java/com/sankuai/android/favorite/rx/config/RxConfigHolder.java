/*
 * Process-wide static slots for the favorite config: a ConfigProvider, a FavoriteController, a
 * PrivacyLocator and an ErrorHandler, each null until some code assigns it.
 */
package com.sankuai.android.favorite.rx.config;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.locate.PrivacyLocator;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.spawn.utils.ErrorHandler;

public final class RxConfigHolder {
    static {
        Paladin.record(-559872945341366382L);
    }
    public static ConfigProvider configProvider;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static FavoriteController controller;
    public static PrivacyLocator locator;
    public static ErrorHandler utils;

}
