/*
 * Keeps the static state of a UI inspection tool: a list of live activities, a floating PxeMenu, a
 * soft keyboard watcher and the started flag. enable goes through enableInternal, which fills in
 * the application, asks for overlay permission when it is missing, and only then registers
 * lifecycleCallbacks, shows the menu and sets started. From then on the callbacks keep the
 * activity list, the current activity, density and grid views in step with each page, and show the
 * menu on resumed pages that pass isMeishiActivity. disable undoes this by clearing started,
 * closing and dropping the menu, clearing mock and view-picker state and unregistering the
 * callbacks.
 */
package com.meituan.android.uitool;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.biz.attr.dialog.provider.impl.DefaultAttrProvider;
import com.meituan.android.uitool.biz.gridsettings.GridSettingsFragment;
import com.meituan.android.uitool.biz.mark.PxeMarkActivity;
import com.meituan.android.uitool.biz.uitest.utils.DensityUtils2;
import com.meituan.android.uitool.helper.MeasureMode;
import com.meituan.android.uitool.helper.ViewPicker;
import com.meituan.android.uitool.helper.WebViewRegistry;
import com.meituan.android.uitool.lifecycle.ActivityLifecycleAdapter;
import com.meituan.android.uitool.plugin.PxeMenu;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.AppContext;
import com.meituan.android.uitool.utils.GridConfig;
import com.meituan.android.uitool.utils.LogUtils2;
import com.meituan.android.uitool.utils.MeishiEventReporter;
import com.meituan.android.uitool.utils.MockConfig;
import com.meituan.android.uitool.utils.PageContext;
import com.meituan.android.uitool.utils.SoftKeyboardWatcher;
import com.meituan.android.uitool.utils.ToastUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * UiTool管理类
 */
public final class UiToolManager {

    static {
        // Runs once when the class loads and passes a fixed identifier to Paladin.record; nothing
        // else in this class reads it.
        Paladin.record(-2344798290730969087L);
    }

    /**
     * Passed to each PatchProxy.isSupport call in the methods below; when a redirect applies,
     * PatchProxy.accessDispatch runs in place of the method body and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built lazily by getPxeMenu and set back to null by disable, so the next getPxeMenu call
     * after disable builds a fresh menu.
     */
    public static PxeMenu pxeMenu;
    /**
     * Set to true only in enableInternal, after the callbacks are registered and the menu is
     * shown, and cleared by disable; isStarted and isEnabled both return it.
     */
    public static boolean started;
    public static boolean enableFlag;
    /**
     * Read by disable: the original density is restored before the menu closes only when this is
     * true.
     */
    public static boolean debugMode = false;
    //当前活动的Activity集合
    public static ArrayList<Activity> activities = new ArrayList<>();
    //键盘Watcher
    public static SoftKeyboardWatcher currentWatcher;
    /**
     * Registered by enableInternal and unregistered by disable, so these hooks run only while the
     * tool is switched on.
     */
    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleAdapter() {
        // Counts started minus stopped activities. A change from 0 to 1 marks the app coming to
        // the foreground, and from 1 to 0 marks it going to the background. Example: A starts (0
        // to 1, logs), B starts (1 to 2), A stops (2 to 1), B stops (1 to 0, logs).
        public int activityStartCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            super.onActivityCreated(activity, savedInstanceState);
            //添加当前处理的页面
            ActivityUtils2.setCurrentActivity(activity);

            //初始化键盘Watcher
            UiToolManager.setCurrentWatcher(new SoftKeyboardWatcher(activity.getWindow().getDecorView()))
                    .addListener(new SoftKeyboardWatcher.KeyboardListener() {
                        // The shared watcher is replaced on every creation, so it follows the most
                        // recently created page. The menu is hidden while the keyboard is up and
                        // shown again when it closes; getPxeMenu builds a new menu whenever
                        // pxeMenu is null.
                        @Override
                        public void onKeyboardShown(int keyboardHeight) {
                            //键盘显示时，隐藏弹窗
                            UiToolManager.getPxeMenu().setVisibility(View.GONE);
                        }

                        @Override
                        public void onKeyboardHidden() {
                            //键盘隐藏时，显示弹窗
                            UiToolManager.getPxeMenu().setVisibility(View.VISIBLE);
                        }
                    });
            // Added before the isMeishiActivity check, so the list holds every created page, not
            // only those the tool handles.
            activities.add(activity);
            if (!ActivityUtils2.isMeishiActivity(activity)) {
                //如果不是美食的Activity，不做处理
                return;
            }

            // Page info and density setup happen only for pages that pass isMeishiActivity.
            ActivityUtils2.recordPageInfo(activity);

            //初始化
            DensityUtils2.onActivityCreated(activity, savedInstanceState);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Post-increment, so the old count is compared: only the first started page sees 0.
            if (activityStartCount++ == 0) {
                //应用切换到前台
                LogUtils2.logDebug(activities);
                // Logs a fixed debug message after the list.
                LogUtils2.logDebug("\u5207\u6362\u5230\u524d\u53f0\u4e86");
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            //添加当前处理的页面
            ActivityUtils2.setCurrentActivity(activity);
            // Guards against a second entry for pages already added in onActivityCreated. Pages
            // created before enableInternal registered the callbacks are added here when they
            // resume.
            if (!activities.contains(activity)) {
                //尚未记录时加入列表
                activities.add(activity);
            }
            //适配布局
            DensityUtils2.applyDensityForActivity(activity);

            if (!ActivityUtils2.isMeishiActivity(activity)) {
                //如果不是美食模块，则不处理
                return;
            }
            ActivityUtils2.recordPageInfo(activity);

            // The menu window is shown only after the tool has started, so it stays hidden until
            // enableInternal finishes.
            if (isStarted()) {
                getPxeMenu().showWindow();
            }
            // Passes the whole list to syncActivities, including pages that fail isMeishiActivity,
            // then resets the menu's mark state.
            ActivityUtils2.syncActivities(activities);
            getPxeMenu().resetMarkState();

            //更新Grid布局
            GridSettingsFragment.updateGridView(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Grid views are removed on stop only for pages that pass isMeishiActivity while the
            // grid is enabled; updateGridView runs again when the page resumes.
            if (ActivityUtils2.isMeishiActivity(activity) && GridConfig.getInstance().enabled) {
                GridSettingsFragment.removeGridView(activity);
            }
            // Post-decrement: an old value of 1 means this was the last started page.
            if (activityStartCount-- == 1) {
                //应用切换到后台
                LogUtils2.logDebug(activities);
                LogUtils2.logDebug("\u5207\u6362\u5230\u540e\u53f0\u4e86");
            }

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Logs a fixed message with the destroyed page's simple class name.
            LogUtils2.logDebug("\u9500\u6bc1\u5f53\u524d\u9875\u9762: " + activity.getClass().getSimpleName());
            //移除当前处理的页面
            activities.remove(activity);
            super.onActivityDestroyed(activity);


            // Density state is cleared for every destroyed page, whether or not it passes
            // isMeishiActivity.
            DensityUtils2.onActivityDestroyed(activity);
            //已注册插件时，重置测量并移除插件
            if (WebViewRegistry.getInstance().getPluginModel(activity) != null) {
                MeasureMode.getInstance().reset(activity);
                WebViewRegistry.getInstance().removePlugin(activity);
            }

            // Releases whichever watcher is current, which is the one from the latest
            // onActivityCreated, not necessarily this page's; the field keeps its reference
            // afterwards.
            if (getCurrentWatcher() != null) {
                getCurrentWatcher().release();
            }
        }
    };

    /**
     * Returns its argument so the caller can chain addListener, as onActivityCreated does.
     */
    public static SoftKeyboardWatcher setCurrentWatcher(SoftKeyboardWatcher currentWatcher) {
        UiToolManager.currentWatcher = currentWatcher;
        return currentWatcher;
    }

    public static SoftKeyboardWatcher getCurrentWatcher() {
        return currentWatcher;
    }

    /**
     * Returns the shared list itself, so callers see and can change the same list the callbacks
     * update.
     */
    public static ArrayList<Activity> getActivities() {
        return activities;
    }

    /**
     * 判断开关是否打开
     */
    public static boolean isStarted() {
        return started;
    }


    /**
     * 设置是否开启调试模式
     *
     * @param isDebug 是否开启调试模式
     */
    public static void setDebugMode(boolean isDebug) {
        UiToolManager.debugMode = isDebug;
    }

    /**
     * 是否是调试模式
     *
     * @return true - debug模式, false - 生产模式
     */
    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Same shared list as getActivities, typed as List.
     */
    public static List<Activity> getActivityList() {
        return activities;
    }

    /**
     * Only dismisses the window: unlike disable, it leaves the menu object, the started flag and
     * the callbacks in place.
     */
    public static void releaseMenu() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "aa53713b105bf0c205b76f738b3ef1bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "aa53713b105bf0c205b76f738b3ef1bb");
            return;
        }

        if (pxeMenu != null) {
            pxeMenu.dismissWindow();
        }
    }

    /**
     * 查找标注页面是否存在
     *
     * @return 标注页面
     */
    public static PxeMarkActivity findMarkActivity() {
        // Scans in insertion order and returns the first PxeMarkActivity found, or null when the
        // list has none.
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "4eae1f35a5c019cd279ea056ce31a4fb", 4611686018427387904L)) {
            return (PxeMarkActivity) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "4eae1f35a5c019cd279ea056ce31a4fb");
        }

        for (Activity activity : activities) {
            if (activity instanceof PxeMarkActivity) {
                return (PxeMarkActivity) activity;
            }
        }
        return null;
    }

    /**
     * 开启模块
     */
    public static void enable(final boolean flag) {
        // Unless a redirect applies, hands the whole start-up over to enableInternal.
        if (PatchProxy.isSupport(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9864d09089df6d25e8c03abca8f163f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9864d09089df6d25e8c03abca8f163f4");
            return;
        }

        enableInternal();
    }

    public static Activity getPreviousActivity() {
        int size = activities.size();
        // Returns the entry before the last one only when at least two are recorded. With 0 or 1
        // entries it returns null. Example: size 3 gives index 1.
        if (size > 1) {
            return activities.get(size - 2);
        }
        return null;
    }

    /**
     * 是否开启
     *
     * @return 是否开启
     */
    public static boolean isEnabled() {
        return started;
    }

    /**
     * 关闭模块
     */
    public static void disable() {
        // Reports a click event first. Teardown then follows in order: started is cleared, the
        // density is restored in debug mode before the menu closes, and pxeMenu is set to null so
        // getPxeMenu builds a new one next time.
        MeishiEventReporter.reportClick("b_meishi_8pmx3oun_mc");
        started = false;
        if (pxeMenu != null) {
            if (UiToolManager.isDebugMode()) {
                DensityUtils2.restoreOriginalDensity();
            }
            pxeMenu.close();

            //释放这个菜单
            pxeMenu = null;
        }
        // The same two clearing steps as resetState.
        MockConfig.setMockModel(null);
        ViewPicker.getInstance().clearViewNodes();

        // When no application is set, the callbacks are not unregistered.
        final Application application = AppContext.getApplication();
        if (application != null) {
            //移除生命周期监听器
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * 结束所有非美食标准模块的页面
     *
     * @return true-存在需要结束的页面
     */
    private static boolean finishExtraActivities() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "e469d82310af16cd67424568258619de", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "e469d82310af16cd67424568258619de");
        }

        // Finishes every listed page that fails isMeishiActivity and reports whether any did. The
        // list is not changed while it is iterated; entries are removed later, in
        // onActivityDestroyed.
        boolean isExtra = false;
        LogUtils2.logDebug("\u9000\u51fa\u6d0b\u8471\u9875\u9762");
        for (Activity activity : activities) {
            if (!ActivityUtils2.isMeishiActivity(activity)) {
                //不是美食页面，结束
                activity.finish();
                isExtra = true;
            }
        }
        return isExtra;
    }

    /**
     * 判断是否有异常的Activity
     *
     * @return true - 有其他模块的Activity, false - 没有
     */
    public static boolean hasInvalidActivity() {
        // The same test as finishExtraActivities, but nothing is finished: returns true at the
        // first page that fails isMeishiActivity, and false for an empty list.
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "fb467158cf8468cdf0ac5bd77d69e8e0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "fb467158cf8468cdf0ac5bd77d69e8e0");
        }

        for (Activity activity : activities) {
            if (!ActivityUtils2.isMeishiActivity(activity)) {
                //存在非美食页面
                return true;
            }
        }
        return false;
    }

    /**
     * 初始化模块
     */
    private static void enableInternal() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "93b413e2d931a7df0c95af6c3ee6f433", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "93b413e2d931a7df0c95af6c3ee6f433");
            return;
        }

        // Fills in the application before the permission check, and before it is read below.
        ensureInitialized();
        // From API 23 (M) onward, drawing overlays needs a user grant. Without it, this shows a
        // toast, opens the permission request and returns with started still false, so enable has
        // to be called again once permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(AppContext.getContext())) {
            ToastUtils2.showToast("\u8bf7\u624b\u52a8\u5f00\u542f\u60ac\u6d6e\u7a97\u6743\u9650", Toast.LENGTH_SHORT);
            PageContext.requestOverlayPermission(AppContext.getContext());
            return;
        }

        final Application application = AppContext.getApplication();
        Activity activity = ActivityUtils2.getCurrentActivity();
        // Both an application and a current activity are needed; if either is null, nothing is
        // registered and started stays false.
        if (application != null && activity != null) {
            //添加生命周期监听
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            UiToolManager.getPxeMenu().showWindow();
            // Set last, after the callbacks are registered and the window is shown.
            started = true;
        }
    }

    /**
     * 重置模块状态
     */
    private static void resetState() {
        // Clears the mock model and the picked view nodes, the same steps disable performs.
        MockConfig.setMockModel(null);
        ViewPicker.getInstance().clearViewNodes();
    }

    private static void registerProvider(final String providerClassName) {
        if (PatchProxy.isSupport(new Object[]{providerClassName}, null, changeQuickRedirect, true, "5e3fc1a03ff9aee4b18ebe57f846ee36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{providerClassName}, null, changeQuickRedirect, true, "5e3fc1a03ff9aee4b18ebe57f846ee36");
            return;
        }

        // The set is a LinkedHashSet, so a name already present is ignored and first-registration
        // order is kept.
        ProviderRegistry.getProviders().add(providerClassName);
    }

    public static Set<String> getProviders() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "c22989876bbc362e4e854c0b4045c1fa", 4611686018427387904L)) {
            return (Set<String>) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "c22989876bbc362e4e854c0b4045c1fa");
        }

        // Returns the registry's set itself, so changes made by callers reach the registry.
        return ProviderRegistry.getProviders();
    }

    private static void ensureInitialized() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "d606f57399c78d89acbf532438e8d691", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "d606f57399c78d89acbf532438e8d691");
            return;
        }

        // The application is filled in only when none is set yet, from UiToolManager2.app.
        if (AppContext.getApplication() != null) {
            return;
        }

        // The current activity is read and the result discarded; the application comes from
        // UiToolManager2.app instead.
        ActivityUtils2.getCurrentActivity();
        AppContext.setApplication(UiToolManager2.app);
    }

    public static PxeMenu getPxeMenu() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "c7bebdd5bf2b0036a3b8e9665e283245", 4611686018427387904L)) {
            return (PxeMenu) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "c7bebdd5bf2b0036a3b8e9665e283245");
        }

        // Built on first use from UiToolManager2.getApp(); later calls return the same instance
        // until disable sets pxeMenu to null.
        if (pxeMenu == null) {
            pxeMenu = new PxeMenu(UiToolManager2.getApp());
        }

        return pxeMenu;
    }

    /**
     * Holder class: its set is created and seeded with DefaultAttrProvider's class name when
     * ProviderRegistry is first used, so that name always comes first in iteration order.
     */
    private static final class ProviderRegistry {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final Set<String> providers = new LinkedHashSet<>();

        static {
            providers.add(DefaultAttrProvider.class.getName());
        }

        /**
         * Returns a raw Set; getProviders in the outer class casts it to Set<String>.
         */
        public static Set getProviders() {
            return providers;
        }
    }
}
