/*
 * Registers three remote settings under one config name and answers pre-download migration queries
 * from their current values. The static initializer builds INSTANCE, and its constructor registers
 * the settings: a boolean master switch, a bundle whitelist and a full port list. Each setting
 * gets a default value and an options item. The query methods read the values back through
 * ConfigRegistry.instance.getValue. The bundle checks return false for an empty name or for a null
 * or empty list, and isWhiteListed and isInPortBundleList also return false while the switch is
 * off. Every query first lets PatchProxy take over the call.
 */
package com.meituan.android.mrn.config;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.mrn.utils.config.ConfigFactory;
import com.meituan.android.mrn.utils.config.ConfigItem;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 预下载配置管理类
 */
public final class PreDownloadConfig {

    /**
     * Passed as the config name in every register call, so all three keys share it.
     */
    public static final String CONFIG_NAME = "mrn_preDownload_config_android";
    public static final String KEY_ENABLE_TRANSFER = "enablePreDownloadTransfer";
    public static final String KEY_WHITE_BUNDLE_LIST = "whiteBundleList";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KEY_PORT_BUNDLE_LIST = "portBundleList";

    /**
     * Assigned once in the static block and returned by getInstance. Because it is public and not
     * final, other code can still reassign it.
     */
    public static PreDownloadConfig INSTANCE;

    static {
        Paladin.record(-8212252459294854894L);
        INSTANCE = new PreDownloadConfig();
    }

    public static PreDownloadConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the switch with a default of false and each list with an immutable empty list as
     * its default.
     */
    public PreDownloadConfig() {
        // 注册预下载总开关
        register(KEY_ENABLE_TRANSFER, Boolean.TYPE, false, "预下载迁移总开关");

        // 注册白名单列表
        Type whiteListType = new TypeToken<List<String>>() {
        }.getType();
        register(KEY_WHITE_BUNDLE_LIST, whiteListType, Collections.emptyList(), "业务native预下载迁移bundle灰度白名单");

        // Each anonymous TypeToken subclass captures List<String> as a parameterized Type, which a
        // class literal cannot express.
        Type portListType = new TypeToken<List<String>>() {
        }.getType();
        register(KEY_PORT_BUNDLE_LIST, portListType, Collections.emptyList(), "业务native预下载迁移全量名单");
    }

    /**
     * Every key gets its own freshly built options item instead of sharing one.
     */
    private void register(String key, Type type, Object defaultValue, String desc) {
        ConfigRegistry.register(key, type, defaultValue, CONFIG_NAME, desc, buildConfigOptions());
    }

    /**
     * The item comes from ConfigFactory and has its enabled flag set to false before it goes to
     * the registry.
     */
    private ConfigItem buildConfigOptions() {
        ConfigItem configItem = ConfigFactory.create();
        configItem.enabled = false;
        return configItem;
    }

    /**
     * 检查预下载总开关是否开启
     *
     * @return true-开启
     */
    public final boolean isEnablePreDownloadTransfer() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports support, its dispatched result is returned and the registry read
        // is skipped; the same guard opens every query below.
        if (PatchProxy.isSupport(objects, this, redirect, false, "99b2a6583128f946d69c04588139db31", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objects, this, redirect, false, "99b2a6583128f946d69c04588139db31");
        }
        // The cast matches the Boolean.TYPE this key was registered with.
        return (Boolean) ConfigRegistry.instance.getValue(KEY_ENABLE_TRANSFER);
    }

    /**
     * 检查bundle是否在预下载白名单中
     *
     * @param bundleName bundle名称
     * @return true-在白名单中
     */
    private boolean isInWhiteList(String bundleName) {
        Object[] objects = new Object[]{bundleName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "4938435e8a66ae3e5eb77d3decc42cd1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objects, this, redirect, false, "4938435e8a66ae3e5eb77d3decc42cd1");
        }
        // TextUtils.isEmpty covers both null and "", so such names return false without reading
        // the list.
        if (TextUtils.isEmpty(bundleName)) {
            return false;
        }
        // Unlike isWhiteListed, this check does not consult the master switch.
        List<String> whiteList = (List<String>) ConfigRegistry.instance.getValue(KEY_WHITE_BUNDLE_LIST);
        // Example: with the list ["a","b"], "b" gives true and "c" gives false; a null or empty
        // list gives false for any name.
        return whiteList != null && !whiteList.isEmpty() && whiteList.contains(bundleName);
    }

    /**
     * 检查预下载总开关是否开启且bundle在白名单中
     *
     * @param bundlerName bundle名称
     * @return true-在白名单中
     */
    public final boolean isWhiteListed(String bundlerName) {
        Object[] objects = new Object[]{bundlerName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "95287efcf8dcec40dc69ea20fe191246", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objects, this, redirect, false, "95287efcf8dcec40dc69ea20fe191246");
        }
        // The switch is checked first, so while it is off the result is false whatever the list
        // holds.
        if (!isEnablePreDownloadTransfer()) {
            return false;
        }
        if (TextUtils.isEmpty(bundlerName)) {
            return false;
        }
        List<String> whiteList = (List<String>) ConfigRegistry.instance.getValue(KEY_WHITE_BUNDLE_LIST);
        return whiteList != null && !whiteList.isEmpty() && whiteList.contains(bundlerName);
    }

    /**
     * 检查bundle是否在全量名单中且不在白名单中
     *
     * @param bundlerName bundle名称
     * @return true-仅在全量名单中
     */
    private boolean isPortOnlyBundle(String bundlerName) {
        Object[] objects = new Object[]{bundlerName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "aaaeb590cc7cda6386f87a38bed11318", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objects, this, redirect, false, "aaaeb590cc7cda6386f87a38bed11318");
        }
        // Example: a bundle in both lists gives false, and one only in the port list gives true.
        // Because isInPortBundleList checks the switch, a disabled switch makes this false.
        return isInPortBundleList(bundlerName) && !isInWhiteList(bundlerName);
    }

    /**
     * 检查bundle是否在全量预下载名单中
     *
     * @param bundlerName bundle名称
     * @return true-在名单中
     */
    private boolean isInPortBundleList(String bundlerName) {
        Object[] objects = new Object[]{bundlerName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "7d7a826c45106f7c45a4486a4c64d126", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objects, this, redirect, false, "7d7a826c45106f7c45a4486a4c64d126");
        }
        // With the switch off, no bundle counts as a port-list member.
        if (!isEnablePreDownloadTransfer()) {
            return false;
        }
        if (TextUtils.isEmpty(bundlerName)) {
            return false;
        }
        List<String> portBundleList = (List<String>) ConfigRegistry.instance.getValue(KEY_PORT_BUNDLE_LIST);
        return portBundleList != null && !portBundleList.isEmpty() && portBundleList.contains(bundlerName);
    }

    /**
     * 获取可迁移包全量名单
     *
     * @return List为空则不支持
     */
    public final List<String> getPortBundleList() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "e79a2d6e232fa56b076cbfd8b23b821a", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(objects, this, redirect, false, "e79a2d6e232fa56b076cbfd8b23b821a");
        }
        // A null value becomes a new empty ArrayList, so callers never receive null; a non-null
        // list is passed through without copying.
        List<String> portBundleList = (List<String>) ConfigRegistry.instance.getValue(KEY_PORT_BUNDLE_LIST);
        if (portBundleList == null) {
            return new ArrayList<>();
        }
        return portBundleList;
    }

}
