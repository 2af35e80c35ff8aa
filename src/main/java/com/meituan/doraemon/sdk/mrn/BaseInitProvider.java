/*
 * Adapts MCEnviroment's app, device and build settings to the AppInfo2 members. Each getter reads
 * MCEnviroment when it is called. Apart from the shared changeQuickRedirect, the class keeps no
 * state of its own. Six members return fixed values with no PatchProxy check: tag use and custom
 * tags are off, code-cache creation is off, both intervals are zero, and the MRN version is a
 * literal. The two FMP settings go through MCEnviroment's FMP provider, and without a provider
 * they fall back to false and null.
 */
package com.meituan.doraemon.sdk.mrn;

import com.meituan.android.mrn.config.AppInfo2;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Supplies app info by reading MCEnviroment. Subclasses implement the remaining AppInfo2
 * members. Getters that check PatchProxy return the accessDispatch result instead whenever
 * changeQuickRedirect accepts the call.
 */
public abstract class BaseInitProvider extends AppInfo2 {
    /**
     * Shared by all instances and subclasses; each guarded getter passes it to
     * PatchProxy.isSupport together with a key of its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed to false with no PatchProxy check, so this answer does not depend on MCEnviroment.
     */
    @Override
    public boolean useTag() {
        return false;
    }

    /**
     * Also fixed to false and not routed through PatchProxy.
     */
    @Override
    public boolean enableAddCustomTag() {
        return false;
    }

    @Override
    public String getPerfAppToken() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c8cf5dbc4b214ee841bf6892d755e7eb",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c8cf5dbc4b214ee841bf6892d755e7eb");
        }
        // Paired with getPerfAppName; the debug token and name below come from separate
        // MCEnviroment getters, so release and debug values can differ.
        return MCEnviroment.getPerfAppToken();
    }

    @Override
    public String getPerfAppName() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "46f9bef22d05ab9a4ff4bdd34b05a40c",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "46f9bef22d05ab9a4ff4bdd34b05a40c");
        }
        return MCEnviroment.getPerfAppName();
    }

    @Override
    public String getPerfDebugAppToken() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4df4588c4262b67f5d01b47144fa1011",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "4df4588c4262b67f5d01b47144fa1011");
        }
        return MCEnviroment.getPerfDebugAppToken();
    }

    @Override
    public String getPerfDebugAppName() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2898d2cab21f9871beaf7b7bef930d51",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "2898d2cab21f9871beaf7b7bef930d51");
        }
        // Read fresh on each call like the release name, with nothing kept in this class.
        return MCEnviroment.getPerfDebugAppName();
    }

    @Override
    public boolean enableFmpMonitor(String path) {
        Object[] args = {path};
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e281c6f270c81ae149c2033d7370008f",
                4611686018427387904L)) {
            // The dispatched Boolean is unboxed, so a null dispatch result would throw a
            // NullPointerException.
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "e281c6f270c81ae149c2033d7370008f");
        }
        // The provider is fetched twice, once for the check and once for the call; when no
        // provider is registered, monitoring is reported as disabled for every path.
        if (MCEnviroment.getFmpProvider() != null) {
            return MCEnviroment.getFmpProvider().enableFmpMonitor(path);
        }
        return false;
    }

    @Override
    public List<String> getFmpPageBlackList() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5b9b29efa7c189b2e4412af2fe0a4892",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5b9b29efa7c189b2e4412af2fe0a4892");
        }
        if (MCEnviroment.getFmpProvider() != null) {
            return MCEnviroment.getFmpProvider().getFmpPageBlackList();
        }
        // Returns null rather than an empty list when no provider is registered, so callers must
        // check for null before iterating.
        return null;
    }

    @Override
    public String getMRNVersion() {
        // A string literal with no PatchProxy check, so it does not follow any value held in
        // MCEnviroment.
        return "2.1103.212";
    }

    @Override
    public String getAppName() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1d9e46b2c4917471fa43986739c30b7c",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "1d9e46b2c4917471fa43986739c30b7c");
        }
        return MCEnviroment.getAppName();
    }

    @Override
    public int getAppId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a86eb638e31a48a57ad448e92f883a5c",
                4611686018427387904L)) {
            // Unboxed to int, so a null dispatch result would throw a NullPointerException.
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "a86eb638e31a48a57ad448e92f883a5c");
        }
        // The app id given to AppInfo2 is the value of MCEnviroment.getAppCatId.
        return MCEnviroment.getAppCatId();
    }

    @Override
    public String getChannel() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "18f39fe4c764922867a57b1020366d47",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "18f39fe4c764922867a57b1020366d47");
        }
        // The channel is passed through from MCEnviroment unchanged.
        return MCEnviroment.getChannel();
    }

    @Override
    public String getDeviceId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "85860aec2707b34b8a6114549cb74a48",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "85860aec2707b34b8a6114549cb74a48");
        }
        return MCEnviroment.getDeviceId();
    }

    @Override
    public String getVersionName() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0f090fcf7531e27be1cd96c624793f09",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "0f090fcf7531e27be1cd96c624793f09");
        }
        // The version name is the value of MCEnviroment.getAppVersion, while the numeric code
        // below comes from getVersionCode.
        return MCEnviroment.getAppVersion();
    }

    @Override
    public int getVersionCode() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "395ec77645d8c64785fe75a8086e1714",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "395ec77645d8c64785fe75a8086e1714");
        }
        return MCEnviroment.getVersionCode();
    }

    @Override
    public String getBuildNumber() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ccb63913ae2773b1dd2e5128cfa2fe00",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "ccb63913ae2773b1dd2e5128cfa2fe00");
        }
        // The build number is a string taken as-is from MCEnviroment.
        return MCEnviroment.getBuildNumber();
    }

    @Override
    public String getPrefix() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c9957cc94b76519cfaf5557d5b35b53b",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c9957cc94b76519cfaf5557d5b35b53b");
        }
        // The prefix returned here is MCEnviroment's native prefix.
        return MCEnviroment.getNativePrefix();
    }

    @Override
    public String getUUID() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9dca75e3e6fa7d83e671f68169d758cd",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "9dca75e3e6fa7d83e671f68169d758cd");
        }
        // The UUID and the device id above are read from separate MCEnviroment getters, so they
        // can hold different values.
        return MCEnviroment.getUUID();
    }

    @Override
    public int createInstanceInterval() {
        // Zero for every caller, with no PatchProxy check.
        return 0;
    }

    @Override
    public boolean needToCreateCodeCacheWhenBundleInstall(String bundleName) {
        // False for every bundle name; bundleName is not read, and there is no PatchProxy check.
        return false;
    }

    @Override
    public String getNetworkStatus() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a86d90cf46cf0d0dfb5983344a4242ff",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "a86d90cf46cf0d0dfb5983344a4242ff");
        }
        // Read on each call with no caching in this class, so the next call picks up any change
        // MCEnviroment reports.
        return MCEnviroment.getNetworkStatus();
    }

    @Override
    public String getKnbWebUrl() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "957644d50e17e3e1dc4e1ad00c932acf",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "957644d50e17e3e1dc4e1ad00c932acf");
        }
        // The KNB web URL is the value of MCEnviroment.getAppH5Url.
        return MCEnviroment.getAppH5Url();
    }

    @Override
    public boolean isInternalApp() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseInitProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4c0e2ca88ad2f658901df9547a5083ea",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "4c0e2ca88ad2f658901df9547a5083ea");
        }
        // As with the other Boolean getters, a null dispatch result would throw a
        // NullPointerException when unboxed.
        return MCEnviroment.isInternalApp();
    }

    @Override
    public int updateTimeInterval() {
        // Zero with no PatchProxy check, like createInstanceInterval.
        return 0;
    }
}
