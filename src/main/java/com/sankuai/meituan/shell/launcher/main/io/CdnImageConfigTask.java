/*
 * Background launch task that sets up the image loader once at startup. It hands the loader a
 * large-picture checker, a disk cache size computed from the app context, and a flag read from
 * shared preferences. CdnLargePicChecker calls back into isKnownHostUrl, so the host list there
 * decides the checker's answer for each URL.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;
import android.text.TextUtils;

import com.meituan.android.aurora.BackgroundLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostType;
import com.sankuai.wme.imageloader.ImageCacheSize;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.sp.SpManager;

/**
 * CDN图片库初始化
 */
public final class CdnImageConfigTask extends BackgroundLaunchTask {
    static {
        Paladin.record(-7141160932554747153L);
    }

    /**
     * Passed to each PatchProxy check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CdnImageConfigTask(String name) {
        super(name);
    }

    @Override
    public final void runTask(Application application) {
        // The disk cache size is narrowed with an int cast before it is passed; the last argument
        // reads the "wmb_cdn_native_image_config" preference and falls back to false when it was
        // never stored.
        ImageLoaderConfig.init(AppEnv.getAppContext(), createImageCallback(), (int) ImageCacheSize.calculateDiskCacheSize(AppEnv.getAppContext()), SpManager.getInstance().getBoolean("wmb_cdn_native_image_config", false));
    }

    private static ImageLoaderConfig.LargePicChecker createImageCallback() {
        // When PatchProxy.isSupport reports a redirect for this static method, the checker comes
        // from PatchProxy.accessDispatch and the default construction below is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dcb9650b01a066d757c0d634e0e01b96", 4611686018427387904L)) {
            return (ImageLoaderConfig.LargePicChecker) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dcb9650b01a066d757c0d634e0e01b96");
        }
        return new CdnLargePicChecker();
    }

    /**
     * Returns true only for a non-empty URL that contains the RELEASE, DEV, QA or STAGE host URL
     * as a substring; for example null or "" gives false, and a URL holding the QA host anywhere
     * gives true.
     */
    public static boolean isKnownHostUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "63e2a7fde657015ee45aee7cf08510b4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "63e2a7fde657015ee45aee7cf08510b4")).booleanValue();
        } else if (TextUtils.isEmpty(url) || (!url.contains(HostType.RELEASE.getUrl()) && !url.contains(HostType.DEV.getUrl()) && !url.contains(HostType.QA.getUrl()) && !url.contains(HostType.STAGE.getUrl()))) {
            return false;
        } else {
            return true;
        }
    }
}
