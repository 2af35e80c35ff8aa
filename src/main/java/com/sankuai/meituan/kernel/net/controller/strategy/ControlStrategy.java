/*
 * Contract for a network control strategy: it exposes a bit mask and reacts when a page that
 * matches the mask is entered.
 */
package com.sankuai.meituan.kernel.net.controller.strategy;

public interface ControlStrategy {

    /**
     * @return 该策略的标记
     */
    int getStrategyMask();

    /**
     * dispatch 将会保证,这个方法被调用的时候,表示这是一个指定的Scenario,或者该页面定义了当前策略Tag的时候
     * 才会被调用.如何指定具体的scene由策略自己决定.
     */
    void onEnterPage(int scenario, int priority, StrategyManager.PageEvent event);


}
