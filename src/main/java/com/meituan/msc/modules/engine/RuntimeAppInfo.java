package com.meituan.msc.modules.engine;

import com.meituan.android.mercury.msc.adaptor.bean.MSCAppMetaInfo;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

/**
 * What a runtime knows of the app it runs (EngineContext.appInfo): the business package from the
 * app's meta info, the base package it runs on and where the meta info was checked.
 */
public class RuntimeAppInfo {
    public final EngineContext runtime;
    /** The renderer the app's pages use, once the app config names it. */
    public RendererType rendererType;
    /** The check-update url the meta info was fetched from. */
    public String checkUpdateUrl;

    public RuntimeAppInfo(EngineContext runtime) {
        this.runtime = runtime;
    }

    private AppPackageInfo getPackageInfo() {
        return runtime.updateInfo != null ? runtime.updateInfo.appPackageInfo : null;
    }

    /** Loaded once the app's meta info is known. */
    public boolean isLoaded() {
        return getMetaInfo() != null;
    }

    public MSCAppMetaInfo getMetaInfo() {
        AppPackageInfo packageInfo = getPackageInfo();
        return packageInfo != null ? packageInfo.metaInfo : null;
    }

    public RendererType getRendererType(String pagePath) {
        return rendererType;
    }

    public String getPublishId() {
        MSCAppMetaInfo metaInfo = getMetaInfo();
        return metaInfo != null ? metaInfo.getPublishId() : null;
    }

    public String getMscAppVersion() {
        MSCAppMetaInfo metaInfo = getMetaInfo();
        return metaInfo != null ? metaInfo.getVersion() : null;
    }

    public String getCheckUpdateUrl() {
        return checkUpdateUrl;
    }

    public String getBasePkgVersion() {
        PackageInfoWrapper basePackage = runtime.basePackage;
        return basePackage != null ? basePackage.getVersion() : null;
    }
}
