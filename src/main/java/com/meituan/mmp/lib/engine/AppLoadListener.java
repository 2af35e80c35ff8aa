package com.meituan.mmp.lib.engine;

import com.meituan.mmp.lib.update.MMPAppProp;
import com.meituan.mmp.lib.update.MMPPackageInfo;

import java.util.List;

/**
 * Steps of loading a mini program: start, app properties loaded, single packages loaded or
 * updated, all packages loaded, and errors.
 */
public interface AppLoadListener {
    void onStart();

    void onError(int code, String message, Exception e);

    void onAppPropLoaded(MMPAppProp prop);

    void onPackageLoaded(MMPPackageInfo packageInfo);

    void onPackageUpdated(MMPPackageInfo packageInfo, boolean isFullPkg);

    void onPackagesLoaded(List<MMPPackageInfo> packageInfos);
}
