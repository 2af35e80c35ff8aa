/*
 * Gives swiper pages a spoken "page X of Y" description for accessibility services, with Chinese
 * or English wording picked from the default locale. installAccessibilityDelegate builds one
 * shared View.AccessibilityDelegate the first time it runs and attaches it to each view it is
 * given, as long as the realtime config switch is on. When a node is initialised, the delegate
 * reads the page from the pager's swiper adapter and overrides only the content description.
 */
package com.meituan.msc.utils;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.mmpviews.swiper.MSCViewPager;
import com.meituan.msc.mmpviews.swiper.ViewPagerAdapter;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Locale;

public final class AccessibilityHelper {
    /**
     * Hot-patch hook that the PatchProxy check at the top of each method reads.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7394240211961751062L);
    }

    /**
     * One delegate shared by every view passed to installAccessibilityDelegate; it is created
     * lazily and is not cleared anywhere here.
     */
    public static View.AccessibilityDelegate accessibilityDelegate = null;
    /**
     * Guards the lazy creation so that repeated installs reuse the same delegate instead of
     * building one per view.
     */
    public static boolean delegateInstalled = false;

    public static boolean isChineseLocale() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = AccessibilityHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9eeb8050b3ec3fcffcc5fa2e1eb9c928",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "9eeb8050b3ec3fcffcc5fa2e1eb9c928")).booleanValue();
        }
        // Only the language code is compared, so Chinese in any region counts. The locale is read
        // on each call, so a runtime locale change shows up in the next node info.
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /**
     * Not synchronized: the UiThread contract is what keeps the check-then-create on
     * delegateInstalled from racing.
     */
    @UiThread
    public static void installAccessibilityDelegate(View view, Context context) {
        Object[] args = {view, context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch claims this method, the patched code runs instead and the body below is
        // skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "4b67befcdac4ec030d5ac8b749bcb518",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "4b67befcdac4ec030d5ac8b749bcb518");
            return;
        }
        // Null input, or a disabled config switch, leaves the view's existing delegate untouched.
        if (view == null || context == null) {
            return;
        }

        if (!MSCRenderRealtimeConfig.isCustomAriaContentDescriptionEnabled()) {
            return;
        }

        if (!delegateInstalled) {
            // 自定义规则，如果是swiper，则说明X/Y页面
            accessibilityDelegate = new View.AccessibilityDelegate() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    Object[] args = {host, info};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false,
                            "667f6cd3a9f52f9e08a5a3d55a5f2df0", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false,
                                "667f6cd3a9f52f9e08a5a3d55a5f2df0");
                        return;
                    }
                    // The default node info is filled first, so only the content description is
                    // replaced afterwards.
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    try {
                        boolean isChineseLocale = isChineseLocale();

                        if (host instanceof MSCViewPager) {
                            MSCViewPager swiperView = (MSCViewPager) host;
                            // Without a swiper adapter there is no real position or count, so the
                            // default description is kept.
                            if (!(swiperView.getAdapter() instanceof ViewPagerAdapter)) {
                                return;
                            }
                            ViewPagerAdapter adapter = (ViewPagerAdapter) swiperView.getAdapter();
                            // The real position is zero-based, so one is added for the spoken
                            // page: real position 2 with a real count of 5 reads "Page 3 of 5".
                            int index = adapter.getRealPosition(swiperView.getCurrentItem());
                            int count = adapter.getRealCount();

                            if (isChineseLocale) {
                                info.setContentDescription(String.format("第%s页，共%s页", index + 1, count));
                            } else {
                                info.setContentDescription(String.format("Page %s of %s", index + 1, count));
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while reading the pager is logged and swallowed, so the node
                        // info callback does not throw.
                        ReporterLogger.log("[MSCAriaHelper]", String.format("fail to set custom aria description, err[%s]", e));
                    }
                }
            };
            delegateInstalled = true;
        }

        // This is set on every call, not only the first, so each view passed in gets the shared
        // delegate.
        view.setAccessibilityDelegate(accessibilityDelegate);
    }

    private static boolean isChineseLanguage() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = AccessibilityHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9eeb8050b3ec3fcffcc5fa2e1eb9c928",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "9eeb8050b3ec3fcffcc5fa2e1eb9c928");
        }
        Locale locale = Locale.getDefault();
        return "zh".equals(locale.getLanguage());
    }
}
