/*
 * Static helpers that record runtime facts for reporting. Three of them put tags on a runtime's
 * runtimeReporter: business package environment with build id, base package version, and renderer
 * type. A fourth copies load metrics into a map supplied by the caller. The tag helpers return
 * silently when the runtime, the reporter or another needed piece is missing, so they can be
 * called before the runtime is fully set up.
 */
package com.meituan.msc.modules.engine;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.page.PageDelegate;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class RuntimeInfoReporter {
    /**
     * Tag and map key names are public constants, so code that reads these tags or map entries can
     * use the same strings.
     */
    public static final String bizPkgEnvKey = "bizPkgEnv";
    public static final String buildIdKey = "buildId";
    public static final String basePkgVersionKey = "basePkgVersion";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String rendererTypeKey = "rendererType";

    public static final String readBasePkgServiceFileDurationKey = "readBasePkgServiceFileDuration";
    public static final String readMainBizPkgServiceFileDurationKey = "readMainBizPkgServiceFileDuration";
    public static final String readSubBizPkgServiceFileDurationKey = "readSubBizPkgServiceFileDuration";

    public static final String readBasePkgServiceFileSizeKey = "readBasePkgServiceFileSize";
    public static final String readMainBizPkgServiceFileSizeKey = "readMainBizPkgServiceFileSize";
    public static final String readSubBizPkgServiceFileSizeKey = "readSubBizPkgServiceFileSize";

    public static final String serviceInjectSubBizPkgNameKey = "serviceInjectSubBizPkgName";
    public static final String prefetchResponseSizeKey = "prefetchResponseSize";
    public static final String dynamicPrefetchResponseSizeKey = "dynamicPrefetchResponseSize";

    static {
        // Paladin.record runs once, when the class is initialized.
        Paladin.record(-3394418454725515384L);
    }

    /**
     * 记录业务包环境（develop/release）与 buildId
     */
    public static void putBizPkgInfo(AppRuntime runtime, AppPackageInfo appPackageInfo) {
        Object[] args = {runtime, appPackageInfo};
        ChangeQuickRedirect redirect = RuntimeInfoReporter.changeQuickRedirect;
        // Every public method first asks PatchProxy whether a redirect is set for it; if one is,
        // the redirected code runs instead and the body is skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "d7dc196eb867d71f233f7c59d2124407",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "d7dc196eb867d71f233f7c59d2124407");
            return;
        }
        // Nothing is tagged unless both arguments exist and the runtime has a reporter.
        if (runtime == null || appPackageInfo == null) {
            return;
        }
        if (runtime.runtimeReporter == null) {
            return;
        }
        // The value of isDevelop() picks the tag value: true gives develop and false gives
        // release.
        runtime.runtimeReporter.putTag(bizPkgEnvKey, appPackageInfo.isDevelop() ? "develop" : "release");
        // appPackageInfo.metaInfo is dereferenced with no check, so it must be set when this
        // method is called.
        runtime.runtimeReporter.putTag(buildIdKey, appPackageInfo.metaInfo.getBuildId());
    }

    /**
     * 记录基础包版本
     */
    public static void putBasePkgVersion(AppRuntime runtime, PackageInfoWrapper pkg) {
        Object[] args = {runtime, pkg};
        ChangeQuickRedirect redirect = RuntimeInfoReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2dfa744d9b7cbb5dc29b8272d0e189f1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "2dfa744d9b7cbb5dc29b8272d0e189f1");
            return;
        }
        if (runtime == null || pkg == null) {
            return;
        }
        if (runtime.runtimeReporter == null) {
            return;
        }
        // The tag holds whatever getVersion returns for the wrapper that was passed in.
        runtime.runtimeReporter.putTag(basePkgVersionKey, pkg.getVersion());
    }

    /**
     * 记录渲染引擎类型
     */
    public static void putRendererType(AppRuntime runtime) {
        Object[] args = {runtime};
        ChangeQuickRedirect redirect = RuntimeInfoReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "cf5006b381b20d04501b25c39d12263e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "cf5006b381b20d04501b25c39d12263e");
            return;
        }
        if (runtime == null) {
            return;
        }
        if (runtime.runtimeReporter == null) {
            return;
        }
        // A runtime without a page delegate gets no renderer tag. Otherwise the renderer type's
        // toString result is stored, so the tag text follows that type's string form.
        PageDelegate pageDelegate = runtime.getPageDelegate();
        if (pageDelegate == null) {
            return;
        }
        runtime.runtimeReporter.putTag(rendererTypeKey, pageDelegate.getRendererType().toString());
    }

    /**
     * 读取基础包、主包、分包service file 耗时及大小相关
     */
    public static void putServiceReadStats(AppRuntime runtime, Map<String, Object> map) {
        Object[] args = {runtime, map};
        ChangeQuickRedirect redirect = RuntimeInfoReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8f5af70d36277f5aa6377b4c5194836d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "8f5af70d36277f5aa6377b4c5194836d");
            return;
        }
        // Only the runtime is checked. The map must be non-null and accept puts, and
        // runtime.loadMetrics must be set, or the puts below throw.
        if (runtime == null) {
            return;
        }
        // Entries already under these keys are overwritten, and each loadMetrics field is boxed as
        // it is. The map is filled in place and nothing is returned.
        map.put(readBasePkgServiceFileDurationKey, runtime.loadMetrics.preloadStartTime);
        map.put(readMainBizPkgServiceFileDurationKey, runtime.loadMetrics.loadEndTime);
        map.put(readSubBizPkgServiceFileDurationKey, runtime.loadMetrics.renderTime);
        map.put(readBasePkgServiceFileSizeKey, runtime.loadMetrics.retryCount);
        map.put(readMainBizPkgServiceFileSizeKey, runtime.loadMetrics.flagCount);
        map.put(readSubBizPkgServiceFileSizeKey, runtime.loadMetrics.codeLoadType);
        // 注入分包信息
        map.put(serviceInjectSubBizPkgNameKey, runtime.loadMetrics.reportPath);
        // 预取信息
        map.put(prefetchResponseSizeKey, runtime.loadMetrics.status);
    }
}
