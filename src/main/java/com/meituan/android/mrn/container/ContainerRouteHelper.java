/*
 * Decides whether a page, named by its bundle and component, opens in the standard container, and
 * derives those names from an MRN route uri. Both enabled checks stop early on the global switch
 * in StandardContainerConfig and then on its all-pages switch. Only after those do they build a
 * "bundle#component" key and look it up in the configured page lists. The bundle-aware variant
 * also checks the MRNBundle that MRNBundleManager holds locally. getRouteKey builds the same key
 * format from query parameters, taking the bundle part from getBundleNameFromUri.
 */
package com.meituan.android.mrn.container;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.mrn.config.horn.StandardContainerConfig;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.paladin.Paladin;

import java.util.Locale;

/**
 * 路由帮助类
 */
public final class ContainerRouteHelper {
    static {
        Paladin.record(2484352835416229358L);
    }

    public static final String STANDARD_CONTAINER_ROUTE = "route_standard_container";

    public static final String ORIGINAL_FRAGMENT = "originalFragment";
    public static final String ORIGINAL_URI = "originalUri";

    /**
     * 是否使用标准容器：判断当前页面是否配置使用新容器
     *
     * @param bundleName    bundleName
     * @param componentName componentName
     * @return 当前页面是否使用标准容器
     */
    public static boolean isStandardComponentEnabled(String bundleName, String componentName) {
        if (!StandardContainerConfig.instance.isStandardContainerEnabled()) {
            return false;
        }
        if (StandardContainerConfig.instance.isStandardContainerAllPagesOpen()) {
            return true;
        }
        // With bundleName "rn_food_home" and componentName "main" the key is "rn_food_home#main".
        // A null name is formatted as the text "null".
        String key = String.format(Locale.ENGLISH, "%s#%s", bundleName, componentName);
        return StandardContainerConfig.instance.isDefaultStandardPage(key) ||
                StandardContainerConfig.instance.isStandardContainerPage(key);
    }

    /**
     * 是否使用标准容器，并结合本地bundle是否为标准容器bundle判断
     *
     * @param bundleName    bundleName
     * @param componentName componentName
     * @return 当前页面是否使用标准容器
     */
    public static boolean isStandardComponentEnabledForBundle(String bundleName, String componentName) {
        if (!StandardContainerConfig.instance.isStandardContainerEnabled()) {
            return false;
        }
        if (StandardContainerConfig.instance.isStandardContainerAllPagesOpen()) {
            return true;
        }
        String key = String.format(Locale.ENGLISH, "%s#%s", bundleName, componentName);

        MRNBundle bundle = MRNBundleManager.sharedInstance().getBundle(bundleName);
        // A default standard page is accepted when the bundle is not held locally or is standard.
        // A configured standard page needs a local bundle that is standard. So with no local
        // bundle, only default pages pass.
        return (StandardContainerConfig.instance.isDefaultStandardPage(key) && isNullOrStandardBundle(bundle)) ||
                (StandardContainerConfig.instance.isStandardContainerPage(key) && isStandardBundle(bundle));
    }

    /**
     * 根据url解析出bundle#component的路由转发表
     *
     * @param uri 入参必传
     * @return 返回最终解析出来的key，格式:bundleName#componentName
     */
    public static String getRouteKey(Uri uri) {
        // uri must be non-null because getQueryParameter is called on it directly. Example:
        // mrn_biz=food, mrn_entry=home, mrn_component=main gives "rn_food_home#main". Any missing
        // or empty part makes the result "".
        String componentName = uri.getQueryParameter("mrn_component");
        String bundleName = getBundleNameFromUri(uri);

        if (!TextUtils.isEmpty(bundleName) && !TextUtils.isEmpty(componentName)) {
            return bundleName + "#" + componentName;
        }
        return "";
    }

    /**
     * A null uri gives "". A non-null uri without mrn_component gives null, as
     * Uri.getQueryParameter does for an absent key.
     */
    public static String getComponentParam(Uri uri) {
        if (uri != null) {
            return uri.getQueryParameter("mrn_component");
        }
        return "";
    }

    /**
     * 根据uri中的mrn_biz与mrn_entry拼出bundleName
     *
     * @param uri uri
     * @return bundleName，缺少参数时为空串
     */
    public static String getBundleNameFromUri(Uri uri) {
        String bizName = uri.getQueryParameter("mrn_biz");
        String meta = uri.getQueryParameter("mrn_entry");

        // Both parameters are required. mrn_biz=food with mrn_entry=home yields "rn_food_home",
        // while an empty or missing value on either side yields "".
        if (!TextUtils.isEmpty(bizName) && !TextUtils.isEmpty(meta)) {
            //动态拼接出bundlename
            return String.format(Locale.ENGLISH, "%s_%s_%s", "rn", bizName, meta);
        }
        return "";
    }

    /**
     * 判断bundle是不是使用了标准容器
     */
    public static boolean isStandardBundle(MRNBundle bundle) {
        // A missing bundle counts as not standard here, which is the reverse of
        // isNullOrStandardBundle.
        return bundle != null && bundle.isStandard;
    }

    /**
     * 判断bundle是不是空 或者是 使用了标准容器
     */
    public static boolean isNullOrStandardBundle(MRNBundle bundle) {
        // A bundle that is not held locally counts as acceptable.
        // isStandardComponentEnabledForBundle uses this only for default standard pages.
        return bundle == null || bundle.isStandard;
    }
}
