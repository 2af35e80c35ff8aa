/*
 * Emulates a target screen density by rewriting the density fields of the application's and the
 * top activity's DisplayMetrics, recreating pages so they lay out again, and later writing the
 * captured original values back. applyDensity captures the original metrics on its first real run
 * and registers configCallbacks. onActivityCreated and applyDensityForActivity use
 * activityDensityMap to track which pages were built under which MockConfig density and decide
 * whether to apply again, recreate or move on to the function module. restoreOriginalDensity
 * undoes the change and leaves debug mode. Several methods first ask PatchProxy and, when it
 * reports support, return its dispatch result instead of running their own body.
 */
package com.meituan.android.uitool.biz.uitest.utils;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.FoodUEToolsActivity;
import com.meituan.android.uitool.UiToolManager;
import com.meituan.android.uitool.UiToolManager2;
import com.meituan.android.uitool.biz.mark.PxeMarkActivity;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.LogUtils2;
import com.meituan.android.uitool.utils.Toaster;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class DensityUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4256393124852432409L);
    }

    /**
     * Zero means the originals have not been captured yet; applyDensity uses this as its first-run
     * guard.
     */
    public static float originalDensity; // 默认分辨率
    public static float originalScaledDensity;
    public static int originalDensityDpi;

    /**
     * Stays zero until the first applied density, so isDensityChanged and restoreOriginalDensity
     * do nothing before then.
     */
    public static int initialDensityDpi = 0; // 初始分辨率
    /**
     * Maps each activity to the MockConfig density it was created or refreshed under; entries hold
     * activity references until onActivityDestroyed or the non-debug branch removes them.
     */
    public static HashMap<Activity, Integer> activityDensityMap = new HashMap<>();
    public static boolean densityUnmodified = true;

    /**
     * When true, destroying the mark page asks the menu to fetch the design image.
     */
    public static boolean showDesignImage;
    /** Set when the mark page changed density or debug mode and should fetch the design on its next start. */
    public static boolean autoFetch;
    /** Starts the mark page's onion switch on whatever the debug mode. */
    public static boolean forceOnionMode;
    public static final String TAG = "DensityUtils";

    /**
     * Keeps originalScaledDensity in step with the user's font scale, so later target values and a
     * restore use the new scale.
     */
    public static ComponentCallbacks configCallbacks = new ComponentCallbacks() {
        @Override
        public final void onConfigurationChanged(Configuration configuration) {
            if (configuration != null && configuration.fontScale > 0) {
                //重新设置大字体模式后，需要重置一下originalScaledDensity
                setOriginalScaledDensity(UiToolManager2.app.getResources().getDisplayMetrics().scaledDensity);
            }
        }

        @Override
        public final void onLowMemory() {}
    };

    /**
     * The tool's own activity is never tracked; other activities are recorded only while the
     * app-wide densityDpi differs from the captured initial value.
     */
    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof FoodUEToolsActivity) {
            return;
        }
        if (isDensityChanged()) {
            LogUtils2.logDebug(activity.getClass().getSimpleName() + "  ischange");
            activityDensityMap.put(activity, MockConfig.getDensity());
        } else {
            LogUtils2.logDebug(activity.getClass().getSimpleName() + "  分辨率没有改变");
        }
    }

    /**
     * Returns the value it was given, unchanged.
     */
    public static float setOriginalScaledDensity(float originalScaledDensity) {
        DensityUtils2.originalScaledDensity = originalScaledDensity;
        return originalScaledDensity;
    }


    /**
     * 根据当前Activity更新当前Activity的屏幕分辨率
     */
    public static void applyDensityForActivity(Activity currentActivity) {
        int density = MockConfig.getDensity();
        if (UiToolManager.isDebugMode()) {
            if (!ActivityUtils2.isActivityValid(currentActivity)) {
                return;
            }
            // A page is re-applied when it is untracked or was tracked under a different density;
            // the containsKey test short-circuits first, so the unboxed get never sees a missing
            // entry.
            if (!activityDensityMap.containsKey(currentActivity) || activityDensityMap.get(currentActivity) != density) {
                applyDensity(currentActivity);
            } else {
                //当前Activity与复制相符 跳转
                jumpToFunctionModule();
            }
        } else {
            // Outside debug mode, pages still built under a modified density are recreated and
            // then forgotten.
            if (activityDensityMap.containsKey(currentActivity)) {
                recreateActivity(currentActivity);
                activityDensityMap.remove(currentActivity);
            }
        }
    }

    public static void onActivityDestroyed(final Activity activity) {
        activityDensityMap.remove(activity);
        if (!showDesignImage || !(activity instanceof PxeMarkActivity)) {
            return;
        }
        UiToolManager.getPxeMenu().getDesignImage();
    }

    private static void applyDensity(Activity activity) {
        Object[] args = {activity};
        // When PatchProxy reports support, its dispatch runs in place of the body below.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bc77d471ecc0073ef1f809484c4b42b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "bc77d471ecc0073ef1f809484c4b42b7");

            return;
        }
        if (activity != null && !(activity instanceof FoodUEToolsActivity) && UiToolManager.isDebugMode()) {
            // Below API 17 the metrics are left untouched.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return;
            }
            // If the manager reports an invalid activity, control jumps to its activity list and
            // no metrics change.
            if (UiToolManager.hasInvalidActivity()) {
                ActivityUtils2.jumpToActivities(UiToolManager.getActivityList());
            } else {
                densityUnmodified = false;
                DisplayMetrics displayMetrics = UiToolManager2.getApp().getResources().getDisplayMetrics();
                int densityTemp = MockConfig.getDensity();
                if (originalDensity == 0) {
                    originalDensity = displayMetrics.density;
                    originalScaledDensity = displayMetrics.scaledDensity;
                    originalDensityDpi = displayMetrics.densityDpi;
                    initialDensityDpi  = displayMetrics.densityDpi;
                    // Unregistering first keeps the callback from being registered twice.
                    UiToolManager2.app.unregisterComponentCallbacks(configCallbacks);
                    UiToolManager2.app.registerComponentCallbacks(configCallbacks);
                }

                //按倍数适配
                float targetDensity = displayMetrics.widthPixels / (densityTemp / 2.0F);
                // Keeps the original font ratio; with original scaledDensity 3.0 and density 3.0
                // the result is 2.88 as well.
                float targetScaleDensity = originalScaledDensity / originalDensity * targetDensity;
                int targetDensityDpi = (int) (160 * targetDensity);

                displayMetrics.density = targetDensity;
                displayMetrics.scaledDensity = targetScaleDensity;
                displayMetrics.densityDpi = targetDensityDpi;

                // The activity's own metrics are set as well as the application's, so both
                // resource sets report the same values.
                DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
                activityDisplayMetrics.density = targetDensity;
                activityDisplayMetrics.scaledDensity = targetScaleDensity;
                activityDisplayMetrics.densityDpi = targetDensityDpi;
                // Recreating makes the page inflate again with the new metrics.
                recreateActivity(activity);
            }
        }
    }

    private static boolean isRecreatable(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "526b7ba2e4f49ce0d2accd8297edc32a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "526b7ba2e4f49ce0d2accd8297edc32a");

        }
        // Exactly one activity class, matched by its full name, is excluded from recreation.
        return !activity.getClass().getName().equals("com.dianping.main.MerchantMainActivity");
    }

    private static void recreateActivity(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b6eaa41c754521232f6f2c26fb424eed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b6eaa41c754521232f6f2c26fb424eed");

            return;
        }
        if (isRecreatable(activity)) {
            activity.recreate();
        } else {
            // Pages that cannot be recreated only get a toast, so their layout keeps the old
            // metrics.
            Toaster.showToast("该页面暂不支持分辨率修改");
        }
    }

    private static boolean isDensityChanged() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9a568a717f3776d2b9a6b46c52e5e53a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "9a568a717f3776d2b9a6b46c52e5e53a");
        }
        // True only after a first capture, on API 17 or later, and while the app-wide densityDpi
        // differs from the captured initial value.
        return (initialDensityDpi != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                UiToolManager2.app.getResources().getDisplayMetrics().densityDpi != initialDensityDpi);
    }

    public static void applyDensityToTopActivity() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4386ca14fd074c57168cc5138241b8ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4386ca14fd074c57168cc5138241b8ad");

            return;
        }
        // Any Throwable from finding the top activity or applying the density is ignored without
        // logging.
        try {
            Activity topActivity = ActivityUtils2.getTopActivity();
            applyDensity(topActivity);
        } catch (Throwable e) {
        }
    }

    public static void restoreOriginalDensity() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4dac95660d5ae9300fb3bad415e68df8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4dac95660d5ae9300fb3bad415e68df8");

            return;
        }
        try {
            // Nothing to restore if no density was ever applied or the API level is below 17.
            if (initialDensityDpi == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return;
            }

            //恢复application的density
            DisplayMetrics displayMetrics = UiToolManager2.getApp().getResources().getDisplayMetrics();
            displayMetrics.density = originalDensity;
            displayMetrics.scaledDensity = originalScaledDensity;
            displayMetrics.densityDpi = originalDensityDpi;

            //恢复topActivity的density
            Activity topActivity = ActivityUtils2.getTopActivity();
            // A null top activity throws here, which the catch below logs, after the application
            // metrics were already restored.
            DisplayMetrics activityDisplayMetrics = topActivity.getResources().getDisplayMetrics();
            activityDisplayMetrics.density = originalDensity;
            activityDisplayMetrics.scaledDensity = originalScaledDensity;
            activityDisplayMetrics.densityDpi = originalDensityDpi;

            // Leaving debug mode and setting density "750" puts later applyDensityForActivity
            // calls on their non-debug branch.
            UiToolManager.setDebugMode(false);
            MockConfig.setDensity("750");

            //重启页面
            if (!(topActivity instanceof FoodUEToolsActivity)) {
                recreateActivity(topActivity);
            }
        } catch (Throwable e) {
            LogUtils2.logThrowable(e, "");
        }
    }

    /**
     * 跳转到功能模块
     */
    public static void jumpToFunctionModule() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d5db10d1b61dc10055a8eca71f6eabb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d5db10d1b61dc10055a8eca71f6eabb5");

            return;
        }
        LogUtils2.logDebug("跳转到功能模块");
        // Without mock data loaded there is nothing to switch to.
        if (!MockConfig.isMockEnabled()) {
            //视觉稿未加载
            LogUtils2.logDebug("跳转到功能模块: 视觉稿尚未加载");
            return;
        }
        Activity currentActivity = ActivityUtils2.getTopActivity();
        if (currentActivity == null) {
            return;
        }
        // In debug mode the menu is switched only after the top page has had its density applied.
        if (UiToolManager.isDebugMode() && !activityDensityMap.containsKey(currentActivity)) {
            //当前页面尚未修改分辨率
            LogUtils2.logDebug("跳转到功能模块: 当前页面尚未修改分辨率");
            return;
        }
        //当前页面修改过屏幕分辨率
        UiToolManager.getPxeMenu().setCurrentTypeByTemp();
    }
}
