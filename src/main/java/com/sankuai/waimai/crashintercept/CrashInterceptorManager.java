package com.sankuai.waimai.crashintercept;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.horn.HornConfiguration;
import com.meituan.android.common.horn.extra.sharkpush.ISharkPushService;
import com.meituan.android.common.horn.extra.sharkpush.SharkPushServiceMgr;
import com.meituan.android.common.horn.extra.uuid.IUUIDService;
import com.meituan.android.common.horn.extra.uuid.UUIDServiceMgr;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Supplies the crash intercept config. Remote JSON arrives through Horn and is saved to storage,
 * then parsed lazily. When nothing usable is stored, built-in default rules are used instead.
 */
public final class CrashInterceptorManager implements InterceptorBuilder.ConfigProvider {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-5633055190953294062L);
    }

    /**
     * Last parsed config, null until something is parsed or cached. getConfig can also store a
     * default config here.
     */
    public static CrashInterceptConfig cachedConfig;
    /**
     * Starts true so the first resolveConfig reads storage. The Horn callbacks set it back to true
     * after saving new JSON.
     */
    public static volatile boolean configDirty = true;

    public static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created when InstanceHolder is first loaded, which happens on the first getInstance
         * call.
         */
        public static CrashInterceptorManager INSTANCE = new CrashInterceptorManager();

        public static CrashInterceptorManager getInstance() {
            return INSTANCE;
        }
    }

    public static CrashInterceptorManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b6ac6b3ff437ffd18590feaf53454cbe", 4611686018427387904L)) {
            return (CrashInterceptorManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b6ac6b3ff437ffd18590feaf53454cbe");
        }
        return InstanceHolder.getInstance();
    }

    @Override
    public CrashInterceptConfig getConfig(boolean initOnDemand) {
        if (PatchProxy.isSupport(new Object[]{new Byte(initOnDemand ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "72e781a8bafac667846b1055e097e137", 4611686018427387904L)) {
            return (CrashInterceptConfig) PatchProxy.accessDispatch(new Object[]{new Byte(initOnDemand ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "72e781a8bafac667846b1055e097e137");
        }
        if (isConfigFetched()) {
            return resolveConfig();
        }

        if (initOnDemand) {
            // 首次使用该功能时，需要走远端拉配置流程
            if (cachedConfig == null) {
                // 非主线程时同步等待远端配置，最多等待20s
                if (!CrashInterceptor.isOnMainThread()) {
                    initHornAndWait();
                }
                // If storage is empty, this caches a default config. Later on-demand calls then
                // return at once instead of waiting again.
                cachedConfig = resolveConfig();
            }
            return cachedConfig;
        }

        return defaultConfig();
    }

    /**
     * Registers under "crash_interceptor", a different key from initHornConfig. Blocks the calling
     * thread until the callback counts down or 20 seconds pass. A timeout or interrupt is
     * swallowed, and the caller goes on with whatever is stored.
     */
    private static void initHornAndWait() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "22e83c8d7966aa0030954f9839116474", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "22e83c8d7966aa0030954f9839116474");
            return;
        }
        Horn.init(AppEnv.getApplication(), new HornConfigImpl());
        final CountDownLatch latch = new CountDownLatch(1);
        Horn.register("crash_interceptor", new ConfigFetchCallback(latch));
        try {
            latch.await(20, TimeUnit.SECONDS);
        } catch (InterruptedException ignore) {
        }
    }

    /**
     * The flag is kept in storage, so once set it stays set across launches. Nothing shown here
     * ever clears it.
     */
    public static void markConfigFetched() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7356af8e6656a5dedb8e5951b9414446", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7356af8e6656a5dedb8e5951b9414446");
            return;
        }
        // Skips the storage write when the flag is already set.
        if (isConfigFetched()) {
            return;
        }
        CrashInterceptor.getStorage().setBoolean("crash_interceptor_config_fetch", true);
    }

    private static boolean isConfigFetched() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9a1e8ad90acf2fce6b5c8512bb50b72d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9a1e8ad90acf2fce6b5c8512bb50b72d");
        }
        // Reads false when the key has never been written.
        return CrashInterceptor.getStorage().getBoolean("crash_interceptor_config_fetch", false);
    }

    /**
     * Registers the "crash_interceptor_e" listener without waiting for it. getConfig and
     * resolveConfig pick up its result later.
     */
    public static void initHornConfig() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fa91c9a04381d537936aea6e05b5e305", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fa91c9a04381d537936aea6e05b5e305");
            return;
        }
        Horn.init(AppEnv.getApplication(), new HornConfiguration() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public IUUIDService uuidService() {
                return UUIDServiceMgr.get().service();
            }

            @Override
            public ISharkPushService sharkPushService() {
                return SharkPushServiceMgr.get().service();
            }
        });
        Horn.register("crash_interceptor_e", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(boolean success, String config) {
                // Set even on failure, so getConfig stops taking the on-demand wait path and reads
                // storage from then on.
                markConfigFetched();
                if (!success || TextUtils.isEmpty(config)) {
                    // An empty string makes resolveConfig fall back to the defaults. configDirty
                    // is not raised on this path.
                    CrashInterceptor.saveConfig("");
                    return;
                }
                if (AppEnv.isDebugMode()) {
                    CrashInterceptor.logCrash("----> Crash Horn Fetch Success: " + config);
                }
                CrashInterceptor.saveConfig(config);
                // Raised only after saving, so a reader cannot parse the old string and clear the
                // flag after the new one lands.
                setConfigDirty(true);
            }
        });
    }

    /**
     * Returns the value passed in, not the previous one.
     */
    public static boolean setConfigDirty(boolean configDirty) {
        CrashInterceptorManager.configDirty = configDirty;
        return configDirty;
    }

    /**
     * Parses only when dirty. Empty storage returns a default and leaves the flag set, so later
     * calls read storage again.
     */
    private static CrashInterceptConfig resolveConfig() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "18618189a8ac9f3eb29d7026e9f16cd5", 4611686018427387904L)) {
            return (CrashInterceptConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "18618189a8ac9f3eb29d7026e9f16cd5");
        }
        if (configDirty) {
            String config = CrashInterceptor.getStorage().getString("crash_interceptor_config", "");
            if (TextUtils.isEmpty(config)) {
                return defaultConfig();
            }
            if (AppEnv.isDebugMode()) {
                CrashInterceptor.logCrash("---> Config Change!! Cur Horn Config: " + config);
            }
            // Gson throws on malformed JSON. configDirty then stays true, and every later call
            // parses again.
            cachedConfig = new Gson().fromJson(config, CrashInterceptConfig.class);
            configDirty = false;
            return cachedConfig;
        }
        return cachedConfig == null ? defaultConfig() : cachedConfig;
    }

    /**
     * Builds a new instance on every call, with three base rules followed by the six from
     * defaultRules.
     */
    private static CrashInterceptConfig defaultConfig() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "28523293f01bec7405f64184037a03d6", 4611686018427387904L)) {
            return (CrashInterceptConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "28523293f01bec7405f64184037a03d6");
        }
        CrashInterceptConfig defaultConfig = new CrashInterceptConfig();
        defaultConfig.enable = true;

        List<CrashInterceptConfig.InterceptRule> rules = new ArrayList<>();
        CrashInterceptConfig.InterceptRule ikx = new CrashInterceptConfig.InterceptRule();
        ikx.interceptRule = "com\\.svm\\.mutiple\\.client\\.";
        ikx.crashType = "SVM";

        CrashInterceptConfig.InterceptRule ikxXposed = new CrashInterceptConfig.InterceptRule();
        ikxXposed.interceptRule = "de\\.robv\\.android\\.xposed\\.";
        ikxXposed.crashType = "Xposed";

        CrashInterceptConfig.InterceptRule mtGuard = new CrashInterceptConfig.InterceptRule();
        mtGuard.interceptRule = "d2VsY29tZXRvdGhlbmV3d29ybGRmcm9tdGhldHVtbXlvZnN1Y2hwcmV0dHkK";
        mtGuard.crashType = "mtGuardRule";
        // Unlike the two rules above, this one turns checkLogcat on and turns off checkErrorInfo,
        // which defaults to true.
        mtGuard.checkLogcat = true;
        mtGuard.checkErrorInfo = false;

        rules.add(ikx);
        rules.add(ikxXposed);
        rules.add(mtGuard);

        // defaultRules always returns six rules, so this check always passes.
        List<CrashInterceptConfig.InterceptRule> forceFilters = defaultRules();
        if (!ListUtils.isEmpty(forceFilters)) {
            rules.addAll(forceFilters);
        }

        defaultConfig.configs = rules;
        return defaultConfig;
    }

    /**
     * Rules come in pairs per crashType. The first of a pair keeps checkErrorInfo at its default
     * of true, the second turns it off. The qihoo and waq rules also turn it off.
     */
    private static List<CrashInterceptConfig.InterceptRule> defaultRules() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "53a378692f67b2ad7ecbb9660b83dc37", 4611686018427387904L)) {
            return (List<CrashInterceptConfig.InterceptRule>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "53a378692f67b2ad7ecbb9660b83dc37");
        }
        List<CrashInterceptConfig.InterceptRule> rules = new ArrayList<>();

        CrashInterceptConfig.InterceptRule adocker2critical = new CrashInterceptConfig.InterceptRule();
        adocker2critical.interceptRule = "com\\.droi\\.adocker\\.\\w+";
        adocker2critical.crashType = "adocker黑产";
        adocker2critical.checkLogcat = true;

        CrashInterceptConfig.InterceptRule adocker2critical2 = new CrashInterceptConfig.InterceptRule();
        adocker2critical2.interceptRule = "adocker\\.pro:p";
        adocker2critical2.crashType = "adocker黑产";
        adocker2critical2.checkLogcat = true;
        adocker2critical2.checkErrorInfo = false;

        CrashInterceptConfig.InterceptRule dkplugin = new CrashInterceptConfig.InterceptRule();
        dkplugin.interceptRule = "dkplugin\\.\\w+\\.\\w+";
        dkplugin.crashType = "dkplugin黑产";
        dkplugin.checkLogcat = true;

        CrashInterceptConfig.InterceptRule dkplugin2 = new CrashInterceptConfig.InterceptRule();
        dkplugin2.interceptRule = "ugin\\.\\w+\\.\\w+:p:";
        dkplugin2.crashType = "dkplugin黑产";
        dkplugin2.checkLogcat = true;
        dkplugin2.checkErrorInfo = false;

        CrashInterceptConfig.InterceptRule qihoo = new CrashInterceptConfig.InterceptRule();
        qihoo.interceptRule = "Qihoo_Sandbox:";
        qihoo.crashType = "Qihoo_Sandbox黑产";
        qihoo.checkLogcat = true;
        qihoo.checkErrorInfo = false;

        CrashInterceptConfig.InterceptRule waq = new CrashInterceptConfig.InterceptRule();
        waq.interceptRule = "com\\.db\\.box:p";
        waq.crashType = "com.db.box黑产";
        waq.checkLogcat = true;
        waq.checkErrorInfo = false;

        rules.add(adocker2critical);
        rules.add(adocker2critical2);
        rules.add(dkplugin);
        rules.add(dkplugin2);
        rules.add(qihoo);
        rules.add(waq);

        return rules;
    }
}
