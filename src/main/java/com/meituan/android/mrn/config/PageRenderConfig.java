/*
 * Installs one PageRenderConfig into HornConfigHolder the first time init succeeds, using
 * double-checked locking on the class. The answers that are not fixed are read from ImageConfig
 * and MRNCommonConfig on every call, so changes there take effect without calling init again.
 */
package com.meituan.android.mrn.config;

import com.meituan.android.mrn.horn.HornConfigHolder;
import com.meituan.android.mrn.horn.HornConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Provider installed into HornConfigHolder by init. Three answers come from other config
 * singletons, and two are fixed at true.
 */
public class PageRenderConfig implements HornConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8045242397846379286L);
    }

    public static boolean initialized = false;

    public static void init() {
        if (initialized) {
            return;
        }
        synchronized (PageRenderConfig.class) {
            if (initialized) {
                return;
            }
            // The flag is set only after setConfig returns, so if setConfig throws, a later init
            // call tries again.
            HornConfigHolder.setConfig(new PageRenderConfig());
            initialized = true;
        }
    }

    @Override
    public final boolean isPreloadEnabled() {
        // Preload follows ImageConfig's image-rect-report setting and is read fresh on each call.
        return ImageConfig.getInstance().isImageRectReportEnabled();
    }

    @Override
    public final boolean isCrashProtectEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d52df45db21b9274ce761e8525f871fc", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d52df45db21b9274ce761e8525f871fc");
        }
        // If a patch is installed, PatchProxy supplies the result. Otherwise crash protection
        // follows MRNCommonConfig's fix-page-view-id flag.
        return MRNCommonConfig.getInstance().enableFixPageViewId();
    }

    @Override
    public final List<String> getWhiteList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18d57f985d93ce3e99d1d31fcc0725ec", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18d57f985d93ce3e99d1d31fcc0725ec");
        }
        // The list is returned exactly as MRNCommonConfig gives it.
        return MRNCommonConfig.getInstance().getWhiteList();
    }

    @Override
    public final boolean isCacheEnabled() {
        return true;
    }

    @Override
    public final boolean isDowngradeEnabled() {
        return true;
    }
}
