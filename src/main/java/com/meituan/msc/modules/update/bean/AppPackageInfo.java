package com.meituan.msc.modules.update.bean;

import com.meituan.android.mercury.msc.adaptor.bean.MSCAppMetaInfo;
import com.meituan.android.mercury.msc.adaptor.bean.MSCPackageInfo;
import com.meituan.met.mercury.load.bean.ExtraParamsBean;
import com.meituan.msc.modules.update.metainfo.MetaFetchRulerManager;
import com.meituan.msc.modules.update.metainfo.PackageMetaInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The business package of an app as the meta info (check-update result) describes it: the meta info,
 * its main package and its sub packages as package wrappers.
 */
public class AppPackageInfo {
    public final MSCAppMetaInfo metaInfo;
    public final PackageInfoWrapper mainPackage;
    public final List<PackageInfoWrapper> subPackages = new ArrayList<>();
    /** The check-update url the meta info was fetched from, when it came from a debug url. */
    public String checkUpdateUrl;

    public AppPackageInfo(MSCAppMetaInfo metaInfo) {
        this.metaInfo = metaInfo;
        this.mainPackage = toPackageInfoWrapper();
        if (metaInfo != null && metaInfo.getSubPackages() != null) {
            for (MSCPackageInfo subPackage : metaInfo.getSubPackages()) {
                if (subPackage != null) {
                    subPackages.add(new PackageInfoWrapper(metaInfo.getAppId(), subPackage.getName(), metaInfo.getVersion(),
                            PackageInfoWrapper.PACKAGE_TYPE_SUB));
                }
            }
        }
    }

    /** The main package as a wrapper (a new one each call). */
    public PackageInfoWrapper toPackageInfoWrapper() {
        if (metaInfo == null) {
            return null;
        }
        MSCPackageInfo main = metaInfo.getMainPackage();
        return new PackageInfoWrapper(metaInfo.getAppId(), main != null ? main.getName() : null, metaInfo.getVersion(),
                PackageInfoWrapper.PACKAGE_TYPE_MAIN);
    }

    /** The name of the app's main package. */
    public String getName() {
        return mainPackage != null ? mainPackage.getPackageName() : null;
    }

    /** Identifies the package: the app id and version of its meta info. */
    public String getPackageKey() {
        return metaInfo != null ? metaInfo.getAppId() + "_" + metaInfo.getVersion() : null;
    }

    /** The extra params sent with the fetches of this app's packages (the shared list), or null. */
    public List<ExtraParamsBean> getExtraParams() {
        return PackageMetaInfo.getInstance().extraParams;
    }

    /** The app's own package params (its stored special-config entries), or null. */
    public Map<String, String> getPkgParams() {
        return metaInfo != null ? MetaFetchRulerManager.getInstance().getExtraParams(metaInfo.getAppId()) : null;
    }
}
