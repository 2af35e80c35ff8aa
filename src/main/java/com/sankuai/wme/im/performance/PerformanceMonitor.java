/*
 * A process-wide singleton that starts and stops one display monitor per MonitorType and checks
 * two layout conditions on the IM tab pages. Starting a monitor replaces any running one of the
 * same type and registers it in a shared map. The shared listener then either logs the shown time
 * and sends a metric, or reports a white-screen error to Sniffer on timeout. The TabLayout and
 * fragment-count checks report to Sniffer only when a shortfall is found. Every public entry point
 * does nothing while GrayStorageManager reports performance monitoring as disabled.
 */
package com.sankuai.wme.im.performance;

import com.meituan.robust.ChangeQuickRedirect;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.singleton.ContextHolder;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.manager.GrayStorageManager;
import com.sankuai.wme.utils.AppLogger;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于监测消息、平台消息、单聊性能的工具类
 */
public final class PerformanceMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;


    public static final String LOG_TAG = "PTIMPerMonitor";
    /**
     * Sniffer module used when the TabLayout top sits above the status bar bottom.
     */
    public static final String STATUS_BAR_PADDING_MODULE = "ptim_chat_list_status_bar_padding";
    /**
     * Sniffer module used when the fragment list is null or holds fewer than two entries.
     */
    public static final String TAB_PAGE_SHOW_MODULE = "ptim_im_tab_page_show";

    /**
     * Bound to the main looper and handed to every monitor the factories create, so their
     * callbacks are posted on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * At most one live monitor per type; it is written only inside the synchronized startMonitor
     * and stopMonitor.
     */
    private final ConcurrentHashMap<MonitorType, PerformanceMonitor2> monitors = new ConcurrentHashMap<>();

    /**
     * Shared by every monitor this class creates, so the log text and the reporting path are the
     * same for all page types.
     */
    private final PerformanceMonitor2.Listener listener = new PerformanceMonitor2.Listener() {
        @Override
        public void onShown(MonitorType monitorType, long timeCost, Map<String, String> extraInfo) {
            AppLogger.logInfo(LOG_TAG, describeType(monitorType) +
                    "正常显示，耗时: " + timeCost + "ms, monitorType: " + monitorType.getKey());
            reportMetrics(monitorType, timeCost, extraInfo);
        }

        @Override
        public void onTimeout(MonitorType monitorType, Map<String, String> extraInfo) {
            AppLogger.logError(LOG_TAG, describeType(monitorType) +
                    "疑似白屏，monitorType: " + monitorType.getKey(), new Object[0]);
            reportSniffer(monitorType.getKey(), monitorType.getErrorDesc(), extraInfo);
        }

        // Maps the three known types to Chinese labels for log text only; any other type yields
        // the "unknown" label.
        private String describeType(MonitorType monitorType) {
            if (monitorType == MonitorType.CHAT_LIST) return "消息列表";
            if (monitorType == MonitorType.PLATFORM_MESSAGE) return "平台消息";
            if (monitorType == MonitorType.CHAT_PAGE) return "单聊页";
            return "未知";
        }
    };

    /**
     * Defers building a monitor until startMonitor has passed the gray check and stopped the
     * previous one.
     */
    interface MonitorFactory {
        PerformanceMonitor2 create(Map<String, String> extraInfo);
    }

    /**
     * Holder idiom: INSTANCE is built on first getInstance call, and the JVM's class
     * initialisation makes that creation happen once.
     */
    private static final class SingletonHolder {
        public static final PerformanceMonitor INSTANCE = new PerformanceMonitor();
    }

    public static PerformanceMonitor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 开始监测消息列表页
     */
    public void startChatListMonitor() {
        startChatListMonitor(null);
    }

    /**
     * 开始监测消息列表页
     */
    private void startChatListMonitor(Map<String, String> extraInfo) {
        // The factory receives the same extraInfo map that startMonitor was given, which is null
        // from the public overload.
        startMonitor(MonitorType.CHAT_LIST, extraInfo, new MonitorFactory() {
            @Override
            public PerformanceMonitor2 create(Map<String, String> info) {
                return new ImListPageMonitor(MonitorType.CHAT_LIST, handler, listener, info);
            }
        });
    }

    /**
     * 开始监测平台消息页
     */
    public void startPlatformMessageMonitor(Activity context) {
        startPlatformMessageMonitor(null, context);
    }

    /**
     * 开始监测平台消息页
     */
    private void startPlatformMessageMonitor(Map<String, String> extraInfo, Activity context) {
        // Platform message monitoring runs only when isPoiCategory(1) is true; otherwise no
        // monitor is created and nothing is logged.
        if (!PoiCategoryChecker.isPoiCategory(1)) {
            return;
        }
        startMonitor(MonitorType.PLATFORM_MESSAGE, extraInfo, new MonitorFactory() {
            @Override
            public PerformanceMonitor2 create(Map<String, String> info) {
                // The activity is captured by the anonymous factory and passed into the monitor at
                // creation time.
                return new ImPlatformPageMonitor(MonitorType.PLATFORM_MESSAGE, handler, listener, info, context);
            }
        });
    }

    /**
     * 开始监测单聊页
     */
    private void startChatPageMonitor() {
        startChatPageMonitor((Map<String, String>) null);
    }

    /**
     * 开始监测单聊页
     */
    public void startChatPageMonitor(Map<String, String> extraInfo) {
        // The gray check is repeated in startMonitor, so turning it off stops new chat page
        // monitors either way.
        if (!GrayStorageManager.getInstance().isPerformanceMonitorEnabled()) {
            return;
        }
        if (!PoiCategoryChecker.isPoiCategory(1)) {
            return;
        }
        startMonitor(MonitorType.CHAT_PAGE, extraInfo, new MonitorFactory() {
            @Override
            public PerformanceMonitor2 create(Map<String, String> info) {
                return new ImChatPageMonitor(MonitorType.CHAT_PAGE, handler, listener, info);
            }
        });
    }

    /**
     * 停止监测消息列表页
     */
    public void stopChatListMonitor() {
        stopMonitor(MonitorType.CHAT_LIST);
    }

    /**
     * 停止监测平台消息页
     */
    public void stopPlatformMessageMonitor() {
        stopMonitor(MonitorType.PLATFORM_MESSAGE);
    }

    public void stopChatPageMonitor() {
        stopMonitor(MonitorType.CHAT_PAGE);
    }

    /**
     * Synchronized together with stopMonitor so a stop, create and register for one type cannot
     * interleave with another call.
     */
    private synchronized void startMonitor(MonitorType monitorType, Map<String, String> extraInfo, MonitorFactory factory) {
        if (!GrayStorageManager.getInstance().isPerformanceMonitorEnabled()) {
            return;
        }
        // Stops the previous monitor of this type before the new one exists, so a repeated start
        // restarts timing instead of running two monitors.
        stopMonitor(monitorType);
        AppLogger.logInfo(LOG_TAG, "startMonitor : " + monitorType.getKey());
        PerformanceMonitor2 create = factory.create(extraInfo);
        // Registered before start() so that a stop issued after start returns can find and stop
        // it.
        monitors.put(monitorType, create);
        create.start();
    }

    private synchronized void stopMonitor(MonitorType monitorType) {
        PerformanceMonitor2 remove = monitors.remove(monitorType);
        if (remove != null) {
            // Stopping a type with no entry is a no-op, so stop calls may be repeated or made
            // without a matching start.
            remove.stop();
        }
    }

    /**
     * A new metric service is built per report; the metric value is always 1 and the elapsed time
     * travels as the duration tag, e.g. 350 ms becomes tag "350".
     */
    private void reportMetrics(MonitorType monitorType, long timeCost, Map<String, String> extraInfo) {
        String uuid = DeviceInfo2.getSessionId();
        MetricMonitorService metricMonitorService = new MetricMonitorService(15, ContextHolder.getContext(), uuid);
        metricMonitorService.addValues(monitorType.getKey(), Collections.singletonList(1f));
        metricMonitorService.addTags("uuid", uuid);
        metricMonitorService.addTags("poiId", PoiLicenseHelper.getAccountId());
        metricMonitorService.addTags("businessType", getBusinessType());
        // 添加额外的标签
        metricMonitorService.addTags("duration", String.valueOf(timeCost));
        // 添加额外的参数
        if (extraInfo != null && !extraInfo.isEmpty()) {
            // The extra JSON is attached only for a non-empty map; null or empty extraInfo sends
            // the metric without it.
            metricMonitorService.addExtra(JsonUtils2.toJson(extraInfo));
        }
        metricMonitorService.send();
        AppLogger.logInfo(LOG_TAG, "reportMetricsLog , monitorType : " + monitorType.getKey() + " , uuid : " + uuid);
    }

    /**
     * Fills in businessType, uuid and poiId only when absent, so values supplied by the caller
     * win.
     */
    private static void reportSniffer(String module, String desc, Map<String, String> info) {
        try {
            // A non-null map is modified directly, so the caller's map gains the default keys; a
            // null map is replaced by a fresh HashMap.
            Map<String, String> extraInfo = info;
            if (extraInfo == null) {
                extraInfo = new HashMap<>();
            }
            if (!extraInfo.containsKey("businessType")) {
                extraInfo.put("businessType", getBusinessType());
            }
            if (!extraInfo.containsKey("uuid")) {
                extraInfo.put("uuid", DeviceInfo2.getSessionId());
            }
            if (!extraInfo.containsKey("poiId")) {
                extraInfo.put("poiId", PoiLicenseHelper.getAccountId());
            }
            Sniffer.smell("ptim_msc", module, "error", desc, "", extraInfo);

            // Any Throwable from filling the map or from Sniffer is caught and logged, so
            // reporting never propagates an error to the monitor or the UI caller.
            AppLogger.logInfo(LOG_TAG, "reportSniffer , module : " + module + " , desc : " + desc);
        } catch (Throwable e) {
            AppLogger.logError(LOG_TAG, "reportError error : " + e.getMessage(), new Object[0]);
        }
    }

    /**
     * 检测TabLayout是否有足够的状态栏安全距离
     *
     * @param tabLayout 需要检测的TabLayout
     * @param activity  当前Activity，用于获取状态栏高度
     */
    public void checkAndSetTabLayoutPadding(Activity activity, TabLayout tabLayout) {
        if (!GrayStorageManager.getInstance().isPerformanceMonitorEnabled()) {
            return;
        }
        if (activity == null || tabLayout == null) {
            AppLogger.logError(LOG_TAG, "checkAndSetTabLayoutStatusBarPadding: activity或tabLayout为null", new Object[0]);
            return;
        }
        // 使用弱引用避免内存泄漏
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // Posting runs the check after the view's pending layout pass; the activity is held
        // weakly, so a finished or collected activity ends the check silently.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Activity activity = activityRef.get();
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }

                    // 获取状态栏高度
                    final int statusBarHeight = getStatusBarHeight(activity);
                    // getStatusBarHeight returns 0 when the dimension is missing or lookup fails,
                    // and that case is skipped rather than reported.
                    if (statusBarHeight <= 0) {
                        AppLogger.logInfo(LOG_TAG, "状态栏高度为0，可能不需要安全距离");
                        return;
                    }

                    // 检查TabLayout是否已经附加到窗口
                    if (!tabLayout.isAttachedToWindow()) {
                        // A detached view has no screen position yet, so measuring now would give
                        // a misleading Y.
                        AppLogger.logError(LOG_TAG, "TabLayout还未attached到window，跳过检测", new Object[0]);
                        return;
                    }

                    // 获取TabLayout在屏幕中的位置
                    int[] location = new int[2];
                    tabLayout.getLocationOnScreen(location);
                    int tabLayoutTopY = location[1];

                    // 如果位置为0且已有高度，延迟再次检测
                    if (tabLayoutTopY == 0 && tabLayout.getHeight() > 0) {
                        // A top Y of 0 with a non-zero height is taken as not yet positioned; the
                        // check is retried once after 100 ms, and that retry does not retry again.
                        tabLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkTabLayoutPadding(tabLayout, statusBarHeight);
                            }
                        }, 100);
                        return;
                    }

                    // Any other Y, including 0 with zero height, is checked at once.
                    checkTabLayoutPadding(tabLayout, statusBarHeight);

                } catch (Exception e) {
                    AppLogger.logError(LOG_TAG, "检测TabLayout状态栏安全距离异常: " + e.getMessage(), new Object[0]);
                }
            }
        });
    }

    /**
     * 执行实际的位置检测
     */
    private void checkTabLayoutPadding(TabLayout tabLayout, int statusBarHeight) {
        // Errors here are logged and swallowed, since this may run from a delayed post with no
        // caller to receive them.
        try {
            // 再次检查是否已附加到窗口
            if (!tabLayout.isAttachedToWindow()) {
                return;
            }
            int[] location = new int[2];
            tabLayout.getLocationOnScreen(location);
            int tabLayoutTopY = location[1];
            // Example: status bar 72 px and TabLayout top at 24 px gives 24 < 72, so safe_distance
            // 48 is reported; a top at 72 px or lower on screen passes.
            if (tabLayoutTopY < statusBarHeight) {
                AppLogger.logError(LOG_TAG,
                        "TabLayout顶部位置不足，当前Y坐标: " + tabLayoutTopY + "px, 状态栏高度: " + statusBarHeight + "px",
                        new Object[0]);
                // 上报Sniffer
                Map<String, String> extraInfo = new HashMap<>();
                extraInfo.put("status_bar_height", String.valueOf(statusBarHeight));
                extraInfo.put("tab_layout_top_y", String.valueOf(tabLayoutTopY));
                extraInfo.put("safe_distance", String.valueOf(statusBarHeight - tabLayoutTopY));
                reportSniffer(STATUS_BAR_PADDING_MODULE, "顶部导航安全距离不足", extraInfo);
            } else {
                AppLogger.logInfo(LOG_TAG,
                        "TabLayout顶部位置正常，Y坐标: " + tabLayoutTopY + "px, 状态栏高度: " + statusBarHeight + "px");
            }
        } catch (Exception e) {
            AppLogger.logError(LOG_TAG, "performCheck异常: " + e.getMessage(), new Object[0]);
        }
    }

    /**
     * 检测ViewPager的Fragment数量
     *
     * @param fragments Fragment列表
     */
    public void checkFragmentCount(List<Fragment> fragments) {
        if (!GrayStorageManager.getInstance().isPerformanceMonitorEnabled()) {
            return;
        }
        // A null list is reported with fragment_count "0", the same count as an empty list, but
        // under a different description.
        if (fragments == null) {
            AppLogger.logError(LOG_TAG, "Fragment列表为null", new Object[0]);
            Map<String, String> extraInfo = new HashMap<>();
            extraInfo.put("fragment_count", "0");
            extraInfo.put("expected_count", "2");
            reportSniffer(TAB_PAGE_SHOW_MODULE, "ViewPager列表为null", extraInfo);
            return;
        }

        int fragmentCount = fragments.size();
        // Two is the expected page count; exactly two or more only logs.
        if (fragmentCount < 2) {
            AppLogger.logError(LOG_TAG, "ViewPager的Fragment数量不足，当前: " + fragmentCount + ", 期望: 2",
                    new Object[0]);
            // 上报Sniffer
            Map<String, String> extraInfo = new HashMap<>();
            extraInfo.put("fragment_count", String.valueOf(fragmentCount));
            extraInfo.put("expected_count", String.valueOf(2));
            // 输出Fragment类名
            StringBuilder fragmentClassNames = new StringBuilder();
            // Null entries still count toward fragmentCount but are left out of the comma-joined
            // simple names; one fragment of class A gives "A".
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment != null) {
                    if (fragmentClassNames.length() > 0) {
                        fragmentClassNames.append(",");
                    }
                    fragmentClassNames.append(fragment.getClass().getSimpleName());
                }
            }

            // An empty list or a list of only null entries produces no fragment_class_names key.
            if (fragmentClassNames.length() > 0) {
                extraInfo.put("fragment_class_names", fragmentClassNames.toString());
            }

            // The first entry is recorded by its fully qualified name, unlike the simple names
            // joined above.
            if (!fragments.isEmpty() && fragments.get(0) != null) {
                extraInfo.put("current_fragment_class", fragments.get(0).getClass().getName());
            }
            reportSniffer(TAB_PAGE_SHOW_MODULE, "ViewPager的Fragment数量不足", extraInfo);
        } else {
            AppLogger.logInfo(LOG_TAG, "ViewPager的Fragment数量正常: " + fragmentCount);
        }
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight(Activity activity) {
        try {
            // Looks up the platform status_bar_height dimen by name; getIdentifier returns 0 when
            // not found, which falls through to return 0.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return activity.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            AppLogger.logError(LOG_TAG, "获取状态栏高度异常: " + e.getMessage(), new Object[0]);
        }
        return 0;
    }

    private static String getBusinessType() {
        // Category 2 is checked before category 1, so when both checks pass the result is
        // "ixvoza"; when neither passes it is "yiyao_o2o".
        if (PoiCategoryChecker.isPoiCategory(2)) {
            return "ixvoza";
        }
        if (PoiCategoryChecker.isPoiCategory(1)) {
            return "waimai";
        }
        return "yiyao_o2o";
    }
}
