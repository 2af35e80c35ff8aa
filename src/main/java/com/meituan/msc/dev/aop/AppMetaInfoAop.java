/*
 * Serves a locked app version in place of the intercepted lookup when one is stored for the app
 * id. The stored meta info is wrapped as an AppPackageInfo and returned directly; otherwise the
 * original call runs.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.mercury.msc.adaptor.bean.MSCAppMetaInfo;
import com.meituan.msc.dev.devtools.lockversion.util.LockedAppVersionStore;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.sankuai.waimai.manipulator.runtime.AopResult;

public final class AppMetaInfoAop {

    public static final String TAG = "MSCAppPropertyUtilAop";

    public static AopResult<AppPackageInfo> getBasePkgVersionCheckState(String mAppId) {
        ReporterLogger.d(TAG, "aopGetBasePkgVersionCheckState:", mAppId);
        MSCAppMetaInfo metaInfo = LockedAppVersionStore.getMetaInfo(mAppId);
        // A null result means no version is locked for this app id.
        if (metaInfo != null) {
            AppPackageInfo appPackageInfo = new AppPackageInfo(metaInfo);
            return AopResult.returnValue(appPackageInfo);
        }
        return AopResult.proceed();
    }
}
