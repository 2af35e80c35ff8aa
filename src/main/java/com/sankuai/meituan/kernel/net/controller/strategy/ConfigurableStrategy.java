package com.sankuai.meituan.kernel.net.controller.strategy;

/**
 * Strategy registered by StrategyManager.registerStrategies when
 * TunnelConfig2.isConfigurableStrategyEnabled() is on. No configuration for it exists in this build
 * (the switch is always off), so it takes no page feature bit and does nothing on page events.
 */
public final class ConfigurableStrategy implements ControlStrategy {

    @Override
    public int getStrategyMask() {
        return 0;
    }

    @Override
    public void onEnterPage(int scenario, int priority, StrategyManager.PageEvent event) {
    }
}
