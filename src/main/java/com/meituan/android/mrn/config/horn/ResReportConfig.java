/*
 * Declares six settings for resource reporting and bundle cleaning in one ConfigRegistry group and
 * exposes typed reads of them. Loading the class runs the static block, whose shared instance's
 * constructor registers all six keys, so any getter call finds them registered. Each getter takes
 * the same path: it first asks the Robust PatchProxy whether a patch replaces it, and if so
 * returns the patched value; otherwise it reads its key from ConfigRegistry.instance and unboxes
 * it to the declared type.
 */
package com.meituan.android.mrn.config.horn;

import com.meituan.android.mrn.config.ConfigRegistry;
import com.meituan.android.mrn.config.MRNCommonConfig;
import com.meituan.android.mrn.utils.config.ConfigFactory;
import com.meituan.android.mrn.utils.config.ConfigItem;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public final class ResReportConfig {

    public static final String resReportGroup = "mrn_res_report_android";
    public static final String resReportKey = "enableResReport";
    public static final String downloadResCipReportKey = "enableDownloadResCIPStorageReport";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String packageFetchKey = "enablePackageFetch";
    public static final String lruBundleCleanKey = "enableLRUBundleClean";
    public static final String cleanBundleLruMaxSizeKey = "cleanBundleLRUMaxSizeLRU";
    public static final String sameNameBundleCleanKey = "enableSameNameBundleClean";

    public static ResReportConfig instance;

    static {
        Paladin.record(-8119668906130811919L);
        // Creating another instance would run all six registrations again.
        instance = new ResReportConfig();
    }

    public ResReportConfig() {
        registerConfig(resReportKey, boolean.class, true, "允许MRN资源上报");
        registerConfig(downloadResCipReportKey, boolean.class, true, "允许MRN下载包上报到CIPStorage");
        registerConfig(packageFetchKey, boolean.class, true, "允许MRN PackageFetch资源上报");
        registerConfig(lruBundleCleanKey, boolean.class, false, "是否开启LRU清包策略");
        // The default must be the long literal -1L: it is boxed as Long, and
        // getCleanBundleLruMaxSize casts the stored Object to long, which throws
        // ClassCastException for an Integer.
        registerConfig(cleanBundleLruMaxSizeKey, long.class, -1L, "清理策略包大小阈值Byte");
        registerConfig(sameNameBundleCleanKey, boolean.class, false, "是否开启同名包清理策略");
    }

    private void registerConfig(String key, Type type, Object defaultValue, String description) {
        // The switch is read per key at registration. When it is on, each key gets a ConfigItem
        // with enabled set to false. When it is off, the overload without options is used, unlike
        // FlatListReportConfig, which always passes options.
        if (MRNCommonConfig.getInstance().isOptimizeHornEnabled()) {
            ConfigRegistry.register(key, type, defaultValue, resReportGroup, description, newConfigOptions());
        } else {
            ConfigRegistry.register(key, type, defaultValue, resReportGroup, description);
        }
    }

    private ConfigItem newConfigOptions() {
        // A fresh item is built on each call, so no two keys share one options object.
        ConfigItem configOptions = ConfigFactory.create();
        configOptions.enabled = false;
        return configOptions;
    }

    public final boolean isResReportEnabled() {
        // The getters take no parameters, so the dispatch receives an empty argument array.
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ResReportConfig.changeQuickRedirect;
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dcf1ba5cda83f59b94277d7c93f91526",
                4611686018427387904L)) {
            // The patched result is cast to Boolean and unboxed for the return, so a patch must
            // yield a non-null Boolean for this method.
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "dcf1ba5cda83f59b94277d7c93f91526");
        }
        // Without a patch the registry value is returned, and with the registration above it
        // defaults to true.
        return (boolean) ConfigRegistry.instance.getValue(resReportKey);
    }

    private boolean isDownloadResCipReportEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ResReportConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "966a823c00d992fdaa7c799a78e347e1",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "966a823c00d992fdaa7c799a78e347e1");
        }
        return (boolean) ConfigRegistry.instance.getValue(downloadResCipReportKey);
    }

    public final boolean isPackageFetchEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ResReportConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "904c20b01853fc37a608f4e0a6ca52ee",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "904c20b01853fc37a608f4e0a6ca52ee");
        }
        return (boolean) ConfigRegistry.instance.getValue(packageFetchKey);
    }

    public final boolean isSameNameBundleCleanEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ResReportConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7844d20bd0cb81ebee39ecc13b0d9d07",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "7844d20bd0cb81ebee39ecc13b0d9d07");
        }
        // Reads false unless the registry holds another value for this key, since it is registered
        // with false.
        return (boolean) ConfigRegistry.instance.getValue(sameNameBundleCleanKey);
    }
    
    public final boolean isLruBundleCleanEnabled () {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ResReportConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "74d893942101b5ac786112d9e99e92aa",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "74d893942101b5ac786112d9e99e92aa");
        }
        return (boolean) ConfigRegistry.instance.getValue(lruBundleCleanKey);
    }

    public final long getCleanBundleLruMaxSize () {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ResReportConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3977b88300f9668249b916c54aab7cf1",
                4611686018427387904L)) {
            // Unlike the boolean getters, the patched result is cast to Long, so a patch for this
            // method must return a non-null Long.
            return (Long) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "3977b88300f9668249b916c54aab7cf1");
        }
        // Returns -1 when nothing overrides the registered default.
        return (long) ConfigRegistry.instance.getValue(cleanBundleLruMaxSizeKey);
    }

}
