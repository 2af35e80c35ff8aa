/*
 * Holds the remote switches and page lists that decide whether a page is routed to the MRN
 * standard container, and which container behaviours are allowed. Building the static instance
 * registers every key with ConfigRegistry under one horn group, each with its value type, default
 * and description. The getters then read the current value back from ConfigRegistry.instance using
 * the same key. Each getter first asks PatchProxy whether an installed patch handles the call, and
 * returns the patch's result if so. Registration has to happen before any getter reads a key, and
 * the static initializer ensures this by creating the instance when the class loads.
 */
package com.meituan.android.mrn.config.horn;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.mrn.config.ConfigRegistry;
import com.meituan.android.mrn.config.MRNCommonConfig;
import com.meituan.android.mrn.utils.config.ConfigFactory;
import com.meituan.android.mrn.utils.config.ConfigItem;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public final class StandardContainerConfig {

    /**
     * Group name passed with every key in registerConfig, so all keys below are registered under
     * this one horn group.
     */
    public static final String hornGroup = "mrn_standard_container_android";

    /**
     * Each key string is both the name registered in the constructor and the name looked up in
     * getValue, so changing a string's value changes which remote entry is read.
     */
    public static final String enableStandardContainerKey = "enableStandardContainer";
    public static final String standardContainerAllPagesOpenKey = "standardContainerAllPagesOpen";
    public static final String standardContainerUriListKey = "standardContainerUriList";
    public static final String standardContainerPageListKey = "standardContainerPageList";
    public static final String defaultStandardPageListKey = "MRNStandardContainer.defaultStandardPageList";
    public static final String enableCustomErrorViewKey = "enableCustomErrorView";
    public static final String enableCustomScreenOrientationKey = "enableCustomScreenOrientation";
    public static final String enableCustomBgColorKey = "enableCustomBgColor";
    public static final String enableAdaptLoadingColorKey = "enableAdaptLoadingColor";
    public static final String enableCheckLoginKey = "enableCheckLoginWhenJumpToMRNSTContainer";
    public static final String enableKeyParameterFaultToleranceKey = "enableKeyParameterFaultTolerance";
    public static final String keyParameterFaultToleranceDistanceKey = "keyParameterFaultToleranceDistance";
    public static final String keyParameterFaultToleranceBizWhiteListKey = "keyParameterFaultToleranceBizWhiteList";
    public static final String enableRetryWhenNotCompatibleKey = "enableRetryWhenStandardContainerNotCompatible";
    public static final String useFlexBoxPageListKey = "useFlexBoxPageList";

    // Hotfix hook: when a patch is installed, calls are dispatched to it instead.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in the static block. The constructor is public, and each further construction calls
     * ConfigRegistry.register again for every key.
     */
    public static StandardContainerConfig instance;

    static {
        // Runs before the instance is built, and so before any key is registered.
        Paladin.record(1603100872740775300L);
        instance = new StandardContainerConfig();
    }

    /**
     * Registers the keys in the order listed. Switches use boolean.class, the distance uses
     * int.class, and list keys use a TypeToken of List<String> so the registry receives the full
     * generic type. List defaults are the immutable empty list, except useFlexBoxPageList, whose
     * default is null; that is why isUseFlexBoxPage null-checks its list.
     */
    public StandardContainerConfig() {
        registerConfig(enableStandardContainerKey, boolean.class, false, "标准容器切换总开关");
        registerConfig(standardContainerAllPagesOpenKey, boolean.class, false, "是否拦截uri对应的所有容器页面均默认切换标准容器，忽略pageList判断");
        registerConfig(standardContainerUriListKey, new TypeToken<List<String>>() {
        }.getType(), Collections.<String>emptyList(), "需要拦截的页面uri列表");
        registerConfig(standardContainerPageListKey, new TypeToken<List<String>>() {
        }.getType(), Collections.<String>emptyList(), "当前开启标准容器的页面列表,配置格式为${bundleName}#${componentName}");
        registerConfig(defaultStandardPageListKey, new TypeToken<List<String>>() {
        }.getType(), Collections.<String>emptyList(), "当前默认进入标准容器的页面列表,配置格式为${bundleName}#${componentName}");
        registerConfig(enableCustomErrorViewKey, boolean.class, true, "是否允许App自定义errorView");
        registerConfig(enableCustomScreenOrientationKey, boolean.class, true, "允许设置屏幕方向");
        registerConfig(enableCustomBgColorKey, boolean.class, false, "允许自定义设置容器背景色");
        registerConfig(enableAdaptLoadingColorKey, boolean.class, false, "允许自适应loading背景色");
        registerConfig(enableCheckLoginKey, boolean.class, true, "是否允许跳转到MRN标准容器页面前进行登录检测");
        registerConfig(enableKeyParameterFaultToleranceKey, boolean.class, true, "是否允许对跳链关键参数进行纠错处理");
        registerConfig(keyParameterFaultToleranceDistanceKey, int.class, 3, "参数纠错算法的Distance值");
        registerConfig(keyParameterFaultToleranceBizWhiteListKey, new TypeToken<List<String>>() {
        }.getType(), Collections.<String>emptyList(), "参数纠错能力生效biz列表");
        registerConfig(enableRetryWhenNotCompatibleKey, boolean.class, false, "进入标准容器后，bundle为非标回滚至非标容器开关");
        registerConfig(useFlexBoxPageListKey, new TypeToken<List<String>>() {
        }.getType(), null, "进入标准容器后，bundle为非标回滚至非标容器开关");
    }

    /**
     * Adds the fixed hornGroup and a fresh ConfigItem from createConfig for each key, so no two
     * keys share an options object.
     */
    private void registerConfig(String key, Type type, Object defaultValue, String description) {
        ConfigRegistry.register(key, type, defaultValue, StandardContainerConfig.hornGroup, description, createConfig());
    }

    /**
     * Casts the registry value to Boolean and unboxes it, so it relies on the registry holding a
     * non-null Boolean for this key. The other boolean getters follow the same pattern.
     */
    public final boolean isStandardContainerEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StandardContainerConfig.changeQuickRedirect;
        // If a patch claims this call, its result is returned and the registry is not read.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "115433de53260d88dec152383ce8b602",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "115433de53260d88dec152383ce8b602");
        }
        return (Boolean) ConfigRegistry.instance.getValue(enableStandardContainerKey);
    }

    public final boolean isStandardContainerAllPagesOpen() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StandardContainerConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5a591c68ae3a27b61c6ddc436b1a37fc",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5a591c68ae3a27b61c6ddc436b1a37fc");
        }
        return (Boolean) ConfigRegistry.instance.getValue(standardContainerAllPagesOpenKey);
    }

    /**
     * Exact, case-sensitive membership test of pageUrl against the configured uri list, with no
     * prefix or query-string matching. For example, "a/b?x=1" does not match an entry "a/b". A
     * null list, or a null or empty pageUrl, returns false.
     */
    public final boolean shouldCornerCastUri(String pageUrl) {
        Object[] args = {pageUrl};
        ChangeQuickRedirect changeQuickRedirect = StandardContainerConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7c85b2360c610257b4f81b685b14b07c",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "7c85b2360c610257b4f81b685b14b07c");
        }
        // Unchecked cast that relies on the value registered for this key being a List<String>.
        List<String> standardContainerUriList = (List<String>) ConfigRegistry.instance.getValue(standardContainerUriListKey);
        if (standardContainerUriList != null && !TextUtils.isEmpty(pageUrl)) {
            return standardContainerUriList.contains(pageUrl);
        }
        return false;
    }

    /**
     * Same exact-match test against standardContainerPageList. Its entries take the form
     * bundleName#componentName, as its description says, so a targetPage of "demo#Home" matches
     * only the entry "demo#Home" and not "demo#home".
     */
    public final boolean isStandardContainerPage(String targetPage) {
        Object[] args = {targetPage};
        ChangeQuickRedirect changeQuickRedirect = StandardContainerConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "37b55ece34fd1f9224f2f6073d7afdfe",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "37b55ece34fd1f9224f2f6073d7afdfe");
        }
        List<String> standardContainerPageList = (List<String>) ConfigRegistry.instance.getValue(standardContainerPageListKey);
        if (standardContainerPageList != null && !TextUtils.isEmpty(targetPage)) {
            return standardContainerPageList.contains(targetPage);
        }
        return false;
    }

    /**
     * Same test as isStandardContainerPage, but run against the default standard page list, which
     * is a separate key.
     */
    public final boolean isDefaultStandardPage(String targetPage) {
        Object[] args = {targetPage};
        ChangeQuickRedirect changeQuickRedirect = StandardContainerConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "24a73b8a80af175281a5192356cd23aa",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "24a73b8a80af175281a5192356cd23aa");
        }
        List<String> defaultStandardPagesList = (List<String>) ConfigRegistry.instance.getValue(defaultStandardPageListKey);
        if (defaultStandardPagesList != null && !TextUtils.isEmpty(targetPage)) {
            return defaultStandardPagesList.contains(targetPage);
        }
        return false;
    }

    public final boolean isCustomErrorViewEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StandardContainerConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e31776c2b399d58d175ce07863b9baf6",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "e31776c2b399d58d175ce07863b9baf6");
        }
        return (Boolean) ConfigRegistry.instance.getValue(enableCustomErrorViewKey);
    }

    public final boolean isCustomScreenOrientationEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StandardContainerConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1d4a0ac479d4b352285d68da892be7f1",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "1d4a0ac479d4b352285d68da892be7f1");
        }
        return (Boolean) ConfigRegistry.instance.getValue(enableCustomScreenOrientationKey);
    }

    public final boolean isCustomBgColorEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StandardContainerConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "63dd5d74cd285e628b36f591afbb85c7",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "63dd5d74cd285e628b36f591afbb85c7");
        }
        return (Boolean) ConfigRegistry.instance.getValue(enableCustomBgColorKey);
    }

    public final boolean isAdaptLoadingColorEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StandardContainerConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "80459042f2c3e3baf0de33ef1a440b3c",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "80459042f2c3e3baf0de33ef1a440b3c");
        }
        return (Boolean) ConfigRegistry.instance.getValue(enableAdaptLoadingColorKey);
    }

    public final boolean isMRNStStandardContainerLoginCheckEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StandardContainerConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "89d684f6d4656ab6d82fdfef74af2615",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "89d684f6d4656ab6d82fdfef74af2615");
        }
        return (Boolean) ConfigRegistry.instance.getValue(enableCheckLoginKey);
    }

    public final boolean enableParamTolerance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StandardContainerConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9b4811fad93ca03cebe9be94dc66b6a3",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "9b4811fad93ca03cebe9be94dc66b6a3");
        }
        return (Boolean) ConfigRegistry.instance.getValue(enableKeyParameterFaultToleranceKey);
    }

    /**
     * Unboxes the registry value as Integer. The key is registered as int.class with a default of
     * 3.
     */
    public final int getParamToleranceDistance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StandardContainerConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5fe970c47c5a29861b1f97910f03331c",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5fe970c47c5a29861b1f97910f03331c");
        }
        return (Integer) ConfigRegistry.instance.getValue(keyParameterFaultToleranceDistanceKey);
    }

    /**
     * A missing or empty whitelist returns false before contains is called. Otherwise only an
     * exact match of bizType against an entry returns true.
     */
    public final boolean isMrnBizInFaultToleranceWhiteList(String bizType) {
        Object[] args = {bizType};
        ChangeQuickRedirect changeQuickRedirect = StandardContainerConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7cc8f306b88ac99df0684bdef6af0aed",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "7cc8f306b88ac99df0684bdef6af0aed");
        }
        List<String> keyParameterFaultToleranceBizWhiteList = (List<String>) ConfigRegistry.instance.getValue(keyParameterFaultToleranceBizWhiteListKey);
        if (keyParameterFaultToleranceBizWhiteList == null || keyParameterFaultToleranceBizWhiteList.isEmpty())
            return false;
        return keyParameterFaultToleranceBizWhiteList.contains(bizType);
    }

    /**
     * Boolean read of enableRetryWhenStandardContainerNotCompatible, which is registered with a
     * default of false.
     */
    private boolean isRetryWhenNotCompatibleEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StandardContainerConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e6d0067e40c14b0e5021ffa6c9065163",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "e6d0067e40c14b0e5021ffa6c9065163");
        }
        return (Boolean) ConfigRegistry.instance.getValue(enableRetryWhenNotCompatibleKey);
    }

    private boolean isUseFlexBoxPage(String targetPage) {
        Object[] args = {targetPage};
        ChangeQuickRedirect changeQuickRedirect = StandardContainerConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "57c0f9783d6f27fba68d3022ba912d04",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "57c0f9783d6f27fba68d3022ba912d04");
        }
        // A null or empty page returns false before the registry is read.
        if (TextUtils.isEmpty(targetPage))
            return false;
        List<String> useFlexBoxPageList = (List<String>) ConfigRegistry.instance.getValue(useFlexBoxPageListKey);
        // A null list, which is this key's registered default, or an empty list means no page
        // matches.
        if (useFlexBoxPageList == null || useFlexBoxPageList.size() <= 0)
            return false;
        return useFlexBoxPageList.contains(targetPage);
    }

    // Registration options; disabled when the common config switch is on.
    private ConfigItem createConfig() {
        // A new ConfigItem is made on each call, so changing enabled here affects only the key
        // currently being registered.
        ConfigItem configItem = ConfigFactory.create();
        // Called from the constructor during static initialization, so
        // MRNCommonConfig.getInstance() must already work when this class first loads.
        if (MRNCommonConfig.getInstance().isOptimizeHornEnabled()) {
            configItem.enabled = false;
        }
        return configItem;
    }

}
