/*
 * Works out the biz, mini-app name and version for a page from the React Native bundle its context
 * is running, falling back to "mc", "doraemon" and "0". The id is always set equal to the name.
 */
package com.meituan.doraemon.api.basic;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.engine.i;
import com.meituan.android.mrn.utils.u;

public class DefaultMiniAppEnviroment extends MiniAppEnviroment {

    public static final String DEF_MINI_APP_VERSION = "0";

    public static final String DEF_MINI_APP_NAME = "doraemon";

    public static final String BUNDLE_NAME_PREFIX = "rn_"; // 符合条件的bundle name前缀
    public static final String BUNDLE_NAME_SPLIT = "_"; // bundle name中的分隔符

    public DefaultMiniAppEnviroment(Context rCtx){
        String biz = "mc";
        String miniAppName = DEF_MINI_APP_NAME;
        String miniAppVersion = DEF_MINI_APP_VERSION;
        // Only a ReactApplicationContext is inspected; any other context keeps every default.
        if (rCtx instanceof ReactApplicationContext) {
            i reactInstController = u.a((ReactApplicationContext) rCtx);
            if (reactInstController != null) {
                String bundleName = null;
                String bundleVersion = null;
                // A loaded bundle supplies both name and version. With only a name known, the
                // version comes from the highest local bundle, or stays null if none is found.
                if (reactInstController.bundle != null) {
                    bundleName = reactInstController.bundle.name;
                    bundleVersion = reactInstController.bundle.version;
                } else if (reactInstController.bundleName != null) {
                    bundleName = reactInstController.bundleName;
                    // 未指定bundle版本时，需要从所有本地bundle列表里寻找一个version
                    MRNBundle localBundle = MRNBundleManager.sharedInstance().getHighestBundle(bundleName);
                    if (localBundle != null) {
                        bundleVersion = localBundle.version;
                    }
                }
                // 从bundle name中提取biz，bundle name格式：rn_{biz}_{module-name}
                if (bundleName != null && bundleName.startsWith(BUNDLE_NAME_PREFIX)) {
                    // For "rn_food_detail-page", the underscores fall at 2 and 7, giving biz
                    // "food" and name "detail-page". For "rn_food" the second indexOf returns -1,
                    // so the defaults stay. For "rn_a_b_c" the result is biz "a" and name "b_c".
                    int firstUnderline = bundleName.indexOf(BUNDLE_NAME_SPLIT);
                    int secondUnderline = bundleName.indexOf(BUNDLE_NAME_SPLIT, firstUnderline + 1);
                    if (firstUnderline >= 0 && secondUnderline > firstUnderline) {
                        biz = bundleName.substring(firstUnderline + 1, secondUnderline);
                        miniAppName = bundleName.substring(secondUnderline + 1);
                    }
                }
                // A found version is used even when the bundle name lacks the rn_ prefix.
                if (bundleVersion != null) {
                    miniAppVersion = bundleVersion;
                }
            }
        }
        setBiz(biz);
        setMiniAppName(miniAppName);
        setMiniAppVersion(miniAppVersion);
        setMiniAppId(miniAppName);
    }

}
