/*
 * Holds the process-wide set of control strategies and fans page-entry events out to them.
 * getInstance lazily creates one shared manager. Strategies join and leave through addStrategy and
 * removeStrategy, and dispatch calls onEnterPage on each strategy whose mask matches the scenario
 * or priority bits. Because the set is copy-on-write, dispatch iterates over a snapshot while
 * other threads change it.
 */
package com.sankuai.meituan.kernel.net.controller.strategy;

import android.content.Context;
import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.controller.NetFeatureFlags;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;
import com.sankuai.meituan.kernel.net.utils.DpMonitorUtil;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 策略管理器
 */
public final class StrategyManager {

    public static volatile StrategyManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3868078835989011706L);
    }

    /**
     * The whole method is synchronized, so every call takes the class lock, even after the
     * instance exists.
     */
    public static synchronized StrategyManager getInstance() {
        if(PatchProxy.isSupport(new Object[0],null,changeQuickRedirect,true,"7d01c9e57ec71cb236d3e311471fe5c5",4611686018427387904L)){
            return (StrategyManager) PatchProxy.accessDispatch(new Object[0],null,changeQuickRedirect,true,"7d01c9e57ec71cb236d3e311471fe5c5");
        }
        if (instance == null) {
            instance = new StrategyManager();
        }

        return instance;
    }

    /**
     * An add of a strategy already present (by equals) is ignored, and iteration needs no lock
     * while strategies are added or removed.
     */
    public Set<ControlStrategy> strategies = new CopyOnWriteArraySet<>();

    /**
     * 根据配置注册策略
     */
    private void registerStrategies(Context context) {
        // Without a context nothing is registered and the set stays as it is.
        if (context == null) {
            return;
        }
        boolean hasPriorityStrategy = false;
        if (TunnelConfig2.isPageStrategyEnabled()) {
            addStrategy(new NewPageStrategy(context));
            DpMonitorUtil.report("net_controller:register NetSharkNewPagePriorityStrategy");
            hasPriorityStrategy = true;
        }
        if (TunnelConfig2.isLvcStrategyEnabled()) {
            addStrategy(new FirstLaunchController(context));
            DpMonitorUtil.report("net_controller:register NetSharkLVCPriorityStrategy");
            hasPriorityStrategy = true;
        }
        // VeryHighTunnelStrategy is added only when the page strategy or the launch strategy is
        // enabled; the configurable strategy does not depend on either of them.
        if (hasPriorityStrategy) {
            addStrategy(new VeryHighTunnelStrategy(context));
        }
        if (TunnelConfig2.isConfigurableStrategyEnabled()) {
            addStrategy(new ConfigurableStrategy());
        }
    }

    /**
     * 添加策略
     */
    public final void addStrategy(ControlStrategy strategy) {
        if(PatchProxy.isSupport(new Object[]{strategy},this,changeQuickRedirect,false,"0e8fdff7d83643c5f345a264ec884686",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{strategy},this,changeQuickRedirect,false,"0e8fdff7d83643c5f345a264ec884686");
            return;
        }
        // A null strategy is ignored rather than stored.
        if (strategy != null) {
            strategies.add(strategy);
        }
    }

    /**
     * 移除某个策略
     */
    public final void removeStrategy(ControlStrategy strategy) {
        if(PatchProxy.isSupport(new Object[]{strategy},this,changeQuickRedirect,false,"43982e9881437475e0a8dea7d29f32f4",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{strategy},this,changeQuickRedirect,false,"43982e9881437475e0a8dea7d29f32f4");
            return;
        }
        if (strategy != null) {
            strategies.remove(strategy);
        }
    }

    public final boolean isStrategyEmpty() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"d41a7b7e3583a1d47e7a3de33bf57f83",4611686018427387904L)){
            return (boolean) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"d41a7b7e3583a1d47e7a3de33bf57f83");
        }
        return strategies.isEmpty();
    }
    /**
     * 使用页面优先级
     */
    public final void dispatch(int scenario, int priority, final PageEvent event) {
        if(PatchProxy.isSupport(new Object[]{scenario,Integer.valueOf(priority),event},this,changeQuickRedirect,false,"34e9be7fbfb1c49e5eedf5a853ebf89f",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{scenario,Integer.valueOf(priority),event},this,changeQuickRedirect,false,"34e9be7fbfb1c49e5eedf5a853ebf89f");
            return;
        }
        // dispatch 将会保证,这个方法被调用的时候,表示这是一个指定的Scenario,或者该页面定义了当前策略Tag的时候
        // 才会被调用.如何指定具体的scene由策略自己决定.
        for (ControlStrategy strategy : strategies) {
            final int mask = strategy.getStrategyMask();
            // 如果掩码存在的话
            if (NetFeatureFlags.hasFlag(scenario, mask)
                    || NetFeatureFlags.hasFlag(priority, mask)) {
                strategy.onEnterPage(scenario, priority, event);
            }

        }
    }

    /**
     * Carries the URI of the page being entered. The field is public and mutable, and the
     * constructor accepts null.
     */
    public final static class PageEvent {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PageEvent(Uri uri) {
            this.uri = uri;
        }

        /**
         * 一个页面的标记
         */
        public Uri uri;

    }

}
