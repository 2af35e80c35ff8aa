package com.meituan.msc.modules.engine;

import com.meituan.android.mercury.msc.adaptor.bean.MSCAppMetaInfo;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.modules.container.ContainerController;
import com.meituan.msc.modules.container.ContainerLaunchParams;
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

    /** Path (with its query) of the page the runtime's container shows, or null. */
    public String getPageUrl() {
        ContainerController controller = runtime.getContainerDelegate();
        return controller != null ? controller.getPath() : null;
    }

    /** The scene the app was opened from (the launch's "scene" extra), or null before a launch. */
    public String getSceneId() {
        ContainerLaunchParams params = runtime.launchParams;
        return params != null ? String.valueOf(IntentUtils.getIntExtra(params.intent, "scene", 0)) : null;
    }

    /** What opened the app (the launch's "launchFrom" extra), or null. */
    public String getLaunchFrom() {
        ContainerLaunchParams params = runtime.launchParams;
        return params != null ? IntentUtils.getStringExtra(params.intent, "launchFrom") : null;
    }

    private AppPackageInfo getPackageInfo() {
        return runtime.updateInfo != null ? runtime.updateInfo.appPackageInfo : null;
    }

    /** Loaded once the app's meta info is known. */
    public String getAppId() {
        return runtime.getAppId();
    }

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

    public String getBuildId() {
        MSCAppMetaInfo metaInfo = getMetaInfo();
        return metaInfo != null ? metaInfo.getBuildId() : null;
    }

    /** The app's version. */
    public String getVersion() {
        return getMscAppVersion();
    }

    /** The version of the MSC SDK (base library) the app runs on. */
    public String getSdkVersion() {
        return getMscVersion();
    }

    public String getCheckUpdateUrl() {
        return checkUpdateUrl;
    }

    /** The base package version the runtime is to load (set before it is loaded), or null. */
    public String basePkgVersion;

    /** The version of the base package the runtime loaded, null before it is loaded. */
    public String getLoadedBasePkgVersion() {
        PackageInfoWrapper basePackage = runtime.basePackage;
        return basePackage != null && basePackage.isDownloaded() ? basePackage.getVersion() : null;
    }

    public String getBasePkgName() {
        PackageInfoWrapper basePackage = runtime.basePackage;
        return basePackage != null ? basePackage.getPackageName() : null;
    }

    /** The MSC (base library) version the runtime runs on. */
    public String getMscVersion() {
        String loaded = getLoadedBasePkgVersion();
        return loaded != null ? loaded : basePkgVersion;
    }

    public boolean isTabPage(String pagePath) {
        return runtime.appConfigModule != null && runtime.appConfigModule.isTabPage(pagePath);
    }

    public String getBasePkgVersion() {
        PackageInfoWrapper basePackage = runtime.basePackage;
        return basePackage != null ? basePackage.getVersion() : null;
    }
}
