/*
 * Loads WXS scripts when the renderer asks and runs them in the page's native document.
 * onLoadScript strips the query from url, finds the page's package in the UpdateInfo, then picks
 * wxs-runtime.js from the framework package for type "wxs_runtime" or app-wxs.js from the page
 * package for "wxs_app". Any other type loads nothing. The script text is read through
 * ScriptService and evaluated with the page package's md5. UpdateInfo and BlinkNodeManager are
 * held weakly, so once either is collected the callback does nothing.
 */
package com.meituan.msc.uimanager.wxs;

import android.text.TextUtils;

import com.meituan.android.msc.renderer.WXSLoadScriptCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.dio.easy.DioFile;
import com.meituan.msc.blink.BlinkNodeManager;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.service.ScriptService;
import com.meituan.msc.modules.update.PackageInfoUtils;
import com.meituan.msc.modules.update.UpdateInfo;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 加载 wxs-runtime.js 和 app-wxs.js 的实现类
 */
public final class WxsLoadScriptCallback implements WXSLoadScriptCallback {

    static {
        Paladin.record(5233548624717456405L);
    }

    public static final String LOG_TAG = "WXSLoadScriptCallbackImp";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak, so the callback does not keep the package info alive; it is checked for null on every
     * load.
     */
    public WeakReference<UpdateInfo> moduleRef;
    public WeakReference<BlinkNodeManager> managerRef;
    public String url;

    public WxsLoadScriptCallback(UpdateInfo moduleInfo, BlinkNodeManager manager, String url) {
        Object[] args = {moduleInfo, manager, url};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4b175e1cb9ff02bf5a698c22a740bfba",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4b175e1cb9ff02bf5a698c22a740bfba");
            return;
        }
        this.moduleRef = new WeakReference<>(moduleInfo);
        this.managerRef = new WeakReference<>(manager);
        this.url = url;
    }

    @Override
    public void onLoadScript(String type) {
        Object[] args = {type};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ded6b5270767d697b7f08578cca89606",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ded6b5270767d697b7f08578cca89606");
            return;
        }
        try {
            if (moduleRef == null) return;
            UpdateInfo module = moduleRef.get();
            if (module == null) return;
            if (managerRef == null) return;
            BlinkNodeManager manager = managerRef.get();
            if (manager == null) return;
            // For "pages/home/index?id=7" the path becomes "pages/home/index"; a url without "?"
            // is used whole.
            String path = url.split("\\?")[0]; // 去掉 query 部分，得到 path
            PackageInfoWrapper page = module.getPackageInfoByPath(path);
            // The md5 comes from the page package even when the framework runtime script is the
            // one being loaded.
            String md5 = PackageInfoUtils.getMd5(page);
            DioFile targetFile = null;
            if (TextUtils.equals(type, "wxs_runtime")) {
                PackageInfoWrapper pkg = module.frameworkPackage;
                targetFile = new DioFile(pkg.getPackageDir(), "wxs-runtime.js");
            } else if (TextUtils.equals(type, "wxs_app")) {
                targetFile = new DioFile(page.getPackageDir(), "app-wxs.js");
            }
            // A missing file ends the call silently, with nothing logged.
            if (targetFile == null || !targetFile.exists()) return;
            String runtime = ScriptService.readScript(LOG_TAG, targetFile, null);
            if (runtime == null) return;
            // The literal "unknown" is passed on as null, so evaluateScript gets either null or
            // the string getMd5 returned.
            if ("unknown".equals(md5)) md5 = null;
            // Without a native document, the script is read but dropped without notice.
            if (manager.document != null) manager.document.evaluateScript(runtime, md5);
        } catch (Throwable e) {
            // Any Throwable, such as one from a missing page or framework package, is logged with
            // its message only and is not rethrown to the renderer.
            ReporterLogger.error(LOG_TAG, null, "onLoadScript error", e.getMessage());
        }
    }

}
