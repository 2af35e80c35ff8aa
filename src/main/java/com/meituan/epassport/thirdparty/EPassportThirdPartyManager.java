/*
 * Registers this module's implementation of the third-party interface and the visibility flags in
 * ThirdPartyHelper's static state, and opens the QR-scan activity.
 */
package com.meituan.epassport.thirdparty;

import android.content.Context;
import android.content.Intent;

import com.meituan.epassport.base.thirdparty.ThirdPartyHelper;
import com.meituan.epassport.thirdparty.loginbyscan.EPassportScanQRActivity;

/**
 * 第三方帐号模块的入口：
 * 1.模块初始化，注册第三方接口实现并设置是否展示微信、运营商登录
 * 2.打开扫码登录页面
 */

public class EPassportThirdPartyManager {
    /**
     * Shows both entries by default.
     */
    public static void init() {
        init(true, true);
    }

    /**
     * Each call installs a new factory-built interface and overwrites both flags.
     */
    public static void init(boolean showWX, boolean showCT) {
        ThirdPartyHelper.setThirdPartyInterface(ThirdPartyInterfaceFactory.getThirdPartyInterface());
        ThirdPartyHelper.setShowWX(showWX);
        ThirdPartyHelper.setShowCT(showCT);
    }

    public static void startAppScanActivity(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
        context.startActivity(new Intent(context, EPassportScanQRActivity.class));
    }
}
