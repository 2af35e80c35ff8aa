/*
 * Declares a loader contract with no behaviour of its own: string event tags, yes/no queries on
 * load stages, lifecycle calls such as launch, reset, release and destroy, entry points that run
 * launch tasks or open a page, and access to the task manager, futures and AppLoadListener
 * registration. Nothing here fixes call order or threading; that rests with the implementing
 * class.
 */
package com.meituan.msc.modules.apploader;

import android.support.annotation.NonNull;

import com.meituan.msc.common.aov_task.TaskManager;
import com.meituan.msc.common.aov_task.task.TaskHandle;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.modules.api.msi.navigation.NavigationTimeTrick;
import com.meituan.msc.modules.engine.RuntimeSource;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 业务加载模块
 */
public interface AppLoadModule {
    /**
     * 页面属性已更新
     */
    String APP_PROP_UPDATED = "AppPropUpdated";
    /**
     * framework的包加载完成
     */
    String FRAMEWORK_PACKAGE_LOADED = "FrameworkPackageLoaded";
    /**
     * 所有包已就绪，可以启动
     */
    String ALL_PACKAGES_READY_FOR_LAUNCH = "AllPackagesReadyForLaunch";

    /**
     * app加载失败
     */
    String LOAD_FAILED = "LoadFailed";

    /**
     * 通知展示优选重新打开弹窗
     */
    String NOTIFY_SHOW_YOUXUAN_REOPEN_DIALOG = "notify_show_youxuan_reopen_dialog";

    /**
     * 通知重新打开优选组件
     */
    String NOTIFY_REOPEN_YOUXUAN_WIDGET = "notify_reopen_youxuan_widget";

    boolean isFrameworkReady();

    boolean isLoading();

    void launch();

    boolean isFailed();

    int getLoadState();

    boolean isBizPackageReady();

    boolean isDestroyed();

    boolean isServiceReady();

    boolean isLaunched();

    String getStageName();

    void destroy();

    boolean isUsable();

    boolean isRuntimeReady();

    boolean isAllPackagesReady();

    boolean isFrameworkPackageLoaded();

    void release();

    void setForceStable(boolean isForceStable);

    void setStopBundleRunning(boolean stopBundleRunning);

    void reset();

    void setReLaunch(boolean reLaunch);

    /**
     * The tag is a plain String, and the constants declared above have the same type, so they can
     * be passed here.
     */
    void notifyEvent(String tag);

    /**
     * Unlike runLaunchTask, this variant also takes finishFlowWhenFail and isTabBarSwitch. The
     * NavigationTimeTrick is marked NonNull, so callers must pass one.
     */
    void runLaunchTaskFlow(String source, TaskHandle<?> task, boolean onlyForPreLoadSubContext, boolean finishFlowWhenFail, int actionType, long navigationTrickTimeout, boolean isNavigationOnlyFlow, boolean isNewPageEnterprise, boolean isTabBarSwitch, @NonNull NavigationTimeTrick navigationTimeTrick);

    void runLaunchTask(String source, TaskHandle<?> task, boolean onlyForPreLoadSubContext, int actionType, long navigationTrickTimeout, boolean isNavigationOnlyFlow, boolean isEnterprise, @NonNull NavigationTimeTrick navigationTimeTrick);

    /**
     * navigationTimeTrick is NonNull here as well.
     */
    void navigateToPage(String pagePath, int actionType, boolean isTabBarSwitch, @NonNull NavigationTimeTrick navigationTimeTrick);

    void setChannel(String channel);

    <TaskResult> List<TaskHandle<TaskResult>> getTasks(@NonNull Class<? extends TaskHandle<TaskResult>> taskClass);

    RuntimeSource getRuntimeStateBeforeLaunch();

    List<String> getPackageNames(long timeoutMs);

    boolean isPageLaunched();

    /**
     * This CompletableFuture is the library's own support class from the import, not the
     * java.util.concurrent one.
     */
    CompletableFuture<Void> getFrameworkReadyFuture();

    ConcurrentHashMap<String, String> getLoadInfo();

    TaskManager getTaskManager();

    void registerAppLoadListener(AppLoadListener listener);

    /**
     * The raw CompletableFuture type gives callers no compile-time result type, so any result must
     * be cast.
     */
    CompletableFuture getLaunchFuture();

    boolean isPreloaded();

    /** Whether the app's business package was preloaded (not only the base package). */
    boolean isBizPreloaded();

    String getLaunchSource();

    /** The URL the app's update check went to, or null when none was made. */
    String getCheckUpdateUrl();
}
