/*
 * Decides at app start whether to route to the splash screen instead of the main page, and limits
 * how often a cold-start boot picture is shown each day. shouldGoSplash checks its conditions in a
 * fixed order, logs the first one that holds and returns true; false means the main page can be
 * shown directly. shouldShowColdImage compares the persisted last show time and count in SpManager
 * with today's date. recordSplashShown updates those values after a display, so the daily limit
 * only holds if it is called each time the picture is actually shown. isFirstActivity tests
 * whether an activity was started as the launcher's task root.
 */
package com.sankuai.meituan.waimaib.account.user;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.shell.splash.BootPictureResponse;
import com.sankuai.meituan.shell.splash.SplashVersionCache;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.PreferenceHelper;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SplashConditionUtils {
    public static final String LOG_TAG = "CheckActivityConditionUtils";

    static {
        Paladin.record(6765124997976235925L);
    }

    public static boolean enabled = true;

    /**
     * 根据当前的预条件，判断是否需要跳转闪屏页
     *
     * @return true：跳转到闪屏页，false：则继续走主页的逻辑
     */
    public static boolean shouldGoSplash(PoiInfo poiInfo) {

        //第一次安装走过了隐私弹窗以后才显示引导
        if (PreferenceHelper.getBoolean("show_privacy_hint", true, AppEnv.getAppContext())) {
            AppLogger.logInfo(LOG_TAG, "should show privacy hit ,go to Splash");
            return true;
        }

        // 新版本弹窗
        if (isNewVersion()) {
            AppLogger.logInfo(LOG_TAG, "isNewVersion, go to Splash");
            return true;
        }

        //未登陆的情况
        if (!UserCenter2.isLogin()) {
            AppLogger.logInfo(LOG_TAG, "not login, go to Splash");
            return true;
        }

        // Sending a null poiInfo to splash here guarantees the RouterHelper checks below never
        // receive null.
        if (poiInfo == null) {
            AppLogger.logInfo(LOG_TAG, "poiInfo = null, go to Splash");
            return true;
        }

        // 开营引导
        if (RouterHelper.needsRestaurantOpen(poiInfo)) {
            AppLogger.logInfo(LOG_TAG, "shouldGotoOpenRestaurantGuide, go to Splash");
            return true;
        }

        // 签署协议
        if (RouterHelper.needsLicenseSign(poiInfo)) {
            AppLogger.logInfo(LOG_TAG, "shouldGotoSignLicenseAgreementWeb, go to Splash");
            return true;
        }

        // 是否显示冷启动图
        BootPictureResponse.BootPic bootPic = SpManager.clearObservers().load(BootPictureResponse.BootPic.class);
        // Passing false makes this check read-only, so deciding the route never resets the stored
        // daily count.
        if (shouldShowColdImage(bootPic, false)) {
            AppLogger.logInfo(LOG_TAG, "shouldShowColdImage, go to Splash");
            return true;
        }

        //自动上线
        if (PoiManager.getInstance().autoOnline(false, null)) {
            AppLogger.logInfo(LOG_TAG, "doUserAutoOnline, go to Splash");
            return true;
        }

        // The literal key equals KEY_SHOULD_GO_SPLASH_BY_HORN declared below; the flag defaults to
        // false when absent.
        if (SpManager.clearObservers().getBoolean("should_go_splash_by_horn", false)) {
            AppLogger.logInfo(LOG_TAG, "should_go_splash_by_horn， true");
            return true;
        }
        AppLogger.logInfo(LOG_TAG, "shouldGoSplashActivity false, show MainActivity");
        return false;
    }

    public static boolean isNewVersion() {
        // Any mismatch counts as a new version, whether it is an upgrade or a downgrade, since
        // only inequality with the cached code is tested.
        boolean isNewVersion = DeviceInfo2.appCode != SplashVersionCache.getInstance().getVersionCode();
        return isNewVersion;
    }

    /**
     * @param recordCount 为 true 且上次展示不是今天时，重置展示计数
     */
    public static boolean shouldShowColdImage(BootPictureResponse.BootPic bootPic, boolean recordCount) {
        // No picture object or no picUrl means there is nothing to show, so no cold image.
        if (bootPic == null) {
            return false;
        }

        if (TextHighlightUtils.isEmptyOrNullText(bootPic.picUrl)) {
            return false;
        }

        //不限展示次数，直接返回true
        if (bootPic.showCount == -1) {
            // A showCount of -1 means unlimited; the stored time and count are neither read nor
            // reset.
            return true;
        }

        long time = System.currentTimeMillis();
        long lastTime = SpManager.clearObservers().getLong(KEY_LAST_SHOW_TIME, 0l);
        // Days are compared as yyyy-MM-dd strings in the default time zone. For example, a
        // never-set time of 0 formats as a 1970 date, so sameSDate is false and the picture is
        // shown.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date lastDate = new Date(lastTime);
        Date nowDate = new Date(time);
        boolean sameSDate = dateFormat.format(lastDate).equals(dateFormat.format(nowDate));
        int lastShowCount = SpManager.clearObservers().getInt(KEY_LAST_SHOW_COUNT, 0);
        //今日的展示次数达到了上限。
        if (sameSDate && lastShowCount >= bootPic.showCount) {
            // For example, with showCount 2 and a stored count of 2 from earlier today, this
            // returns false until the date changes.
            return false;
        }

        if (!sameSDate) {
            // On a new day with recordCount true, the count is reset to 0, so the following
            // recordSplashShown stores 1.
            if (recordCount) {
                SpManager.clearObservers().putInt(KEY_LAST_SHOW_COUNT, 0);
            }
        }
        return true;
    }

    public static final String KEY_LAST_SHOW_TIME = "lastShowTime";
    public static final String KEY_LAST_SHOW_COUNT = "lastShowCount";
    public static final String KEY_SHOULD_GO_SPLASH_BY_HORN = "should_go_splash_by_horn";

    public static void recordSplashShown() {
        long time = System.currentTimeMillis();
        // Read-modify-write: the count is incremented and the time is stamped, but the count is
        // never reset here. The daily reset is left to shouldShowColdImage called with recordCount
        // true.
        int lastShowCount = SpManager.clearObservers().getInt(KEY_LAST_SHOW_COUNT, 0);
        SpManager.clearObservers().putLong(KEY_LAST_SHOW_TIME, time);
        SpManager.clearObservers().putInt(KEY_LAST_SHOW_COUNT, lastShowCount + 1);
    }

    public static boolean isFirstActivity(@NonNull Activity activity, @NonNull Intent intent) {
        // All three checks must pass: task root, LAUNCHER category and MAIN action; the first
        // failure is logged and returns false.
        if (!activity.isTaskRoot()) {
            AppLogger.logInfo(LOG_TAG, "isFirstActivity false : not taskRoot");
            return false;
        }

        if (!intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            AppLogger.logInfo(LOG_TAG, "isFirstActivity false : not hasCategory  Intent.CATEGORY_LAUNCHER");
            return false;
        }

        // Calling equals on the constant means a null action simply yields false.
        if (!Intent.ACTION_MAIN.equals(intent.getAction())) {
            AppLogger.logInfo(LOG_TAG, "isFirstActivity false : action not equals  Intent.ACTION_MAIN");
            return false;
        }
        AppLogger.logInfo(LOG_TAG, "isFirstActivity true");
        return true;
    }
}
