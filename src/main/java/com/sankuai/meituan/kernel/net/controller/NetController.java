/*
 * Sets request priorities from the app's launch and page state and keeps registered network
 * strategies told of that state. init registers strategies with StrategyManager according to
 * TunnelConfig2 switches, marks the launch phase with the tag "launch" and schedules when it is
 * cleared. currentTag and colorTags are shared state, changed by the color-interval calls, the
 * timer and the page check. Each change goes through updateFeatureType, which combines them with
 * the URI and the weak-network status into a bit set and sends the old and new values to
 * StrategyManager. prioritize routes each request by channel name: cronet or okhttp channels to a
 * local color-list rule, shark channels to ControlManager.
 */
package com.sankuai.meituan.kernel.net.controller;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.dianping.nvnetwork.shark.monitor.NetStatusProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.meituan.common.net.request.NetRequestInfo;
import com.sankuai.meituan.common.net.request.RequestPriority;
import com.sankuai.meituan.common.net.request.RequestPriorityWrapper;
import com.sankuai.meituan.kernel.net.controller.impl.InstrumentationHook;
import com.sankuai.meituan.kernel.net.controller.strategy.ControlManager;
import com.sankuai.meituan.kernel.net.controller.strategy.FirstLaunchController;
import com.sankuai.meituan.kernel.net.controller.strategy.NetStrategy;
import com.sankuai.meituan.kernel.net.controller.strategy.NewPageStrategy;
import com.sankuai.meituan.kernel.net.controller.strategy.ShortManager;
import com.sankuai.meituan.kernel.net.controller.strategy.StrategyManager;
import com.sankuai.meituan.kernel.net.controller.strategy.VeryHighTunnelStrategy;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;
import com.sankuai.meituan.kernel.net.utils.DpMonitorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One process-wide instance comes from getInstance; init sets context, which the shark paths pass
 * to ControlManager.getInstance.
 */
public class NetController {
    /**
     * Color tag that, while open, switches a non-empty currentTag to "startInternal", and whose
     * closing clears currentTag.
     */
    public static final String LVC_REQUEST_TAG = "HP_T2END_LVC_REQ";
    /**
     * Marked volatile so the double-checked locking in getInstance hands other threads a fully
     * built object.
     */
    public static volatile NetController instance = null;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Application given to init; it stays null until init runs.
     */
    public Context context;

    /**
     * Open color intervals. This is a list, so a tag opened twice is held twice and each close
     * removes one occurrence.
     */
    public final List<String> colorTags = new ArrayList<>();

    /**
     * Flag set last sent to StrategyManager, made of NetFeatureFlags bits; updateFeatureType
     * compares new results against it.
     */
    public int featureType = NetFeatureFlags.NONE;
    /**
     * Launch-phase marker: "launch" after init, "startInternal" after the LVC tag opens, and empty
     * once cleared; while it is non-empty, FIRST_LAUNCH is set.
     */
    public String currentTag = "";

    static {
        Paladin.record(2384328251160548204L);
    }

    /**
     * 获取单例
     */
    public static NetController getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6dc2739ab645618ffc32adafa476f563", 4611686018427387904L)) {
            return (NetController) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6dc2739ab645618ffc32adafa476f563");
        }
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (NetController.class) {
                if (instance == null) {
                    NetController temp = new NetController();
                    instance = temp;
                }
            }
        }
        return instance;
    }

    /**
     * Registers strategies, starts the launch phase, schedules its end and hooks page and
     * network-status changes; the strategies are added before the tag is set.
     */
    public final void init(Application context) {
        this.context = context;
        StrategyManager manager = StrategyManager.getInstance();
        boolean isNeedStrategyShark = false;
        // With a null context no strategy is registered, but the launch tag, the timer and the
        // hooks below still run.
        if (context != null) {
            if (TunnelConfig2.isPageStrategyEnabled()) {
                manager.addStrategy(new NewPageStrategy(context));
                DpMonitorUtil.report("net_controller:register NetSharkNewPagePriorityStrategy");
                isNeedStrategyShark = true;
            }
            if (TunnelConfig2.isLvcStrategyEnabled()) {
                manager.addStrategy(new FirstLaunchController(context));
                DpMonitorUtil.report("net_controller:register NetSharkLVCPriorityStrategy");
                isNeedStrategyShark = true;
            }
            // VeryHighTunnelStrategy is added only together with the page strategy or the LVC
            // strategy.
            if (isNeedStrategyShark) {
                manager.addStrategy(new VeryHighTunnelStrategy(context));
            }
            if (TunnelConfig2.isShortLinkEnabled()) {
                manager.addStrategy(new ShortManager() );
            }
        }
        // Runs after registration so the FIRST_LAUNCH change that it sends reaches the strategies
        // added above.
        setCurrentTag("launch");
        scheduleShutdown();
        if (TunnelConfig2.isPageStrategyEnabled()) {
            ArbiterHook.addMTInstrumentation(new InstrumentationHook());
        }
        if (TunnelConfig2.isShortLinkEnabled()) {
            // Every network status change rebuilds the flags, so WEAK_NET follows the current
            // status.
            NetStatusProvider.getInstance().registerOnNetStatusListenerV2(status -> onNetStatusChanged(status));
        }
    }

    private void onNetStatusChanged(NetMonitorStatus status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, "f3fde7488e6624b97aacda34101cd769", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, "f3fde7488e6624b97aacda34101cd769");
            return;
        }
        updateFeatureType((Uri) null); // status 变化影响 featureType
    }


    private void scheduleShutdown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a907ce8b0d134b7a96c28df6a7cdc01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a907ce8b0d134b7a96c28df6a7cdc01");
            return;
        }
        // A configured timeout of zero or less falls back to 6, so in that case the launch tag
        // lasts 6 seconds after init.
        int limit = TunnelConfig2.getLvcDeviceLimitConfig().strategyTimeout;
        if (limit <= 0) limit = 6;
        // A single-thread executor runs just this one task, and that task shuts it down.
        ScheduledExecutorService executor = Jarvis.newSingleThreadScheduledExecutor("net-controller");
        executor.schedule(() -> shutdownScheduler(executor), limit, TimeUnit.SECONDS);
    }

    /**
     * 清除冷启动的 tag 并关闭对应线程池
     *
     * @param executor 冷启动时创建的线程池
     */
    private void shutdownScheduler(ScheduledExecutorService executor) {
        if (PatchProxy.isSupport(new Object[]{executor}, this, changeQuickRedirect, false, "6a131163d5ed2620e330f0e92c6ce6e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{executor}, this, changeQuickRedirect, false, "6a131163d5ed2620e330f0e92c6ce6e3");
            return;
        }
        synchronized (this) {
            setCurrentTag("");
        }
        // Shut down only after the tag is cleared; the executor has no other work queued.
        executor.shutdown();
    }


    /**
     * Returns null when the channel is empty, matches neither route, or no strategy is registered
     * for shark. The short-link check comes first, so while short links are enabled a channel name
     * holding both okhttp and shark goes to computePriority.
     */
    public final RequestPriorityWrapper prioritize(NetRequestInfo info, String channel) {
        if (TextUtils.isEmpty(channel)) {
            return null;
        }
        if (TunnelConfig2.isShortLinkEnabled() && (channel.contains("cronet") || channel.contains("okhttp"))) {
            RequestPriority priority = computePriority(info);
            return new RequestPriorityWrapper(priority);
        }
        if (channel.contains("shark")) {
            if (StrategyManager.getInstance().isStrategyEmpty()) {
                return null;
            }
            // A stale launch tag is dropped first, so the flag set refreshed next already reflects
            // it before ControlManager resolves.
            validateCurrentTag();
            updateFeatureType((Uri) null); // 同步featureType并通知策略栈（不依赖 Uri）
            ControlManager monitor = ControlManager.getInstance(context);
            RequestPriority priority = monitor.resolvePriority(info);
            return new RequestPriorityWrapper(priority);
        }
        return null;
    }

    /**
     * 根据限流颜色列表和 bundle 白名单计算优先级
     */
    private RequestPriority computePriority(NetRequestInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "c319bc92f328a576c61af7efc6eb4f8e", 4611686018427387904L)) {
            return (RequestPriority) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "c319bc92f328a576c61af7efc6eb4f8e");
        }
        // Medium is returned when there are no values, no device config or an empty limit list.
        RequestPriority priority = RequestPriority.Medium;
        List<String> values = info.values;
        if (values == null || values.isEmpty()) {
            return priority;
        }
        TunnelConfig2.DeviceStrategyConfig deviceConfig = TunnelConfig2.getDeviceStrategyConfig();
        if (deviceConfig == null) {
            return priority;
        }
        List<String> limitList = deviceConfig.limitColorList;
        if (limitList == null || limitList.isEmpty()) {
            return priority;
        }
        List<String> bundleWhiteList = deviceConfig.bundleWhiteList;
        String pageBundleName = null;
        // Every value is scanned: any value in limitColorList lowers the result to Low, and a
        // "bundle=" value whose name is in bundleWhiteList restores Medium after the loop. For
        // example, values [red, bundle=home] with limit list [red] give Low, and give Medium if
        // home is whitelisted.
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            if (limitList.contains(value)) {
                priority = RequestPriority.Low;
            }
            if (value.startsWith("bundle=")) {
                String bundle = value.substring("bundle=".length());
                if (bundleWhiteList != null && bundleWhiteList.contains(bundle)) {
                    pageBundleName = bundle;
                }
            }
        }
        if (!TextUtils.isEmpty(pageBundleName)) {
            priority = RequestPriority.Medium;
        }
        return priority;
    }


    /**
     * 通知控制策略
     */
    public final void notifyStrategy(NetRequestInfo info, String channel) {
        if (PatchProxy.isSupport(new Object[]{info, channel}, this, changeQuickRedirect, false, "720e598b2675e0bdb3d7eb5a97edfc11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info, channel}, this, changeQuickRedirect, false, "720e598b2675e0bdb3d7eb5a97edfc11");
            return;
        }
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        // Only shark channels with at least one registered strategy reach ControlManager; unlike
        // prioritize, this path neither checks the tag nor refreshes the flags.
        if (channel.contains("shark")) {
            if (StrategyManager.getInstance().isStrategyEmpty()) {
                //没有注册策略时不处理
                return;
            }
            ControlManager monitor = ControlManager.getInstance(context);
            monitor.notifyRequest(info);
        }
    }

    public final void onUriChanged(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "a64111b22395997586cb4e4c66cba1ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "a64111b22395997586cb4e4c66cba1ac");
            return;
        }
        // A non-null uri sets URI_PRESENT and forces a dispatch with a PageEvent, even when the
        // other bits are unchanged.
        updateFeatureType(uri);
    }

    private void validateCurrentTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab6a3a46d23ba423a1e64c6e81f81c88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab6a3a46d23ba423a1e64c6e81f81c88");
            return;
        }
        // Only an active launch tag is checked, and only when the current activity name is known;
        // an activity that is not tracked ends the launch phase.
        if (TextUtils.isEmpty(currentTag)) {
            return;
        }
        String currentPage = ActivityWatcher.getCurrentActivityName();
        if (TextUtils.isEmpty(currentPage)) return;
        if (!ActivityWatcher.isTrackedActivityName(currentPage)) {
            synchronized (this) {
                setCurrentTag("");
            }
        }
    }

    /**
     * 开启优先级范围
     */
    public final void openColorInterval(String colorTag) {
        if (PatchProxy.isSupport(new Object[]{colorTag}, this, changeQuickRedirect, false, "ec18ab77df7f0e33de2bde1aed62132d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{colorTag}, this, changeQuickRedirect, false, "ec18ab77df7f0e33de2bde1aed62132d");
            return;
        }
        DpMonitorUtil.report("net_controller:openColorInterval:colorTag:" + colorTag);
        if (TextUtils.isEmpty(colorTag)) {
            return;
        }
        synchronized (this) {
            colorTags.add(colorTag);
            // The check runs on every open, so while LVC is open, opening any tag also switches a
            // non-empty tag to startInternal; an empty tag stays empty.
            if (colorTags.contains(NetController.LVC_REQUEST_TAG)
                    && currentTag.length() > 0) {
                setCurrentTag("startInternal");
            }
        }
    }


    /**
     * 关闭优先级范围
     */
    public final void closeColorInterval(String colorTag) {
        if (PatchProxy.isSupport(new Object[]{colorTag}, this, changeQuickRedirect, false, "72b0f3c7f93484712e9c5da53842104a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{colorTag}, this, changeQuickRedirect, false, "72b0f3c7f93484712e9c5da53842104a");
            return;
        }
        DpMonitorUtil.report("net_controller:closeColorInterval:colorTag:" + colorTag);
        if (TextUtils.isEmpty(colorTag)) {
            return;
        }
        synchronized (this) {
            // The LVC tag is checked before removal, so only closing the LVC tag while it is open
            // clears currentTag.
            if (NetController.LVC_REQUEST_TAG.equals(colorTag) && colorTags.contains(NetController.LVC_REQUEST_TAG)) {
                setCurrentTag("");
            }
            colorTags.remove(colorTag);
        }
    }

    private void setCurrentTag(String currentTag) {
        if (PatchProxy.isSupport(new Object[]{currentTag}, this, changeQuickRedirect, false, "ff0e8776564a142656aa951d57d262c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{currentTag}, this, changeQuickRedirect, false, "ff0e8776564a142656aa951d57d262c4");
            return;
        }
        // null is ignored and an equal value does nothing, so the flags are rebuilt only on a real
        // change.
        if (currentTag == null) {
            return;
        }
        if (!currentTag.equals(this.currentTag)) {
            this.currentTag = currentTag;
            updateFeatureType((Uri) null); // currentTag 变化后同步featureType并通知策略栈（不依赖 Uri）
        }
    }

    private synchronized void updateFeatureType(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "f04db1f63a5c52bd11ab83b2b7fe0d35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "f04db1f63a5c52bd11ab83b2b7fe0d35");
            return;
        }
        // Flags are rebuilt from scratch on each call rather than edited, so a bit goes away as
        // soon as its source does. For example, tag "launch" with no color tags and a uri gives
        // 1|32 = 33; the next call with a null uri gives 1, which differs from 33 and dispatches
        // again.
        int keyPresent = 0;
        int flags = NetFeatureFlags.NONE;
        synchronized (this) {
            if (currentTag != null && !currentTag.isEmpty()) {
                flags = NetFeatureFlags.addFlag(flags, NetFeatureFlags.FIRST_LAUNCH);
            }
            if (!colorTags.isEmpty()) {
                flags = NetFeatureFlags.addFlag(flags, NetFeatureFlags.KEY_CONSERVATION);
            }
            if (uri != null) {
                flags = NetFeatureFlags.addFlag(flags, NetFeatureFlags.URI_PRESENT);
                keyPresent = 1;
            }
        }
        // The network status is read under the same lock as the two blocks. WEAK_NET is set only
        // when short links are enabled.
        if (TunnelConfig2.isShortLinkEnabled()) {
            NetMonitorStatus status = NetStrategy.getNetworkStatus();
            if (status == NetMonitorStatus.BAD) {
                flags = NetFeatureFlags.addFlag(flags, NetFeatureFlags.WEAK_NET);
            }
        }
        synchronized (this) {
            // A non-null uri always dispatches with a PageEvent. Otherwise dispatch happens only
            // when the bits differ from featureType, with the old value passed first and the new
            // one second.
            if (featureType != flags || keyPresent != 0) {
                StrategyManager.PageEvent pageEvent = keyPresent != 0 ? new StrategyManager.PageEvent(uri) : null;
                StrategyManager.getInstance().dispatch(featureType, flags, pageEvent);
                DpMonitorUtil.report("net_controller:featureTypeChange:from:" + NetFeatureFlags.describeFlags(featureType) + "to:" + NetFeatureFlags.describeFlags(flags));
                featureType = flags;
            }
        }
    }
}
