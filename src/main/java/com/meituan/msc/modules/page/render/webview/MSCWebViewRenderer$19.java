/*
 * Callback for a subpackage download started by the renderer: on success it may record the package
 * as loaded, tells the renderer the subpackage arrived, then hands the package to the resource
 * preloader; on failure it only logs, so no resources are preloaded for that subpackage.
 */
package com.meituan.msc.modules.page.render.webview;

import android.support.annotation.NonNull;

import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.PackageLoadManager;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.msc.modules.update.pkg.LoadCallback;
import com.meituan.robust.ChangeQuickRedirect;

public final class MSCWebViewRenderer$19 implements LoadCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCWebViewRenderer renderer;
    public final String subPackageName;

    public MSCWebViewRenderer$19(MSCWebViewRenderer mSCWebViewRenderer, String str) {
        this.renderer = mSCWebViewRenderer;
        this.subPackageName = str;
    }

    @Override
    public final void onSuccess(@NonNull Object obj) {
        // The success payload is cast without a check, so any other type throws ClassCastException
        // before logging, recording or preloading.
        PackageInfoWrapper obj2 = (PackageInfoWrapper) obj;
        ReporterLogger.d(this.renderer.tag, "subPackage download success, continue preload resource:", this.subPackageName);
        // The downloaded flag and the load record are set only when the rollback config enables
        // it, and the record is skipped when the runtime has no package load manager.
        if (MSCHornRollbackConfig.isRecordSubPackageEnabled()) {
            PackageLoadManager packageLoadManager = MSCWebViewRenderer.getAppRuntime(this.renderer).packageLoadManager;
            obj2.downloaded = true;
            if (packageLoadManager != null) {
                packageLoadManager.onPackageLoaded(obj2);
            }
        }
        // The renderer is notified before preloading starts, and both steps run whether or not the
        // package was recorded above.
        MSCWebViewRenderer.onSubPackageDownloaded(this.renderer);
        MSCWebViewRenderer.getPreloadManager(this.renderer).resourcePreloader.preload(obj2);
    }

    @Override
    public final void onFailure(String subPackage, AppLoadException e) {
        ReporterLogger.d(this.renderer.tag, "subPackage download failed, cancel resource preload: ", this.subPackageName);
    }
}
