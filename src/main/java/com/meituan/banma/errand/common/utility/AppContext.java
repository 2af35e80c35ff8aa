package com.meituan.banma.errand.common.utility;

import android.app.Activity;
import android.content.Context;

import com.meituan.banma.base.common.CommonInit;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;

/**
 * Application-wide state the errand module reads: the application, debug flag and the activity
 * in front (from the host's activity tracker).
 */
public final class AppContext {

    public static Context getContext() {
        return com.sankuai.wme.common.AppEnv.getAppContext();
    }

    public static boolean isDebug() {
        return CommonInit.isDebug;
    }

    public static Activity getCurrentActivity() {
        return ActivityStackTracker.getCurrentActivity();
    }
}
